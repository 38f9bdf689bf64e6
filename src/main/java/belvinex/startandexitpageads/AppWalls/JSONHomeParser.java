/*
 * Turns an app list JSON object into HomeValue entries in array order.
 */
package belvinex.startandexitpageads.AppWalls;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JSONHomeParser {

    /**
     * Reads {"apps":[{"name":..,"image":..,"url":..}]} in order; no object gives no entries.
     */
    public List<HomeValue> parse(JSONObject jsonObject) {
        List<HomeValue> homeList = new ArrayList<HomeValue>();
        if (jsonObject == null) {
            return homeList;
        }
        // A missing or non-array "apps" key gives null here, and so an empty list rather than an
        // error.
        JSONArray apps = jsonObject.optJSONArray("apps");
        for (int i = 0; apps != null && i < apps.length(); i++) {
            JSONObject app = apps.optJSONObject(i);
            // optString turns a missing field into an empty string instead of failing the entry.
            homeList.add(new HomeValue(app.optString("name"), app.optString("image"), app.optString("url")));
        }
        return homeList;
    }
}
