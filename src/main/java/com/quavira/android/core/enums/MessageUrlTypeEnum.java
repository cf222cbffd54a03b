/*
 * Holds the two jump type strings a message template may name; each is exposed through getValue().
 */
package com.quavira.android.core.enums;

/**
 * 消息模板的跳转类型（template.urlType）
 */
public enum MessageUrlTypeEnum {
    APP("APP"),
    WEB("WEB");

    private final String value;

    MessageUrlTypeEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
