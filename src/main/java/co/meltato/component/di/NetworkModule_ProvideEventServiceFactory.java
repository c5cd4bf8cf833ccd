/*
 * Turns a Retrofit instance into the RemoteTransactionSource returned by
 * NetworkModule.provideEventService, so the graph can inject that type. The Retrofit Provider is
 * held unresolved until get runs. The static proxy calls the module directly, without going
 * through a Provider.
 */
package co.meltato.component.di;

import co.meltato.storage.repository.transaction.RemoteTransactionSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideEventServiceFactory implements Factory<RemoteTransactionSource> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideEventServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RemoteTransactionSource get() {
    return Preconditions.checkNotNull(
        module.provideEventService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteTransactionSource> create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideEventServiceFactory(module, retrofitProvider);
  }

  /**
   * Skips the null check that get applies, so a null from the module passes through unchanged.
   */
  public static RemoteTransactionSource proxyProvideEventService(
      NetworkModule instance, Retrofit retrofit) {
    return instance.provideEventService(retrofit);
  }
}
