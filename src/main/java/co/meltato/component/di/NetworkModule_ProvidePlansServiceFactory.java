/*
 * Hands NetworkModule.providePlansService a Retrofit taken from the injected Provider and returns
 * the resulting RemotePlanSource. Nothing is cached here, so each get rebuilds the source through
 * the module with whatever Retrofit the Provider gives at that time.
 */
package co.meltato.component.di;

import co.meltato.storage.repository.plan.RemotePlanSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidePlansServiceFactory implements Factory<RemotePlanSource> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidePlansServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RemotePlanSource get() {
    return Preconditions.checkNotNull(
        module.providePlansService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemotePlanSource> create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePlansServiceFactory(module, retrofitProvider);
  }

  /**
   * Bypasses both the Provider and the null check, so a null from the module reaches the caller as
   * is.
   */
  public static RemotePlanSource proxyProvidePlansService(
      NetworkModule instance, Retrofit retrofit) {
    return instance.providePlansService(retrofit);
  }
}
