package event;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parameters of a Douyin SDK analytics event, kept as JSON; put takes the value first, then the key.
 */
public class EventParams {
    public JSONObject json = new JSONObject();

    /** Sets the key; a null value removes it. */
    public EventParams put(Object value, String key) {
        if (json == null) {
            json = new JSONObject();
        }
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
            // Only non-finite numbers are refused; the param is then left out.
        }
        return this;
    }
}
