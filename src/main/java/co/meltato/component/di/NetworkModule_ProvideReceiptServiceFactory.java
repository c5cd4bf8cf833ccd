/*
 * Supplies a ReceiptPhotoService by calling NetworkModule.provideReceiptService with the Retrofit
 * instance from its Provider. The module and Provider are stored at construction and used only
 * inside get. Creating this factory therefore does not build a Retrofit.
 */
package co.meltato.component.di;

import co.meltato.networking.model.ReceiptPhotoService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideReceiptServiceFactory implements Factory<ReceiptPhotoService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideReceiptServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReceiptPhotoService get() {
    // A null from the module throws NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(
        module.provideReceiptService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReceiptPhotoService> create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideReceiptServiceFactory(module, retrofitProvider);
  }

  public static ReceiptPhotoService proxyProvideReceiptService(
      NetworkModule instance, Retrofit retrofit) {
    return instance.provideReceiptService(retrofit);
  }
}
