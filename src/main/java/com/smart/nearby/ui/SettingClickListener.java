/*
 * Click listener for two settings controls. Action 0 shows a logout confirmation dialog wired to
 * SettingActionCallback action 0, which performs the logout on confirm. Any other action copies a
 * fixed record number to the clipboard, shows a toast and opens the public record query site in
 * NormalWebActivity. The dialog is kept in the activity's loadingDialog2 field.
 */
package com.smart.nearby.ui;

import com.smart.nearby.R;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.smart.nearby.widget.DialogConfig;
import com.smart.nearby.widget.MessageDialog;

import app.tools.ToastUtils;

public final class SettingClickListener implements View.OnClickListener {
    public final int action;
    public final SettingActivity activity;

    public SettingClickListener(SettingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        SettingActivity activity = this.activity;
        switch (i ) {
            case 0:
                // Build the confirmation dialog once, then reuse it
                if (activity.loadingDialog2 == null) {
                    DialogConfig dialogConfig = new DialogConfig(activity);
                    Context dialogContext2 = dialogConfig.context;
                    dialogConfig.title = dialogContext2.getString(R.string.confirm_operation);
                    dialogConfig.message = dialogContext2.getString(R.string.log_out_hint);
                    dialogConfig.positiveText = dialogContext2.getString(R.string.cancel);
                    dialogConfig.negativeText = dialogContext2.getString(R.string.sure);
                    // Touching outside does not close the dialog, so the user has to pick one of
                    // its two buttons.
                    dialogConfig.canceledOnTouchOutside = false;
                    dialogConfig.listener = new SettingActionCallback(activity, 0);
                    // Stored on the activity, the dialog and its listener outlive this click, so
                    // later taps show the same instance without rebuilding it.
                    activity.loadingDialog2 = new MessageDialog(dialogConfig);
                }
                activity.loadingDialog2.show();
                return;
            default:
                // Copy the ICP record number and open the public record query page
                int i2 = SettingActivity.DEFAULT_CODE;
                ((ClipboardManager) activity.currentActivity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("label", "粤ICP备14058468号-20A"));
                ToastUtils.showToast("已复制");
                Context currentActivity = activity.currentActivity;
                Intent intent = new Intent(currentActivity, NormalWebActivity.class);
                // NormalWebActivity reads the page address from the "URL" extra. Starting from an
                // activity context needs no new-task flag.
                intent.putExtra("URL", "https://beian.miit.gov.cn/#/recordQuery");
                currentActivity.startActivity(intent);
                return;
        }
    }
}
