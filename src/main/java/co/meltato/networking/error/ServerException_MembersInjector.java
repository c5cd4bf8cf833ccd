/*
 * Dagger members injector that sets ServerException's retrofit field from a provider.
 */
package co.meltato.networking.error;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServerException_MembersInjector implements MembersInjector<ServerException> {
  private final Provider<Retrofit> retrofitProvider;

  public ServerException_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<ServerException> create(Provider<Retrofit> retrofitProvider) {
    return new ServerException_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(ServerException instance) {
    // A null instance fails with a NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.retrofit = retrofitProvider.get();
  }

  /**
   * Static variant that takes the provider on each call and skips the null check.
   */
  public static void injectRetrofit(ServerException instance, Provider<Retrofit> retrofitProvider) {
    instance.retrofit = retrofitProvider.get();
  }
}
