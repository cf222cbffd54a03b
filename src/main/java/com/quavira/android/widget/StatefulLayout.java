/*
 * Adds setters to the XUI state layout that reach its message text, image and container views
 * directly.
 */
package com.quavira.android.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * 可设置提示文字颜色、空状态图片、图片着色和内容对齐方式的状态布局
 */
public class StatefulLayout extends com.xuexiang.xui.widget.statelayout.StatefulLayout {

    public StatefulLayout(Context context) {
        super(context);
    }

    public StatefulLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMessageTextColor(String color) {
        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException on
        // a color it cannot read.
        mMessage.setTextColor(Color.parseColor(color));
    }

    /**
     * 0 表示不显示图片
     */
    public void setEmptyImageRes(int resId) {
        mImage.setImageResource(resId);
        // GONE rather than INVISIBLE, so a hidden image also gives up its space in the layout.
        mImage.setVisibility(resId == 0 ? View.GONE : View.VISIBLE);
    }

    public void setImageTint(ColorStateList tint) {
        mImage.setImageTintList(tint);
    }

    public void setContainerGravity(int gravity) {
        mContainer.setGravity(gravity);
    }
}
