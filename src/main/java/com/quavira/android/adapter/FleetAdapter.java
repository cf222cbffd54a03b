/*
 * Shows fleet search results as rows of adapter_fleet_search_item. Each row displays the record's
 * name and stores the whole JSONObject as the row view's tag, so code holding the row view can get
 * the record back with getTag.
 */
package com.quavira.android.adapter;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.quavira.android.R;

public class FleetAdapter extends SmartRecyclerAdapter<JSONObject> {

    public FleetAdapter() {
        super(R.layout.adapter_fleet_search_item);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, JSONObject object, int position) {
        holder.text(R.id.tv_name, object.getString("name"));
        holder.itemView.setTag(object);
    }
}
