/*
 * Progress-loading subscriber that logs every failure and also shows it as a toast, since
 * errorHandle always returns true. Code -20 gets no special handling.
 */
package com.quavira.android.core.http.subscriber;

import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.subsciber.impl.IProgressLoader;

/**
 * 展示进度条,问题反馈的订阅者
 *
 */
public abstract class TipProgressLoadingSubscriber<T> extends AbstractTraceUrlProgressLoadingSubscriber<T> {
    public TipProgressLoadingSubscriber( IProgressLoader loader) {
        this(null,loader);
    }
    public TipProgressLoadingSubscriber(String mUrl, IProgressLoader loader) {
        super(mUrl, loader);
    }

    @Override
    protected Boolean errorHandle(ApiException e) {
        return true;
    }
}
