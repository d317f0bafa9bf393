/*
 * Tells whether the device has a connected network, from ConnectivityManager's active network.
 */
package nl.elmetor.mostsport.helpers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkHelper {

    /**
     * @return whether the device has a connected network
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null and counts as offline, as does one that is not yet
        // connected.
        return info != null && info.isConnected();
    }
}
