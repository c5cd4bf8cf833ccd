/*
 * Produces the PaletteService that NetworkModule builds from a Retrofit instance, reading that
 * Retrofit from its Provider on each get. The create method wraps the module and Provider without
 * resolving anything. The static proxy is a direct call that needs a ready Retrofit.
 */
package co.meltato.component.di;

import co.meltato.storage.repository.category.PaletteService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidePaletteServiceFactory implements Factory<PaletteService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidePaletteServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaletteService get() {
    // Throws NullPointerException with this message rather than returning a null from the module.
    return Preconditions.checkNotNull(
        module.providePaletteService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PaletteService> create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePaletteServiceFactory(module, retrofitProvider);
  }

  public static PaletteService proxyProvidePaletteService(
      NetworkModule instance, Retrofit retrofit) {
    return instance.providePaletteService(retrofit);
  }
}
