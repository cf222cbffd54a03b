/*
 * Binds each ship record into the same row layout as the goods list: ship name as title, type with
 * tonnage, empty date, and current port.
 */
package com.quavira.android.adapter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.quavira.android.R;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;

/**
 * 首页船源列表
 */
public class ShipItemAdapter extends SmartRecyclerAdapter<JSONObject> {

    public ShipItemAdapter(Context context) {
        super(R.layout.adapter_ship_goods_item);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, JSONObject item, int position) {
        holder.text(R.id.tv_title, item.getString("shipName"));
        // The ton unit is appended after the tonnage, so tonnage 5000 shows as 5000吨 after the
        // type.
        holder.text(R.id.tv_content, item.getString("shipType") + "  " + item.getString("tonnage") + "吨");
        holder.text(R.id.tv_time, "空船日期 " + item.getString("emptyDate"));
        holder.text(R.id.tv_name, "当前港口 " + item.getString("currentPort"));
    }
}
