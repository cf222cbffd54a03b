// Stand-in for SmartRefreshLayout 1.x's DensityUtil: only the members this app calls.
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

/** 尺寸换算 */
public final class DensityUtil {
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
