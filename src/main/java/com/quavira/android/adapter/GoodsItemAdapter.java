/*
 * Binds each goods record from a JSON list into the row layout it shares with the ship list: cargo
 * name with tonnage, loading and unloading ports, loading date, and company.
 */
package com.quavira.android.adapter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.quavira.android.R;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;

/**
 * 首页货源列表
 */
public class GoodsItemAdapter extends SmartRecyclerAdapter<JSONObject> {

    public GoodsItemAdapter(Context context) {
        super(R.layout.adapter_ship_goods_item);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, JSONObject item, int position) {
        // Each value is read by key from the record; a missing key is joined into the string as
        // the text null.
        holder.text(R.id.tv_title, item.getString("goodsName") + "  " + item.getString("tons") + "吨");
        holder.text(R.id.tv_content, item.getString("loadingPort") + " → " + item.getString("unloadingPort"));
        holder.text(R.id.tv_time, "装货日期 " + item.getString("loadingDate"));
        holder.text(R.id.tv_name, item.getString("companyName"));
    }
}
