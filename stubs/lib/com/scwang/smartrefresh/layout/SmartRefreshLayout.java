// Stand-in for SmartRefreshLayout 1.x's name (com.scwang.smartrefresh.layout) over the served 3.0 kernel.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;

/** 1.x 包名的刷新布局，功能全部来自 3.0 内核 */
public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout {
    static {
        // 1.x 自带默认尾部 (支持"没有更多"); 内核没有尾部时不会加载更多
        setDefaultRefreshFooterCreator((context, layout) -> new RefreshFooterWrapper(new View(context)) {
            @Override
            public boolean setNoMoreData(boolean noMoreData) {
                return true;
            }
        });
    }

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
