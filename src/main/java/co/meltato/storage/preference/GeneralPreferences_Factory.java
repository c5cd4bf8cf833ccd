/*
 * Dagger factory for GeneralPreferences. Each get call resolves a Context from its provider,
 * builds a new instance and runs the members injector on it before returning.
 */
package co.meltato.storage.preference;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GeneralPreferences_Factory implements Factory<GeneralPreferences> {
  private final MembersInjector<GeneralPreferences> generalPreferencesMembersInjector;
  private final Provider<Context> contextProvider;

  public GeneralPreferences_Factory(
      MembersInjector<GeneralPreferences> generalPreferencesMembersInjector,
      Provider<Context> contextProvider) {
    this.generalPreferencesMembersInjector = generalPreferencesMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public GeneralPreferences get() {
    // The constructor receives the Context first. Member injection runs on the finished object, so
    // injected fields are not yet set while the constructor runs.
    return MembersInjectors.injectMembers(generalPreferencesMembersInjector,
      new GeneralPreferences(contextProvider.get()));
  }

  public static Factory<GeneralPreferences> create(
      MembersInjector<GeneralPreferences> generalPreferencesMembersInjector,
      Provider<Context> contextProvider) {
    return new GeneralPreferences_Factory(generalPreferencesMembersInjector, contextProvider);
  }
}
