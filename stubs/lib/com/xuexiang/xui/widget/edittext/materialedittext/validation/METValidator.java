// Stand-in for XUI's METValidator (com.xuexiang:xui): only the members this app calls.
package com.xuexiang.xui.widget.edittext.materialedittext.validation;

/** 校验器 */
public abstract class METValidator {
    protected String errorMessage;

    public METValidator(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public abstract boolean isValid(CharSequence text, boolean isEmpty);
}
