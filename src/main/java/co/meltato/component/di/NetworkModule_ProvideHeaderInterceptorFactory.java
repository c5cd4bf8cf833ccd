/*
 * Supplies a HeaderSetupInterceptor built by NetworkModule from CachePreferences. It depends on a
 * preferences Provider rather than on Retrofit. Its type is the one the OkHttpClient factory asks
 * for alongside the authenticator. Constructing it resolves nothing; the preferences are fetched
 * only when get is called.
 */
package co.meltato.component.di;

import co.meltato.networking.interceptor.HeaderSetupInterceptor;
import co.meltato.storage.preference.CachePreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideHeaderInterceptorFactory implements Factory<HeaderSetupInterceptor> {
  private final NetworkModule module;

  private final Provider<CachePreferences> cachePreferencesProvider;

  public NetworkModule_ProvideHeaderInterceptorFactory(
      NetworkModule module, Provider<CachePreferences> cachePreferencesProvider) {
    this.module = module;
    this.cachePreferencesProvider = cachePreferencesProvider;
  }

  @Override
  public HeaderSetupInterceptor get() {
    // The preferences are read from their Provider at each call, so the interceptor is built from
    // whatever that Provider yields at that moment. A null interceptor raises NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.provideHeaderInterceptor(cachePreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HeaderSetupInterceptor> create(
      NetworkModule module, Provider<CachePreferences> cachePreferencesProvider) {
    return new NetworkModule_ProvideHeaderInterceptorFactory(module, cachePreferencesProvider);
  }

  public static HeaderSetupInterceptor proxyProvideHeaderInterceptor(
      NetworkModule instance, CachePreferences cachePreferences) {
    return instance.provideHeaderInterceptor(cachePreferences);
  }
}
