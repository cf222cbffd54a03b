// Stand-in for XUI's BadgeView (com.xuexiang:xui): a plain dot with the number, beside its target.
package com.xuexiang.xui.widget.textview.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

/** 徽标视图：放入目标的父布局，画在目标右上角 */
public class BadgeView extends View implements Badge {
    private final Paint mBg = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDp;
    private View mTarget;
    private int mNumber;
    private float mOffsetX, mOffsetY;

    public BadgeView(Context context) {
        super(context);
        mDp = getResources().getDisplayMetrics().density;
        mBg.setColor(0xFFE84E40);
        mText.setColor(0xFFFFFFFF);
        mText.setTextAlign(Paint.Align.CENTER);
        mText.setTextSize(10 * mDp);
    }

    @Override
    public Badge bindTarget(View target) {
        mTarget = target;
        ViewGroup parent = (ViewGroup) target.getParent();
        int size = (int) (16 * mDp);
        parent.addView(this, parent.indexOfChild(target) + 1, new ViewGroup.LayoutParams(size, size));
        return this;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mTarget != null) {
            setTranslationX(mTarget.getRight() - (r - l) - mOffsetX - l);
            setTranslationY(mTarget.getTop() + mOffsetY - t);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, mBg);
        canvas.drawText(String.valueOf(mNumber), getWidth() / 2f, getHeight() / 2f + mText.getTextSize() / 3, mText);
    }

    @Override
    public Badge setBadgeNumber(int number) {
        // Every number is drawn, 0 and negatives too; XUI hides the badge at 0 and draws a bare
        // dot below 0.
        mNumber = number;
        invalidate();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        mOffsetX = isDpValue ? offsetX * mDp : offsetX;
        mOffsetY = isDpValue ? offsetY * mDp : offsetY;
        requestLayout();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        mText.setTextSize(isSpValue ? size * mDp : size);
        return this;
    }

    @Override
    public Badge setBadgeTextColor(int color) {
        mText.setColor(color);
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        mBg.setColor(color);
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        // Gravity is ignored; the badge always sits at the target's top-right, moved by the
        // offsets, where XUI places it by gravity.
        return this;
    }

    @Override
    public void hide(boolean animate) {
        setVisibility(GONE);
    }
}
