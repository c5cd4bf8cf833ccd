/*
 * Dagger members injector for HomeActivity that fills seven fields from the seven providers stored
 * at construction. Four of them are set through static helpers of
 * ErrorHandlerActivity_MembersInjector, which receive the provider itself. Analytics,
 * networkStatusMonitor and bitmapCacheProvider are written here directly from their providers.
 * Every injectMembers call asks the providers again, so injecting twice may replace earlier
 * values.
 */
package co.meltato.feature.home;

import co.meltato.component.analytics.AnalyticsManager;
import co.meltato.feature.common.error.ErrorHandlerActivity_MembersInjector;
import co.meltato.networking.NetworkStatusMonitor;
import co.meltato.networking.model.authentication.OAuthService;
import co.meltato.storage.keystore.DeCryptor;
import co.meltato.storage.preference.GeneralPreferences;
import co.meltato.util.BitmapCacheProvider;
import co.meltato.util.SessionHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
    private final Provider<SessionHelper> sessionHelperProvider;

    private final Provider<AnalyticsManager> analyticsProvider;

    private final Provider<NetworkStatusMonitor> networkStatusMonitorProvider;

    private final Provider<DeCryptor> deCryptorProvider;

    private final Provider<GeneralPreferences> generalPreferencesProvider;

    // serviceProvider supplies the OAuthService handed to injectService below.
    private final Provider<OAuthService> serviceProvider;

    private final Provider<BitmapCacheProvider> bitmapCacheProvider;

    public HomeActivity_MembersInjector(Provider<SessionHelper> sessionHelperProvider,
                                        Provider<AnalyticsManager> analyticsProvider,
                                        Provider<NetworkStatusMonitor> networkStatusMonitorProvider,
                                        Provider<DeCryptor> deCryptorProvider,
                                        Provider<GeneralPreferences> generalPreferencesProvider,
                                        Provider<OAuthService> serviceProvider,
                                        Provider<BitmapCacheProvider> bitmapCacheProvider) {
        this.sessionHelperProvider = sessionHelperProvider;
        this.analyticsProvider = analyticsProvider;
        this.networkStatusMonitorProvider = networkStatusMonitorProvider;
        this.deCryptorProvider = deCryptorProvider;
        this.generalPreferencesProvider = generalPreferencesProvider;
        this.serviceProvider = serviceProvider;
        this.bitmapCacheProvider = bitmapCacheProvider;
    }

    public static MembersInjector<HomeActivity> create(Provider<SessionHelper> sessionHelperProvider,
                                                       Provider<AnalyticsManager> analyticsProvider,
                                                       Provider<NetworkStatusMonitor> networkStatusMonitorProvider,
                                                       Provider<DeCryptor> deCryptorProvider,
                                                       Provider<GeneralPreferences> generalPreferencesProvider,
                                                       Provider<OAuthService> serviceProvider,
                                                       Provider<BitmapCacheProvider> bitmapCacheProvider) {
        return new HomeActivity_MembersInjector(sessionHelperProvider, analyticsProvider, networkStatusMonitorProvider, deCryptorProvider, generalPreferencesProvider, serviceProvider, bitmapCacheProvider);
    }

    @Override
    public void injectMembers(HomeActivity instance) {
        // The null check comes first, so no provider or helper is reached for a null target.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each helper gets the provider rather than a value, so the actual read happens inside
        // ErrorHandlerActivity_MembersInjector.
        ErrorHandlerActivity_MembersInjector.injectSessionHelper(instance, sessionHelperProvider);
        instance.analytics = analyticsProvider.get();
        instance.networkStatusMonitor = networkStatusMonitorProvider.get();
        ErrorHandlerActivity_MembersInjector.injectDeCryptor(instance, deCryptorProvider);
        ErrorHandlerActivity_MembersInjector.injectGeneralPreferences(instance, generalPreferencesProvider);
        ErrorHandlerActivity_MembersInjector.injectService(instance, serviceProvider);
        // The HomeActivity field shares its name with the provider field that supplies it.
        instance.bitmapCacheProvider = bitmapCacheProvider.get();
    }

    // Sets only bitmapCacheProvider, so a caller can fill that one field without a full injection;
    // it has no null check, and a null instance throws NullPointerException.
    public static void injectBitmapCacheProvider(HomeActivity instance,
                                                 Provider<BitmapCacheProvider> bitmapCacheProvider) {
        instance.bitmapCacheProvider = bitmapCacheProvider.get();
    }
}
