/*
 * Broadcast receiver that checks the active network and calls onConnectionAvailable, which
 * subclasses implement, when it is Wi-Fi or mobile.
 */
package co.meltato.networking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public abstract class NetworkReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            // Nothing is called when there is no active network or it is of another type; the
            // network's connected state is not checked here.
            if (networkInfo != null && (
                    networkInfo.getType() == ConnectivityManager.TYPE_WIFI || networkInfo.getType() == ConnectivityManager.TYPE_MOBILE)) {
                onConnectionAvailable();
            }
        }

    }

    public abstract void onConnectionAvailable();

}
