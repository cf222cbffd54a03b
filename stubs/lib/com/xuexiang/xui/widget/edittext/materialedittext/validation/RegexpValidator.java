// Stand-in for XUI's RegexpValidator (com.xuexiang:xui): only the members this app calls.
package com.xuexiang.xui.widget.edittext.materialedittext.validation;

import java.util.regex.Pattern;

/** 正则校验器 */
public class RegexpValidator extends METValidator {
    private final Pattern mPattern;

    public RegexpValidator(String errorMessage, String regex) {
        super(errorMessage);
        mPattern = Pattern.compile(regex);
    }

    @Override
    public boolean isValid(CharSequence text, boolean isEmpty) {
        return mPattern.matcher(text).matches();
    }
}
