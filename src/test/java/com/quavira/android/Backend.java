package com.quavira.android;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quavira.android.core.http.framework.ScbHttpProxy;
import com.quavira.android.utils.MMKVUtils;
import com.quavira.server.BackendServer;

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
