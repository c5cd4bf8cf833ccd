/*
 * Supplies an OAuthService from NetworkModule. Unlike most service factories alongside it, it
 * passes a GsonConverterFactory instead of a Retrofit instance, so this factory never asks for the
 * Retrofit Provider the others use. The converter is pulled from its Provider only when get runs.
 */
package co.meltato.component.di;

import co.meltato.networking.model.authentication.OAuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule_ProvideOAuthServiceFactory implements Factory<OAuthService> {
  private final NetworkModule module;

  private final Provider<GsonConverterFactory> gsonConverterProvider;

  public NetworkModule_ProvideOAuthServiceFactory(
      NetworkModule module, Provider<GsonConverterFactory> gsonConverterProvider) {
    this.module = module;
    this.gsonConverterProvider = gsonConverterProvider;
  }

  @Override
  public OAuthService get() {
    return Preconditions.checkNotNull(
        module.provideOAuthService(gsonConverterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OAuthService> create(
      NetworkModule module, Provider<GsonConverterFactory> gsonConverterProvider) {
    return new NetworkModule_ProvideOAuthServiceFactory(module, gsonConverterProvider);
  }

  /**
   * Direct call for a caller that already holds the converter: there is no Provider lookup and no
   * null check.
   */
  public static OAuthService proxyProvideOAuthService(
      NetworkModule instance, GsonConverterFactory gsonConverterFactory) {
    return instance.provideOAuthService(gsonConverterFactory);
  }
}
