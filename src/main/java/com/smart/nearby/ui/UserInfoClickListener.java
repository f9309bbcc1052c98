/*
 * Routes clicks on the profile screen to pickers, input dialogs, WeChat authorization, a
 * confirmation dialog or the save request. Results go to UserInfoActions, UserInfoCallback or
 * UserInfoSaveCallback. The unbind confirmation and the verify code dialog are cached on the
 * activity and reused across clicks.
 */
package com.smart.nearby.ui;

import com.smart.nearby.R;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.smart.nearby.ui.bean.WxUserInfo;
import com.smart.nearby.widget.DialogConfig;
import com.smart.nearby.widget.MessageDialog;
import com.smart.nearby.widget.VerifyCodeDialog;

import java.util.Arrays;

import app.network.ApiClient;
import app.util2.DialogHelper;
import app.util2.WxApiManager;

public final class UserInfoClickListener implements View.OnClickListener {
    public final int action;
    public final UserInfoActivity activity;

    public UserInfoClickListener(UserInfoActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        UserInfoActivity activity = this.activity;
        // 0 and 4 open two-option pickers handled by UserInfoActions actions 3 and 4, and 1 and
        // 2 edit the nickname and signature. 3 saves, 5 binds WeChat or confirms, and any other
        // value opens the verify code dialog.
        switch (i) {
            case 0:
                int i2 = UserInfoActivity.DEFAULT_CODE;
                // The picker lists man then woman in that order, and UserInfoActions action 3
                // receives the choice.
                DialogHelper.showPickerDialog(activity, activity.getString(R.string.gender_selection), Arrays.asList(activity.getString(R.string.man), activity.getString(R.string.woman)), new UserInfoActions(activity, 3));
                return;
            case 1:
                int i3 = UserInfoActivity.DEFAULT_CODE;
                // The current nickname, read from toolbarView, prefills the dialog. This dialog
                // passes 6 where the signature dialog passes 20.
                DialogHelper.showInputDialog(activity.currentActivity, activity.getString(R.string.set_nickname), ((AppCompatTextView) activity.binding.toolbarView).getText().toString(), 6, new UserInfoCallback(activity, 1));
                return;
            case 2:
                int i4 = UserInfoActivity.DEFAULT_CODE;
                DialogHelper.showInputDialog(activity.currentActivity, activity.getString(R.string.set_signature), activity.binding.nameText.getText().toString(), 20, new UserInfoCallback(activity, 0));
                return;
            case 3:
                // A null userInfo makes the click do nothing, with no message shown. Otherwise the
                // loading dialog appears before the whole userInfo object is sent, and
                // UserInfoSaveCallback handles the reply.
                if (activity.userInfo != null) {
                    activity.showLoadingDialog();
                    ApiClient.getService().updateUserInfo(activity.userInfo).enqueue(new UserInfoSaveCallback(activity));
                    return;
                }
                return;
            case 4:
                int i5 = UserInfoActivity.DEFAULT_CODE;
                // The source picker lists camera then album, and UserInfoActions action 4 receives
                // the choice.
                DialogHelper.showPickerDialog(activity, activity.getString(R.string.select_file), Arrays.asList(activity.getString(R.string.camera), activity.getString(R.string.album)), new UserInfoActions(activity, 4));
                return;
            case 5:
                // Without a bound WeChat account start authorization, otherwise ask for confirmation
                WxUserInfo wxUserInfo = activity.wxUserInfo;
                // A null wxUserInfo and one with a null openid both count as unbound.
                if (wxUserInfo == null || wxUserInfo.getOpenid() == null) {
                    // init is called with the current activity first; its return value is unused,
                    // and the request goes out through the static sendAuthRequest.
                    WxApiManager.init(activity.currentActivity).getClass();
                    WxApiManager.sendAuthRequest();
                    return;
                } else {
                    // The confirmation dialog is built once and reused, and confirming goes to
                    // UserInfoActions action 1.
                    if (activity.dialog == null) {
                        DialogConfig dialogConfig = new DialogConfig(activity);
                        Context dialogContext2 = dialogConfig.context;
                        dialogConfig.title = dialogContext2.getString(R.string.confirm_operation);
                        dialogConfig.message = dialogContext2.getString(R.string.unbind_hint);
                        dialogConfig.positiveText = dialogContext2.getString(R.string.cancel);
                        dialogConfig.negativeText = dialogContext2.getString(R.string.sure);
                        dialogConfig.canceledOnTouchOutside = false;
                        dialogConfig.listener = new UserInfoActions(activity, 1);
                        activity.dialog = new MessageDialog(dialogConfig);
                    }
                    activity.dialog.show();
                    return;
                }
            default:
                // The verify code dialog is created on first use and reused afterwards, with
                // UserInfoActions action 2 as its handler.
                if (activity.loadingDialog3 == null) {
                    activity.loadingDialog3 = new VerifyCodeDialog(activity.currentActivity);
                }
                // The dialog is reused, but each show call gets an empty first argument and a
                // fresh UserInfoActions handler.
                activity.loadingDialog3.show("", new UserInfoActions(activity, 2));
                return;
        }
    }
}
