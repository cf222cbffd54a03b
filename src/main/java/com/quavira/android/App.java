/*
 * Initializes the XUtil library and then the XUI library with the application, once, when the
 * application process is created.
 */
package com.quavira.android;

import android.app.Application;

import com.xuexiang.xui.XUI;
import com.xuexiang.xutil.XUtil;

/**
 * 应用入口
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        XUtil.init(this);
        XUI.init(this);
    }
}
