// Stand-in for XHttp2's BaseSubscriber (com.xuexiang:xhttp2): RxJava observer with success/error callbacks.
package com.xuexiang.xhttp2.subsciber;

import com.xuexiang.xhttp2.exception.ApiException;

import io.reactivex.observers.DisposableObserver;

public abstract class BaseSubscriber<T> extends DisposableObserver<T> {

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public final void onError(Throwable e) {
        // Any throwable that is not already an ApiException gets code UNKNOWN here, whereas XHttp2
        // gives different kinds of error their own codes.
        onError(ApiException.handleException(e));
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onError(ApiException e);

    protected abstract void onSuccess(T t);
}
