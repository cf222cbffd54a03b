// Stand-in for XUI's ResUtils (com.xuexiang:xui): only the members this app calls.
package com.xuexiang.xui.utils;

import com.xuexiang.xui.XUI;

/** 资源工具 */
public final class ResUtils {
    public static String[] getStringArray(int id) {
        return XUI.getContext().getResources().getStringArray(id);
    }
}
