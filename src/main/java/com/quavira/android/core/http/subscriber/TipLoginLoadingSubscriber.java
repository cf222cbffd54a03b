/*
 * Progress-loading subscriber that toasts every error except code -20. For that code it shows the
 * login tip with the stored Context and returns false, so no toast follows.
 */
package com.quavira.android.core.http.subscriber;

import android.content.Context;

import com.quavira.android.utils.TokenUtils;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.subsciber.impl.IProgressLoader;

/**
 * 处理了TOKEN过期,可以进行延续处理的请求订阅者
 *
 */
public abstract class TipLoginLoadingSubscriber<T> extends AbstractTraceUrlProgressLoadingSubscriber<T> {
    private Context context;
    public TipLoginLoadingSubscriber(Context context, IProgressLoader loader) {
        this(context,null, loader);
    }

    public TipLoginLoadingSubscriber(Context context,String mUrl, IProgressLoader loader) {
        super(mUrl, loader);
        this.context=context;
    }

    @Override
    protected Boolean errorHandle(ApiException e) {
        // token过期
        if (e.getCode() == -20) {
            TokenUtils.showTipLogin(context);
            return false;
        }
        // Any other code falls through to true, which makes the parent show XToastUtils.error.
        return true;
    }
}
