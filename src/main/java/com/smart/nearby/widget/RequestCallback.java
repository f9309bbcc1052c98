/*
 * Handles Retrofit responses for three kinds of request, chosen by action. Action 0 follows a
 * send-code request from a VerifyCodeDialog held in owner: on success it clears the code field,
 * starts a one-second countdown on the send button and disables that button. Action 1 replaces an
 * ActivityAdapter's items with the page list from the response. Any other action forwards the raw
 * body, or the failure, to a ResultCallback. The callback field holds the adapter or the
 * ResultCallback.
 */
package com.smart.nearby.widget;

import com.smart.nearby.R;
import android.widget.TextView;

import app.ui.adapter.ActivityAdapter;
import com.smart.nearby.base.BaseBean;
import com.smart.nearby.ui.CountdownTask;
import com.smart.nearby.ui.bean.PageBean;
import app.tools.ToastUtils;

import java.util.Timer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RequestCallback implements Callback {
    public final Object callback;
    public final int action;
    public final Object owner;

    public RequestCallback(final int action, final Object owner, final Object callback) {
        this.action = action;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onResponse(final Call call, final Response response) {
        final Object target = this.callback;
        switch (this.action) {
            case 0:
                if (response.body() != null && ((BaseBean) response.body()).getCode() == 0) {
                    ToastUtils.showToastRes(R.string.request_successful);
                    final VerifyCodeDialog verifyDialog = (VerifyCodeDialog) this.owner;
                    verifyDialog.codeEdit.setText("");
                    verifyDialog.codeEdit.requestFocus();
                    TextView sendCodeView = verifyDialog.sendCodeView;
                    StringBuilder label = new StringBuilder();
                    label.append(verifyDialog.context.getString(R.string.retrieve_again));
                    label.append("(");
                    // The label shows the count from before the decrement. For example, a
                    // countdown of 60 gives the label (60) and leaves the field at 59.
                    final int remaining = verifyDialog.countdown;
                    verifyDialog.countdown--;
                    label.append(remaining);
                    label.append(")");
                    sendCodeView.setText(label.toString());
                    verifyDialog.sendCodeView.setEnabled(false);
                    verifyDialog.timer = new Timer();
                    // The CountdownTask receives this callback and runs once at once, then every
                    // 1000 ms. The timer is stored on the dialog, and LoginCallback cancels it
                    // after a successful login.
                    verifyDialog.timer.schedule(new CountdownTask(this, 1), 0L, 1000L);
                    return;
                }

                // On a successful HTTP response with a body the server's message is shown; otherwise
                // the HTTP status message is shown.
                ToastUtils.showToast(response.isSuccessful() && response.body() != null ? ((BaseBean) response.body()).getMsg() : response.message());
                break;
            case 1:
                // All three checks must pass; otherwise the adapter is left unchanged.
                if (response.body() != null && ((BaseBean) response.body()).getCode() == 0 && ((BaseBean) response.body()).getData() != null) {
                    ActivityAdapter adapter = (ActivityAdapter) target;
                    if (adapter != null) {
                        // The list is assigned directly to the adapter's items, and
                        // notifyDataSetChanged then redraws every row.
                        adapter.items = ((PageBean) (((BaseBean) response.body()).getData())).getList();
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            default:
                ResultCallback resultCallback = (ResultCallback) target;
                if (resultCallback != null) {
                    // The body is forwarded as it is, even when it is null or carries a non-zero
                    // code, so the ResultCallback must check it.
                    resultCallback.onSuccess(response.body());
                }
        }

    }

    @Override
    public final void onFailure(Call call, Throwable error) {
        switch (this.action) {
            case 0:
                ToastUtils.showToast(((VerifyCodeDialog) this.owner).context.getString(R.string.request_failed));
                return;
            case 1:
                // Failures of adapter loads are ignored.
                return;
            default:
                ResultCallback resultCallback = (ResultCallback) this.callback;
                if (resultCallback != null) {
                    resultCallback.onFailure();
                }
        }
    }
}
