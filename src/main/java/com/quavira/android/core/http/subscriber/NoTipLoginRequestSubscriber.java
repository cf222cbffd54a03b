/*
 * Request subscriber without a progress loader that suppresses every error toast. It reacts only
 * to code -20, for which it shows the login tip with the stored Context.
 */
package com.quavira.android.core.http.subscriber;

import android.content.Context;

import com.quavira.android.utils.TokenUtils;
import com.xuexiang.xhttp2.exception.ApiException;

/**
 * 不提示错误信息，但是处理token过期的请求订阅者
 *
 */
public abstract class NoTipLoginRequestSubscriber<T> extends AbstractTraceUrlRequestSubscriber<T> {
    private Context context;
    public NoTipLoginRequestSubscriber(Context context) {
        // The URL comes first and the Context second here, the reverse of the loading variant.
        this(null,context);
    }

    public NoTipLoginRequestSubscriber(String mUrl, Context context) {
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
        return false;
    }
}
