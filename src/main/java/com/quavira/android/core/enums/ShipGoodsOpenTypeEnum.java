/*
 * Maps the two ship and goods open modes to the integers 1 and 2 that are passed as extras.
 */
package com.quavira.android.core.enums;

/**
 * ShipGoodsActivity 的打开方式（extra "openType"）
 */
public enum ShipGoodsOpenTypeEnum {
    SHIP(1),
    GOODS(2);

    private final int value;

    ShipGoodsOpenTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
