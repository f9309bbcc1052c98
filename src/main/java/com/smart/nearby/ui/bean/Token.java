package com.smart.nearby.ui.bean;

import java.io.Serializable;

/** Login reply: the access and refresh tokens, or only the WeChat openid when the account still needs a phone. */
public class Token implements Serializable {
    private String accessToken;
    private String refreshToken;
    private String openid;

    public Token() {
    }

    public Token(String accessToken, String refreshToken) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getOpenid() {
        return openid;
    }
}
