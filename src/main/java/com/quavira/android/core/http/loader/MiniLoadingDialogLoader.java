/*
 * Progress loader that shows a plain spinner dialog while a request runs and dismisses it when the
 * request ends.
 */
package com.quavira.android.core.http.loader;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.xuexiang.xhttp2.subsciber.impl.IProgressLoader;

/**
 * 请求中显示的小加载框
 */
public class MiniLoadingDialogLoader implements IProgressLoader {

    private final Dialog mDialog;

    public MiniLoadingDialogLoader(Context context) {
        mDialog = new Dialog(context);
        mDialog.setContentView(new ProgressBar(context));
        // The dialog is not cancelable, so back presses and outside taps cannot hide it; only
        // dismissLoading closes it.
        mDialog.setCancelable(false);
    }

    @Override
    public void showLoading() {
        mDialog.show();
    }

    @Override
    public void dismissLoading() {
        mDialog.dismiss();
    }
}
