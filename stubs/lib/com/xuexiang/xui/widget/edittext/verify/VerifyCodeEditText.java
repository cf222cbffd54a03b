// Stand-in for XUI's VerifyCodeEditText (com.xuexiang:xui): one EditText for a 6-digit code.
package com.xuexiang.xui.widget.edittext.verify;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;

/** 验证码输入框（6 位数字） */
public class VerifyCodeEditText extends FrameLayout {
    private static final int COUNT = 6;
    private final EditText mEditText;
    private OnInputListener mListener;

    public VerifyCodeEditText(Context context) {
        this(context, null);
    }

    public VerifyCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This stub takes the code in one plain EditText, whereas XUI's VerifyCodeEditText shows a
        // separate box for each digit.
        mEditText = new EditText(context);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mListener == null) return;
                String text = s.toString();
                if (text.isEmpty()) {
                    mListener.onClear();
                    return;
                }
                mListener.onChange(text);
                if (text.length() == COUNT) mListener.onComplete(text);
            }
        });
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getEditText() {
        return mEditText;
    }

    public void setOnInputListener(OnInputListener listener) {
        mListener = listener;
    }

    public interface OnInputListener {
        void onComplete(String content);

        void onChange(String content);

        void onClear();
    }
}
