package co.meltato;

import co.meltato.storage.preference.GeneralPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills MeltatoApplication's one injected field. Each get() asks the provider again, so the
 * provider's scope decides whether the instance is shared.
 */
public final class MeltatoApplication_MembersInjector implements MembersInjector<MeltatoApplication> {
  private final Provider<GeneralPreferences> generalPreferencesProvider;

  public MeltatoApplication_MembersInjector(
      Provider<GeneralPreferences> generalPreferencesProvider) {
    this.generalPreferencesProvider = generalPreferencesProvider;
  }

  public static MembersInjector<MeltatoApplication> create(
      Provider<GeneralPreferences> generalPreferencesProvider) {
    return new MeltatoApplication_MembersInjector(generalPreferencesProvider);
  }

  @Override
  public void injectMembers(MeltatoApplication instance) {
    // Null is rejected before the field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.generalPreferences = generalPreferencesProvider.get();
  }

  /**
   * Sets the field without the null check that injectMembers does.
   */
  public static void injectGeneralPreferences(MeltatoApplication instance,
      Provider<GeneralPreferences> generalPreferencesProvider) {
    instance.generalPreferences = generalPreferencesProvider.get();
  }
}
