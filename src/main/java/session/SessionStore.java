package session;

import android.content.Context;

import app.network.ApiClient;
import app.network.LoginState;
import app.util2.AppPrefs;

/** The stored sign-in session: the access and refresh tokens and their save time. */
public final class SessionStore {

    /**
     * Ends the session: the requests still in flight are cancelled and the tokens are cleared.
     */
    public static void clear(Context context) {
        ApiClient.reset(context);
        AppPrefs.getInstance().putString("TOKEN", "");
        AppPrefs.getInstance().putString("REFRESH_TOKEN", "");
        AppPrefs.getInstance().setTokenTimestamp(0L);
        LoginState.tokenInfo = null;
    }
}
