// Stand-in for XUtil's Logger (com.xuexiang:xutil-core).
package com.xuexiang.xutil.common.logger;

import android.util.Log;

public class Logger {
    private static final String TAG = "Logger";

    public static void e(Throwable e) {
        Log.e(TAG, e.getMessage(), e);
    }

    public static void e(String msg, Throwable e) {
        Log.e(TAG, msg, e);
    }
}
