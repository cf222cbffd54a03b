/*
 * Reflection helpers that read an entity's persistence annotations: the table name and version
 * from @TableName, the key field from @Id, and column names from @Id or @Field values, with the
 * field name as fallback. DBHelper uses the same naming for its schema and its ContentValues, so
 * both sides agree on column names. Only fields declared in the entity's own class are examined.
 */
package com.quavira.android.core.utils;

import android.content.ContentValues;

import cn.hutool.core.lang.Assert;
import cn.hutool.core.util.StrUtil;

import com.quavira.android.core.annotation.Id;
import com.quavira.android.core.annotation.TableName;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Optional;

/**
 * 解析类注解的工具
 *
 */
public class EntityHelper {
    public static <T> String tableName(Class<T> clazz) {
        TableName tableName = clazz.getAnnotation(TableName.class);
        // Assert.notNull throws IllegalArgumentException, so a class without @TableName fails
        // here.
        Assert.notNull(tableName);
        String s = tableName.value();
        Assert.notNull(s);
        return s;
    }

    public static <T> int version(Class<T> clazz) {
        TableName tableName = clazz.getAnnotation(TableName.class);
        Assert.notNull(tableName);
        return tableName.version();
    }

    public static <T> Field idField(Class<T> clazz) {
        for (Field field : clazz.getDeclaredFields()) {
            Id id = field.getAnnotation(Id.class);
            if (id != null) {
                return field;
            }
        }
        return null;
    }


    public static <T> String idFieldName(Class<T> clazz) {
        Field field = idField(clazz);
        Assert.notNull(field, "@Id not found");
        Id id = field.getAnnotation(Id.class);
        // Example: @Id("uid") on field id gives "uid"; a blank value gives "id".
        return StrUtil.isBlank(id.value()) ? field.getName() : id.value();
    }

    public static <T> Class<?> idFieldType(Class<T> clazz) {
        Field field = idField(clazz);
        return Optional.ofNullable(field).map(Field::getType).orElse(null);
    }


    public static <T> String idValue(T t) {
        for (Field field : t.getClass().getDeclaredFields()) {
            Id id = field.getAnnotation(Id.class);
            if (id != null) {
                try {
                    // Lets private fields be read.
                    field.setAccessible(true);
                    return field.get(t) + "";
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    public static <T> ContentValues contentValues(T t) {
        return contentValues(new ContentValues(), t);
    }

    /**
     * Fills values with one entry per declared instance field of t's own class, keyed by the same
     * column names onCreate uses. Null values and types not listed below are skipped. On insert such
     * columns get their default; on update they are left unchanged.
     */
    public static <T> ContentValues contentValues(ContentValues values, T t) {
        for (Field field : t.getClass().getDeclaredFields()) {
            if (!isColumn(field)) {
                continue;
            }
            Id id = field.getAnnotation(Id.class);
            String key;

            if (id == null) {
                com.quavira.android.core.annotation.Field f = field.getAnnotation(com.quavira.android.core.annotation.Field.class);
                if (f == null) {
                    key = field.getName();
                } else {
                    key = getOrDefault(f.value(), field.getName());
                }
            } else {
                key = getOrDefault(id.value(), field.getName());
            }
            try {
                field.setAccessible(true);
                // field.get boxes primitive values, so an int field arrives here as an Integer and
                // is written.
                Object o = field.get(t);
                if (o instanceof Integer) {
                    values.put(key, (Integer) o);
                } else if (o instanceof String) {
                    values.put(key, (String) o);
                } else if (o instanceof Long) {
                    values.put(key, (Long) o);
                } else if (o instanceof Boolean) {
                    values.put(key, (Boolean) o);
                } else if (o instanceof Float) {
                    values.put(key, (Float) o);
                } else if (o instanceof Double) {
                    values.put(key, (Double) o);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return values;
    }

    /**
     * Static and compiler-added fields are not columns, in the schema or in a row.
     */
    public static boolean isColumn(Field field) {
        return !Modifier.isStatic(field.getModifiers()) && !field.isSynthetic();
    }

    /**
     * Blank covers null, empty and whitespace-only text; e.g. "  " falls back to defaultValue.
     */
    public static String getOrDefault(String orValue, String defaultValue) {
        return StrUtil.isBlank(orValue) ? defaultValue : orValue;
    }
}
