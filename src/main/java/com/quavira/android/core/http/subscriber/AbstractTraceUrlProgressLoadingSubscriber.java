/*
 * Base for progress-loader subscribers that log each failed request and let a subclass choose
 * whether to toast it. onError runs the parent handling first, then logs, then calls errorHandle;
 * only a true answer leads to XToastUtils.error.
 */
package com.quavira.android.core.http.subscriber;

import com.quavira.android.utils.XToastUtils;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.subsciber.ProgressLoadingSubscriber;
import com.xuexiang.xhttp2.subsciber.impl.IProgressLoader;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.common.logger.Logger;

/**
 * 追踪URL地址的进度条订阅者
 *
 */
public abstract class AbstractTraceUrlProgressLoadingSubscriber<T> extends ProgressLoadingSubscriber<T> {
    /**
     * Only labels the error log; when null or empty, the exception is logged alone.
     */
    protected String mUrl;

    /**
     * Leaves mUrl null and passes no loader to the parent.
     */
    public AbstractTraceUrlProgressLoadingSubscriber() {
    }

    public AbstractTraceUrlProgressLoadingSubscriber(IProgressLoader loader) {
        this(null,loader);
    }

    public AbstractTraceUrlProgressLoadingSubscriber(String mUrl, IProgressLoader loader) {
        super(loader);
        this.mUrl = mUrl;
    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
        if (!StringUtils.isEmpty(mUrl)) {
            Logger.e("网络请求的url:" + mUrl, e);
        } else {
            Logger.e(e);
        }
        // errorHandle must not return null, since this if unboxes its Boolean.
        if (errorHandle(e)) {
            XToastUtils.error(e);
        }
    }

    /**
     * 错误进行处理
     *
     * @param e
     * @return
     */
    protected abstract Boolean errorHandle(ApiException e);
}
