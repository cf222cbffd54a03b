/*
 * Maps the three open modes to the integers 0, 1 and 2, which are read back through getValue().
 */
package com.quavira.android.core.enums;

/**
 * XunjiaActivity 的打开方式（extra "openType"）: 列表、公司介绍、详情
 */
public enum XunjiaOpenTypeEnum {
    NORMAL(0),
    COMPANY(1),
    DETAIL(2);

    private final int value;

    XunjiaOpenTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
