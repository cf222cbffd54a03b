/*
 * Saves the user info as a JSON string under "user_info" and parses it back on each read; passing
 * null removes the stored value.
 */
package com.quavira.android.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * 登录用户信息
 */
public class UserUtils {
    private static final String KEY_USER_INFO = "user_info";

    /**
     * @return 未登录时为 null
     */
    public static JSONObject getUserInfo() {
        String json = MMKVUtils.getString(KEY_USER_INFO, null);
        // Each call parses a new object, so changes made to it are not stored until setUserInfo is
        // called with it.
        return json == null ? null : JSON.parseObject(json);
    }

    public static void setUserInfo(JSONObject userInfo) {
        if (userInfo == null) {
            MMKVUtils.remove(KEY_USER_INFO);
        } else {
            MMKVUtils.put(KEY_USER_INFO, userInfo.toJSONString());
        }
    }
}
