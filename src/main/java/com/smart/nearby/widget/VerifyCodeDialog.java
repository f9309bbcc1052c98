/*
 * Bottom-sheet dialog for entering a phone number and a verification code. On its first call, show
 * builds the dialog and wires the close, send-code and confirm buttons to handler objects that
 * receive this dialog. Each call then toggles it: a showing dialog is dismissed, and a hidden one
 * has its countdown state reset and is shown. validateInput reads both fields into phone and code
 * and toasts the first problem found. The view fields stay null until the first show;
 * resetCountdown tolerates that, but validateInput does not.
 */
package com.smart.nearby.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.smart.nearby.R;

import java.util.Timer;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.ui.adapter.ClickHandler;
import app.util2.PhoneValidator;
import app.text.StringUtils;
import app.tools.ToastUtils;

public final class VerifyCodeDialog {
    public final Context context;
    public BottomSheetDialog dialog = null;
    public Timer timer;
    public AppCompatEditText phoneEdit, codeEdit;
    public AppCompatTextView sendCodeView;
    public AppCompatImageView closeButton;
    public AppCompatButton confirmButton;
    public CompletionCallback callback;
    public String mobile = "",phone="",code="";
    /**
     * Seconds for the send-code countdown; resetCountdown restores it to 60.
     */
    public int countdown = 60;

    public final boolean validateInput() {
        // The trimmed values are stored in the phone and code fields even when validation fails.
        phone = phoneEdit.getText().toString().trim();
        code = codeEdit.getText().toString().trim();

        // Checks run in the order empty phone, invalid phone, empty code, so a call shows at most
        // one toast.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToastRes(R.string.hs_auth_phone_empty);
            return false;
        }
        if (!PhoneValidator.isValidPhoneNumber(phone)) {
            ToastUtils.showToastRes(R.string.hs_auth_phone_invalid);
            return false;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToastRes(R.string.hs_auth_code_empty);
            return false;
        }
        return true;
    }

    public VerifyCodeDialog(Context context){
        this.context = context;
    }

    public void resetCountdown() {
        // A cancelled java.util.Timer cannot schedule further tasks, so the next countdown needs a
        // new Timer.
        if (null != timer) {
            timer.cancel();
        }
        if (confirmButton != null) {
            confirmButton.setEnabled(true);
            confirmButton.setSelected(true);
        }
        if (sendCodeView != null) {
            sendCodeView.setText(context.getResources().getString(R.string.hs_auth_get_code));
            sendCodeView.setEnabled(true);
        }
        countdown = 60;
    }

    public void show(String mobile, CompletionCallback callback) {
        this.mobile = mobile;

        // 创建对话框（防重复）
        if (dialog == null) {
            // Only the first call's callback is kept; later calls update mobile but keep this
            // callback and the mobile captured by the confirm listener.
            this.callback = callback;
            dialog = new BottomSheetDialog(context, R.style.ThemedDialog);
            View content = LayoutInflater.from(context).inflate(R.layout.dialog_verify_code, null);
            dialog.setContentView(content);
            dialog.setCanceledOnTouchOutside(false);

            phoneEdit = content.findViewById(R.id.et_phone);
            codeEdit = content.findViewById(R.id.et_code);
            sendCodeView = content.findViewById(R.id.btn_get_code);
            closeButton = content.findViewById(R.id.btn_close);
            confirmButton = content.findViewById(R.id.btn_confirm);
            AppCompatTextView tvCallTip = content.findViewById(R.id.tv_call_tip);
            // The call tip becomes visible only if a mobile was given when the dialog was first
            // built, and nothing here hides it again.
            if (StringUtils.isNotEmpty(mobile)) {
                tvCallTip.setVisibility(View.VISIBLE);
            }

            closeButton.setOnClickListener(new ClickHandler(4, this, callback));
            sendCodeView.setOnClickListener(new ClickHandler(5, this, content));
            confirmButton.setOnClickListener(new ClickActionListener(this, mobile, content, 1));

            if (dialog.getWindow() != null) {
                dialog.getWindow().setLayout(
                        android.view.WindowManager.LayoutParams.MATCH_PARENT,
                        android.view.WindowManager.LayoutParams.WRAP_CONTENT
                );
            }
        }

        // 显示/隐藏控制
        if (dialog.isShowing()) {
            dialog.dismiss();
        } else {
            resetCountdown();
            dialog.show();
        }
    }
}
