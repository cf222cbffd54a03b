/*
 * Request subscriber that logs each failure and always shows it as a toast, with no special case
 * for any error code.
 */
package com.quavira.android.core.http.subscriber;

import com.xuexiang.xhttp2.exception.ApiException;

/**
 * 一个提示错误信息的请求订阅者
 *
 */
public abstract class TipRequestSubscriber<T> extends AbstractTraceUrlRequestSubscriber<T> {

    public TipRequestSubscriber() {
    }

    public TipRequestSubscriber(String mUrl) {
        this.mUrl = mUrl;
    }

    @Override
    protected Boolean errorHandle(ApiException e) {
        return true;
    }
}
