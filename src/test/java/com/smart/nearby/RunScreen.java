package com.smart.nearby;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command (see README): mvn -q test-compile exec:java [-Dexec.args=token]
 * Starts the server stand-in and boots the app under Robolectric through ScreenDump.
 */
public final class RunScreen {
    public static void main(String[] args) throws Exception {
        // as surefire's argLine, so exec:java behaves alike
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        System.setProperty("start.state", args.length > 0 ? args[0] : "fresh");
        Result result = JUnitCore.runClasses(ScreenDump.class);
        for (Failure f : result.getFailures()) {
            System.out.println(f.getTrace());
        }
        // Robolectric leaves its non-daemon main thread running: end the JVM here.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
