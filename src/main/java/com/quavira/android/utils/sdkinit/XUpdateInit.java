/*
 * Checks the server's version record and offers an update: both public methods call check, which
 * fetches the record and compares its versionName with the installed app version. When the
 * server's is newer, a confirm dialog shows, and its update button opens downloadUrl in a browser.
 * The manual variant also toasts when nothing newer exists, and needErrorTip is handed back to the
 * subscriber's error handling.
 */
package com.quavira.android.utils.sdkinit;

import android.content.Context;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.quavira.android.core.domain.model.ResultBody;
import com.quavira.android.core.http.framework.ScbHttpProxy;
import com.quavira.android.core.http.service.HomeService;
import com.quavira.android.core.http.subscriber.AbstractTraceUrlRequestSubscriber;
import com.quavira.android.utils.Utils;
import com.quavira.android.utils.XToastUtils;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xui.widget.dialog.DialogLoader;
import com.xuexiang.xutil.app.AppUtils;

/**
 * 版本更新检查: 服务器上的版本比当前版本新时提示下载
 */
public class XUpdateInit {

    /**
     * @param needErrorTip 检查失败时是否提示
     */
    public static void checkUpdate(Context context, boolean needErrorTip) {
        check(context, needErrorTip, false);
    }

    /**
     * 手动检查, 已是最新版本时也提示
     */
    public static void manualCheckUpdate(Context context, boolean needErrorTip) {
        check(context, needErrorTip, true);
    }

    private static void check(Context context, boolean needErrorTip, boolean manual) {
        ScbHttpProxy.proxy(HomeService.class).checkVersion()
                .subscribeWith(new AbstractTraceUrlRequestSubscriber<ResultBody>() {
                    @Override
                    protected void onSuccess(ResultBody resultBody) {
                        JSONObject version = resultBody.data();
                        String newest = version == null ? null : version.getString("versionName");
                        // compareVersion is positive only when newest is higher: "9.9.9" against
                        // "1.2.0" shows the dialog, while an equal or lower name, a blank name or
                        // no data falls through to the manual-only toast.
                        if (StrUtil.isNotBlank(newest) && StrUtil.compareVersion(newest, AppUtils.getAppVersionName()) > 0) {
                            DialogLoader.getInstance().showConfirmDialog(context,
                                    String.format("发现新版本 %s\n%s", newest, StrUtil.nullToEmpty(version.getString("updateContent"))),
                                    "更新", (dialog, which) -> {
                                        dialog.dismiss();
                                        Utils.goWeb(context, version.getString("downloadUrl"));
                                    }, "取消", (dialog, which) -> dialog.dismiss());
                        } else if (manual) {
                            XToastUtils.toast("已是最新版本");
                        }
                    }

                    @Override
                    protected Boolean errorHandle(ApiException e) {
                        return needErrorTip;
                    }
                });
    }
}
