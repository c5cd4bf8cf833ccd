/*
 * Implements Dagger's MembersInjector for SignupViewModel by filling each injectable field from
 * its Provider. The constructor, or the static create factory, stores one provider per field.
 * injectMembers then calls get() on every provider and assigns the results in one pass. The static
 * inject methods each set a single field from a provider passed in, without needing an injector
 * instance. Because values come from Provider.get(), each injection gets whatever instance the
 * provider returns at that moment.
 */
package co.meltato.feature.authentication.signup;

import co.meltato.component.analytics.AnalyticsManager;
import co.meltato.networking.model.authentication.OAuthService;
import co.meltato.storage.keystore.EnCryptor;
import co.meltato.storage.preference.GeneralPreferences;
import co.meltato.storage.repository.account.AccountRepository;
import co.meltato.storage.repository.account.RemoteAccountSource;
import co.meltato.util.SessionHelper;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class SignupViewModel_MembersInjector implements MembersInjector<SignupViewModel> {
  /**
   * Supplies the enCryptor field, which the view model inherits and which the listed static
   * helpers do not set.
   */
  private final Provider<EnCryptor> enCryptorProvider;

  /**
   * Supplies the inherited generalPreferences field, which, like enCryptor, is set only by
   * injectMembers.
   */
  private final Provider<GeneralPreferences> generalPreferencesProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<OAuthService> authServiceProvider;

  private final Provider<RemoteAccountSource> serviceProvider;

  private final Provider<SessionHelper> sessionHelperProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Provider order must match the parameter order used by create, since both take the same seven
   * providers.
   */
  public SignupViewModel_MembersInjector(Provider<EnCryptor> enCryptorProvider,
      Provider<GeneralPreferences> generalPreferencesProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<OAuthService> authServiceProvider,
      Provider<RemoteAccountSource> serviceProvider,
      Provider<SessionHelper> sessionHelperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.enCryptorProvider = enCryptorProvider;
    this.generalPreferencesProvider = generalPreferencesProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.authServiceProvider = authServiceProvider;
    this.serviceProvider = serviceProvider;
    this.sessionHelperProvider = sessionHelperProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Static factory returning the same injector the constructor builds, for callers that want the
   * MembersInjector interface type.
   */
  public static MembersInjector<SignupViewModel> create(Provider<EnCryptor> enCryptorProvider,
      Provider<GeneralPreferences> generalPreferencesProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<OAuthService> authServiceProvider,
      Provider<RemoteAccountSource> serviceProvider,
      Provider<SessionHelper> sessionHelperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new SignupViewModel_MembersInjector(enCryptorProvider, generalPreferencesProvider, accountRepositoryProvider, authServiceProvider, serviceProvider, sessionHelperProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(SignupViewModel instance) {
    // Rejects a null target before any provider is asked for a value.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // The two inherited fields are set first, then the fields declared on SignupViewModel.
    instance.enCryptor = enCryptorProvider.get();
    instance.generalPreferences = generalPreferencesProvider.get();
    instance.accountRepository = accountRepositoryProvider.get();
    instance.authService = authServiceProvider.get();
    instance.service = serviceProvider.get();
    instance.sessionHelper = sessionHelperProvider.get();
    instance.analyticsManager = analyticsManagerProvider.get();
  }

  /**
   * Sets only accountRepository, leaving the other fields untouched.
   */
  public static void injectAccountRepository(SignupViewModel instance,
      Provider<AccountRepository> accountRepositoryProvider) {
    instance.accountRepository = accountRepositoryProvider.get();
  }

  public static void injectAnalyticsManager(SignupViewModel instance,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    instance.analyticsManager = analyticsManagerProvider.get();
  }

  public static void injectAuthService(SignupViewModel instance,
      Provider<OAuthService> authServiceProvider) {
    instance.authService = authServiceProvider.get();
  }

  public static void injectService(SignupViewModel instance,
      Provider<RemoteAccountSource> serviceProvider) {
    instance.service = serviceProvider.get();
  }

  public static void injectSessionHelper(SignupViewModel instance,
      Provider<SessionHelper> sessionHelperProvider) {
    instance.sessionHelper = sessionHelperProvider.get();
  }
}
