/*
 * Short toasts on the application context from XUtil; error shows only the throwable's message.
 */
package com.quavira.android.utils;

import android.widget.Toast;

import com.xuexiang.xutil.XUtil;

/**
 * 提示
 */
public class XToastUtils {

    public static void toast(String message) {
        Toast.makeText(XUtil.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void error(Throwable e) {
        toast(e.getMessage());
    }
}
