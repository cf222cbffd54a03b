// Stand-in for XPage's own title bar (com.xuexiang:xpage); pages of this app use XUI's TitleBar instead.
package com.xuexiang.xpage.utils;

import android.content.Context;
import android.widget.LinearLayout;

public class TitleBar extends LinearLayout {
    public TitleBar(Context context) {
        super(context);
    }
}
