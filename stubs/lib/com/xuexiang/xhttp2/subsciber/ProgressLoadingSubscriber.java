// Stand-in for XHttp2's ProgressLoadingSubscriber (com.xuexiang:xhttp2): shows its loader while the call runs.
package com.xuexiang.xhttp2.subsciber;

import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.subsciber.impl.IProgressLoader;

public abstract class ProgressLoadingSubscriber<T> extends BaseSubscriber<T> {
    private IProgressLoader mLoader;

    public ProgressLoadingSubscriber() {
    }

    public ProgressLoadingSubscriber(IProgressLoader loader) {
        mLoader = loader;
    }

    @Override
    protected void onStart() {
        if (mLoader != null) {
            mLoader.showLoading();
        }
    }

    @Override
    public void onError(ApiException e) {
        dismissLoading();
    }

    @Override
    public void onComplete() {
        dismissLoading();
    }

    private void dismissLoading() {
        if (mLoader != null) {
            mLoader.dismissLoading();
        }
    }
}
