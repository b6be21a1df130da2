package com.pelmebex.sanguo.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The device's network connection, as the customer-service form reports it.
 */
public class PhoneNetworkInfo {

    /** "WIFI", the mobile network's kind (such as "LTE"), or "NONE" when not connected. */
    public static String getNetWorkTypeName(Context context) {
        // No connectivity service, no active network, or one not connected all give "NONE".
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        // A mobile network reports its subtype ("LTE"), not "MOBILE"; any other type reports its
        // type name.
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? info.getSubtypeName() : info.getTypeName();
    }
}
