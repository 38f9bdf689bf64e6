package belvinex.startandexitpageads.AppWalls;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

public class GeoLocation {

    /**
     * Keeps the country of the network the device is on in the app's preferences.
     */
    public static void storeLocation(Activity c) {
        TelephonyManager tm = (TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE);
        // A lower-case ISO code, empty off network, replacing any earlier one; apply saves it in
        // the background.
        c.getSharedPreferences("GeoLocation", Context.MODE_PRIVATE).edit()
                .putString("country", tm.getNetworkCountryIso()).apply();
    }
}
