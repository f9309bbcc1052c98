/*
 * Input dialog callback tied to a UserInfoActivity. UserInfoClickListener passes action 1 for the
 * nickname dialog and 0 for the signature dialog.
 */
package com.smart.nearby.ui;

import util.InputCallback;

public final class UserInfoCallback implements InputCallback {
    public final int action;
    public final UserInfoActivity activity;

    public UserInfoCallback(UserInfoActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
