package w6;

import com.smart.nearby.base.BaseActivity;
import com.smart.nearby.ui.WxLoginActivity;
import com.smart.nearby.ui.bean.EventMessage;
import com.smart.nearby.widget.ActionListener;

import org.greenrobot.eventbus.EventBus;

import app.ui.adapter.EmptyMarker;
import app.util2.ActivityStack;
import app.util2.WebUtils;

/**
 * Holds a login-related activity for a callback. Kind 25: the session-expired dialog, whose
 * "login again" button signs out and opens the WeChat login screen. Kind 29: the third-party
 * login bar's holder of the code-login screen.
 */
public final class LoginActivityHolder implements ActionListener, EmptyMarker, com.smart.nearby.widget.EmptyMarker {
    public final int kind;
    public final BaseActivity activity;

    public LoginActivityHolder(int kind, BaseActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        if (kind != 25) {
            return;
        }
        WebUtils.logout();
        // The session-expired event is sticky; it is removed so the login screen does not show
        // the dialog again.
        EventMessage sticky = EventBus.getDefault().getStickyEvent(EventMessage.class);
        if (sticky != null && sticky.getType() == 6) {
            EventBus.getDefault().removeStickyEvent(sticky);
        }
        WxLoginActivity.start(activity);
        ActivityStack.finishOthers(WxLoginActivity.class);
    }
}
