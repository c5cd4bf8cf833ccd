/*
 * Builds a LocalTeamSource on each get() call, using a database and preferences taken from the two
 * providers at that moment.
 */
package co.meltato.storage.repository.team;

import co.meltato.storage.database.Database;
import co.meltato.storage.preference.CachePreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalTeamSource_Factory implements Factory<LocalTeamSource> {
  private final Provider<Database> databaseProvider;

  private final Provider<CachePreferences> preferenceCacheProvider;

  public LocalTeamSource_Factory(
      Provider<Database> databaseProvider, Provider<CachePreferences> preferenceCacheProvider) {
    this.databaseProvider = databaseProvider;
    this.preferenceCacheProvider = preferenceCacheProvider;
  }

  @Override
  public LocalTeamSource get() {
    // Providers are read inside get(), so whether each call receives new dependencies depends on
    // how those providers are scoped.
    return new LocalTeamSource(databaseProvider.get(), preferenceCacheProvider.get());
  }

  public static Factory<LocalTeamSource> create(
      Provider<Database> databaseProvider, Provider<CachePreferences> preferenceCacheProvider) {
    // Static entry point that wraps the two providers.
    return new LocalTeamSource_Factory(databaseProvider, preferenceCacheProvider);
  }
}
