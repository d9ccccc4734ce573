/*
 * Answers whether the device has a connected network by asking ConnectivityManager on every call,
 * so nothing is cached between checks. The callback passed to the constructor is not stored.
 */
package helpers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The connection check of the screens that need the network (MainActivity, Witrow_View, Youtube_task).
 * Each screen passes itself as the callback too; it shows its own no-connection step when a check fails.
 */
public final class ConnectionChecker {
    public final Context context;

    public ConnectionChecker(Context context, Object callback) {
        this.context = context;
    }

    /** True while the device has a connected network. */
    public boolean check() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and the lack of an active network both make the check false rather
        // than throwing.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
