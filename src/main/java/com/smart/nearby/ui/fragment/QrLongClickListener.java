package com.smart.nearby.ui.fragment;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public final class QrLongClickListener implements View.OnLongClickListener {
    public final LotFragment fragment;

    @Override
    public final boolean onLongClick(View view) {
        LotFragment lotFragment = this.fragment;
        String str = lotFragment.contact.getQrCodeUrl();
        // Nothing is fetched when ua.c_2.d rejects the QR code url.
        if (!ua.c_2.d(str)) {
            RequestBuilder requestBuilder = Glide.f(lotFragment.activity).j().G(str);
            requestBuilder.E(new QrCodeSaveCallback(lotFragment), requestBuilder);
        }
        // Returning true consumes the long press every time, so no click follows it.
        return true;
    }

    public QrLongClickListener(LotFragment lotFragment) {
        this.fragment = lotFragment;
    }
}
