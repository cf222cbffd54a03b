// Stand-in for XPage's CoreAnim (com.xuexiang:xpage): page switch animations (not played here).
package com.xuexiang.xpage.enums;

public enum CoreAnim {
    none, slide
}
