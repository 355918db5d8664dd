/*
 * Reports whether the device has a connected active network via ConnectivityManager. The
 * no-argument form and a null context both fall back to the application context.
 */
package com.lantalio.connectedcar.helpers.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lantalio.connectedcar.core.ConnectedCarApplication;

public class NetworkUtils {

    public static boolean isOnline() {
        return isOnline(ConnectedCarApplication.getAppContext());
    }

    public static boolean isOnline( Context context ) {
        if(context == null)
            context = ConnectedCarApplication.getAppContext();

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        // A null active network means offline, and a network that exists but is not yet connected
        // also counts as offline.
        return activeNetwork != null && activeNetwork.isConnected();
    }

}
