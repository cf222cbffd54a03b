/*
 * Field annotation marking the primary key column; like the plain column marker, it is retained
 * for runtime reflection.
 */
package com.quavira.android.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 主键列; value 为列名, 为空时用字段名
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Id {
    String value() default "";
}
