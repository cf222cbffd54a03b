// Stand-in for XUI's BaseBanner (com.xuexiang:xui): shows one item at a time, advancing on the main looper.
package com.xuexiang.xui.widget.banner.widget.banner.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/** 轮播基类：子类用 onCreateItemView 创建条目视图 */
public abstract class BaseBanner<E, T extends BaseBanner<E, T>> extends FrameLayout {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    protected List<E> mDatas = new ArrayList<>();
    private long mDelay = 5;
    private int mCurrent;
    private boolean mScrolling;
    private OnItemClickListener<E> mListener;
    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            show((mCurrent + 1) % mDatas.size());
            mHandler.postDelayed(this, mDelay * 1000);
        }
    };

    public BaseBanner(Context context) {
        super(context);
    }

    public BaseBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract View onCreateItemView(int position);

    protected E getItem(int position) {
        return mDatas.get(position);
    }

    @SuppressWarnings("unchecked")
    public T setSource(List<E> list) {
        mDatas = list;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setDelay(long seconds) {
        mDelay = seconds;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setOnItemClickListener(OnItemClickListener<E> listener) {
        mListener = listener;
        return (T) this;
    }

    public void startScroll() {
        recycle();
        if (mDatas.isEmpty()) return;
        show(0);
        mScrolling = mDatas.size() > 1;
        if (mScrolling) mHandler.postDelayed(mNext, mDelay * 1000);
    }

    public void recycle() {
        mScrolling = false;
        mHandler.removeCallbacks(mNext);
    }

    /**
     * Each switch just swaps in a newly built view, with no swiping, sliding or indicator, unlike
     * XUI's banner, which pages through a ViewPager.
     */
    private void show(int position) {
        mCurrent = position;
        removeAllViews();
        View view = onCreateItemView(position);
        view.setOnClickListener(v -> {
            if (mListener != null) mListener.onItemClick(v, getItem(position), position);
        });
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mScrolling) {
            mHandler.removeCallbacks(mNext);
            mHandler.postDelayed(mNext, mDelay * 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mNext);
        super.onDetachedFromWindow();
    }

    public interface OnItemClickListener<E> {
        void onItemClick(View view, E item, int position);
    }
}
