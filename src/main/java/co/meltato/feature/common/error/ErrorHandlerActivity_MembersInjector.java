/*
 * Fills the six injected fields of an ErrorHandlerActivity from providers. injectMembers sets all
 * of them in one pass, reading every provider once per call. Each static inject method sets one
 * package-private field, which lets an injector in another package, such as the billing
 * activity's, fill fields it cannot reach directly. Providers are only stored at construction and
 * are read at injection time.
 */
package co.meltato.feature.common.error;

import co.meltato.component.analytics.AnalyticsManager;
import co.meltato.networking.NetworkStatusMonitor;
import co.meltato.networking.model.authentication.OAuthService;
import co.meltato.storage.keystore.DeCryptor;
import co.meltato.storage.preference.GeneralPreferences;
import co.meltato.util.SessionHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ErrorHandlerActivity_MembersInjector implements MembersInjector<ErrorHandlerActivity> {
  private final Provider<SessionHelper> sessionHelperProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<NetworkStatusMonitor> networkStatusMonitorProvider;

  private final Provider<DeCryptor> deCryptorProvider;

  private final Provider<GeneralPreferences> generalPreferencesProvider;

  private final Provider<OAuthService> serviceProvider;

  /**
   * Stores the providers only, so nothing is resolved until injection.
   */
  public ErrorHandlerActivity_MembersInjector(Provider<SessionHelper> sessionHelperProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<NetworkStatusMonitor> networkStatusMonitorProvider,
      Provider<DeCryptor> deCryptorProvider,
      Provider<GeneralPreferences> generalPreferencesProvider,
      Provider<OAuthService> serviceProvider) {
    this.sessionHelperProvider = sessionHelperProvider;
    this.analyticsProvider = analyticsProvider;
    this.networkStatusMonitorProvider = networkStatusMonitorProvider;
    this.deCryptorProvider = deCryptorProvider;
    this.generalPreferencesProvider = generalPreferencesProvider;
    this.serviceProvider = serviceProvider;
  }

  /**
   * Static factory equivalent to the constructor, returning the injector typed by its interface.
   */
  public static MembersInjector<ErrorHandlerActivity> create(
      Provider<SessionHelper> sessionHelperProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<NetworkStatusMonitor> networkStatusMonitorProvider,
      Provider<DeCryptor> deCryptorProvider,
      Provider<GeneralPreferences> generalPreferencesProvider,
      Provider<OAuthService> serviceProvider) {
    return new ErrorHandlerActivity_MembersInjector(sessionHelperProvider, analyticsProvider, networkStatusMonitorProvider, deCryptorProvider, generalPreferencesProvider, serviceProvider);
  }

  @Override
  public void injectMembers(ErrorHandlerActivity instance) {
    // Fails on null before reading any provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get runs once per call, so each provider's scoping decides whether activities share an
    // instance.
    instance.sessionHelper = sessionHelperProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.networkStatusMonitor = networkStatusMonitorProvider.get();
    instance.deCryptor = deCryptorProvider.get();
    instance.generalPreferences = generalPreferencesProvider.get();
    instance.service = serviceProvider.get();
  }

  /**
   * Reads the provider on each call. Callers outside this package need it because sessionHelper is
   * package-private.
   */
  public static void injectSessionHelper(ErrorHandlerActivity instance,
      Provider<SessionHelper> sessionHelperProvider) {
    instance.sessionHelper = sessionHelperProvider.get();
  }

  /**
   * Same pattern for deCryptor, which autoLogin uses to decrypt the stored credentials.
   */
  public static void injectDeCryptor(ErrorHandlerActivity instance,
      Provider<DeCryptor> deCryptorProvider) {
    instance.deCryptor = deCryptorProvider.get();
  }

  /**
   * generalPreferences supplies the encrypted credentials and IVs that autoLogin reads.
   */
  public static void injectGeneralPreferences(ErrorHandlerActivity instance,
      Provider<GeneralPreferences> generalPreferencesProvider) {
    instance.generalPreferences = generalPreferencesProvider.get();
  }

  /**
   * service is the object autoLogin calls login on with the password grant.
   */
  public static void injectService(ErrorHandlerActivity instance,
      Provider<OAuthService> serviceProvider) {
    instance.service = serviceProvider.get();
  }
}
