/*
 * Wraps NetworkModule.provideGsonConverter as a Provider. get() takes a Gson from gsonProvider,
 * passes it to the module and throws a NullPointerException if the result is null. Whether each
 * call sees a new Gson depends on gsonProvider, since this class calls it again on every get() and
 * caches nothing.
 */
package co.meltato.component.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Dagger factory for the Gson converter that Retrofit and the OAuth service use.
 */
public final class NetworkModule_ProvideGsonConverterFactory
    implements Factory<GsonConverterFactory> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideGsonConverterFactory(
      NetworkModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    // gsonProvider.get() runs before the module method, so a failure inside the Gson provider
    // surfaces here before any converter is built.
    return Preconditions.checkNotNull(
        module.provideGsonConverter(gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GsonConverterFactory> create(
      NetworkModule module, Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideGsonConverterFactory(module, gsonProvider);
  }

  /**
   * Skips the null check done in get().
   */
  public static GsonConverterFactory proxyProvideGsonConverter(NetworkModule instance, Gson gson) {
    return instance.provideGsonConverter(gson);
  }
}
