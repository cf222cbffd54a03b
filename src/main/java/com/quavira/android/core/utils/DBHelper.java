/*
 * Generic SQLite storage for one annotated entity class. The constructor reads the table name,
 * schema version and key column through EntityHelper. onCreate builds the create statement from
 * the declared fields, and writes turn entities into ContentValues with the same column naming.
 * Reads copy each row column by column into a JSON object, which fastjson converts back to the
 * entity. The data methods run under the helper's lock; each opens the writable database and
 * closes it before returning.
 */
package com.quavira.android.core.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.hutool.core.lang.Assert;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.quavira.android.core.annotation.Id;
import com.quavira.android.utils.L;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;

/**
 * SQLite增删改查通用方法
 *
 */
public abstract class DBHelper<T, ID> extends SQLiteOpenHelper {
    private static final String TAG = DBHelper.class.getSimpleName();
    public String tableName;
    public Class<T> entityClazz;
    public String idColName;

    public DBHelper(Context context, Class<T> clazz) {
        // For @TableName("user") the file is "com.quavira.android.user.db". Raising the
        // annotation's version triggers onUpgrade on next open.
        super(context, "com.quavira.android." + EntityHelper.tableName(clazz) + ".db", null, EntityHelper.version(clazz));
        tableName = EntityHelper.tableName(clazz);
        entityClazz = clazz;
        // Fails with "@Id not found" when the class has no @Id field, so every entity needs one.
        idColName = EntityHelper.idFieldName(clazz);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        L.e(TAG, "onCreate..");
        // The %s is filled with the comma-joined column definitions built below.
        String sql = "create table if not exists " + tableName + "(%s)";

        StringJoiner colsJoiner = new StringJoiner(",");
        Field[] fields = entityClazz.getDeclaredFields();
        for (Field field : fields) {
            if (!EntityHelper.isColumn(field)) {
                continue;
            }
            Id fieldId = field.getAnnotation(Id.class);
            //SQLite 主要有4种数据类型,Sqlite没有boolean(布尔)类型，也没有date（日期）和datetime（日期时间）类型
            String colType = "real";
            String colName = null;
            String colDef = "";
            if (fieldId != null) {
                colDef = "primary key";
                colName = EntityHelper.getOrDefault(fieldId.value(), field.getName());
            } else {
                com.quavira.android.core.annotation.Field fieldField = field.getAnnotation(com.quavira.android.core.annotation.Field.class);
                if (fieldField == null) {
                    colName = field.getName();
                } else {
                    colName = EntityHelper.getOrDefault(fieldField.value(), field.getName());
                    // defaultValue goes into the SQL exactly as written, so a text default must
                    // carry its own quotes.
                    colDef = fieldField.defaultValue();
                    if (StrUtil.isNotBlank(colDef)) {
                        colDef = "default " + colDef;
                    }
                }
            }
            // Types are matched by identity against the boxed classes below; any other type,
            // including a primitive int or a Boolean, throws and stops table creation.
            Class<?> type = field.getType();
            //Integer是32位int类型的封装类，它的取值范围为int类型的取值范围，即-2^31- 2^31-1即-2147483648~2147483647
            if (type == Integer.class) {
                colType = "integer";
            } else if (type == String.class) {
                colType = "varchar";
            } else if (type == Long.class) {
                colType = "integer";
            } else if (type == Float.class || type == Double.class) {
                colType = "real";
            } else {
                throw new IllegalArgumentException(String.format("[%s] -> [%s] 类型解析错误", colName, type.getSimpleName()));
            }
            // An integer key counts in sqlite_sequence, which resetSeq sets back.
            if (fieldId != null && "integer".equals(colType)) {
                colDef += " autoincrement";
            }
            // Produces parts such as "id integer primary key autoincrement" or "name varchar default 'x'".
            colsJoiner.add(colName + " " + colType + (StrUtil.isBlank(colDef) ? "" : " " + colDef));
        }
        String cols = colsJoiner.toString();
        // Example: an @Id Integer id and a String name give "create table if not exists user(id
        // integer primary key autoincrement,name varchar)".
        String createSql = String.format(sql, cols);
        L.d(TAG, createSql);
        Assert.notBlank(createSql);
        // This runs only when the database file is first created; an existing file changes only
        // through onUpgrade.
        db.execSQL(createSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        L.e(TAG, "onUpgrade..");
        // Called when the @TableName version is above the stored one; the table is not recreated,
        // so new columns need an upgrade override.
        upgrade(db, oldVersion, newVersion);
    }

    /**
     * No-op hook: without an override, a version increase changes only the stored version number.
     */
    protected void upgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public synchronized void insert(T data) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues value = EntityHelper.contentValues(data);
        db.insert(tableName, null, value);
        db.close();
    }

    public synchronized void update(T data) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues value = EntityHelper.contentValues(data);
        // Matches the row whose key column equals the entity's @Id value as text.
        db.update(tableName, value, idColName + "=?", new String[]{EntityHelper.idValue(data)});
        db.close();
    }

    public synchronized void delete(ID id) {
        // The id becomes text by concatenation, e.g. 5 becomes "5", and is bound as the only
        // argument.
        delete(idColName + "=?", new String[]{id + ""});
    }

    /**
     * A null whereClause removes every row.
     */
    public synchronized void delete(String whereClause, String[] whereArgs) {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(tableName, whereClause, whereArgs);
        db.close();
    }

    public synchronized T get(ID id) {
        SQLiteDatabase db = getWritableDatabase();
        T t = null;
        Cursor cursor = db.rawQuery("select * from " + tableName + " where " + idColName + " = ?", new String[]{id + ""});
        // Stops at the first row that converts to a non-null entity; when no row matches, null is
        // returned.
        while (cursor.getCount() > 0 && cursor.moveToNext()) {
            T e = convertCursorToEntity(cursor);
            if (e != null) {
                t = e;
                break;
            }
        }
        cursor.close();
        db.close();
        return t;
    }

    public List<T> list() {
        return list(null);
    }

    /**
     * orderBy is used as written, e.g. "id desc"; null leaves the row order to SQLite.
     */
    public synchronized List<T> list(String orderBy) {
        List<T> ts = new ArrayList<>();
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.query(tableName, null, null, null, null, null, orderBy, null);
        // Every row is added, even when its conversion returns null, so the list size equals the
        // row count.
        while (cursor.getCount() > 0 && cursor.moveToNext()) {
            T t = convertCursorToEntity(cursor);
            ts.add(t);
        }
        cursor.close();
        db.close();
        return ts;
    }

    public T convertCursorToEntity(Cursor cursor) {
        String[] columnNames = cursor.getColumnNames();
        if (columnNames == null || columnNames.length < 1) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        for (String columnName : columnNames) {
            // Each value is read as text, e.g. an integer 30 as "30"; fastjson converts it to the
            // field's type below.
            String value = cursor.getString(cursor.getColumnIndex(columnName));
            jsonObject.put(columnName, value);
        }
        // The JSON keys are column names, so fastjson matches them against the entity's properties
        // by those names.
        return JSONObject.parseObject(jsonObject.toJSONString(), entityClazz);
    }

    public synchronized void clear(boolean resetSequence) {
        String sql = "delete from " + tableName;
        SQLiteDatabase db = getWritableDatabase();
        // Removes all rows but keeps the table, and keeps its autoincrement counter unless
        // resetSequence is set.
        db.execSQL(sql);
        if (resetSequence) {
            resetSeq(db);
        }
        db.close();
    }

    public void resetSeq(SQLiteDatabase db) {
        // Setting seq to 0 makes the next autoincrement key 1.
        db.execSQL("update sqlite_sequence set seq=0 where name='" + tableName + "'");
    }

    public synchronized int count() {
        String sql = "select count(*) from " + tableName;
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery(sql, null);
        // count(*) always yields one row, so moveToFirst then getInt(0) reads the total; an empty
        // table gives 0.
        cursor.moveToFirst();
        int result = cursor.getInt(0);
        cursor.close();
        db.close();
        return result;
    }

    public synchronized void saveBatch(List<T> list) {
        SQLiteDatabase db = getWritableDatabase();
        // 开启事务
        db.beginTransaction();
        // An exception from any item skips setTransactionSuccessful, so endTransaction rolls back
        // every insert of the batch.
        try {
            // One ContentValues is reused and cleared after each insert, so a key set by one item
            // cannot carry over to a later item whose field is null.
            ContentValues values = new ContentValues();
            for (T item : list) {
                values = EntityHelper.contentValues(values, item);
                db.insert(tableName, null, values);
                values.clear();
            }
            // 设置事务标志为成功,不设置会自动回滚不提交
            db.setTransactionSuccessful();
        } finally {
            // 结束事务
            db.endTransaction();
            db.close();
        }
    }
}
