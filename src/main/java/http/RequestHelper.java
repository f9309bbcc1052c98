package http;

import com.smart.nearby.widget.RequestCallback;
import com.smart.nearby.widget.ResultCallback;

import java.util.HashMap;
import java.util.Map;

import app.network.ApiClient;

/** GET of a component's data URL through the app's ApiClient; the raw BaseBean reply goes to the ResultCallback. */
public final class RequestHelper {

    public static final RequestHelper instance = new RequestHelper();

    /**
     * url is a full path ("/app-api/...") or a whole URL and may carry its own query; params (may
     * be null) are added to it. An empty url fails at once.
     */
    public final void get(String url, Map<String, Object> params, ResultCallback callback) {
        if (url == null || url.trim().isEmpty()) {
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }
        Map<String, Object> query = params != null ? params : new HashMap<>();
        // RequestCallback passes any action other than 0 and 1 to the ResultCallback.
        ApiClient.getService().get(url.trim(), query).enqueue(new RequestCallback(2, this, callback));
    }
}
