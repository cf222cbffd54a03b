// Stand-in for pager2banner's IndicatorView (com.to.aboomy:pager2banner): plain dots.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/** 圆点指示器，选中点用选中色 */
public class IndicatorView extends View implements Indicator {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDp;
    private int mColor = 0x88FFFFFF, mSelectorColor = 0xFFFFFFFF;
    private int mPosition, mCount;

    public IndicatorView(Context context) {
        super(context);
        mDp = getResources().getDisplayMetrics().density;
    }

    public IndicatorView setIndicatorColor(int color) {
        mColor = color;
        return this;
    }

    /**
     * This stub ignores the style and always draws plain circles, whereas pager2banner's
     * IndicatorView draws the chosen style.
     */
    public IndicatorView setIndicatorStyle(int style) {
        return this;
    }

    public IndicatorView setIndicatorSelectorColor(int color) {
        mSelectorColor = color;
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPageSelected(int position, int count) {
        mPosition = position;
        if (count != mCount) {
            mCount = count;
            requestLayout();
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension((int) (mCount * 12 * mDp), (int) (12 * mDp));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < mCount; i++) {
            mPaint.setColor(i == mPosition ? mSelectorColor : mColor);
            canvas.drawCircle((i * 12 + 6) * mDp, 6 * mDp, 3 * mDp, mPaint);
        }
    }
}
