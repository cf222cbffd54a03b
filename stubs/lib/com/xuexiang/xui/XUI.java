// Stand-in for XUI's XUI (com.xuexiang:xui): only the members this app calls.
package com.xuexiang.xui;

import android.app.Application;
import android.content.Context;

/** 保存应用上下文 */
public final class XUI {
    private static Application sApp;

    public static void init(Application app) {
        sApp = app;
    }

    public static Context getContext() {
        return sApp;
    }
}
