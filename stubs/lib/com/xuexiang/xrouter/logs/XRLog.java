// Stand-in for XRouter's XRLog (com.xuexiang:xrouter).
package com.xuexiang.xrouter.logs;

import android.util.Log;

public class XRLog {
    public static void e(String msg) {
        Log.e("XRouter", msg);
    }
}
