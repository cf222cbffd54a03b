/*
 * Edit text that adds a phone-number validator in both constructors, so validate() fails with its
 * message unless the text matches.
 */
package com.quavira.android.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;
import com.xuexiang.xui.widget.edittext.materialedittext.validation.RegexpValidator;

/**
 * 手机号输入框: validate() 校验中国大陆手机号
 */
public class MaterialEditTextPlus extends MaterialEditText {

    public MaterialEditTextPlus(Context context) {
        super(context);
        // Needs exactly 11 digits, a leading 1 and a second digit from 3 to 9: 13812345678 passes,
        // 12345678901 fails.
        addValidator(new RegexpValidator("请输入正确的手机号码", "^1[3-9]\\d{9}$"));
    }

    public MaterialEditTextPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
        addValidator(new RegexpValidator("请输入正确的手机号码", "^1[3-9]\\d{9}$"));
    }
}
