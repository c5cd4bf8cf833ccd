/*
 * Builds OverviewDetailTransactionsRepository instances for Dagger. The constructor stores a
 * members injector and two providers. Each get() call pulls a RemoteCalendarSource and a
 * CachePreferences from those providers, constructs the repository with them, and then passes it
 * through the members injector before returning it. The static create() method only wraps the same
 * three arguments in a new factory.
 */
package co.meltato.storage.repository.overview;

import co.meltato.storage.preference.CachePreferences;
import co.meltato.storage.repository.calendar.RemoteCalendarSource;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OverviewDetailTransactionsRepository_Factory implements Factory<OverviewDetailTransactionsRepository> {
  private final MembersInjector<OverviewDetailTransactionsRepository>
      overviewDetailTransactionsRepositoryMembersInjector;

  private final Provider<RemoteCalendarSource> calendarServiceProvider;

  private final Provider<CachePreferences> preferencesProvider;

  public OverviewDetailTransactionsRepository_Factory(
      MembersInjector<OverviewDetailTransactionsRepository>
          overviewDetailTransactionsRepositoryMembersInjector,
      Provider<RemoteCalendarSource> calendarServiceProvider,
      Provider<CachePreferences> preferencesProvider) {
    this.overviewDetailTransactionsRepositoryMembersInjector =
        overviewDetailTransactionsRepositoryMembersInjector;
    this.calendarServiceProvider = calendarServiceProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public OverviewDetailTransactionsRepository get() {
    // Both providers are queried on every call, so whether the calendar source and preferences are
    // shared depends on how those providers are scoped. Field and method injection run only after
    // the constructor, and injectMembers hands back the injected instance.
    return MembersInjectors.injectMembers(
        overviewDetailTransactionsRepositoryMembersInjector,
        new OverviewDetailTransactionsRepository(
            calendarServiceProvider.get(), preferencesProvider.get()));
  }

  public static Factory<OverviewDetailTransactionsRepository> create(
      MembersInjector<OverviewDetailTransactionsRepository>
          overviewDetailTransactionsRepositoryMembersInjector,
      Provider<RemoteCalendarSource> calendarServiceProvider,
      Provider<CachePreferences> preferencesProvider) {
    return new OverviewDetailTransactionsRepository_Factory(
        overviewDetailTransactionsRepositoryMembersInjector,
        calendarServiceProvider,
        preferencesProvider);
  }
}
