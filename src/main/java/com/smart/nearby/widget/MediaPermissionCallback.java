/*
 * Reacts to the result of a permission request made for a WebLayout by starting the matching
 * system action, with the action code choosing which. Code 0 asks the layout for location, 1
 * records a video, 2 picks a video file, 3 takes a photo, 4 picks an image, and any other value
 * opens the in-app scanner. Each launch goes through startActivityForResult with a request code
 * read from the layout, so the layout can tell the results apart. On denial of codes 1 to 4, and
 * on most failures to launch, the layout's cancelFileCallbacks is called.
 */
package com.smart.nearby.widget;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.smart.nearby.ui.CustomScannerActivity;
import permission.ActionSheetListener;
import app.tools.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class MediaPermissionCallback implements ActionSheetListener {
    public final WebLayout layout;
    public final int action;

    public MediaPermissionCallback(final WebLayout webLayout, final int action) {
        this.action = action;
        this.layout = webLayout;
    }

    @Override
    public final void onPermissionResult(final boolean b) {
        final WebLayout webLayout = this.layout;
        switch (this.action) {
            case 0: {
                // Location is requested whatever the grant flag b says.
                WebLayout.requestLocation(webLayout);
                break;
            }
            case 1: {
                if (b && this.layout.context instanceof Activity) {
                    final Intent intent = new Intent("android.media.action.VIDEO_CAPTURE");
                    // The standard duration-limit extra caps a recording at 15 seconds.
                    intent.putExtra("android.intent.extra.durationLimit", 15);
                    intent.putExtra("android.intent.extra.videoQuality", 1);
                    // The prefix has the form VIDEO_<yyyyMMdd_HHmmss>_, and createTempFile adds a
                    // unique part and the .mp4 suffix.
                    final String prefix = android.support.v4.media.InlineHelpers.concat("VIDEO_", new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()), "_");
                    final File cacheDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                    File tempFile = null;
                    try {
                        // The file goes in the public DCIM directory. If creating it throws,
                        // tempFile stays null.
                        tempFile = File.createTempFile(prefix, ".mp4", cacheDir);
                    }
                    catch (final IOException ex) {
                        ex.printStackTrace();
                    }
                    // Without a file, the intent is launched with no output extra.
                    if (tempFile != null) {
                        // The file is shared through the app's FileProvider authority as a content
                        // uri.
                        intent.putExtra("output", FileProvider.getUriForFile(this.layout.context, "com.smart.nearby.fileprovider", tempFile));
                    }
                    // If no app can handle the intent, nothing starts and the pending file
                    // callbacks are cancelled.
                    if (intent.resolveActivity(this.layout.context.getPackageManager()) != null) {
                        ((Activity)this.layout.context).startActivityForResult(intent, this.layout.requestCodeFile);
                        break;
                    }
                    webLayout.cancelFileCallbacks();
                    break;
                }
                else {
                    webLayout.cancelFileCallbacks();
                    break;
                }
            }
            case 2: {
                if (b) {
                    final Intent intent2 = new Intent("android.intent.action.GET_CONTENT");
                    intent2.setType("video/*");
                    intent2.addCategory("android.intent.category.OPENABLE");
                    // startActivityForResult throws ActivityNotFoundException when no picker is
                    // available. The exception is caught here to cancel the callbacks and show a
                    // toast.
                    try {
                        final Context context = this.layout.context;
                        if (context instanceof Activity) {
                            ((Activity)context).startActivityForResult(intent2, this.layout.requestCodeVideoAlbum);
                        }
                    }
                    catch (final ActivityNotFoundException ex2) {
                        webLayout.cancelFileCallbacks();
                        ToastUtils.showToast("未找到文件选择器");
                    }
                    break;
                }
                webLayout.cancelFileCallbacks();
                break;
            }
            case 3: {
                if (b) {
                    final Context context2 = this.layout.context;
                    if (context2 instanceof Activity) {
                        final Intent intent3 = new Intent("android.media.action.IMAGE_CAPTURE");
                        final StringBuilder sb = new StringBuilder();
                        sb.append(context2.getCacheDir());
                        sb.append("/");
                        // The timestamp gives each photo a new name in the cache directory, of the
                        // form <cacheDir>/<millis>.png. Any file already at that path is deleted
                        // first.
                        sb.append(System.currentTimeMillis());
                        sb.append(".png");
                        final String string = sb.toString();
                        final File file = new File(string);
                        if (file.exists()) {
                            file.delete();
                        }
                        intent3.addFlags(1);
                        intent3.addFlags(2);
                        // The uri is stored on layout.cameraUri as well as passed as the output
                        // extra, so it is still known when the camera result comes back.
                        intent3.putExtra("output", this.layout.cameraUri = FileProvider.getUriForFile(context2, "com.smart.nearby.fileprovider", file));
                        ((Activity)context2).startActivityForResult(intent3, this.layout.requestCodeCamera);
                        break;
                    }
                    break;
                }
                else {
                    webLayout.cancelFileCallbacks();
                    break;
                }
            }
            case 4: {
                if (b) {
                    final Context context3 = this.layout.context;
                    if (context3 instanceof Activity) {
                        final Intent intent4 = new Intent("android.intent.action.GET_CONTENT");
                        intent4.setType("image/*");
                        intent4.addCategory("android.intent.category.OPENABLE");
                        // 3 combines the flags 1 and 2 that the camera intent adds in two separate
                        // calls.
                        intent4.addFlags(3);
                        ((Activity)context3).startActivityForResult(intent4, this.layout.requestCodeAlbum);
                        break;
                    }
                    break;
                }
                else {
                    webLayout.cancelFileCallbacks();
                    break;
                }
            }
            default: {
                // If the scan permission is not granted, nothing starts and no callbacks are
                // cancelled.
                if (b) {
                    final Intent intent5 = new Intent(this.layout.context, CustomScannerActivity.class);
                    ((Activity)this.layout.context).startActivityForResult(intent5, this.layout.requestCodeVideo);
                }
            }
        }
    }

    @Override
    public final void onPermissionDenied(final List list) {
        final WebLayout webLayout = this.layout;
        switch (this.action) {
            case 0: {
                // For location, the toast appears only when more than one permission is in the
                // denied list; otherwise the denial is silent.
                if (list != null && list.size() > 1) {
                    ToastUtils.showToast("定位权限被拒绝");
                    break;
                }
                break;
            }
            case 1: {
                // Codes 1 to 4 share the same denial handling: cancel the pending file callbacks,
                // then show a toast.
                webLayout.cancelFileCallbacks();
                ToastUtils.showToast("权限被拒绝！");
                break;
            }
            case 2: {
                webLayout.cancelFileCallbacks();
                ToastUtils.showToast("权限被拒绝！");
                break;
            }
            case 3: {
                webLayout.cancelFileCallbacks();
                ToastUtils.showToast("权限被拒绝！");
                break;
            }
            case 4: {
                webLayout.cancelFileCallbacks();
                ToastUtils.showToast("权限被拒绝！");
                break;
            }
            default: {
                final Context context = webLayout.context;
                final String message = String.format("权限被拒绝！");
                // The scanner case builds its toast directly from the application context rather
                // than through ToastUtils.
                Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }
}
