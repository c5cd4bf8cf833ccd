/*
 * Builds the OkHttpClient by passing an OkHttpAuthenticator and a HeaderSetupInterceptor, each
 * resolved from its own Provider, to NetworkModule. Its output type is what the Retrofit factory
 * asks for. Any change to how the client is built therefore reaches every service built from that
 * Retrofit. Both Providers are resolved only inside get, so nothing is built when create wraps
 * them.
 */
package co.meltato.component.di;

import co.meltato.networking.OkHttpAuthenticator;
import co.meltato.networking.interceptor.HeaderSetupInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<OkHttpAuthenticator> authenticatorProvider;

  private final Provider<HeaderSetupInterceptor> headerSetupInterceptorProvider;

  public NetworkModule_ProvideOkHttpClientFactory(
      NetworkModule module,
      Provider<OkHttpAuthenticator> authenticatorProvider,
      Provider<HeaderSetupInterceptor> headerSetupInterceptorProvider) {
    this.module = module;
    this.authenticatorProvider = authenticatorProvider;
    this.headerSetupInterceptorProvider = headerSetupInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The authenticator is resolved before the interceptor, following Java's left-to-right
    // argument evaluation. A null client from the module throws NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(authenticatorProvider.get(), headerSetupInterceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      NetworkModule module,
      Provider<OkHttpAuthenticator> authenticatorProvider,
      Provider<HeaderSetupInterceptor> headerSetupInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, authenticatorProvider, headerSetupInterceptorProvider);
  }

  public static OkHttpClient proxyProvideOkHttpClient(
      NetworkModule instance,
      OkHttpAuthenticator authenticator,
      HeaderSetupInterceptor headerSetupInterceptor) {
    return instance.provideOkHttpClient(authenticator, headerSetupInterceptor);
  }
}
