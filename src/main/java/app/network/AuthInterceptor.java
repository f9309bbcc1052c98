/*
 * Adds device, app and tenant headers plus the stored access token to every OkHttp request, and
 * checks successful responses for a JSON code of 401, which starts a token refresh. refreshToken
 * either logs out and posts an event when no refresh token is stored, or enqueues a refresh call
 * whose type-0 ResponseCallback stores the new tokens.
 */
package app.network;

import android.os.Build;

import com.smart.nearby.ui.bean.EventMessage;

import java.io.IOException;
import java.util.HashMap;

import app.util2.AppPrefs;
import app.util2.WebUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public final class AuthInterceptor implements Interceptor {
    /**
     * Starts at 0, so the first refresh attempt always passes the time check; inside this class
     * only the synchronized refreshToken writes it.
     */
    public static long lastRefreshTime = 0;

    /** Refreshes the token at most once every two seconds; logs out when no refresh token is stored. */
    public static synchronized void refreshToken() {
        long now = System.currentTimeMillis();
        // For example, with lastRefreshTime 10000 a call at 11500 gives 1500, which is not over
        // 2000, so it is dropped; a call at 12001 goes ahead. The time is stored before the
        // outcome is known, so a failed refresh also blocks the next 2000 ms.
        if (now - lastRefreshTime > 2000) {
            lastRefreshTime = now;
            String token = AppPrefs.getInstance().getString("REFRESH_TOKEN");
            if (app.text.StringUtils.isEmpty(token)) {
                WebUtils.logout();
                EventMessage eventMessage = new EventMessage(6, null);
                EventBus.getDefault().post(eventMessage);
                return;
            }
            HashMap map = new HashMap();
            map.put("refreshToken", token);
            ApiClient.getService().refreshToken(map).enqueue(new ResponseCallback(0, null));
        }
    }

    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // header() replaces any value already set under these names. The stored token is sent as
        // it is, with no prefix added.
        Response response = chain.proceed(request.newBuilder().header("User-Agent", Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE).header("ccapp_id", "YOUR_APP_ID").header("tenant-id", "1").header("Authorization", AppPrefs.getInstance().getString("TOKEN")).method(request.method(), request.body()).build());
        // Only HTTP 200 responses that have a body are inspected; all others are returned
        // untouched.
        if (response.code() == 200 && response.body() != null) {
            try {
                // Peeks up to 15728640 bytes without consuming the original body.
                ResponseBody peeked = response.peekBody(15728640L);
                String string = peeked.string();
                // A code of 401 inside the body triggers a token refresh
                if (new JSONObject(string).optInt("code", -1) == 401) {
                    refreshToken();
                }
                // The original body is closed and replaced by one built from the peeked text with
                // the same content type. If peeking or JSON parsing throws, this step is never
                // reached and the original response is returned.
                ResponseBody newBody = ResponseBody.create(peeked.contentType(), string);
                response.body().close();
                response = response.newBuilder().body(newBody).build();
            } catch (Exception unused) {
            }
        }
        return response;
    }
}
