package app.network;

import com.smart.nearby.ui.bean.Token;

/** The signed-in session held in memory: the tokens of the current session, null until a session starts or once the stored tokens change. */
public final class LoginState {

    public static Token tokenInfo;
}
