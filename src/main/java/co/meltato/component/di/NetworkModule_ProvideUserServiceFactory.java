/*
 * Provides the RemoteUserSource that NetworkModule.provideUserService builds from a Retrofit
 * instance, resolving that Retrofit through its Provider only when get is invoked. The create
 * method returns the same wrapper the constructor builds. The static proxy calls the module
 * directly.
 */
package co.meltato.component.di;

import co.meltato.networking.model.RemoteUserSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideUserServiceFactory implements Factory<RemoteUserSource> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideUserServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RemoteUserSource get() {
    // The source is rebuilt on every call, and a null result from the module is replaced by a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideUserService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteUserSource> create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideUserServiceFactory(module, retrofitProvider);
  }

  public static RemoteUserSource proxyProvideUserService(
      NetworkModule instance, Retrofit retrofit) {
    return instance.provideUserService(retrofit);
  }
}
