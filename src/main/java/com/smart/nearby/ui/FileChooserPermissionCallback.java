/*
 * Runs the web page's file-chooser flow in three steps. An instance in mode 0 is the picker's
 * listener: item 0 asks for camera permission and item 1 asks for storage permission, and each
 * request gets a new instance in mode 1 or 2 as its result handler. That handler then launches the
 * camera or the gallery for a result. On cancel or denial it calls cancelFileCallbacks on the
 * activity, so the page's pending chooser callback is released.
 */
package com.smart.nearby.ui;

import android.Manifest;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.smart.nearby.base.BaseActivity;

import java.io.File;
import java.util.List;

import permission.ActionSheetListener;
import app.util2.PermissionRequester;
import app.util2.PickerListener;

public final class FileChooserPermissionCallback implements PickerListener, ActionSheetListener {
    /**
     * 0 for the picker listener, 1 for the camera permission result, and any other value, which is
     * 2 in practice, for the gallery permission result.
     */
    public final int mode;
    public final NormalWebActivity activity;

    public FileChooserPermissionCallback(final NormalWebActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onPermissionResult(boolean flag1) {
        switch (mode) {
            case 1:
                if (flag1) {
                    int defaultFlags = NormalWebActivity.NO_FLAG;
                    final BaseActivity currentActivity = activity.currentActivity;
                    final Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    // The cache-dir path is named by the current millisecond, so each capture gets
                    // a new file; one left at the same name is deleted first.
                    final String s = activity.getCacheDir() + "/" + System.currentTimeMillis() + ".png";
                    final File file = new File(s);
                    if (file.exists()) {
                        file.delete();
                    }
                    // 临时授予相机应用 URI 的读写权限
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    // The URI is kept on the activity so the result for cameraRequestCode can find
                    // the photo; the authority string must match the provider declared for this
                    // app.
                    activity.cameraImageUri = FileProvider.getUriForFile(currentActivity, "com.smart.nearby.fileprovider", file);
                    // "output" is the MediaStore extra that tells the camera where to write the
                    // full image instead of returning a thumbnail.
                    intent.putExtra("output", activity.cameraImageUri);
                    activity.startActivityForResult(intent, activity.cameraRequestCode);
                }
                break;
            // Mode 2 starts a gallery pick over external images; the result returns under
            // galleryRequestCode.
            default: {
                if (flag1) {
                    int defaultFlags = NormalWebActivity.NO_FLAG;
                    final BaseActivity currentActivity2 = activity.currentActivity;
                    final Intent intent2 = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent2.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent2.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/");
                    currentActivity2.startActivityForResult(intent2, activity.galleryRequestCode);
                    break;
                }
            }
        }
    }

    @Override
    public final void cancel() {
        int defaultFlags = NormalWebActivity.NO_FLAG;
        // Dismissing the picker without a choice must still complete the web chooser, or the page
        // would keep waiting for a file.
        activity.cancelFileCallbacks();
    }

    @Override
    public final void onPermissionDenied(final List list) {
        // Both branches do the same thing: release the pending file callbacks and show a
        // permission-denied toast.
        switch (mode) {
            case 1: {
                int defaultFlags = NormalWebActivity.NO_FLAG;
                activity.cancelFileCallbacks();
                activity.showToast("权限被拒绝！");
                break;
            }
            default: {
                int defaultFlags = NormalWebActivity.NO_FLAG;
                activity.cancelFileCallbacks();
                activity.showToast("权限被拒绝！");
                break;
            }
        }
    }

    @Override
    public final void onItemSelected(final int n, final String s) {
        // Item indexes follow the picker list order built by NormalWebChromeClient: 0 is the
        // camera and 1 is the album. Any other index does nothing.
        if (n == 0) {
            final int defaultFlags = NormalWebActivity.NO_FLAG;
            androidx.emoji2.text.BindingOrPermissionRequest mManager = new androidx.emoji2.text.BindingOrPermissionRequest(this.activity);
            mManager.addPermission(Manifest.permission.CAMERA);
            // The message given to PermissionRequester explains why the permission is needed; the
            // mode passed to start picks which branch of onPermissionResult runs.
            mManager.d = new PermissionRequester("该功能需要拍照权限。\n为了更好的使用服务请打开相关权限！");
            mManager.start(new FileChooserPermissionCallback(activity, 1));
        } else {
            if (n == 1) {
                final int defaultFlags2 = NormalWebActivity.NO_FLAG;
                androidx.emoji2.text.BindingOrPermissionRequest mManager2 = new androidx.emoji2.text.BindingOrPermissionRequest(this.activity);
                mManager2.addPermission(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                mManager2.d = new PermissionRequester("该功能需要访问您的相册，需要存储权限。\n为了更好的使用服务请打开相关权限！");
                mManager2.start(new FileChooserPermissionCallback(activity, 2));
            }
        }
    }
}
