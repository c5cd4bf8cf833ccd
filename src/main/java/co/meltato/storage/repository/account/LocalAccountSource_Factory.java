/*
 * Dagger factory that creates a new LocalAccountSource on each get call, passing the current
 * Database and CachePreferences from their providers. There is no members injector here, so the
 * constructor alone sets up the instance.
 */
package co.meltato.storage.repository.account;

import co.meltato.storage.database.Database;
import co.meltato.storage.preference.CachePreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalAccountSource_Factory implements Factory<LocalAccountSource> {
  private final Provider<Database> databaseProvider;
  private final Provider<CachePreferences> preferencesProvider;

  public LocalAccountSource_Factory(Provider<Database> databaseProvider,
      Provider<CachePreferences> preferencesProvider) {
    this.databaseProvider = databaseProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LocalAccountSource get() {
    // The DAOs are taken from the Database inside the LocalAccountSource constructor, during this
    // call.
    return new LocalAccountSource(databaseProvider.get(), preferencesProvider.get());
  }

  public static Factory<LocalAccountSource> create(Provider<Database> databaseProvider,
      Provider<CachePreferences> preferencesProvider) {
    return new LocalAccountSource_Factory(databaseProvider, preferencesProvider);
  }
}
