// Stand-in for XUI's StatusBarUtils (com.xuexiang:xui): only sets the status bar colour.
package com.xuexiang.xui.utils;

import android.app.Activity;

/** 状态栏工具 */
public final class StatusBarUtils {
    public static void initStatusBarStyle(Activity activity, boolean isDark, int color) {
        if (activity != null) {
            activity.getWindow().setStatusBarColor(color);
        }
    }
}
