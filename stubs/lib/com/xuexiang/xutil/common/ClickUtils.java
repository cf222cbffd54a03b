// Stand-in for XUtil's ClickUtils (com.xuexiang:xutil-core): "press twice to exit".
package com.xuexiang.xutil.common;

import android.os.SystemClock;

public class ClickUtils {
    private static long sLastClick;

    public interface OnClick2ExitListener {
        void onRetry();

        void onExit();
    }

    /**
     * The first call asks to retry; a second one within intervalMillis exits.
     */
    public static void exitBy2Click(long intervalMillis, OnClick2ExitListener listener) {
        long now = SystemClock.elapsedRealtime();
        if (sLastClick != 0 && now - sLastClick <= intervalMillis) {
            sLastClick = 0;
            listener.onExit();
        } else {
            sLastClick = now;
            listener.onRetry();
        }
    }
}
