package com.smart.nearby.ui.bean;

import java.io.Serializable;

/** The WeChat account bound to the user; null data means none is bound. */
public class WxUserInfo implements Serializable {
    private String nickname;
    private String openid;

    public String getNickname() {
        return nickname;
    }

    public String getOpenid() {
        return openid;
    }
}
