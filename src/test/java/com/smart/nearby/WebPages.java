package com.smart.nearby;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.smart.nearby.ui.WebActivity;
import com.smart.nearby.widget.WebJsInterface;
import com.smart.nearby.widget.WebLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.util2.DialogHelper;

/** Test helpers of the H5 container: open a page, reach its WebView and bridge, answer the app's dialogs. */
final class WebPages {
    private WebPages() {
    }

    static WebActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("URL", url);
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    static WebLayout layout(WebActivity activity) {
        return (WebLayout) activity.binding.f;
    }

    /** The system WebView inside the X5 one (X5 runs on it when its own core is absent). */
    static android.webkit.WebView engine(WebLayout layout) {
        return (android.webkit.WebView) layout.webView.getView();
    }

    /** The object the app registered as the page's window.androidApi. */
    static WebJsInterface api(WebActivity activity) {
        return (WebJsInterface) shadowOf(engine(layout(activity))).getJavascriptInterface("androidApi");
    }

    /** The last script the app evaluated in the page, after the posted work ran. */
    static String lastScript(WebActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(engine(layout(activity))).getLastEvaluatedJavascript();
    }

    /** Taps the entry of the app's bottom picker (DialogHelper.showPickerDialog). */
    static void pick(String label) {
        shadowOf(Looper.getMainLooper()).idle();
        View found = find(DialogHelper.pickerDialog.getWindow().getDecorView(), label);
        if (found == null) {
            throw new AssertionError("no picker entry " + label);
        }
        found.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** Answers the system permission screen the app opened: all allowed, or all refused. */
    static void answerPermissions(Activity activity, boolean allow) {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
        String[] names = screen.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (allow) {
            grant(names);
        }
        shadowOf(activity).receiveResult(screen.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What a page's <input type=file accept=...> hands the engine's chrome client. */
    static android.webkit.WebChromeClient.FileChooserParams accepting(String... types) {
        return new android.webkit.WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return types; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return null; }
        };
    }

    /**
     * FileProvider keeps the roots it resolved in a static map, while Robolectric gives each test
     * new directories: drop them so the app's provider resolves this test's ones.
     */
    static void forgetFileProviderRoots() throws ReflectiveOperationException {
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** The camera of the scanner screen decodes a QR code with this text. */
    static void decode(com.journeyapps.barcodescanner.CaptureActivity scanner, String text) throws ReflectiveOperationException {
        com.journeyapps.barcodescanner.BarcodeView view =
                ((com.journeyapps.barcodescanner.DecoratedBarcodeView) scanner.findViewById(R.id.zxing_barcode_scanner)).getBarcodeView();
        java.lang.reflect.Field field = com.journeyapps.barcodescanner.BarcodeView.class.getDeclaredField("callback");
        field.setAccessible(true);
        // The scanner beeps on a hit: the media player gets a short sound to play.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(100, 0));
        com.google.zxing.Result result = new com.google.zxing.Result(text, null, null, com.google.zxing.BarcodeFormat.QR_CODE);
        ((com.journeyapps.barcodescanner.BarcodeCallback) field.get(view))
                .barcodeResult(new com.journeyapps.barcodescanner.BarcodeResult(result, null));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
