/*
 * Each get() constructs a new MemoryCalendarSource with CachePreferences taken from the provider
 * at that moment, so separate instances share state only through those preferences.
 */
package co.meltato.storage.repository.calendar;

import co.meltato.storage.preference.CachePreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemoryCalendarSource_Factory implements Factory<MemoryCalendarSource> {
  private final Provider<CachePreferences> preferencesProvider;

  public MemoryCalendarSource_Factory(Provider<CachePreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public MemoryCalendarSource get() {
    return new MemoryCalendarSource(preferencesProvider.get());
  }

  /**
   * Stores the provider without calling it.
   */
  public static Factory<MemoryCalendarSource> create(Provider<CachePreferences> preferencesProvider) {
    return new MemoryCalendarSource_Factory(preferencesProvider);
  }
}
