// Stand-in for XUI's MaterialEditText (com.xuexiang:xui): only the members this app calls.
package com.xuexiang.xui.widget.edittext.materialedittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.xuexiang.xui.widget.edittext.materialedittext.validation.METValidator;

import java.util.ArrayList;
import java.util.List;

/** 带校验的输入框 */
public class MaterialEditText extends AppCompatEditText {
    private final List<METValidator> mValidators = new ArrayList<>();

    public MaterialEditText(Context context) {
        super(context);
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialEditText addValidator(METValidator validator) {
        mValidators.add(validator);
        return this;
    }

    /** 依次校验，第一个不通过的显示其错误信息 */
    public boolean validate() {
        CharSequence text = getText() == null ? "" : getText();
        for (METValidator v : mValidators) {
            if (!v.isValid(text, text.length() == 0)) {
                // In this stub the message shows in the platform EditText error popup, whereas
                // XUI's MaterialEditText draws the error as text under its line.
                setError(v.getErrorMessage());
                return false;
            }
        }
        setError(null);
        return true;
    }
}
