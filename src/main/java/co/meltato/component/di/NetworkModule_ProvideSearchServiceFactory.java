/*
 * Produces the SearchRemoteSource that NetworkModule.provideSearchService creates from a Retrofit
 * instance. The Retrofit is read from its Provider inside get. The factory holds only references
 * to the module and the Provider, with no built state of its own.
 */
package co.meltato.component.di;

import co.meltato.storage.repository.transaction.SearchRemoteSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideSearchServiceFactory implements Factory<SearchRemoteSource> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideSearchServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchRemoteSource get() {
    return Preconditions.checkNotNull(
        module.provideSearchService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchRemoteSource> create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideSearchServiceFactory(module, retrofitProvider);
  }

  /**
   * Direct route to the module method with a Retrofit the caller already has, without the null
   * check applied in get.
   */
  public static SearchRemoteSource proxyProvideSearchService(
      NetworkModule instance, Retrofit retrofit) {
    return instance.provideSearchService(retrofit);
  }
}
