/*
 * Tells whether the device has a connected active network. It returns false for a null context, a
 * missing ConnectivityManager, no active network, or any runtime error, so callers such as
 * TaskResult simply skip uploading.
 */
package app.infoc.report.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether records can be sent now.
 */
public class NetworkChecker {

    public static boolean isConnected(Context context) {
        if (context == null) {
            return false;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return false;
            }
            NetworkInfo info = cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (RuntimeException e) {
            return false;
        }
    }
}
