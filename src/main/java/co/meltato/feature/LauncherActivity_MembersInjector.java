/*
 * Fills the two preference fields of a LauncherActivity from the providers given at construction.
 * injectMembers sets both fields in one call, while each static inject method sets a single field
 * from a provider passed in by the caller.
 */
package co.meltato.feature;

import co.meltato.storage.preference.CachePreferences;
import co.meltato.storage.preference.GeneralPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LauncherActivity_MembersInjector implements MembersInjector<LauncherActivity> {
  private final Provider<CachePreferences> preferencesProvider;

  private final Provider<GeneralPreferences> generalPreferencesProvider;

  public LauncherActivity_MembersInjector(Provider<CachePreferences> preferencesProvider,
      Provider<GeneralPreferences> generalPreferencesProvider) {
    this.preferencesProvider = preferencesProvider;
    this.generalPreferencesProvider = generalPreferencesProvider;
  }

  public static MembersInjector<LauncherActivity> create(
      Provider<CachePreferences> preferencesProvider,
      Provider<GeneralPreferences> generalPreferencesProvider) {
    return new LauncherActivity_MembersInjector(preferencesProvider, generalPreferencesProvider);
  }

  @Override
  public void injectMembers(LauncherActivity instance) {
    // A null target is rejected up front with an explicit message, before either provider is asked
    // for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get on the provider again, so whether activities share an instance
    // depends on how the provider is scoped.
    instance.preferences = preferencesProvider.get();
    instance.generalPreferences = generalPreferencesProvider.get();
  }

  public static void injectPreferences(LauncherActivity instance,
      Provider<CachePreferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }

  public static void injectGeneralPreferences(LauncherActivity instance,
      Provider<GeneralPreferences> generalPreferencesProvider) {
    instance.generalPreferences = generalPreferencesProvider.get();
  }
}
