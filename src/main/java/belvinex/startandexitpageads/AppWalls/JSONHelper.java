/*
 * Fetches a URL's whole body as one JSON object; any failure is logged and yields null.
 */
package belvinex.startandexitpageads.AppWalls;

import android.util.Log;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.json.JSONObject;

public class JSONHelper {

    public JSONObject getJSONFromUrl(String url) {
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, "UTF-8")) {
            // The \A delimiter makes next() return the entire stream as a single token.
            return new JSONObject(s.useDelimiter("\\A").next());
        } catch (Exception e) {
            Log.e("JSONHelper", "" + e);
            return null;
        }
    }
}
