/*
 * Writes the BalanceRepository and TransactionRepository fields of a CalendarPageView from two
 * stored javax.inject providers, as a Dagger MembersInjector. injectMembers rejects a null target,
 * then queries each provider once per call. The two static methods each set one field from a
 * provider given per call.
 */
package co.meltato.feature.home.calendar;

import co.meltato.storage.repository.balance.BalanceRepository;
import co.meltato.storage.repository.transaction.TransactionRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalendarPageView_MembersInjector implements MembersInjector<CalendarPageView> {
  private final Provider<BalanceRepository> repositoryProvider;

  private final Provider<TransactionRepository> transactionRepositoryProvider;

  public CalendarPageView_MembersInjector(Provider<BalanceRepository> repositoryProvider,
      Provider<TransactionRepository> transactionRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
  }

  public static MembersInjector<CalendarPageView> create(
      Provider<BalanceRepository> repositoryProvider,
      Provider<TransactionRepository> transactionRepositoryProvider) {
    return new CalendarPageView_MembersInjector(repositoryProvider, transactionRepositoryProvider);
  }

  @Override
  public void injectMembers(CalendarPageView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields must be set before CalendarPageView.addDay runs outside edit mode, since it
    // reads a balance and two event flags from them.
    instance.repository = repositoryProvider.get();
    instance.transactionRepository = transactionRepositoryProvider.get();
  }

  public static void injectRepository(CalendarPageView instance,
      Provider<BalanceRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }

  public static void injectTransactionRepository(CalendarPageView instance,
      Provider<TransactionRepository> transactionRepositoryProvider) {
    instance.transactionRepository = transactionRepositoryProvider.get();
  }
}
