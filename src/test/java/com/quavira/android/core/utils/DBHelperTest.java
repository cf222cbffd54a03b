/*
 * Exercises the annotation-driven local store on a test entity: TableName names the database and
 * sets its schema version, Id marks the autoincrement key and Field supplies a column default. One
 * test walks the store through creation, insert, get, update, ordered list, delete, both kinds of
 * clear and batch save, reading the generated schema directly through SQLite. The other shows that
 * a field type with no column mapping is refused on first use.
 */
package com.quavira.android.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;



import com.quavira.android.core.annotation.Field;
import com.quavira.android.core.annotation.Id;
import com.quavira.android.core.annotation.TableName;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/**
 * The local entity store on an entity the caller defines.
 */
@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {

    /**
     * The database name is built from value and the SQLite version comes from version, as the
     * getDatabaseName and getVersion checks show.
     */
    @TableName(value = "ship", version = 2)
    public static class Ship {
        private static final long serialVersionUID = 1L;
        @Id
        public Integer id;
        /**
         * The default is a SQL literal, quotes included, and fills name whenever an insert leaves
         * it null.
         */
        @Field(defaultValue = "'无名'")
        public String name;
        public Double tons;
        /**
         * Double maps to a real column and Long to an integer one in the generated CREATE TABLE.
         */
        public Long built;
    }

    static class ShipDb extends DBHelper<Ship, Integer> {
        ShipDb() {
            super(RuntimeEnvironment.getApplication(), Ship.class);
        }
    }

    /**
     * Boolean has no column mapping, so the first operation on this entity fails.
     */
    @TableName("broken")
    public static class Broken {
        @Id
        public Integer id;
        public Boolean active;
    }

    static Ship ship(String name, double tons) {
        Ship s = new Ship();
        s.name = name;
        s.tons = tons;
        return s;
    }

    @Test
    public void entityStoreRoundTrip() {
        ShipDb db = new ShipDb();
        assertEquals("com.quavira.android.ship.db", db.getDatabaseName());
        SQLiteDatabase raw = db.getReadableDatabase();
        assertEquals(2, raw.getVersion());
        Cursor c = raw.rawQuery("select sql from sqlite_master where name='ship'", null);
        c.moveToFirst();
        // Columns follow field order, and the static serialVersionUID gets no column.
        assertEquals("CREATE TABLE ship(id integer primary key autoincrement,name varchar default '无名',tons real,built integer)", c.getString(0));
        c.close();
        raw.close();

        db.insert(ship("长江一号", 500));
        Ship unnamed = ship(null, 800);
        unnamed.built = 2001L;
        db.insert(unnamed);
        assertEquals(2, db.count());
        // Record 2 is the unnamed ship; its null name came back as the column default.
        assertEquals("无名", db.get(2).name);
        assertEquals(Long.valueOf(2001), db.get(2).built);

        Ship first = db.get(1);
        first.tons = 650.5;
        db.update(first);
        assertEquals(650.5, db.get(1).tons, 0.001);
        assertEquals("长江一号", db.get(1).name);

        List<Ship> byTons = db.list("tons desc");
        assertEquals(Integer.valueOf(2), byTons.get(0).id);
        assertEquals(Integer.valueOf(1), byTons.get(1).id);

        db.delete(1);
        assertNull(db.get(1));
        assertEquals(1, db.count());

        // clear(false) deletes the rows but keeps the autoincrement counter, so after ids 1 and 2
        // the next insert gets id 3.
        db.clear(false);
        assertEquals(0, db.count());
        db.insert(ship("a", 1));
        assertEquals(Integer.valueOf(3), db.list().get(0).id);

        // clear(true) also resets the counter, so the batch starts again at id 1.
        db.clear(true);
        db.saveBatch(Arrays.asList(ship("b", 2), ship(null, 3)));
        List<Ship> all = db.list("id");
        assertEquals(2, all.size());
        assertEquals(Integer.valueOf(1), all.get(0).id);
        assertEquals("b", all.get(0).name);
        assertEquals("无名", all.get(1).name);
    }

    @Test
    public void unsupportedFieldTypeIsRefused() {
        DBHelper<Broken, Integer> db = new DBHelper<Broken, Integer>(RuntimeEnvironment.getApplication(), Broken.class) {
        };
        // The failure surfaces on first use, here count, not at construction, with the field name
        // and type in the message.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, db::count);
        assertEquals("[active] -> [Boolean] 类型解析错误", e.getMessage());
    }
}
