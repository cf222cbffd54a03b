/*
 * Page base that binds views once they are inflated and then builds the page in a fixed order: the
 * library's title bar hook, a title bar added on top, views, then listeners. Bindings are released
 * when the view is destroyed.
 */
package com.quavira.android.core;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.xuexiang.xpage.base.XPageFragment;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * 页面基类: 绑定控件, 标题栏在页面顶部, 左侧按钮返回
 */
public abstract class BaseFragment extends XPageFragment {

    private Unbinder mUnbinder;

    @Override
    protected void onViewInflated(View view) {
        mUnbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected void initPage() {
        initTitleBar();
        initTitle();
        initViews();
        initListeners();
    }

    /**
     * @return 返回为 null意为不需要导航栏
     */
    protected TitleBar initTitle() {
        // The title comes from the page name, and a left click pops the page. The root view must
        // be a ViewGroup, or the cast below throws.
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setTitle(getPageName());
        titleBar.setLeftClickListener(v -> popToBack());
        ((ViewGroup) getRootView()).addView(titleBar, 0);
        return titleBar;
    }

    @Override
    public void onDestroyView() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
            // Clearing the field stops unbind from running twice, because a binding throws once
            // its bindings are cleared.
            mUnbinder = null;
        }
        super.onDestroyView();
    }
}
