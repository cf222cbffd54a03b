/*
 * Class annotation giving an entity's required table name and a database version that defaults to
 * 1, both readable at runtime.
 */
package com.quavira.android.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 实体对应的表名与数据库版本
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TableName {
    String value();

    int version() default 1;
}
