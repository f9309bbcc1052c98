package com.smart.nearby;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import app.network.ApiClient;
import app.util2.AppPrefs;
import stubserver.StubServer;

/** Starts the server stand-in on a free port (anew for each test) and points the app at it. */
public final class AppTestSupport {
    public static StubServer server;

    public static synchronized StubServer server() throws IOException {
        if (server == null) {
            server = new StubServer("stubs/server/seed.json");
            System.setProperty("nearby.base.url", server.start(0));
        }
        return server;
    }

    /**
     * Before each test: Robolectric makes a new application per test but keeps the app's static
     * singletons, so they are dropped here; returns the server.
     */
    public static StubServer fresh() throws IOException {
        AppPrefs.instance = null;
        // the calls of earlier tests still in flight are cancelled, so none of them answers into this one
        ApiClient.reset(null);
        // The screens of earlier tests stay subscribed to the app's EventBus and local broadcasts (JVM statics): drop them.
        for (Object activity : app.util2.ActivityStack.activities) {
            if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(activity)) {
                org.greenrobot.eventbus.EventBus.getDefault().unregister(activity);
            }
        }
        app.util2.ActivityStack.activities.clear();
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();
        androidx.localbroadcastmanager.content.LocalBroadcasts broadcasts = androidx.localbroadcastmanager.content.LocalBroadcasts.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        synchronized (broadcasts.receivers) {
            broadcasts.receivers.clear();
            broadcasts.actions.clear();
        }
        app.network.AuthInterceptor.lastRefreshTime = 0;
        // each test gets the seed data as it is on disk: a new server on a new free port
        if (server != null) {
            server.stop();
            server = null;
        }
        return server();
    }

    /** Starts the server again at its address, after a stop() that made the app's calls fail as without a network. */
    public static void restart() throws IOException {
        server.start(Integer.parseInt(System.getProperty("nearby.base.url").replaceAll("\\D", "")));
    }

    /** A stored login of a seed user, as after the consent and a login: returns {access, refresh}. */
    public static String[] login(long userId) throws IOException {
        String[] tokens = server().issueTokens(userId);
        AppPrefs.getInstance().preferences.edit().putBoolean("IS_FIRST_INSTALL", false)
                .putString("TOKEN", tokens[0]).putString("REFRESH_TOKEN", tokens[1]).commit();
        return tokens;
    }

    /** Runs the main looper until the condition holds (the app's HTTP calls answer on other threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("condition not met within 20 s");
    }
}
