/*
 * Turns a Retrofit instance from the injected Provider into the RemoteTeamSource built by
 * NetworkModule.provideTeamService. The factory stores only the module and the Provider, and
 * nothing is resolved until get runs.
 */
package co.meltato.component.di;

import co.meltato.storage.repository.team.RemoteTeamSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideTeamServiceFactory implements Factory<RemoteTeamSource> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideTeamServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RemoteTeamSource get() {
    // A null from the module throws NullPointerException with this message, so get never returns
    // null.
    return Preconditions.checkNotNull(
        module.provideTeamService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteTeamSource> create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideTeamServiceFactory(module, retrofitProvider);
  }

  public static RemoteTeamSource proxyProvideTeamService(
      NetworkModule instance, Retrofit retrofit) {
    return instance.provideTeamService(retrofit);
  }
}
