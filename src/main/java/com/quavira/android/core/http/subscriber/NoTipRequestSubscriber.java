/*
 * Request subscriber that logs failures but never toasts them, since errorHandle always returns
 * false.
 */
package com.quavira.android.core.http.subscriber;

import com.xuexiang.xhttp2.exception.ApiException;

/**
 * 一个不提示错误信息的请求订阅者
 *
 */
public abstract class NoTipRequestSubscriber<T> extends AbstractTraceUrlRequestSubscriber<T> {

    public NoTipRequestSubscriber() {
    }

    /**
     * Sets mUrl directly after the parent's no-argument constructor runs.
     */
    public NoTipRequestSubscriber(String mUrl) {
        this.mUrl = mUrl;
    }

    @Override
    protected Boolean errorHandle(ApiException e) {
        return false;
    }
}
