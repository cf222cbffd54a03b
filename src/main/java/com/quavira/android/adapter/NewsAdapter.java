/*
 * Binds a news article row with its title, creation time and read count, and keeps the record on
 * the row view for the click handler.
 */
package com.quavira.android.adapter;

import android.content.Context;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.quavira.android.R;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;

/**
 * 资讯列表
 */
public class NewsAdapter extends SmartRecyclerAdapter<JSONObject> {

    public NewsAdapter(Context context) {
        super(R.layout.adapter_news_item);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, JSONObject item, int position) {
        holder.text(R.id.tv_title, item.getString("title"));
        holder.text(R.id.tv_time, item.getString("createTime"));
        // A null or blank spare1 shows as 0阅读 instead of an empty count.
        holder.text(R.id.tv_read_count, StrUtil.blankToDefault(item.getString("spare1"), "0") + "阅读");
        // 点击时从 tag 取出文章
        holder.itemView.setTag(item);
    }
}
