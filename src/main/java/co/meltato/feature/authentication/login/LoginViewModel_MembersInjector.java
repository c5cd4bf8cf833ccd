/*
 * Dagger members injector for LoginViewModel: it holds one provider per injected field, and
 * injectMembers takes a fresh value from each provider and assigns it to the matching field of the
 * given instance. Besides service and sessionHelper, it also fills enCryptor and
 * generalPreferences, which LoginViewModel does not declare, so they come from a class above it.
 * The static inject methods each set a single field from its provider.
 */
package co.meltato.feature.authentication.login;

import co.meltato.networking.model.authentication.OAuthService;
import co.meltato.storage.keystore.EnCryptor;
import co.meltato.storage.preference.GeneralPreferences;
import co.meltato.util.SessionHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginViewModel_MembersInjector implements MembersInjector<LoginViewModel> {
  /**
   * Providers are stored rather than values, so each injectMembers call asks them again.
   */
  private final Provider<EnCryptor> enCryptorProvider;

  private final Provider<GeneralPreferences> generalPreferencesProvider;

  private final Provider<OAuthService> serviceProvider;

  private final Provider<SessionHelper> sessionHelperProvider;

  public LoginViewModel_MembersInjector(Provider<EnCryptor> enCryptorProvider,
      Provider<GeneralPreferences> generalPreferencesProvider,
      Provider<OAuthService> serviceProvider, Provider<SessionHelper> sessionHelperProvider) {
    this.enCryptorProvider = enCryptorProvider;
    this.generalPreferencesProvider = generalPreferencesProvider;
    this.serviceProvider = serviceProvider;
    this.sessionHelperProvider = sessionHelperProvider;
  }

  /**
   * Static factory that does the same as the constructor, with the providers in the same order.
   */
  public static MembersInjector<LoginViewModel> create(
      Provider<EnCryptor> enCryptorProvider,
      Provider<GeneralPreferences> generalPreferencesProvider,
      Provider<OAuthService> serviceProvider, Provider<SessionHelper> sessionHelperProvider) {
    return new LoginViewModel_MembersInjector(enCryptorProvider, generalPreferencesProvider, serviceProvider, sessionHelperProvider);
  }

  @Override
  public void injectMembers(LoginViewModel instance) {
    // A null instance is rejected before any provider is queried, so no provider work is done for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are assigned first, then the fields LoginViewModel declares.
    instance.enCryptor = enCryptorProvider.get();
    instance.generalPreferences = generalPreferencesProvider.get();
    instance.service = serviceProvider.get();
    instance.sessionHelper = sessionHelperProvider.get();
  }

  /**
   * Unlike injectMembers, this has no null check; a null instance fails on the assignment itself.
   */
  public static void injectService(LoginViewModel instance, Provider<OAuthService> serviceProvider) {
    instance.service = serviceProvider.get();
  }

  public static void injectSessionHelper(LoginViewModel instance,
      Provider<SessionHelper> sessionHelperProvider) {
    instance.sessionHelper = sessionHelperProvider.get();
  }
}
