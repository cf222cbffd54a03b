// Stand-in for pager2banner's Indicator (com.to.aboomy:pager2banner): only what this app's Banner needs.
package com.to.aboomy.pager2banner;

import android.view.View;

/** 轮播指示器 */
public interface Indicator {
    View getView();

    void onPageSelected(int position, int count);
}
