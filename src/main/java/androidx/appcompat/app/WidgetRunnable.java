package androidx.appcompat.app;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.smart.nearby.widget.ClearButtonFocusListener;
import com.smart.nearby.widget.ClearButtonWatcher;
import com.smart.nearby.widget.ClearTextListener;
import com.smart.nearby.widget.ComponentViewFactory;
import com.smart.nearby.widget.EditTextClearWrapper;
import com.smart.nearby.widget.MapNavigationCallback;
import com.smart.nearby.widget.WebJsInterface;
import com.smart.nearby.widget.WebLayout;

import org.json.JSONObject;

import java.util.Arrays;

import app.util2.DialogHelper;
import app.util2.WebUtils;

/**
 * Runnable carrier of the widgets, chosen by kind over two captured values (owner, value): 24 clear-button setup, 25 update QR code, 26 location to the page, 27 map-app choice.
 */
public final class WidgetRunnable implements Runnable {
    /** Which runnable this is. */
    public final int kind;
    /** 24: the EditTextClearWrapper; 25: the ComponentViewFactory; 26: the WebLayout; 27: the WebJsInterface. */
    public final Object owner;
    /** 24: the Context; 25: the update page URL; 26: the location JSON; 27: the page's destination JSON. */
    public final Object value;

    public WidgetRunnable(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 24: {
                // After inflation: the wrapper's EditText and ImageView become the field and its clear button.
                EditTextClearWrapper wrapper = (EditTextClearWrapper) owner;
                findChildren(wrapper, wrapper);
                if (wrapper.editText == null || wrapper.clearButton == null) {
                    return;
                }
                wrapper.clearButton.setVisibility(wrapper.editText.getText().length() > 0 && wrapper.editText.hasFocus() ? View.VISIBLE : View.INVISIBLE);
                wrapper.editText.addTextChangedListener(new ClearButtonWatcher(wrapper.editText, wrapper.clearButton));
                wrapper.editText.setOnFocusChangeListener(new ClearButtonFocusListener(wrapper.editText, wrapper.clearButton));
                wrapper.clearButton.setOnClickListener(new ClearTextListener(wrapper.editText));
                return;
            }
            case 25: {
                // Background thread: the QR code of the update page, shown by the user card's update button.
                ComponentViewFactory factory = (ComponentViewFactory) owner;
                factory.avatarBitmap = WebUtils.createQrCode((String) value);
                return;
            }
            case 26: {
                // The converted location goes to the page's h5GetLocationResult(json).
                WebLayout layout = (WebLayout) owner;
                if (layout.webView != null) {
                    layout.webView.evaluateJavascript("javascript:h5GetLocationResult(" + JSONObject.quote((String) value) + ")", null);
                }
                return;
            }
            case 27: {
                // Destination {latitude|lat, longitude|lng|lon, name|address} in GCJ-02; the user picks a map app.
                WebJsInterface bridge = (WebJsInterface) owner;
                WebLayout layout = bridge.layout;
                String name = "";
                try {
                    JSONObject json = new JSONObject((String) value);
                    layout.latitudeCache = json.has("latitude") ? json.optDouble("latitude", 0) : json.optDouble("lat", 0);
                    layout.longitudeCache = json.has("longitude") ? json.optDouble("longitude", 0)
                            : (json.has("lng") ? json.optDouble("lng", 0) : json.optDouble("lon", 0));
                    name = json.has("name") ? json.optString("name", "") : json.optString("address", "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // GCJ-02 to BD-09 for Baidu Maps.
                double xPi = Math.PI * 3000.0 / 180.0;
                double x = layout.longitudeCache;
                double y = layout.latitudeCache;
                double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * xPi);
                double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * xPi);
                layout.baiduLongitude = z * Math.cos(theta) + 0.0065;
                layout.baiduLatitude = z * Math.sin(theta) + 0.006;
                Context context = layout.context;
                DialogHelper.showPickerDialog(context, "选择地图", Arrays.asList("百度地图", "高德地图", "腾讯地图"), new MapNavigationCallback(layout, name));
                return;
            }
            default:
        }
    }

    /** The first EditText and the first ImageView under the group, depth first. */
    private static void findChildren(ViewGroup group, EditTextClearWrapper wrapper) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof EditText && wrapper.editText == null) {
                wrapper.editText = (EditText) child;
            } else if (child instanceof ImageView && wrapper.clearButton == null) {
                wrapper.clearButton = (ImageView) child;
            } else if (child instanceof ViewGroup) {
                findChildren((ViewGroup) child, wrapper);
            }
        }
    }
}
