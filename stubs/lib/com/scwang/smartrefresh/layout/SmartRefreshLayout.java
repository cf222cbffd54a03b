// Stand-in for SmartRefreshLayout 1.x's name (com.scwang.smartrefresh.layout) over the served 3.0 kernel.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

/** 1.x 包名的刷新布局，功能全部来自 3.0 内核 */
public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout {
    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
