/*
 * Request subscriber without a progress loader that shows the login tip for code -20 and a toast
 * for every other error code.
 */
package com.quavira.android.core.http.subscriber;

import android.content.Context;

import com.quavira.android.utils.TokenUtils;
import com.xuexiang.xhttp2.exception.ApiException;

/**
 * 处理了TOKEN过期,可以进行延续处理的请求订阅者
 *
 */
public abstract class TipLoginRequestSubscriber<T> extends AbstractTraceUrlRequestSubscriber<T> {
    private Context context;

    /**
     * Passes a null URL, so error logs omit it.
     */
    public TipLoginRequestSubscriber(Context context) {
        this(null,context);
    }

    public TipLoginRequestSubscriber(String mUrl, Context context) {
        super(mUrl);
        this.context=context;
    }

    @Override
    protected Boolean errorHandle(ApiException e) {
        // token过期
        if (e.getCode() == -20) {
            TokenUtils.showTipLogin(context);
            return false;
        }
        return true;
    }
}
