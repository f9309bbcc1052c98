/*
 * Boots the app as a launcher would and reports what ends up on screen. The launch activity is
 * built first. Up to five times, the main looper and the stub server are then let run, and any
 * activity the top one started is followed. Last, the visible view tree is printed and a PNG of
 * the top window is saved, with any showing dialogs drawn centred over it. dump prints only views
 * that have a resource name or text, but still descends through the others.
 */
package com.smart.nearby;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;


/**
 * The start command's host part (run by RunScreen, not by surefire): boots the app from the
 * manifest's launcher activity against the server stand-in, follows the screens it opens, prints
 * what the top screen shows and writes target/screenshots/start.png.
 * System property start.state: "fresh" (a new install, the default) or "token" (a stored login).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScreenDump {

    @Test
    public void start() throws Exception {
        AppTestSupport.fresh();
        // With start.state set to token, user 1001 is signed in before launch. Any other value
        // keeps the fresh state.
        if ("token".equals(System.getProperty("start.state"))) {
            AppTestSupport.login(1001);
        }
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity top = start(intent);
        // Five hops at most bound a chain of screens that keep starting new ones. The loop stops
        // early once the top screen starts nothing.
        for (int i = 0; i < 5; i++) {
            settle();
            Intent next = shadowOf(top).getNextStartedActivity();
            if (next == null) {
                break;
            }
            top = start(next);
        }
        settle();
        System.out.println("== top screen: " + top.getClass().getName());
        dump(top.getWindow().getDecorView(), "");
        Bitmap bitmap = draw(top.getWindow().getDecorView());
        Canvas canvas = new Canvas(bitmap);
        // Dialogs have their own windows, so each is drawn separately and pasted centred. For
        // example, a 600 px wide dialog on the 720 px wide xhdpi screen lands at x = 60.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("== dialog on top");
                View decor = dialog.getWindow().getDecorView();
                dump(decor, "");
                canvas.drawBitmap(draw(decor), (bitmap.getWidth() - decor.getWidth()) / 2f,
                        (bitmap.getHeight() - decor.getHeight()) / 2f, null);
            }
        }
        // The path is relative to the working directory the JVM was started in.
        File dir = new File("target/screenshots");
        dir.mkdirs();
        File png = new File(dir, "start.png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + png.getAbsolutePath());
    }

    static Activity start(Intent intent) throws ClassNotFoundException {
        // Only the intent's component class name is used. An intent without an explicit component
        // throws a NullPointerException here.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets the app's delayed messages and its HTTP calls to the stand-in run. */
    static void settle() throws InterruptedException {
        // Ten rounds of 200 ms of looper time plus 100 ms of real sleep. That gives 2 s of posted
        // work and about 1 s of wall time for the stub server's replies.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(100);
        }
    }

    static Bitmap draw(View view) {
        // Math.max keeps each side at least 1 px, because createBitmap rejects a zero width or
        // height, as a view that was never laid out would have.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    static void dump(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        // Only positive ids are looked up. The catch leaves id empty for ids that have no resource
        // entry.
        if (view.getId() != View.NO_ID && view.getId() > 0) {
            try {
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException ignored) {
                // an id made in code has no name
            }
        }
        String text = view instanceof TextView && ((TextView) view).getText().length() > 0
                ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + id + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
