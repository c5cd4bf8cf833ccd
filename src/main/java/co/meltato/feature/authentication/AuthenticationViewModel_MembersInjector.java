/*
 * Sets the encryptor and general-preferences fields of an AuthenticationViewModel from the two
 * providers supplied through the constructor or create.
 */
package co.meltato.feature.authentication;

import co.meltato.storage.keystore.EnCryptor;
import co.meltato.storage.preference.GeneralPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthenticationViewModel_MembersInjector implements MembersInjector<AuthenticationViewModel> {
  private final Provider<EnCryptor> enCryptorProvider;

  private final Provider<GeneralPreferences> generalPreferencesProvider;

  public AuthenticationViewModel_MembersInjector(Provider<EnCryptor> enCryptorProvider,
      Provider<GeneralPreferences> generalPreferencesProvider) {
    this.enCryptorProvider = enCryptorProvider;
    this.generalPreferencesProvider = generalPreferencesProvider;
  }

  public static MembersInjector<AuthenticationViewModel> create(
      Provider<EnCryptor> enCryptorProvider,
      Provider<GeneralPreferences> generalPreferencesProvider) {
    return new AuthenticationViewModel_MembersInjector(enCryptorProvider, generalPreferencesProvider);
  }

  @Override
  @SuppressWarnings("nullness")
  public void injectMembers(AuthenticationViewModel instance) {
    // A null instance throws at once, before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per injection, and its result is written straight into the view
    // model's public field.
    instance.enCryptor = enCryptorProvider.get();
    instance.generalPreferences = generalPreferencesProvider.get();
  }
}
