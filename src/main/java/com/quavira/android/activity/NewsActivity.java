package com.quavira.android.activity;

import android.graphics.Color;
import android.os.Bundle;

import com.quavira.android.core.BaseActivity;
import com.quavira.android.fragment.news.NewsFragment;
import com.xuexiang.xui.utils.StatusBarUtils;

/**
 * @description: 新闻、热点、资讯-详情
 */
public class NewsActivity extends BaseActivity {

    @Override
    protected void initStatusBarStyle() {
        StatusBarUtils.initStatusBarStyle(this, false, Color.WHITE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes the intent extras to NewsFragment; openPage gives it an empty Bundle when the intent
        // had none.
        openPage(NewsFragment.class, getIntent().getExtras());
    }
}
