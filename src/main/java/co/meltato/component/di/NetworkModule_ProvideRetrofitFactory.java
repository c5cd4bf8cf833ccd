/*
 * Assembles a Retrofit instance by passing a GsonConverterFactory and an OkHttpClient to
 * NetworkModule.provideRetrofit. This is the Retrofit type that most service factories beside it
 * consume. Each get resolves both Providers and calls the module again. Whatever work building the
 * client needs therefore happens within this call.
 */
package co.meltato.component.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<GsonConverterFactory> gsonConverterProvider;

  private final Provider<OkHttpClient> clientProvider;

  public NetworkModule_ProvideRetrofitFactory(
      NetworkModule module,
      Provider<GsonConverterFactory> gsonConverterProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.gsonConverterProvider = gsonConverterProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // The converter Provider is read first, then the client Provider. A null Retrofit throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideRetrofit(gsonConverterProvider.get(), clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      NetworkModule module,
      Provider<GsonConverterFactory> gsonConverterProvider,
      Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, gsonConverterProvider, clientProvider);
  }

  public static Retrofit proxyProvideRetrofit(
      NetworkModule instance, GsonConverterFactory gsonConverterFactory, OkHttpClient client) {
    return instance.provideRetrofit(gsonConverterFactory, client);
  }
}
