// Stand-in for pager2banner's Banner (com.to.aboomy:pager2banner): a ViewPager2 that turns pages by itself.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/** 轮播：挂在窗口上时按间隔在主线程翻页 */
public class Banner extends RelativeLayout {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final ViewPager2 mPager;
    private Indicator mIndicator;
    private boolean mAutoPlay = true;
    private long mTurningTime = 3000;
    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            int count = count();
            // In this stub the step from the last page back to the first is a plain setCurrentItem
            // jump, while pager2banner's Banner pads its adapter with extra side pages so looping
            // needs no jump.
            if (count > 1) mPager.setCurrentItem((mPager.getCurrentItem() + 1) % count);
            mHandler.postDelayed(this, mTurningTime);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager2(context);
        mPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (mIndicator != null) mIndicator.onPageSelected(position, count());
            }
        });
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private int count() {
        RecyclerView.Adapter<?> adapter = mPager.getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    public ViewPager2 getViewPager2() {
        return mPager;
    }

    public Banner setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        restart();
        return this;
    }

    public Banner setIndicator(Indicator indicator) {
        if (mIndicator != null) removeView(mIndicator.getView());
        mIndicator = indicator;
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        addView(indicator.getView(), lp);
        indicator.onPageSelected(mPager.getCurrentItem(), count());
        return this;
    }

    public Banner setOrientation(int orientation) {
        mPager.setOrientation(orientation);
        return this;
    }

    public Banner setAutoTurningTime(long millis) {
        mTurningTime = millis;
        restart();
        return this;
    }

    public Banner setAdapter(RecyclerView.Adapter<?> adapter) {
        mPager.setAdapter(adapter);
        if (mIndicator != null) mIndicator.onPageSelected(0, count());
        restart();
        return this;
    }

    private void restart() {
        mHandler.removeCallbacks(mTurn);
        if (mAutoPlay && isAttachedToWindow()) mHandler.postDelayed(mTurn, mTurningTime);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restart();
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mTurn);
        super.onDetachedFromWindow();
    }
}
