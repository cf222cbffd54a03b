/*
 * Runs the settings screen: a switch mirrors the server's message-push preference and writes
 * changes back, one row opens the permission page, and two rows end the session after a confirm
 * dialog. initViews first requests the current preference and then attaches the switch listener,
 * and each request shows a small loading dialog. Both session-ending handlers run the same steps:
 * read the stored push client id, ask the server to unbind it when present, and in every outcome
 * close the host activity and run the logout handler.
 */
package com.quavira.android.fragment.user;

import android.graphics.Color;
import android.view.View;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hutool.core.util.StrUtil;

import com.quavira.android.R;
import com.quavira.android.core.BaseFragment;
import com.quavira.android.core.domain.model.ResultBody;
import com.quavira.android.core.http.framework.ScbHttpProxy;
import com.quavira.android.core.http.loader.MiniLoadingDialogLoader;
import com.quavira.android.core.http.service.UserService;
import com.quavira.android.core.http.subscriber.NoTipProgressLoadingSubscriber;
import com.quavira.android.utils.MMKVUtils;
import com.quavira.android.utils.TokenUtils;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.DialogLoader;

/**
 * 设置
 *
 */
@Page(name = "user_set")
public class SetFragment extends BaseFragment {

    @BindView(R.id.s_msgpush)
    Switch s_msgpush;

    /**
     * Server codes for the push preference. Any value other than MSG_PUSH_DISABLE is read as
     * enabled.
     */
    private static final int MSG_PUSH_DISABLE = 0;
    private static final int MSG_PUSH_ENABLE = 1;

    @Override
    protected TitleBar initTitle() {
        TitleBar titleBar = super.initTitle().setImmersive(true);
        titleBar.setTitle("设置");
        titleBar.setLeftImageResource(R.drawable.ic_back);
        titleBar.setBackgroundColor(Color.WHITE);
        titleBar.setTitleColor(Color.parseColor("#262626"));
        StatusBarUtils.initStatusBarStyle(getActivity(), false, Color.WHITE);
        return titleBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_set;
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initViews() {
        ScbHttpProxy.proxy(UserService.class).getAppMsgAccpet()
            .subscribeWith(new NoTipProgressLoadingSubscriber<ResultBody>(new MiniLoadingDialogLoader(getContext())) {
                @Override
                protected void onSuccess(ResultBody resultBody) {
                    // The preference arrives as an integer under data: 1 checks the switch, 0
                    // unchecks it, and any other nonzero value such as 2 also checks it.
                    Integer value = resultBody.getInteger("data");
                    s_msgpush.setChecked(value != MSG_PUSH_DISABLE);
                }
            });
        // Each state change, whether from the user or from setChecked when it flips the switch,
        // sends 1 for on or 0 for off. The reply body is not used.
        s_msgpush.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ScbHttpProxy.proxy(UserService.class).setAppMsgAccpet(isChecked ? MSG_PUSH_ENABLE : MSG_PUSH_DISABLE)
                .subscribeWith(new NoTipProgressLoadingSubscriber<ResultBody>(new MiniLoadingDialogLoader(getContext())) {
                    @Override
                    protected void onSuccess(ResultBody resultBody) {

                    }
                });
        });
    }

    /**
     * 系统权限管理
     */
    @OnClick(R.id.rl_permission)
    public void permissionClick() {
        // Opens the permission list page on top of this settings page.
        openNewPage(PermissionFragment.class);
    }

    /**
     * 退出
     */
    @OnClick(R.id.rl_logout)
    public void logoutClick(View view) {
        DialogLoader.getInstance().showConfirmDialog(getContext(),
            "确定要退出吗？", "退出",
            (dialog, which) -> {
                dialog.dismiss();
                //注销个推id
                String clientid = MMKVUtils.getString("GETUI_CLIENTID_KEY", null);
                // A blank or missing client id skips the server call, because there is nothing to
                // unbind, and the user is logged out at once.
                if (StrUtil.isNotBlank(clientid)) {
                    ScbHttpProxy.proxy(UserService.class).unbindAlias(clientid).subscribeWith(new NoTipProgressLoadingSubscriber<ResultBody>(new MiniLoadingDialogLoader(getContext())) {
                        @Override
                        protected void onSuccess(ResultBody resultBody) {
                            System.out.println();
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            // Logout runs on completion and also on error, so the user leaves this
                            // screen whatever the unbind reply is. The activity is finished before
                            // the logout handler is called.
                            getActivity().finish();
                            TokenUtils.handleLogoutSuccess();
                        }

                        @Override
                        public void onError(ApiException e) {
                            // A failed unbind still logs out.
                            super.onError(e);
                            getActivity().finish();
                            TokenUtils.handleLogoutSuccess();
                        }
                    });
                } else {
                    getActivity().finish();
                    TokenUtils.handleLogoutSuccess();
                }
            }, "取消", (dialog, which) -> dialog.dismiss());
    }

    /**
     * 注销账号
     */
    @OnClick(R.id.rl_delid)
    public void delidClick() {
        // Follows the same steps as logoutClick, with a stronger warning text: unbind the stored
        // client id when it is present, then finish the activity and run the logout handler.
        DialogLoader.getInstance().showConfirmDialog(getContext(),
            "注销账号后您将丢失账号内所有数据，确定要注销吗？", "确定",
            (dialog, which) -> {
                dialog.dismiss();
                //注销个推id
                String clientid = MMKVUtils.getString("GETUI_CLIENTID_KEY", null);
                if (StrUtil.isNotBlank(clientid)) {
                    ScbHttpProxy.proxy(UserService.class).unbindAlias(clientid).subscribeWith(new NoTipProgressLoadingSubscriber<ResultBody>(new MiniLoadingDialogLoader(getContext())) {
                        @Override
                        protected void onSuccess(ResultBody resultBody) {
                            System.out.println();
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            getActivity().finish();
                            TokenUtils.handleLogoutSuccess();
                        }

                        @Override
                        public void onError(ApiException e) {
                            // A failed unbind still logs out.
                            super.onError(e);
                            getActivity().finish();
                            TokenUtils.handleLogoutSuccess();
                        }
                    });
                } else {
                    getActivity().finish();
                    TokenUtils.handleLogoutSuccess();
                }
            }, "取消", (dialog, which) -> dialog.dismiss());
    }
}
