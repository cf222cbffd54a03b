// Stand-in for SmartRefreshLayout 1.x's SmartViewHolder: only the members this app calls.
package com.scwang.smartrefresh.layout.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** 通用 ViewHolder */
public class SmartViewHolder extends RecyclerView.ViewHolder {
    public SmartViewHolder(View itemView) {
        super(itemView);
    }

    public SmartViewHolder text(int id, CharSequence text) {
        ((TextView) itemView.findViewById(id)).setText(text);
        return this;
    }
}
