/*
 * Progress-loading subscriber that never shows an error toast, because errorHandle answers false
 * for every code. For code -20 it first shows the login tip through TokenUtils with the stored
 * Context.
 */
package com.quavira.android.core.http.subscriber;

import android.content.Context;

import com.quavira.android.utils.TokenUtils;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.subsciber.impl.IProgressLoader;

/**
 * 不提示错误信息，但是处理token过期的进度条订阅者
 *
 *
 */
public abstract class NoTipLoginLoadingSubscriber<T> extends AbstractTraceUrlProgressLoadingSubscriber<T> {
    /**
     * Handed to TokenUtils.showTipLogin and kept for as long as the subscriber lives.
     */
    private Context context;
    public NoTipLoginLoadingSubscriber(Context context, IProgressLoader loader) {
        this(context,null, loader);
    }
    public NoTipLoginLoadingSubscriber(Context context,String mUrl, IProgressLoader loader) {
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
        return false;
    }
}
