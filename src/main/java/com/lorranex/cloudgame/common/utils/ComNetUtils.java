/*
 * getNetworkState asks ConnectivityManager for the capabilities of the active network and reduces
 * them to one of the three constants.
 */
package com.lorranex.cloudgame.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/**
 * The kind of network the device is on.
 */
public class ComNetUtils {
    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_MOBILE = 2;

    /**
     * NETWORK_WIFI, NETWORK_MOBILE (any other transport) or NETWORK_NONE.
     */
    public static int getNetworkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service and no active network both give NETWORK_NONE.
        // getNetworkCapabilities returns null when the active network is null.
        if (manager == null) return NETWORK_NONE;
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        if (capabilities == null) return NETWORK_NONE;
        // Only the Wi-Fi transport is checked, so a wired Ethernet link returns 2
        // (NETWORK_MOBILE).
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ? NETWORK_WIFI : NETWORK_MOBILE;
    }
}
