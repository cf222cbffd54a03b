/*
 * Small static helpers: opening a web link in a viewing app, starting an activity from an
 * "intent:" URI, and a wrapping row layout manager for flowing lists.
 */
package com.quavira.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.net.URISyntaxException;

/**
 * 跳转与列表的小工具
 */
public final class Utils {

    private Utils() {
    }

    /**
     * 用浏览器打开网页
     */
    public static void goWeb(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, otherwise the platform throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 打开 intent: 链接，格式错误时抛出 RuntimeException
     */
    public static void goIntent(Fragment fragment, String uri) {
        Intent intent;
        try {
            // URI_INTENT_SCHEME parses the intent: scheme form; the checked URISyntaxException is
            // rethrown unchecked so callers need no try block.
            intent = Intent.parseUri(uri, Intent.URI_INTENT_SCHEME);
        } catch (URISyntaxException e) {
            throw new RuntimeException(e);
        }
        fragment.startActivity(intent);
    }

    /**
     * 横向排列、自动换行的流式布局
     */
    public static FlexboxLayoutManager getFlexboxLayoutManager(Context context) {
        FlexboxLayoutManager manager = new FlexboxLayoutManager(context);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        return manager;
    }
}
