/*
 * Helpers for Robolectric tests: start runs a local test server with seed data and points the
 * app's base URL at it, next builds the activity that another one just launched, findText searches
 * a view tree, and idle and waitFor drive the main looper until work posted to it has run.
 */
package com.quavira.android;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavira.android.core.http.framework.ScbHttpProxy;
import com.quavira.android.utils.MMKVUtils;
import com.quavira.server.BackendServer;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Test helper: the backend stand-in on a free port, and waiting on the main looper.
 */
public final class Backend {

    public static BackendServer start(String seed) {
        // Port 0 lets the server pick a free port; the base URL is stored under
        // ScbHttpProxy.KEY_BASE_URL, the same key a test changes to send requests elsewhere.
        BackendServer server = BackendServer.start(0, seed);
        MMKVUtils.put(ScbHttpProxy.KEY_BASE_URL, server.baseUrl());
        return server;
    }

    /**
     * Builds and shows the activity that {@code from} started last.
     */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<A> clazz = (Class<A>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the activity through create, start, resume and making it visible; idle
            // then runs what those steps posted.
            A activity = Robolectric.buildActivity(clazz, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The first TextView under root showing exactly text, or null.
     */
    public static TextView findText(View root, String text) {
        // Checks root before its children, depth first, and matches the whole text exactly.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits with the clock running, so the refresh layout's delays and animations pass.
     */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Each round advances the looper clock by 100 ms while the timeout counts real time,
            // 10 seconds in all; the short real sleep gives threads off the main looper time to
            // post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
