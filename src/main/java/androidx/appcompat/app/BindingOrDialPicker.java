package androidx.appcompat.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.smart.nearby.ui.bean.ServiceMobile;

import java.util.List;

import app.util2.PickerListener;

/**
 * Hand view-binding holder of several screens: the root and the looked-up child views in call order (b, c, d), kind = layout kind.
 * Also the picker listener of kind 17: the customer-service phone list of a "tel:" service link (b factory, c numbers, d context).
 */
public final class BindingOrDialPicker implements PickerListener {
    public final int kind;
    public Object b;
    public Object c;
    public Object d;

    public BindingOrDialPicker(Object b, Object c, Object d, int kind, int flags) {
        this.kind = kind;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    public BindingOrDialPicker(Object b, Object c, Object d, int kind) {
        this(b, c, d, kind, 0);
    }

    /** 17: opens the dialer with the chosen number filled in. */
    @Override
    public final void onItemSelected(int index, String text) {
        if (kind != 17) {
            return;
        }
        List<?> numbers = (List<?>) c;
        Context context = (Context) d;
        if (numbers == null || index < 0 || index >= numbers.size()) {
            return;
        }
        ServiceMobile mobile = (ServiceMobile) numbers.get(index);
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile.getMobile()));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void cancel() {
    }

    /** The root view of the bound layout. */
    @SuppressWarnings("unchecked")
    public final <T extends View> T root() {
        return (T) b;
    }
}
