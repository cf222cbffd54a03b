/*
 * Login screen that shows the login form page in the activity's default container and gives it a
 * white status bar.
 */
package com.quavira.android.activity;

import android.graphics.Color;
import android.os.Bundle;

import com.quavira.android.core.BaseActivity;
import com.quavira.android.fragment.login.LoginFormFragment;
import com.xuexiang.xui.utils.StatusBarUtils;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity {

    @Override
    protected void initStatusBarStyle() {
        StatusBarUtils.initStatusBarStyle(this, false, Color.WHITE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching intent's extras are passed to the form page as its arguments.
        openPage(LoginFormFragment.class, getIntent().getExtras());
    }
}
