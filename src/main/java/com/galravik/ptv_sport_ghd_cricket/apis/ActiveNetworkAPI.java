/*
 * Checks connectivity synchronously through ConnectivityManager and answers on the given callback:
 * onStateReceived for a connected network, otherwise onError with an IOException.
 */
package com.galravik.ptv_sport_ghd_cricket.apis;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.galravik.ptv_sport_ghd_cricket.R;

import java.io.IOException;

/**
 * Asks the device whether it has a connected active network; answers at once, on the caller's
 * (main) thread.
 */
public class ActiveNetworkAPI {

    private final Context context;

    public ActiveNetworkAPI(Context context) {
        this.context = context;
    }

    public void getActiveNetwork(ActiveNetworkAPICallback callback) {
        ConnectivityManager connectivityManager = context.getSystemService(ConnectivityManager.class);
        // getActiveNetworkInfo can return null when there is no default network, and the null
        // check treats that like a disconnected network.
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            callback.onStateReceived();
        } else {
            // The message comes from the no_network string resource; under Robolectric it reads
            // "No internet connection".
            callback.onError(new IOException(context.getString(R.string.no_network)));
        }
    }
}
