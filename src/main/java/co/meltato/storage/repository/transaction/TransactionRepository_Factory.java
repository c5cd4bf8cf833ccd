/*
 * Builds TransactionRepository for Dagger. Each get() asks every provider for one instance, passes
 * them to the repository constructor in its parameter order, then hands the new object to the
 * members injector and returns the result. Nothing is cached here, so every get() builds a new
 * repository, while whether its dependencies are fresh or shared depends on each provider.
 */
package co.meltato.storage.repository.transaction;

import co.meltato.storage.database.Database;
import co.meltato.storage.preference.CachePreferences;
import co.meltato.storage.preference.GeneralPreferences;
import co.meltato.storage.repository.balance.BalanceRepository;
import co.meltato.storage.repository.calendar.RemoteCalendarSource;
import co.meltato.storage.repository.overview.OverviewRepository;
import co.meltato.util.model.OperationHelper;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TransactionRepository_Factory implements Factory<TransactionRepository> {
  /**
   * Applied after construction to every repository this factory builds, filling any injected
   * fields or methods the repository declares.
   */
  private final MembersInjector<TransactionRepository> transactionRepositoryMembersInjector;

  /**
   * One provider per constructor parameter, kept in the order the constructor takes them.
   */
  private final Provider<OverviewRepository> overviewRepositoryProvider;

  private final Provider<RemoteTransactionSource> remoteSourceProvider;

  private final Provider<LocalTransactionSource> localSourceProvider;

  private final Provider<MemoryTransactionSource> memorySourceProvider;

  private final Provider<RemoteCalendarSource> calendarRemoteSourceProvider;

  private final Provider<BalanceRepository> balanceRepoProvider;

  private final Provider<FirebaseJobDispatcher> jobDispatcherProvider;

  private final Provider<OperationHelper> helperProvider;

  private final Provider<CachePreferences> preferencesProvider;

  private final Provider<Database> databaseProvider;

  private final Provider<GeneralPreferences> generalPreferencesProvider;

  /**
   * Only stores the injector and providers; no provider is asked for anything until get() runs.
   */
  public TransactionRepository_Factory(
      MembersInjector<TransactionRepository> transactionRepositoryMembersInjector,
      Provider<OverviewRepository> overviewRepositoryProvider,
      Provider<RemoteTransactionSource> remoteSourceProvider,
      Provider<LocalTransactionSource> localSourceProvider,
      Provider<MemoryTransactionSource> memorySourceProvider,
      Provider<RemoteCalendarSource> calendarRemoteSourceProvider,
      Provider<BalanceRepository> balanceRepoProvider,
      Provider<FirebaseJobDispatcher> jobDispatcherProvider,
      Provider<OperationHelper> helperProvider,
      Provider<CachePreferences> preferencesProvider,
      Provider<Database> databaseProvider,
      Provider<GeneralPreferences> generalPreferencesProvider) {
    this.transactionRepositoryMembersInjector = transactionRepositoryMembersInjector;
    this.overviewRepositoryProvider = overviewRepositoryProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.localSourceProvider = localSourceProvider;
    this.memorySourceProvider = memorySourceProvider;
    this.calendarRemoteSourceProvider = calendarRemoteSourceProvider;
    this.balanceRepoProvider = balanceRepoProvider;
    this.jobDispatcherProvider = jobDispatcherProvider;
    this.helperProvider = helperProvider;
    this.preferencesProvider = preferencesProvider;
    this.databaseProvider = databaseProvider;
    this.generalPreferencesProvider = generalPreferencesProvider;
  }

  @Override
  public TransactionRepository get() {
    return MembersInjectors.injectMembers(
        transactionRepositoryMembersInjector,
        new TransactionRepository(
            overviewRepositoryProvider.get(),
            remoteSourceProvider.get(),
            localSourceProvider.get(),
            memorySourceProvider.get(),
            calendarRemoteSourceProvider.get(),
            balanceRepoProvider.get(),
            jobDispatcherProvider.get(),
            helperProvider.get(),
            preferencesProvider.get(),
            databaseProvider.get(),
            generalPreferencesProvider.get()));
  }

  /**
   * Static entry point that only wraps its arguments in a new factory, taking them in the
   * constructor's order.
   */
  public static Factory<TransactionRepository> create(
      MembersInjector<TransactionRepository> transactionRepositoryMembersInjector,
      Provider<OverviewRepository> overviewRepositoryProvider,
      Provider<RemoteTransactionSource> remoteSourceProvider,
      Provider<LocalTransactionSource> localSourceProvider,
      Provider<MemoryTransactionSource> memorySourceProvider,
      Provider<RemoteCalendarSource> calendarRemoteSourceProvider,
      Provider<BalanceRepository> balanceRepoProvider,
      Provider<FirebaseJobDispatcher> jobDispatcherProvider,
      Provider<OperationHelper> helperProvider,
      Provider<CachePreferences> preferencesProvider,
      Provider<Database> databaseProvider,
      Provider<GeneralPreferences> generalPreferencesProvider) {
    return new TransactionRepository_Factory(
        transactionRepositoryMembersInjector,
        overviewRepositoryProvider,
        remoteSourceProvider,
        localSourceProvider,
        memorySourceProvider,
        calendarRemoteSourceProvider,
        balanceRepoProvider,
        jobDispatcherProvider,
        helperProvider,
        preferencesProvider,
        databaseProvider,
        generalPreferencesProvider);
  }
}
