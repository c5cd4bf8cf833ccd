/*
 * Wraps NetworkModule.provideConnectivityManager as a Provider. Each get() asks contextProvider
 * for a Context at call time, hands it to the module and throws if the module returns null. The
 * factory keeps no instance of its own, so whether callers share one ConnectivityManager depends
 * on how the component wraps this factory.
 */
package co.meltato.component.di;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the system ConnectivityManager, looked up from the provided context.
 */
public final class NetworkModule_ProvideConnectivityManagerFactory
    implements Factory<ConnectivityManager> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideConnectivityManagerFactory(
      NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {
    // The Context is fetched on each call, so a lookup goes through whatever contextProvider
    // returns at that point.
    return Preconditions.checkNotNull(
        module.provideConnectivityManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConnectivityManager> create(
      NetworkModule module, Provider<Context> contextProvider) {
    return new NetworkModule_ProvideConnectivityManagerFactory(module, contextProvider);
  }

  /**
   * Skips the null check done in get().
   */
  public static ConnectivityManager proxyProvideConnectivityManager(
      NetworkModule instance, Context context) {
    // Code that calls this directly must deal with a null result itself.
    return instance.provideConnectivityManager(context);
  }
}
