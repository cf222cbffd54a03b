/*
 * Shows each followed tag as a single label, taken from the record's name key, in the user-like
 * item layout.
 */
package com.quavira.android.adapter;

import com.alibaba.fastjson.JSONObject;
import com.quavira.android.R;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;

/**
 * 用户关注（标签）
 */
public class UserLikeAdapter extends SmartRecyclerAdapter<JSONObject> {

    public UserLikeAdapter() {
        super(R.layout.adapter_user_like_item);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, JSONObject item, int position) {
        holder.text(R.id.tv_name, item.getString("name"));
    }
}
