// Stand-in for XUI's StatefulLayout (com.xuexiang:xui): only the members this app calls.
package com.xuexiang.xui.widget.statelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** 状态布局：在内容与状态视图（图片 + 提示文字）之间切换 */
public class StatefulLayout extends LinearLayout {
    protected LinearLayout mContainer;
    protected ImageView mImage;
    protected TextView mMessage;

    public StatefulLayout(Context context) {
        this(context, null);
    }

    public StatefulLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(VERTICAL);
        mContainer.setGravity(Gravity.CENTER);
        mContainer.setVisibility(GONE);
        // No drawable is ever set here, so the stub shows text only, where XUI shows a picture
        // too.
        mImage = new ImageView(context);
        mContainer.addView(mImage);
        mMessage = new TextView(context);
        mMessage.setGravity(Gravity.CENTER);
        mContainer.addView(mMessage);
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void showContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == mContainer ? GONE : VISIBLE);
        }
    }

    public void showEmpty() {
        showState("暂无数据", null);
    }

    public void showError(String message, OnClickListener retry) {
        showState(message, retry);
    }

    private void showState(String message, OnClickListener click) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == mContainer ? VISIBLE : GONE);
        }
        mMessage.setText(message);
        // The listener covers the whole state area, not a retry button as in XUI.
        mContainer.setOnClickListener(click);
        mContainer.setClickable(click != null);
    }
}
