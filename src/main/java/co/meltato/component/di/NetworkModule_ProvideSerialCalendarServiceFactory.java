/*
 * Supplies the SerialRemoteCalendarSource from the sync package, built by NetworkModule from a
 * Retrofit instance like the other remote sources here. The factory keeps the module and a
 * Retrofit Provider. It resolves the Provider only when get is called.
 */
package co.meltato.component.di;

import co.meltato.component.sync.SerialRemoteCalendarSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideSerialCalendarServiceFactory implements Factory<SerialRemoteCalendarSource> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideSerialCalendarServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SerialRemoteCalendarSource get() {
    // Each call re-resolves the Retrofit Provider and re-runs the module method. A null result
    // throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideSerialCalendarService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SerialRemoteCalendarSource> create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideSerialCalendarServiceFactory(module, retrofitProvider);
  }

  public static SerialRemoteCalendarSource proxyProvideSerialCalendarService(
      NetworkModule instance, Retrofit retrofit) {
    return instance.provideSerialCalendarService(retrofit);
  }
}
