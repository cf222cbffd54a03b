/*
 * Progress-loading subscriber whose errorHandle always returns false. Failures are logged, with
 * the URL when one is given, and never shown as a toast.
 */
package com.quavira.android.core.http.subscriber;

import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.subsciber.impl.IProgressLoader;

/**
 * 不提示错误信息的进度条订阅者
 *
 */
public abstract class NoTipProgressLoadingSubscriber<T> extends AbstractTraceUrlProgressLoadingSubscriber<T> {
    public NoTipProgressLoadingSubscriber(IProgressLoader loader) {
        super(loader);
    }

    public NoTipProgressLoadingSubscriber(String mUrl, IProgressLoader loader) {
        super(mUrl, loader);
    }

    @Override
    protected Boolean errorHandle(ApiException e) {
        return false;
    }
}
