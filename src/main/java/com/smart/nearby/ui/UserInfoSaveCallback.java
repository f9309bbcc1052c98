/*
 * Handles the reply to saving the edited profile: the dialog is closed in every case, and on
 * success the edited activity.userInfo, including any avatar URL and gender set by
 * UserInfoActions, is written to AppPrefs and an EventMessage is posted on the default EventBus.
 */
package com.smart.nearby.ui;

import app.startup.DispatchRunnable;
import app.util2.AppPrefs;

import toast.ToastUtil;
import resource.ResourceUtils;
import app.tools.ToastUtils;

import com.smart.nearby.R;
import com.smart.nearby.base.BaseBean;
import com.smart.nearby.ui.bean.EventMessage;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UserInfoSaveCallback implements Callback {
    public final UserInfoActivity activity;

    public UserInfoSaveCallback(UserInfoActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        activity.dismissDialogs();
        // A non-zero code only closes the dialog, with no message shown.
        if (response.body() != null && ((BaseBean) response.body()).getCode() == 0) {
            activity.binding.headerView.setEnabled(false);
            ToastUtil.create(activity.currentActivity, activity.currentActivity.getString(R.string.submitted_successfully), ResourceUtils.getDrawable(activity.currentActivity, R.drawable.ic_check_white_24dp), ToastUtils.getColor(activity.currentActivity, R.color.successColor), ToastUtils.getColor(activity.currentActivity, R.color.defaultTextColor)).show();
            AppPrefs.getInstance().saveUserInfo(activity.userInfo);
            EventMessage eventMessage = new EventMessage(3, null);
            EventBus.getDefault().post(eventMessage);
            // The DispatchRunnable is queued on the avatar view and runs 800 ms later, after the
            // success toast has appeared.
            activity.binding.avatarImage.postDelayed(new DispatchRunnable(4, this), 800);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        activity.dismissDialogs();
        activity.showToast(t.getMessage());
    }
}
