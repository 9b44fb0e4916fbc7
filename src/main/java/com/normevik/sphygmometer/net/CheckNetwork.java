/*
 * Reports whether there is an active network that is connected. Returns false when either the
 * connectivity service or the active network is unavailable.
 */
package com.normevik.sphygmometer.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 是否有网络
 */
public class CheckNetwork {

    public static boolean isConnect(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
