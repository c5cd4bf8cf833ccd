/*
 * Dagger factory that builds a NetworkStatusMonitor from a provider of ConnectivityManager.
 */
package co.meltato.networking;

import android.net.ConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkStatusMonitor_Factory implements Factory<NetworkStatusMonitor> {
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public NetworkStatusMonitor_Factory(Provider<ConnectivityManager> connectivityManagerProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public NetworkStatusMonitor get() {
    // Every get builds a new monitor around whatever ConnectivityManager the provider returns at
    // that moment.
    return new NetworkStatusMonitor(connectivityManagerProvider.get());
  }

  /**
   * Static entry point that wraps the given provider just as the constructor does.
   */
  public static Factory<NetworkStatusMonitor> create(
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new NetworkStatusMonitor_Factory(connectivityManagerProvider);
  }
}
