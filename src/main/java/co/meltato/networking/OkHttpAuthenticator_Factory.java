/*
 * Dagger factory that builds an OkHttpAuthenticator from providers of its OAuth service and its
 * cache preferences.
 */
package co.meltato.networking;

import co.meltato.networking.model.authentication.OAuthService;
import co.meltato.storage.preference.CachePreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OkHttpAuthenticator_Factory implements Factory<OkHttpAuthenticator> {
  private final Provider<OAuthService> serviceProvider;

  private final Provider<CachePreferences> preferencesProvider;

  public OkHttpAuthenticator_Factory(
      Provider<OAuthService> serviceProvider,
      Provider<CachePreferences> preferencesProvider) {
    this.serviceProvider = serviceProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public OkHttpAuthenticator get() {
    // Each get makes a new authenticator, and since authenticate locks on the instance, only calls
    // sharing one instance are serialized.
    return new OkHttpAuthenticator(serviceProvider.get(), preferencesProvider.get());
  }

  /**
   * Static shortcut for the constructor, taking the providers in the same order.
   */
  public static Factory<OkHttpAuthenticator> create(Provider<OAuthService> serviceProvider,
      Provider<CachePreferences> preferencesProvider) {
    return new OkHttpAuthenticator_Factory(serviceProvider, preferencesProvider);
  }
}
