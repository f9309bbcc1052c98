/*
 * Carries out the profile screen's actions: photo-source and gender picks, camera and album
 * permission results, the WeChat unbind confirmation and the Retrofit replies of the profile
 * calls. One class implements all these listener interfaces and the mode given at construction
 * picks the branch, so a mode number means something different per interface: 0 is the camera in
 * onPermissionResult but the avatar upload in onResponse. Calls chain by creating new instances,
 * such as onConfirm passing mode 3 for the unbind reply and onComplete passing mode 4 for the
 * profile reload.
 */
package com.smart.nearby.ui;

import android.Manifest;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;
import androidx.emoji2.text.BindingOrPermissionRequest;

import com.bumptech.glide.Glide;

import app.network.ApiClient;
import app.util2.AppPrefs;
import app.util2.PermissionRequester;
import app.util2.PickerListener;

import toast.ToastUtil;
import resource.ResourceUtils;
import permission.ActionSheetListener;
import app.tools.ToastUtils;

import com.smart.nearby.R;
import com.smart.nearby.base.BaseActivity;
import com.smart.nearby.base.BaseBean;
import com.smart.nearby.ui.bean.UserInfo;
import com.smart.nearby.ui.bean.WxUserInfo;
import com.smart.nearby.widget.ActionListener;
import com.smart.nearby.widget.CompletionCallback;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UserInfoActions implements ActionSheetListener, ActionListener, CompletionCallback, PickerListener, Callback {
    public final UserInfoActivity activity;
    /**
     * Values not handled by a given callback fall to that callback's default branch.
     */
    public final int mode;

    public UserInfoActions(UserInfoActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public void onConfirm() {
        // The progress dialog opened here is closed by the mode-3 reply in onResponse or
        // onFailure.
        activity.showMessageDialog(activity.getString(R.string.validating_message));
        HashMap<String, Object> map = new HashMap<>();
        // The openid of the bound WeChat account names what to unbind, so wxUserInfo must already
        // be loaded, as mode 2 of onResponse does.
        map.put("openid", activity.wxUserInfo.getOpenid());
        map.put("type", 0x20);
        ApiClient.getService().unbindAccount(map).enqueue(new UserInfoActions(activity, 3));
    }

    @Override
    public void cancel() {

    }

    @Override
    public void onPermissionResult(boolean allGranted) {
        switch (mode) {
            case 0: {
                if (allGranted) {
                    BaseActivity activity = this.activity.currentActivity;
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // A fresh millisecond timestamp gives each photo its own file in the app
                    // cache; a file left with the same name is deleted first.
                    String fileName = this.activity.getCacheDir() + "/" + System.currentTimeMillis() + ".png";
                    File file = new File(fileName);
                    if (file.exists()) {
                        file.delete();
                    }
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    // The FileProvider authority must match the provider declared in the app
                    // manifest. The URI is kept on the activity because, with EXTRA_OUTPUT set,
                    // the camera writes the photo there instead of returning it in the result
                    // intent.
                    this.activity.imageUri = FileProvider.getUriForFile(activity, "com.smart.nearby.fileprovider", file);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, this.activity.imageUri);
                    this.activity.startActivityForResult(intent, this.activity.REQUEST_CAMERA);
                }
                break;
            }
            default: {
                if (allGranted) {
                    // Any mode other than 0 picks an image from the shared gallery, with the
                    // result coming back under REQUEST_ALBUM.
                    ComponentActivity activity = this.activity.currentActivity;
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/");
                    activity.startActivityForResult(intent, this.activity.REQUEST_ALBUM);
                }
                break;
            }
        }
    }

    @Override
    public void onPermissionDenied(List<String> list) {
        switch (mode) {
            case 0: {
                activity.showToast(activity.getString(R.string.permission_select));
                break;
            }
            default: {
                activity.showToast(activity.getString(R.string.permission_select));
                break;
            }
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onComplete() {
        // The mode-4 handler stores the returned profile.
        ApiClient.getService().getUserInfo().enqueue(new UserInfoActions(activity, 4));
    }

    @Override
    public void onItemSelected(int position, String text) {
        switch (mode) {
            case 3: {
                // Mode 3 is the gender picker: position 0 stores sex "1" and position 1 stores
                // "2", any other position changes nothing, and the value stays in
                // activity.userInfo until the save request persists it.
                if (position == 0) {
                    activity.userInfo.setSex("1");
                    activity.binding.actionText.setText(R.string.label_gender_male);
                } else if (position == 1) {
                    activity.userInfo.setSex("2");
                    activity.binding.actionText.setText(R.string.label_gender_female);
                }
                break;
            }
            default: {
                // Other modes are the photo-source picker: position 0 asks for camera permission
                // and continues in mode 0 of onPermissionResult, position 1 asks for storage
                // permission and continues in mode 5, which falls to the album branch.
                if (position == 0) {
                    BindingOrPermissionRequest request = new BindingOrPermissionRequest(activity);
                    request.addPermission(Manifest.permission.CAMERA);
                    request.d = new PermissionRequester("\u8be5\u529f\u80fd\u9700\u8981\u62cd\u7167\u6743\u9650\u3002\n\u4e3a\u4e86\u66f4\u597d\u7684\u4f7f\u7528\u670d\u52a1\u8bf7\u6253\u5f00\u76f8\u5173\u6743\u9650\uff01");
                    request.start(new UserInfoActions(activity, 0));
                } else if (position == 1) {
                    BindingOrPermissionRequest request = new BindingOrPermissionRequest(activity);
                    request.addPermission(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                    request.d = new PermissionRequester("\u8be5\u529f\u80fd\u9700\u8981\u8bbf\u95ee\u60a8\u7684\u76f8\u518c\uff0c\u9700\u8981\u5b58\u50a8\u6743\u9650\u3002\n\u4e3a\u4e86\u66f4\u597d\u7684\u4f7f\u7528\u670d\u52a1\u8bf7\u6253\u5f00\u76f8\u5173\u6743\u9650\uff01");
                    request.start(new UserInfoActions(activity, 5));
                }
                break;
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Modes 0, 1 and 3 also close the progress dialog; mode 3 pairs with the dialog opened in
        // onConfirm.
        switch (mode) {
            case 0: {
                activity.dismissDialogs();
                activity.showToast(t.getMessage());
                break;
            }
            case 1: {
                activity.dismissDialogs();
                ToastUtils.showToast(t.getMessage());
                break;
            }
            case 2: {
                activity.showToast(t.getMessage());
                break;
            }
            case 3: {
                activity.dismissDialogs();
                ToastUtils.showToast(t.getMessage());
                break;
            }
            default: {
                activity.showToast(t.getMessage());
                break;
            }
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (mode) {
            case 0: {
                activity.dismissDialogs();
                if (response.body() != null && ((BaseBean) response.body()).getCode() == 0) {
                    // The upload reply carries the new avatar URL as a String; it is set only on
                    // activity.userInfo and shown at once, and UserInfoSaveCallback persists it
                    // when the profile is saved.
                    String url = (String) ((BaseBean) response.body()).getData();
                    activity.userInfo.setAvatar(url);
                    Glide.with(activity.currentActivity).load(url).apply(activity.requestOptions).placeholder(R.mipmap.ic_avatar).error(R.mipmap.ic_avatar).into(activity.binding.avatarImage);
                    ToastUtil.create(activity.currentActivity, "\u5934\u50cf\u4e0a\u4f20\u540e\u9700\u63d0\u4ea4\u540e\u751f\u6548", ResourceUtils.getDrawable(activity.currentActivity, R.drawable.ic_error_outline_white_24dp), ToastUtils.getColor(activity.currentActivity, R.color.warningColor), ToastUtils.getColor(activity.currentActivity, R.color.defaultTextColor)).show();
                } else {
                    // A non-2xx reply has no body in Retrofit, so the HTTP status message is
                    // shown; a 2xx reply with a non-zero code shows the server's msg instead.
                    activity.showToast(response.body() != null ? ((BaseBean) response.body()).getMsg() : response.message());
                }
                break;
            }
            case 1: {
                activity.dismissDialogs();
                if (response.body() != null && ((BaseBean) response.body()).getCode() == 0) {
                    // After success the profile is fetched again so the screen reflects the new
                    // state.
                    activity.showCenteredToast(R.string.label_cancellation_succeed);
                    activity.fetchUserInfo();
                } else {
                    ToastUtils.showToast(response.body() != null ? ((BaseBean) response.body()).getMsg() : response.message());
                }
                break;
            }
            case 2: {
                if (response.body() != null && ((BaseBean) response.body()).getCode() == 0) {
                    // Null data leaves wxUserInfo null, and the status view then shows the
                    // label_captcha_code text instead of a nickname.
                    activity.wxUserInfo = (WxUserInfo) ((BaseBean) response.body()).getData();
                    if (activity.wxUserInfo != null) {
                        // statusView is written only when both statusView and badgeView exist in
                        // the binding.
                        if (activity.binding.statusView != null && activity.binding.badgeView != null) {
                            ((AppCompatTextView) activity.binding.statusView).setText(activity.wxUserInfo.getNickname());
                        }
                    } else {
                        if (activity.binding.statusView != null && activity.binding.badgeView != null) {
                            ((AppCompatTextView) activity.binding.statusView).setText(R.string.label_captcha_code);
                        }
                    }
                } else {
                    activity.showToast(response.body() != null ? ((BaseBean) response.body()).getMsg() : response.message());
                }

                break;
            }
            case 3: {
                activity.dismissDialogs();
                if (response.body() != null && ((BaseBean) response.body()).getCode() == 0) {
                    activity.showCenteredToast(R.string.wx_disassociation_succeed);
                    // wxUserInfo is cleared before the reload so the activity stops holding the
                    // unbound account.
                    activity.wxUserInfo = null;
                    activity.fetchUserInfo();
                } else {
                    ToastUtils.showToast(response.body() != null ? ((BaseBean) response.body()).getMsg() : response.message());
                }
                break;
            }
            default: {
                // The default branch, reached as mode 4 from onComplete, saves the profile to
                // AppPrefs and rebinds the screen; a non-zero code or null data leaves both
                // unchanged with no message.
                if (response.body() != null && ((BaseBean) response.body()).getCode() == 0) {
                    UserInfo userInfo = (UserInfo) ((BaseBean) response.body()).getData();
                    if (userInfo != null) {
                        AppPrefs.getInstance().saveUserInfo(userInfo);
                        activity.bindUserInfo();
                    }
                }
                break;
            }
        }
    }
}
