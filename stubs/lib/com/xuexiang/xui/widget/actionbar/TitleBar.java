// Stand-in for XUI's TitleBar (com.xuexiang:xui): only the members this app calls.
package com.xuexiang.xui.widget.actionbar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** 标题栏：子视图依次为左按钮、标题、动作区 */
public class TitleBar extends LinearLayout {
    private final ImageView mLeft;
    private final TextView mTitle;
    private final LinearLayout mActions;
    private int mActionColor = 0xFF262626;

    public TitleBar(Context context) {
        super(context);
        int dp = (int) getResources().getDisplayMetrics().density;
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(48 * dp);
        mLeft = new ImageView(context);
        mLeft.setPadding(12 * dp, 12 * dp, 12 * dp, 12 * dp);
        addView(mLeft, new LayoutParams(48 * dp, 48 * dp));
        mTitle = new TextView(context);
        mTitle.setTextSize(18);
        mTitle.setGravity(Gravity.CENTER);
        addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mActions = new LinearLayout(context);
        addView(mActions, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public TitleBar setImmersive(boolean immersive) {
        // This stub ignores the flag, whereas XUI's TitleBar adds the status bar height to the bar
        // when immersive is set.
        return this;
    }

    public TitleBar setTitle(CharSequence title) {
        mTitle.setText(title);
        return this;
    }

    public TitleBar setTitleColor(int color) {
        mTitle.setTextColor(color);
        return this;
    }

    /** 0 表示不显示左按钮 */
    public TitleBar setLeftImageResource(int resId) {
        mLeft.setImageResource(resId);
        mLeft.setVisibility(resId == 0 ? GONE : VISIBLE);
        return this;
    }

    public TitleBar setLeftClickListener(View.OnClickListener l) {
        mLeft.setOnClickListener(l);
        return this;
    }

    public TitleBar setActionTextColor(int color) {
        mActionColor = color;
        for (int i = 0; i < mActions.getChildCount(); i++) {
            ((TextView) mActions.getChildAt(i)).setTextColor(color);
        }
        return this;
    }

    public View addAction(Action action) {
        TextView view = new TextView(getContext());
        int dp = (int) getResources().getDisplayMetrics().density;
        view.setText(action.getText());
        view.setTextColor(mActionColor);
        view.setGravity(Gravity.CENTER);
        view.setPadding(12 * dp, 0, 12 * dp, 0);
        view.setOnClickListener(action::performAction);
        mActions.addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    public interface Action {
        String getText();

        void performAction(View view);
    }

    public abstract static class TextAction implements Action {
        private final String mText;

        public TextAction(String text) {
            mText = text;
        }

        @Override
        public String getText() {
            return mText;
        }
    }
}
