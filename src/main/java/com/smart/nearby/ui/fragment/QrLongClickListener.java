/*
 * Saves LotFragment's contact QR code on a long press by loading its url as a bitmap into a
 * QrCodeSaveCallback.
 */
package com.smart.nearby.ui.fragment;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.text.StringUtils;

public final class QrLongClickListener implements View.OnLongClickListener {
    public final LotFragment fragment;

    @Override
    public final boolean onLongClick(View view) {
        LotFragment lotFragment = this.fragment;
        // contact must be non-null at this point, or the call throws NullPointerException.
        String str = lotFragment.contact.getQrCodeUrl();
        // Nothing is fetched when the QR code url is empty.
        if (!StringUtils.isEmpty(str)) {
            RequestBuilder requestBuilder = Glide.with(lotFragment.activity).asBitmap().load(str);
            requestBuilder.into(new QrCodeSaveCallback(lotFragment));
        }
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }

    public QrLongClickListener(LotFragment lotFragment) {
        this.fragment = lotFragment;
    }
}
