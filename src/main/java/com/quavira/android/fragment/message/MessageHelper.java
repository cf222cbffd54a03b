/*
 * Turns a message into navigation. An app-type template becomes an intent URI built from the
 * template's Android path plus the data's "params", and a web-type template opens the data's
 * "urlPath". A blank type, a blank path, or a type matching neither value returns without
 * navigating.
 */
package com.quavira.android.fragment.message;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.quavira.android.core.BaseFragment;
import com.quavira.android.core.enums.MessageUrlTypeEnum;
import com.quavira.android.utils.L;
import com.quavira.android.utils.Utils;

public class MessageHelper {
    public static void messageJumpHandle(BaseFragment fragment, JSONObject dataTemplate, JSONObject data) {
        String urlType = dataTemplate.getString("urlType");
        if (StrUtil.isBlank(urlType)) return;
        if (MessageUrlTypeEnum.APP.getValue().equals(urlType)) {
            String urlPath = dataTemplate.getString("urlPathAndroid");
            if (StrUtil.isBlank(urlPath)) return;
            JSONObject params = data.getJSONObject("params");
            if (null != params) {
                StringBuilder sb = new StringBuilder();
                for (String key : params.keySet()) {
                    // Each param is added as a string extra in intent-URI form. For example, path
                    // "pkg/.Act" with params {id:7} gives
                    // "intent:#Intent;component=pkg/.Act;S.id=7;end".
                    sb.append(";S.").append(String.format("%s=%s", key, params.get(key)));
                }
                urlPath += sb.toString();
            }
            String intentAction = String.format("intent:#Intent;component=%s;end", urlPath);
            // Any failure to start the intent is logged and swallowed, so the caller never sees
            // it.
            try {
                Utils.goIntent(fragment, intentAction);
            } catch (Exception e) {
                e.printStackTrace();
                L.e("Utils.goIntent", e.getMessage());
            }
        } else if (MessageUrlTypeEnum.WEB.getValue().equals(urlType)){
            // Unlike the app branch, the web target is read from the message data, not from the
            // template.
            if (StrUtil.isBlank(data.getString("urlPath"))) return;
            Utils.goWeb(fragment.getContext(),data.getString("urlPath"));
        }
    }
}
