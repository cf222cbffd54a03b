/*
 * Wraps a JSON reply with helpers that read the code and data fields and fall back to defaults
 * when they are absent.
 */
package com.quavira.android.core.domain.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * 接口统一返回体: {"code": 0, "msg": "", "data": ...}, code 0 为成功
 */
public class ResultBody extends JSONObject {

    public boolean isSuccess() {
        // A missing code reads as 0, so a reply without a code counts as success.
        return getIntValue("code") == 0;
    }

    public JSONObject data() {
        return getJSONObject("data");
    }

    public JSONArray dataArray() {
        JSONArray array = getJSONArray("data");
        // Absent or null data gives a new empty array, so dataList() then returns an empty list.
        return array == null ? new JSONArray() : array;
    }

    public List<JSONObject> dataList() {
        return dataArray().toJavaList(JSONObject.class);
    }
}
