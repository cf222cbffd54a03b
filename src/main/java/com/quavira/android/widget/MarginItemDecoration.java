/*
 * Gives each list item a bottom gap of a fixed size converted from dp to px; getItemOffsets routes
 * the first item, the last and all others to three overridable methods, which by default all apply
 * the same bottom gap.
 */
package com.quavira.android.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * 列表间距: 首项、末项、其余项分别由 firstItem / lastItem / normalItem 设置，默认都只留底部间距
 */
public class MarginItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * 间距（px）
     */
    protected int space;

    public MarginItemDecoration(int spaceDp) {
        // For example 8 dp becomes 16 px on a screen of density 2.
        this.space = DensityUtil.dp2px(spaceDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Position 0 is checked first, so in a one-item list the only item is treated as first,
        // never as last.
        if (position == 0) {
            firstItem(outRect, view, parent, state);
        } else if (position == state.getItemCount() - 1) {
            lastItem(outRect, view, parent, state);
        } else {
            normalItem(outRect, view, parent, state);
        }
    }

    protected void firstItem(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        normalItem(outRect, view, parent, state);
    }

    protected void lastItem(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        normalItem(outRect, view, parent, state);
    }

    protected void normalItem(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
    }
}
