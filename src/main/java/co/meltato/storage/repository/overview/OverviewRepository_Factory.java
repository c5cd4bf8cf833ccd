/*
 * Builds OverviewRepository instances for Dagger. The factory keeps a members injector plus
 * providers for the calendar source and the preferences. On each get() it constructs a repository
 * from the providers' current values and then runs member injection on it. create() is the static
 * way to obtain a factory from the same three dependencies.
 */
package co.meltato.storage.repository.overview;

import co.meltato.storage.preference.CachePreferences;
import co.meltato.storage.repository.calendar.RemoteCalendarSource;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OverviewRepository_Factory implements Factory<OverviewRepository> {
  private final MembersInjector<OverviewRepository> overviewRepositoryMembersInjector;

  private final Provider<RemoteCalendarSource> serviceProvider;

  private final Provider<CachePreferences> preferencesProvider;

  public OverviewRepository_Factory(
      MembersInjector<OverviewRepository> overviewRepositoryMembersInjector,
      Provider<RemoteCalendarSource> serviceProvider,
      Provider<CachePreferences> preferencesProvider) {
    this.overviewRepositoryMembersInjector = overviewRepositoryMembersInjector;
    this.serviceProvider = serviceProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public OverviewRepository get() {
    // Each call yields a new repository with an empty cache, unless a scoped wrapper around this
    // factory reuses one.
    return MembersInjectors.injectMembers(
        overviewRepositoryMembersInjector,
        new OverviewRepository(serviceProvider.get(), preferencesProvider.get()));
  }

  public static Factory<OverviewRepository> create(
      MembersInjector<OverviewRepository> overviewRepositoryMembersInjector,
      Provider<RemoteCalendarSource> serviceProvider,
      Provider<CachePreferences> preferencesProvider) {
    return new OverviewRepository_Factory(
        overviewRepositoryMembersInjector, serviceProvider, preferencesProvider);
  }
}
