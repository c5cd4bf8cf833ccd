/*
 * Exposes NetworkModule.provideIdentityService as a Factory of RemoteAccountSource, feeding it the
 * Retrofit instance obtained from an injected Provider. The factory keeps no built service of its
 * own; each get asks the module again.
 */
package co.meltato.component.di;

import co.meltato.storage.repository.account.RemoteAccountSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideIdentityServiceFactory implements Factory<RemoteAccountSource> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideIdentityServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RemoteAccountSource get() {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null, so get never hands out a null RemoteAccountSource.
    return Preconditions.checkNotNull(
        module.provideIdentityService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteAccountSource> create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideIdentityServiceFactory(module, retrofitProvider);
  }

  public static RemoteAccountSource proxyProvideIdentityService(
      NetworkModule instance, Retrofit retrofit) {
    return instance.provideIdentityService(retrofit);
  }
}
