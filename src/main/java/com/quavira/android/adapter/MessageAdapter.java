/*
 * Fills one message row with the title, followed by a relative time derived from the creation
 * timestamp, and draws a red dot left of the text while the message is unread.
 */
package com.quavira.android.adapter;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quavira.android.R;
import com.quavira.android.utils.L;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.xuexiang.xutil.data.DateUtils;

import java.text.SimpleDateFormat;

/**
 * 消息列表: 标题与模糊时间, 未读 (readStatus 0) 时左侧红点
 */
public class MessageAdapter extends SmartRecyclerAdapter<JSONObject> {

    public MessageAdapter() {
        super(R.layout.adapter_fleet_search_item);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, JSONObject item, int position) {
        String time = item.getString("ct");
        try {
            // ct is parsed with the pattern yyyy-MM-dd HH:mm:ss; if parsing or formatting throws,
            // the raw ct string stays as the displayed time.
            time = DateUtils.getFuzzyTimeDescriptionByNow(time, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        } catch (Exception e) {
            L.e("MessageAdapter", String.valueOf(e));
        }
        TextView tv = holder.itemView.findViewById(R.id.tv_name);
        tv.setText(String.format("%s    %s", item.getString("title"), time));
        boolean unread = item.containsKey("readStatus") && item.getIntValue("readStatus") == 0;
        // Passing 0 clears the drawable, which matters because a recycled row may still carry the
        // dot from an earlier unread item; a record without readStatus counts as read.
        tv.setCompoundDrawablesWithIntrinsicBounds(unread ? R.drawable.round_fa5d4a_5dp : 0, 0, 0, 0);
        // The padding value is in pixels.
        tv.setCompoundDrawablePadding(10);
    }
}
