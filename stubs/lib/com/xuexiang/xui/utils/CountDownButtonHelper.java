// Stand-in for XUI's CountDownButtonHelper (com.xuexiang:xui): only the members this app calls.
package com.xuexiang.xui.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/** 倒计时：每秒在主线程回调一次，计时中按钮不可用 */
public class CountDownButtonHelper {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final TextView mButton;
    private final int mSeconds;
    private int mLeft;
    private OnCountDownListener mListener;
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mLeft > 0) {
                mLeft--;
                // The stub never touches the button's text, whereas XUI's helper shows the
                // remaining seconds on the button and restores its text when done.
                if (mListener != null) mListener.onCountDown(mLeft);
                mHandler.postDelayed(this, 1000);
            } else {
                mButton.setEnabled(true);
                if (mListener != null) mListener.onFinished();
            }
        }
    };

    public CountDownButtonHelper(TextView button, int seconds) {
        mButton = button;
        mSeconds = seconds;
    }

    public void start() {
        mHandler.removeCallbacks(mTick);
        mLeft = mSeconds;
        mButton.setEnabled(false);
        mHandler.post(mTick);
    }

    public void setOnCountDownListener(OnCountDownListener listener) {
        mListener = listener;
    }

    public void recycle() {
        mHandler.removeCallbacks(mTick);
    }

    public interface OnCountDownListener {
        void onCountDown(int time);

        void onFinished();
    }
}
