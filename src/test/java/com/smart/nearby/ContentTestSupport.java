package com.smart.nearby;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.smart.nearby.ui.FragmentHostActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Test support of the content screens: fresh content data, the fragments opened by an intent to their host screen, waiting. */
final class ContentTestSupport {
    private ContentTestSupport() {
    }

    /** Puts the seed's posts, topics and follows back, as other tests change them. */
    static void resetContent(StubServer server) throws Exception {
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/seed/content.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
            server.data.add(entry.getKey(), entry.getValue());
        }
    }

    /** Opens the fragment as a launcher would: an intent to the app's host screen naming it, with one string extra. */
    static <F extends Fragment> F start(Class<F> type, String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentHostActivity.class).putExtra("FRAGMENT", type.getName());
        if (key != null) {
            intent.putExtra(key, value);
        }
        FragmentHostActivity activity = Robolectric.buildActivity(FragmentHostActivity.class, intent).setup().get();
        return type.cast(activity.getSupportFragmentManager().findFragmentById(android.R.id.content));
    }

    static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    /** Runs the main looper (its clock too, for the refresh animations) until the condition holds, then lays out. */
    static void settle(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("condition not met within 10 s");
    }
}
