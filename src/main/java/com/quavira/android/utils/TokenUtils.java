/*
 * Keeps the login token in MMKVUtils under "token" and handles logout by clearing the token and
 * the stored user info and then opening LoginActivity.
 */
package com.quavira.android.utils;

import android.content.Context;

import cn.hutool.core.util.StrUtil;

import com.quavira.android.activity.LoginActivity;
import com.xuexiang.xui.widget.dialog.DialogLoader;
import com.xuexiang.xutil.app.ActivityUtils;

/**
 * 登录令牌
 */
public class TokenUtils {
    private static final String KEY_TOKEN = "token";

    public static String getToken() {
        return MMKVUtils.getString(KEY_TOKEN, null);
    }

    public static boolean hasToken() {
        // A missing token reads as null, so both null and blank count as logged out.
        return StrUtil.isNotBlank(getToken());
    }

    /**
     * 保存登录令牌, 令牌为空时不保存并返回 false
     */
    public static boolean handleLoginSuccess(String token) {
        if (StrUtil.isBlank(token)) {
            return false;
        }
        MMKVUtils.put(KEY_TOKEN, token);
        return true;
    }

    /**
     * 清除令牌和用户信息, 打开登录页
     */
    public static void handleLogoutSuccess() {
        // Token and user info are cleared before the login page opens, so that page starts with
        // nothing stored.
        MMKVUtils.remove(KEY_TOKEN);
        UserUtils.setUserInfo(null);
        ActivityUtils.startActivity(LoginActivity.class);
    }

    /**
     * 登录过期提示, 确定后重新登录
     */
    public static void showTipLogin(Context context) {
        // Confirming dismisses the dialog before logging out; cancelling only dismisses it and
        // keeps the stored token.
        DialogLoader.getInstance().showConfirmDialog(context, "登录已过期，请重新登录", "重新登录",
                (dialog, which) -> {
                    dialog.dismiss();
                    handleLogoutSuccess();
                }, "取消", (dialog, which) -> dialog.dismiss());
    }
}
