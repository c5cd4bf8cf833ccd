/*
 * Dagger factory for OkHttpAuthenticator: each get obtains an OAuthService and CachePreferences
 * from their providers and passes them to NetworkModule.provideAuthenticator. In NetworkModule the
 * OAuthService sits on its own client built without this authenticator, while provideOkHttpClient
 * attaches the authenticator to the main client, so the authenticator's requests do not pass back
 * through the authenticator. Nothing is cached, so each get builds a new authenticator along with
 * a new OAuthService.
 */
package co.meltato.component.di;

import co.meltato.networking.OkHttpAuthenticator;
import co.meltato.networking.model.authentication.OAuthService;
import co.meltato.storage.preference.CachePreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideAuthenticatorFactory
        implements Factory<OkHttpAuthenticator> {
    private final NetworkModule module;

    private final Provider<OAuthService> serviceProvider;

    private final Provider<CachePreferences> preferencesProvider;

    public NetworkModule_ProvideAuthenticatorFactory(
            NetworkModule module,
            Provider<OAuthService> serviceProvider,
            Provider<CachePreferences> preferencesProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public OkHttpAuthenticator get() {
        // The service provider is called before the preferences provider; both run on every get,
        // and a null result throws with this message.
        return Preconditions.checkNotNull(
                module.provideAuthenticator(serviceProvider.get(), preferencesProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OkHttpAuthenticator> create(
            NetworkModule module,
            Provider<OAuthService> serviceProvider,
            Provider<CachePreferences> preferencesProvider) {
        // Keeps the same argument order as provideAuthenticator; no provider is called here.
        return new NetworkModule_ProvideAuthenticatorFactory(
                module, serviceProvider, preferencesProvider);
    }

    /** Proxies {@link NetworkModule#provideAuthenticator(OAuthService, CachePreferences)}. */
    public static OkHttpAuthenticator proxyProvideAuthenticator(
            NetworkModule instance, OAuthService oAuthService, CachePreferences preferences) {
        // Calls the module directly with the given service and preferences, without a null check.
        return instance.provideAuthenticator(oAuthService, preferences);
    }
}
