/*
 * Subclass of the material TabLayout with its two view constructors, so layouts and code can use
 * this type.
 */
package com.quavira.android.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 应用自己的 TabLayout（material TabLayout），Tab / OnTabSelectedListener 沿用父类的嵌套类型
 */
public class TabLayout extends com.google.android.material.tabs.TabLayout {

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
