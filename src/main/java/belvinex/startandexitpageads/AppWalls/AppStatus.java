/*
 * Reports whether the device has a connected active network, through the context given to
 * getInstance; each getInstance call builds a new object rather than sharing one.
 */
package belvinex.startandexitpageads.AppWalls;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AppStatus {
    Context c;

    public static AppStatus getInstance(Context context) {
        AppStatus appStatus = new AppStatus();
        appStatus.c = context;
        return appStatus;
    }

    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
