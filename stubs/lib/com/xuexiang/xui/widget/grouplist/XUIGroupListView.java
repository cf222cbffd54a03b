// Stand-in for XUI's XUIGroupListView (com.xuexiang:xui): only the members this app calls.
package com.xuexiang.xui.widget.grouplist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** 分组列表：每行显示一个标题 */
public class XUIGroupListView extends LinearLayout {
    public XUIGroupListView(Context context) {
        this(context, null);
    }

    public XUIGroupListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public View createItemView(CharSequence title) {
        // Gives a plain TextView rather than XUI's XUICommonListItemView, and truncates density to
        // an int, so at density 2.75 the 52 dp height comes out as 104 px.
        TextView row = new TextView(getContext());
        int dp = (int) getResources().getDisplayMetrics().density;
        row.setText(title);
        row.setTextSize(16);
        row.setTextColor(0xFF262626);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setMinHeight(52 * dp);
        row.setPadding(16 * dp, 0, 16 * dp, 0);
        return row;
    }

    public static Section newSection(Context context) {
        return new Section();
    }

    public static class Section {
        private final List<View> mViews = new ArrayList<>();
        private final List<OnClickListener> mListeners = new ArrayList<>();

        public Section addItemView(View view, OnClickListener listener) {
            mViews.add(view);
            mListeners.add(listener);
            return this;
        }

        public void addTo(XUIGroupListView groupListView) {
            for (int i = 0; i < mViews.size(); i++) {
                mViews.get(i).setOnClickListener(mListeners.get(i));
                groupListView.addView(mViews.get(i));
            }
        }
    }
}
