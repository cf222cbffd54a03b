// Stand-in for XUI's DialogLoader (com.xuexiang:xui): only the members this app calls.
package com.xuexiang.xui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/** 对话框加载器 */
public final class DialogLoader {
    private static final DialogLoader INSTANCE = new DialogLoader();

    public static DialogLoader getInstance() {
        return INSTANCE;
    }

    public Dialog showConfirmDialog(Context context, String content,
                                    String submitText, DialogInterface.OnClickListener submitListener,
                                    String cancelText, DialogInterface.OnClickListener cancelListener) {
        // This stub always shows a plain AppCompat AlertDialog, whereas XUI's DialogLoader goes
        // through a dialog strategy that can be set, based on MaterialDialog by default.
        return new AlertDialog.Builder(context)
                .setMessage(content)
                .setPositiveButton(submitText, submitListener)
                .setNegativeButton(cancelText, cancelListener)
                .show();
    }
}
