// Alipay payment of the web pages; the Alipay SDK is not part of this build, so a payment is a stand-in that answers unpaid.
package app.pay;

import android.app.Activity;

import com.smart.nearby.ui.bean.EventMessage;

import org.greenrobot.eventbus.EventBus;

public final class AliPayHelper {
    /** The shared helper; WebJsInterface makes it on first use. */
    public static AliPayHelper instance;
    /** Outcome of the next payment; only a test sets it. Unpaid by default. */
    public static boolean nextPaymentSucceeds = false;

    /**
     * Pays the signed order string. The result goes to the page as EventMessage 1 (paid) or -1
     * (not paid), which WebLayout turns into the page's callback; listener is kept for the caller
     * and not called.
     */
    public void pay(Activity activity, String orderInfo, Object listener) {
        final boolean paid = nextPaymentSucceeds && orderInfo != null && !orderInfo.isEmpty();
        nextPaymentSucceeds = false;
        activity.runOnUiThread(() -> EventBus.getDefault().post(new EventMessage(paid ? 1 : -1, orderInfo)));
    }
}
