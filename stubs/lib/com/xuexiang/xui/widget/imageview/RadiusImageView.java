// Stand-in for XUI's RadiusImageView (com.xuexiang:xui): a plain image view.
package com.xuexiang.xui.widget.imageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** 圆角图片（此处不画圆角） */
public class RadiusImageView extends AppCompatImageView {
    public RadiusImageView(Context context) {
        super(context);
    }

    public RadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
