/*
 * Click handler for a MessageDialog's two buttons: action 0 is cancel, and any other value is
 * confirm. Each case notifies the dialog's listener first, if one is set, and then dismisses the
 * dialog only while it is still showing. A listener that already closed the dialog therefore
 * causes no second dismiss.
 */
package com.smart.nearby.widget;

import android.app.Dialog;
import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {
    public final MessageDialog owner;
    public final int action;

    public DialogButtonListener(MessageDialog owner, int action) { this.action = action; this.owner = owner; }

    @Override public void onClick(View v) {
        switch (action) {
            case 0: {
                com.smart.nearby.widget.ActionListener listener = owner.callback;
                if (listener != null) listener.onCancel();
                Dialog dialog = owner.dialog;
                if (dialog != null && dialog.isShowing()) owner.dialog.dismiss();
                break;
            }
            default: {
                com.smart.nearby.widget.ActionListener listener = owner.callback;
                if (listener != null) listener.onConfirm();
                Dialog dialog = owner.dialog;
                if (dialog != null && dialog.isShowing()) owner.dialog.dismiss();
                break;
            }
        }
    }
}
