/*
 * Pairs each status integer with its display text and converts an integer back to that text.
 */
package com.quavira.android.core.enums;

/**
 * 询价状态
 */
public enum XunjiaStatusEnum {
    ONGOING(0, "询价中"),
    FINISHED(1, "已结束"),
    CANCELED(2, "已取消");

    private final int value;
    private final String text;

    XunjiaStatusEnum(int value, String text) {
        this.value = value;
        this.text = text;
    }

    public int getValue() {
        return value;
    }

    /**
     * 状态值转文字，未知状态返回 ""
     */
    public static String parseStatus(int status) {
        // Scans the constants in declaration order; for example, 1 gives 已结束, and 3 matches none,
        // so the method falls through to the empty result.
        for (XunjiaStatusEnum e : values()) {
            if (e.value == status) {
                return e.text;
            }
        }
        return "";
    }
}
