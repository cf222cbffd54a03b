package com.quavira.android;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.quavira.android.core.http.framework.ScbHttpProxy;
import com.quavira.android.utils.MMKVUtils;
import com.quavira.server.BackendServer;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

/**
 * Test helper: the backend stand-in on a free port, and waiting on the main looper.
 */
public final class Backend {

    public static BackendServer start(String seed) {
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
            A activity = Robolectric.buildActivity(clazz, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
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
