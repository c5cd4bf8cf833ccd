/*
 * Fills the injected fields that a BillingActivity inherits from ErrorHandlerActivity, taking one
 * value from each of six providers. A caller builds the injector through create or the
 * constructor, then calls injectMembers for each activity instance. Each call asks every provider
 * for get, so the providers' own scoping decides whether activities share an instance.
 */
package co.meltato.feature.common.billing;

import co.meltato.component.analytics.AnalyticsManager;
import co.meltato.feature.common.error.ErrorHandlerActivity_MembersInjector;
import co.meltato.networking.NetworkStatusMonitor;
import co.meltato.networking.model.authentication.OAuthService;
import co.meltato.storage.keystore.DeCryptor;
import co.meltato.storage.preference.GeneralPreferences;
import co.meltato.util.SessionHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillingActivity_MembersInjector<VM extends BillingViewModel> implements
    MembersInjector<BillingActivity<VM>> {
  /**
   * Each provider field feeds exactly one injected field of the activity.
   */
  private final Provider<SessionHelper> sessionHelperProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<NetworkStatusMonitor> networkStatusMonitorProvider;

  private final Provider<DeCryptor> deCryptorProvider;

  private final Provider<GeneralPreferences> generalPreferencesProvider;

  private final Provider<OAuthService> serviceProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until injectMembers.
   */
  public BillingActivity_MembersInjector(Provider<SessionHelper> sessionHelperProvider,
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
   * Static factory equivalent to the constructor. VM only fixes the generic type of the returned
   * injector.
   */
  public static <VM extends BillingViewModel> MembersInjector<BillingActivity<VM>> create(
      Provider<SessionHelper> sessionHelperProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<NetworkStatusMonitor> networkStatusMonitorProvider,
      Provider<DeCryptor> deCryptorProvider,
      Provider<GeneralPreferences> generalPreferencesProvider,
      Provider<OAuthService> serviceProvider) {
    return new BillingActivity_MembersInjector<VM>(sessionHelperProvider, analyticsProvider,
        networkStatusMonitorProvider, deCryptorProvider, generalPreferencesProvider, serviceProvider);
  }

  @Override
  public void injectMembers(BillingActivity<VM> instance) {
    // A null instance fails fast with NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // sessionHelper, deCryptor, generalPreferences and service are package-private in
    // ErrorHandlerActivity's package, so they are set through that injector's static helpers.
    // analytics and networkStatusMonitor are public and are assigned directly.
    ErrorHandlerActivity_MembersInjector.injectSessionHelper(instance, sessionHelperProvider);
    instance.analytics = analyticsProvider.get();
    instance.networkStatusMonitor = networkStatusMonitorProvider.get();
    ErrorHandlerActivity_MembersInjector.injectDeCryptor(instance, deCryptorProvider);
    ErrorHandlerActivity_MembersInjector.injectGeneralPreferences(instance, generalPreferencesProvider);
    ErrorHandlerActivity_MembersInjector.injectService(instance, serviceProvider);
  }
}
