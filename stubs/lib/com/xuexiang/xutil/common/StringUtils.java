// Stand-in for XUtil's StringUtils (com.xuexiang:xutil-core).
package com.xuexiang.xutil.common;

public class StringUtils {
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
