/*
 * Builds CalendarRepository for Dagger from seven providers, one per constructor argument, plus a
 * members injector. Each get() resolves every provider in constructor order, constructs the
 * repository, and passes it through the members injector, so field and method injection runs after
 * the constructor. The factory keeps no instance of its own, so whether anything is shared depends
 * on the providers.
 */
package co.meltato.storage.repository.calendar;

import co.meltato.storage.repository.balance.BalanceRepository;
import co.meltato.storage.repository.overview.OverviewRepository;
import co.meltato.storage.repository.team.RemoteTeamSource;
import co.meltato.storage.repository.transaction.TransactionRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CalendarRepository_Factory implements Factory<CalendarRepository> {
  /**
   * Runs member injection on each new repository, after its constructor has already run.
   */
  private final MembersInjector<CalendarRepository> calendarRepositoryMembersInjector;

  private final Provider<LocalCalendarSource> localSourceProvider;

  private final Provider<MemoryCalendarSource> memorySourceProvider;

  private final Provider<RemoteCalendarSource> remoteSourceProvider;

  private final Provider<RemoteTeamSource> remoteTeamSourceProvider;

  /**
   * Supplies the transaction repository that CalendarRepository keeps under the name
   * eventRepository.
   */
  private final Provider<TransactionRepository> eventRepositoryProvider;

  private final Provider<BalanceRepository> balanceRepositoryProvider;

  private final Provider<OverviewRepository> overviewRepositoryProvider;

  /**
   * Only stores the providers; none is called until get().
   */
  public CalendarRepository_Factory(
      MembersInjector<CalendarRepository> calendarRepositoryMembersInjector,
      Provider<LocalCalendarSource> localSourceProvider,
      Provider<MemoryCalendarSource> memorySourceProvider,
      Provider<RemoteCalendarSource> remoteSourceProvider,
      Provider<RemoteTeamSource> remoteTeamSourceProvider,
      Provider<TransactionRepository> eventRepositoryProvider,
      Provider<BalanceRepository> balanceRepositoryProvider,
      Provider<OverviewRepository> overviewRepositoryProvider) {
    this.calendarRepositoryMembersInjector = calendarRepositoryMembersInjector;
    this.localSourceProvider = localSourceProvider;
    this.memorySourceProvider = memorySourceProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.remoteTeamSourceProvider = remoteTeamSourceProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.balanceRepositoryProvider = balanceRepositoryProvider;
    this.overviewRepositoryProvider = overviewRepositoryProvider;
  }

  /**
   * Returns a fresh CalendarRepository on each call. The balance, transaction and overview
   * repositories come from providers, so the selection this repository pushes reaches the
   * instances other code uses only if those providers return shared objects.
   */
  @Override
  public CalendarRepository get() {
    return MembersInjectors.injectMembers(
        calendarRepositoryMembersInjector,
        new CalendarRepository(
            localSourceProvider.get(),
            memorySourceProvider.get(),
            remoteSourceProvider.get(),
            remoteTeamSourceProvider.get(),
            eventRepositoryProvider.get(),
            balanceRepositoryProvider.get(),
            overviewRepositoryProvider.get()));
  }

  /**
   * Static wrapper around the constructor, taking the same eight arguments in the same order.
   */
  public static Factory<CalendarRepository> create(
      MembersInjector<CalendarRepository> calendarRepositoryMembersInjector,
      Provider<LocalCalendarSource> localSourceProvider,
      Provider<MemoryCalendarSource> memorySourceProvider,
      Provider<RemoteCalendarSource> remoteSourceProvider,
      Provider<RemoteTeamSource> remoteTeamSourceProvider,
      Provider<TransactionRepository> eventRepositoryProvider,
      Provider<BalanceRepository> balanceRepositoryProvider,
      Provider<OverviewRepository> overviewRepositoryProvider) {
    return new CalendarRepository_Factory(
        calendarRepositoryMembersInjector,
        localSourceProvider,
        memorySourceProvider,
        remoteSourceProvider,
        remoteTeamSourceProvider,
        eventRepositoryProvider,
        balanceRepositoryProvider,
        overviewRepositoryProvider);
  }
}
