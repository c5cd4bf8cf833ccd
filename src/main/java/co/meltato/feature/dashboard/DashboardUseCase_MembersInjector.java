/*
 * Dagger members injector that sets the four repository fields of a DashboardUseCase. The
 * constructor and create only store the providers; no value is fetched until injectMembers, which
 * asks every provider for a value on each call. The fields are assigned directly, so the target
 * must expose them to this package.
 */
package co.meltato.feature.dashboard;

import co.meltato.storage.repository.balance.BalanceRepository;
import co.meltato.storage.repository.calendar.CalendarRepository;
import co.meltato.storage.repository.overview.OverviewRepository;
import co.meltato.storage.repository.transaction.TransactionRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DashboardUseCase_MembersInjector implements MembersInjector<DashboardUseCase> {
    private final Provider<TransactionRepository> transactionRepositoryProvider;

    private final Provider<BalanceRepository> balanceRepositoryProvider;

    private final Provider<OverviewRepository> overViewRepositoryProvider;

    private final Provider<CalendarRepository> calendarRepositoryProvider;

    public DashboardUseCase_MembersInjector(
            Provider<TransactionRepository> transactionRepositoryProvider,
            Provider<BalanceRepository> balanceRepositoryProvider,
            Provider<OverviewRepository> overViewRepositoryProvider,
            Provider<CalendarRepository> calendarRepositoryProvider) {
        this.transactionRepositoryProvider = transactionRepositoryProvider;
        this.balanceRepositoryProvider = balanceRepositoryProvider;
        this.overViewRepositoryProvider = overViewRepositoryProvider;
        this.calendarRepositoryProvider = calendarRepositoryProvider;
    }

    public static MembersInjector<DashboardUseCase> create(
            Provider<TransactionRepository> transactionRepositoryProvider,
            Provider<BalanceRepository> balanceRepositoryProvider,
            Provider<OverviewRepository> overViewRepositoryProvider,
            Provider<CalendarRepository> calendarRepositoryProvider) {
        // create does the same as the constructor and returns the injector through its
        // MembersInjector type.
        return new DashboardUseCase_MembersInjector(transactionRepositoryProvider, balanceRepositoryProvider, overViewRepositoryProvider, calendarRepositoryProvider);
    }

    @Override
    public void injectMembers(DashboardUseCase instance) {
        // A null target fails at once with a clear message, before any provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Providers are read in this order; if one throws, the repositories after it are left
        // unset on the instance.
        instance.transactionRepository = transactionRepositoryProvider.get();
        instance.balanceRepository = balanceRepositoryProvider.get();
        instance.overViewRepository = overViewRepositoryProvider.get();
        instance.calendarRepository = calendarRepositoryProvider.get();
    }
}
