/*
 * Builds a DataExportService for the dependency graph by handing a Retrofit instance to
 * NetworkModule. The Retrofit is fetched from its Provider only inside get. The static create
 * method wraps the module and Provider. The static proxy method reaches the same module method
 * directly, without the null check.
 */
package co.meltato.component.di;

import co.meltato.networking.DataExportService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideDataExportServiceFactory implements Factory<DataExportService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideDataExportServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DataExportService get() {
    // Every call reads the provider again and rebuilds the service through the module. A null from
    // the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideDataExportService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataExportService> create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideDataExportServiceFactory(module, retrofitProvider);
  }

  public static DataExportService proxyProvideDataExportService(
      NetworkModule instance, Retrofit retrofit) {
    return instance.provideDataExportService(retrofit);
  }
}
