/*
 * Creates a MemoryTeamSource from the provided preferences on each get() call. Whether one
 * instance is shared depends on how the provider is scoped.
 */
package co.meltato.storage.repository.team;

import co.meltato.storage.preference.CachePreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemoryTeamSource_Factory implements Factory<MemoryTeamSource> {
  private final Provider<CachePreferences> preferencesProvider;

  public MemoryTeamSource_Factory(Provider<CachePreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public MemoryTeamSource get() {
    return new MemoryTeamSource(preferencesProvider.get());
  }

  public static Factory<MemoryTeamSource> create(
      Provider<CachePreferences> preferencesProvider) {
    // Static wrapper around the constructor.
    return new MemoryTeamSource_Factory(preferencesProvider);
  }
}
