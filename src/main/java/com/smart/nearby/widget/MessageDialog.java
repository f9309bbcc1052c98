/*
 * Builds a custom AlertDialog from a DialogConfig. The constructor inflates the message layout,
 * fills in the title, message and button texts, wires the two buttons to DialogButtonListener with
 * indexes 0 and 1, and creates the dialog; show then displays it. The title and its divider are
 * shown or hidden together, and the cancel button and its divider follow config.cancelable. A null
 * or empty button text falls back to a default label, while an empty message leaves the layout's
 * own text in place.
 */
package com.smart.nearby.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.smart.nearby.R;

public final class MessageDialog {
    public AlertDialog dialog;
    public final ActionListener callback;
    public Button cancelButton, confirmButton;
    public TextView titleView, messageView;
    public View contentView, titleDivider, buttonDivider;

    public MessageDialog(DialogConfig config) {
        Color.parseColor("#AAAAAA");
        Color.parseColor("#007AFF");
        Context context = config.context;
        String title = config.title;// 标题
        String message = config.message;// 消息内容
        String yes = config.positiveText;// 取消按钮文字
        String no = config.negativeText;// 确定按钮文字
        // Controls only dismissal by touching outside the dialog; cancelling with the back key
        // stays on through setCancelable(true) below.
        boolean cancelable = config.canceledOnTouchOutside;
        this.callback = config.listener;
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.CustomAlertDialogStyle);
        contentView = View.inflate(context, R.layout.dialog_message, null);
        titleView = contentView.findViewById(R.id.tv_title);
        titleDivider = contentView.findViewById(R.id.title_divider);
        messageView = contentView.findViewById(R.id.tv_message);
        View half_divider = contentView.findViewById(R.id.half_divider);
        cancelButton = contentView.findViewById(R.id.btn_cancel);
        confirmButton = contentView.findViewById(R.id.btn_confirm);
        buttonDivider = contentView.findViewById(R.id.button_divider);
        // 获取按钮容器
        LinearLayout buttonContainer = contentView.findViewById(R.id.horizontal_button_container);
        // 设置标题
        if (title != null && !title.isEmpty()) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
            titleDivider.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
            titleDivider.setVisibility(View.GONE);
        }
        // 设置消息内容
        if (message != null && !message.isEmpty()) {
            messageView.setText(message);
        }
        // 设置取消按钮
        if (config.cancelable) {
            cancelButton.setVisibility(View.VISIBLE);
            buttonDivider.setVisibility(View.VISIBLE);
            if (yes != null && !yes.isEmpty()) {
                cancelButton.setText(yes);
            } else {
                cancelButton.setText("取消");
            }
            // 设置按钮文字颜色
            cancelButton.setTextColor(config.titleColor);
            cancelButton.setOnClickListener(new DialogButtonListener(this, 0));
        } else {
            // When the cancel button is hidden it gets no text and no listener, so the confirm
            // button (index 1) is the only button that reports a choice.
            cancelButton.setVisibility(View.GONE);
            buttonDivider.setVisibility(View.GONE);
        }
        if (no != null && !no.isEmpty()) {
            confirmButton.setText(no);
        } else {
            confirmButton.setText("确定");
        }
        // 设置按钮文字颜色
        confirmButton.setTextColor(config.buttonColor);
        confirmButton.setOnClickListener(new DialogButtonListener(this, 1));
        // The content view is set on the created dialog rather than on the builder. The window's
        // background is made transparent so only the inflated layout's own drawing is visible.
        dialog = alertDialog.create();
        dialog.setView(contentView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(cancelable);

        // 设置对话框透明背景
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public final void show() {
        // The null check and the isShowing guard make repeated calls do nothing while the dialog
        // is already up.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }
}
