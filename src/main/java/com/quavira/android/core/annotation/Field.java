/*
 * Field annotation marking a plain column; runtime retention lets reflection read it from an
 * entity's fields.
 */
package com.quavira.android.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 普通列; value 为列名, 为空时用字段名; defaultValue 原样写入建表语句的 default
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Field {
    String value() default "";

    String defaultValue() default "";
}
