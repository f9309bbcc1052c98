/*
 * Receives a bitmap from Glide, saves it as a JPEG in the shared Pictures folder and toasts the
 * result through LotFragment. On Android 10 and later it inserts a MediaStore row and writes
 * through the content resolver. On older versions it writes a file directly and asks the media
 * scanner to index it. onLoadCleared has nothing to release.
 */
package com.smart.nearby.ui.fragment;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

// 二维码保存到相册的回调
public final class QrCodeSaveCallback extends CustomTarget {
    public final LotFragment f;

    public QrCodeSaveCallback(LotFragment f) {
        super();
        this.f = f;
    }
    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // The cast assumes the Glide request was loaded as a bitmap; any other resource type
        // throws ClassCastException.
        Bitmap bitmap = (Bitmap)resource;

        // The name comes from the current local time, e.g. a save at 14:05:09 yields a name ending
        // in _140509.jpg, so two saves within one second get the same name.
        String fileName = "qr_code_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".jpg";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10及以上使用MediaStore
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // RELATIVE_PATH places the image under Pictures without needing a file path.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);

            Uri uri = f.activity.getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // If insert returns null, nothing is written and no toast is shown.
            if (uri != null) {
                try (OutputStream out = f.activity.getContentResolver().openOutputStream(uri)) {
                    // Quality 100 is the highest JPEG quality; the success toast is shown once
                    // compress returns without throwing.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    f.showToast("已保存到相册");
                } catch (Exception e) {
                    e.printStackTrace();
                    f.showToast("保存失败");
                }
            }
        } else {
            // Android 10以下使用传统方式
            File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            // The result of mkdirs is ignored; if the folder cannot be created, the
            // FileOutputStream below throws and the failure toast is shown.
            if (!picturesDir.exists()) {
                picturesDir.mkdirs();
            }
            File file = new File(picturesDir, fileName);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                // 通知媒体库刷新
                MediaScannerConnection.scanFile(f.activity, new String[]{file.getAbsolutePath()}, null, null);
                f.showToast("已保存到相册");
            } catch (Exception e) {
                e.printStackTrace();
                f.showToast("保存失败");
            }
        }
    }
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
