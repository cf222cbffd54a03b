// Stand-in for XAOP's SingleClick (com.xuexiang:xaop): the annotation only, no weaving.
package com.xuexiang.xaop.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** 防重复点击（毫秒） */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface SingleClick {
    long value() default 1000;
}
