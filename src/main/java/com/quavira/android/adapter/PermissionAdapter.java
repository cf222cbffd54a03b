/*
 * Shows each system permission explanation record as a title above its content text, in the
 * permission item layout.
 */
package com.quavira.android.adapter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.quavira.android.R;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;

/**
 * 系统权限说明列表
 */
public class PermissionAdapter extends SmartRecyclerAdapter<JSONObject> {

    public PermissionAdapter(Context context) {
        super(R.layout.adapter_permission_item);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, JSONObject item, int position) {
        // Both values come straight from the title and content keys, with no default for a missing
        // key.
        holder.text(R.id.tv_title, item.getString("title"));
        holder.text(R.id.tv_content, item.getString("content"));
    }
}
