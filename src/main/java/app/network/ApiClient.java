package app.network;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.smart.nearby.R;
import com.smart.nearby.SmartApplication;
import com.smart.nearby.ui.bean.Token;

import java.util.concurrent.TimeUnit;

import app.json.GsonProvider;
import app.util2.AppPrefs;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Holds the one Retrofit PostApi of the app (OkHttp with AuthInterceptor, the app's Gson), built on first use against the configured base URL. */
public final class ApiClient {

    /**
     * A Java system property that overrides the base_url string resource, e.g. a test's server
     * stand-in on a free port.
     */
    public static final String BASE_URL_PROPERTY = "nearby.base.url";

    public static OkHttpClient client;

    public static PostApi service;

    public static synchronized PostApi getService() {
        if (service == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new AuthInterceptor())
                    .build();
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl())
                    .client(client)
                    // callbacks on the main thread, as Retrofit does by itself on a device
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create(GsonProvider.getGson()))
                    .build()
                    .create(PostApi.class);
        }
        return service;
    }

    /**
     * The system property when set, else the base_url resource; always ends with "/".
     */
    public static String baseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY);
        if (url == null || url.isEmpty()) {
            url = SmartApplication.instance.getString(R.string.base_url);
        }
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * Drops the client so the next call builds a new one (and reads the base URL again). Calls
     * already made keep running.
     */
    public static synchronized void reset() {
        service = null;
        client = null;
    }

    /**
     * Cancels every queued and running call of the current client, so no reply of the old session
     * reaches the screens of context, then drops the client.
     */
    public static synchronized void reset(Context context) {
        if (client != null) {
            client.dispatcher().cancelAll();
        }
        reset();
    }

    /**
     * Starts the session of the user just fetched: caches the stored tokens in LoginState and
     * builds the client that the activity's next requests go through.
     */
    public static synchronized void initSession(Activity activity) {
        String accessToken = AppPrefs.getInstance().getString("TOKEN");
        LoginState.tokenInfo = accessToken.isEmpty() ? null : new Token(accessToken, AppPrefs.getInstance().getString("REFRESH_TOKEN"));
        getService();
    }

    /**
     * Runs before the logout request: cancels the requests still in flight, so none of them writes
     * the user back after logout, and ends the cached session. The stored tokens stay until the
     * logout reply, since the logout request itself must carry them.
     */
    public static synchronized void onLogout(Context context) {
        if (client != null) {
            client.dispatcher().cancelAll();
        }
        LoginState.tokenInfo = null;
    }
}
