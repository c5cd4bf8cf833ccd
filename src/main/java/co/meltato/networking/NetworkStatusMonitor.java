/*
 * Reports whether the injected ConnectivityManager sees an active network.
 */
package co.meltato.networking;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import javax.inject.Inject;

public class NetworkStatusMonitor {

    private final ConnectivityManager connectivityManager;

    @Inject
    public NetworkStatusMonitor(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    public boolean isConnectionAvailable() {
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // A network that is still connecting also counts, so true does not promise a finished
        // connection.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

}
