/*
 * Base for request subscribers without a progress loader that log each failed request, with its
 * URL when one is set, and show a toast only when the subclass's errorHandle returns true.
 */
package com.quavira.android.core.http.subscriber;

import com.quavira.android.utils.XToastUtils;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.subsciber.BaseSubscriber;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.common.logger.Logger;

/**
 * 抽取的追踪URL地址的请求订阅者
 *
 */
public abstract class AbstractTraceUrlRequestSubscriber<T> extends BaseSubscriber<T> {

    protected String mUrl;

    public AbstractTraceUrlRequestSubscriber() {

    }

    public AbstractTraceUrlRequestSubscriber(String mUrl) {
        this.mUrl = mUrl;
    }

    /**
     * Unlike the progress variant, this does not call the parent onError before logging.
     */
    @Override
    protected void onError(ApiException e) {
        if (!StringUtils.isEmpty(mUrl)) {
            Logger.e("网络请求的url:" + mUrl, e);
        } else {
            Logger.e(e);
        }
        // A null Boolean here would throw on unboxing.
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
