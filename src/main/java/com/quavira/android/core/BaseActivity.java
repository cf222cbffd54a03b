/*
 * Activity base that sets and binds an optional layout and then runs the status bar hook, which
 * subclasses override to style the bar.
 */
package com.quavira.android.core;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.xuexiang.xpage.base.XPageActivity;

/**
 * Activity 基类: 布局 (默认为空容器, 页面显示在其中), 状态栏样式, 控件绑定
 */
public class BaseActivity extends XPageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the default 0, neither the layout nor view binding is applied, so a subclass with
        // its own layout must return that layout's id.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            ButterKnife.bind(this);
        }
        initStatusBarStyle();
    }

    /**
     * 0: 不设布局, 页面直接显示在窗口的内容容器中
     */
    protected int getLayoutId() {
        return 0;
    }

    protected void initStatusBarStyle() {
    }
}
