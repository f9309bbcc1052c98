package app.open.event;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON helpers of the Douyin SDK's timeline events.
 */
public final class JsonUtils {
    private JsonUtils() {
    }

    /** Copies every key of source into target, replacing target's value for a key both hold. */
    public static void merge(JSONObject target, JSONObject source) {
        if (target == null || source == null) {
            return;
        }
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                target.put(key, source.opt(key));
            } catch (JSONException ignored) {
                // Only non-finite numbers are refused; that key is then left out.
            }
        }
    }
}
