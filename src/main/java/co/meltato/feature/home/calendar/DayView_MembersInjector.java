/*
 * Dagger member injector for DayView that sets its resourceManager and preferences fields from two
 * Providers. injectMembers sets both and rejects a null view, while each static helper sets one
 * field without that check. DayView runs injection through the application component only outside
 * edit mode, so in the layout editor these fields are not filled this way.
 */
package co.meltato.feature.home.calendar;

import co.meltato.storage.preference.GeneralPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DayView_MembersInjector implements MembersInjector<DayView> {
  private final Provider<TileResourceManager> resourceManagerProvider;

  private final Provider<GeneralPreferences> preferencesProvider;

  public DayView_MembersInjector(
      Provider<TileResourceManager> resourceManagerProvider,
      Provider<GeneralPreferences> preferencesProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<DayView> create(
      Provider<TileResourceManager> resourceManagerProvider,
      Provider<GeneralPreferences> preferencesProvider) {
    return new DayView_MembersInjector(resourceManagerProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(DayView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.resourceManager = resourceManagerProvider.get();
    instance.preferences = preferencesProvider.get();
  }

  public static void injectResourceManager(DayView instance,
      Provider<TileResourceManager> resourceManagerProvider) {
    instance.resourceManager = resourceManagerProvider.get();
  }

  public static void injectPreferences(DayView instance,
      Provider<GeneralPreferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }
}
