/*
 * Handles clicks for three widgets, chosen by the action code given at construction; target, extra
 * and payload are cast to the types that action expects. Action 0 notifies the house list's
 * selection listener and closes its bottom sheet. Action 1 validates the verify-code dialog and
 * sends a social-login or mobile-verify request, whose result LoginCallback handles. Any other
 * action shows a ComponentViewFactory's QR-code dialog, building it once and caching it on the
 * factory. If the action and the argument types do not match, onClick fails at its casts.
 */
package com.smart.nearby.widget;

import com.smart.nearby.R;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.HashMap;

import app.ui.adapter.ClickHandler;
import app.ui.adapter.HouseAdapter;
import app.ui.adapter.HouseSelectionListener;
import app.tools.ToastUtils;
import app.ui.listener.ActionClickListener;
import app.network.ApiClient;
import app.text.StringUtils;

public final class ClickActionListener implements View.OnClickListener {
    public final Object extra;
    public final int action;
    public final Object payload;
    public final Object target;

    /**
     * Arguments come in the order target, extra, payload, action. HouseListDialog, for example,
     * passes (this, adapter, listener, 0).
     */
    public ClickActionListener(Object obj, Object obj2, Object obj3, int i) {
        this.action = i;
        this.target = obj;
        this.extra = obj2;
        this.payload = obj3;
    }

    @Override
    public final void onClick(View view) {
        Object payload = this.payload;
        Object extra = this.extra;
        Object target = this.target;
        final int action = this.action;
        switch (action) {
            case 0: {
                HouseListDialog houseListDialog = (HouseListDialog) target;
                HouseAdapter adapter = (HouseAdapter) extra;
                HouseSelectionListener listener = (HouseSelectionListener) payload;
                ArrayList items = adapter.selectedHouses;
                // The listener may be null, so it is only notified when present; the sheet is
                // dismissed either way.
                if (listener != null) {
                    listener.onSelectionChanged();
                }
                houseListDialog.dialog.dismiss();
                break;
            }
            case 1: {
                VerifyCodeDialog verifyDialog = (VerifyCodeDialog) target;
                String type = (String) extra;
                // The social-login branch is tried first, and mobile verify runs only when that
                // test fails. If the input is invalid or the type matches neither, nothing is sent
                // and the button stays enabled.
                if (verifyDialog.validateInput() && StringUtils.isSocialLogin(type)) {
                    // Disabled to block repeat submissions. LoginCallback re-enables it on every
                    // response and every failure.
                    verifyDialog.confirmButton.setEnabled(false);
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("mobile", verifyDialog.phone);
                    params.put("code", verifyDialog.code);
                    params.put("socialCode", verifyDialog.mobile);
                    params.put("socialState", "default");
                    params.put("socialType", 32);
                    // LoginCallback action 0 handles the login result; the mobile-verify request
                    // below uses action 1, its binding branch.
                    ApiClient.getService().socialLogin(params).enqueue(new LoginCallback(verifyDialog, 0));
                } else if (verifyDialog.validateInput() && StringUtils.isMobileVerify(type)) {
                    verifyDialog.confirmButton.setEnabled(false);
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("mobile", verifyDialog.phone);
                    params.put("code", verifyDialog.code);
                    ApiClient.getService().verifyMobile(params).enqueue(new LoginCallback(verifyDialog, 1));
                }
                break;
            }
            default: {
                ComponentViewFactory factory = (ComponentViewFactory) target;
                Context context = (Context) extra;
                String url = (String) payload;
                // The bitmap is produced elsewhere, and until it exists a click only shows a
                // toast.
                if (factory.avatarBitmap == null) {
                    ToastUtils.showToast("二维码还未生成，请稍后重试！");
                } else {
                    // The dialog is stored on the factory, so later clicks reuse it through the
                    // else branch instead of inflating the layout again.
                    Dialog qrDialog = factory.dialog;
                    if (qrDialog == null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialog_Permission_style);
                        View contentView = LayoutInflater.from(context).inflate(R.layout.alert_dialog_app_code, null);
                        AppCompatImageView qrImage = (AppCompatImageView) contentView.findViewById(R.id.vCode);
                        View closeView = (AppCompatImageView) contentView.findViewById(R.id.vClose);
                        View saveView = (AppCompatTextView) contentView.findViewById(R.id.tvCopy);
                        qrImage.setImageBitmap(factory.avatarBitmap);
                        (factory.dialog = builder.create()).setCanceledOnTouchOutside(false);
                        factory.dialog.getWindow().setDimAmount(0.5F);
                        factory.dialog.setCancelable(false);
                        // The save view gets a ClickHandler holding the context and url; the close
                        // view gets an ActionClickListener holding the factory.
                        saveView.setOnClickListener(new ClickHandler(8, context, url));
                        closeView.setOnClickListener(new ActionClickListener(20, factory));
                        factory.dialog.show();
                        // The content is set after show() so that the inflated layout replaces the
                        // layout AlertDialog installs when it is first shown.
                        factory.dialog.getWindow().setContentView(contentView);
                    } else {
                        qrDialog.show();
                    }
                }
            }
        }

    }

}
