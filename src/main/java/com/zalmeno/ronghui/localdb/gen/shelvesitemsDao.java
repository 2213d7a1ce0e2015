/*
 * Maps shelvesitems entities, pairs of HJNO and ITEM_NO values, to the SHELVESITEMS table through
 * greenDAO's AbstractDao. The table has no primary key column, so the key type is Void. readKey,
 * getKey and updateKeyAfterInsert return null, and hasKey returns false, so rows are distinguished
 * only by their column values. Uniqueness comes instead from a composite index over both columns,
 * and bindValues and readEntity cover just the two text columns.
 */
package com.zalmeno.ronghui.localdb.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalmeno.ronghui.localdb.model.shelvesitems;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SHELVESITEMS".
*/
public class shelvesitemsDao extends AbstractDao<shelvesitems, Void> {

    public static final String TABLENAME = "SHELVESITEMS";

    /**
     * Properties of entity shelvesitems.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Neither property is a primary key. Ordinals 0 and 1 are the cursor offsets and
         * correspond to bind parameters 1 and 2.
         */
        public final static Property Hjno = new Property(0, String.class, "hjno", false, "HJNO");
        public final static Property Item_no = new Property(1, String.class, "item_no", false, "ITEM_NO");
    }


    public shelvesitemsDao(DaoConfig config) {
        super(config);
    }

    public shelvesitemsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The composite unique index rejects a second row with the same HJNO and ITEM_NO pair. One
        // HJNO may still list many ITEM_NO values, and one ITEM_NO may appear under many HJNO
        // values.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SHELVESITEMS\" (" + //
                "\"HJNO\" TEXT," + // 0: hjno
                "\"ITEM_NO\" TEXT);"); // 1: item_no
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_SHELVESITEMS_HJNO_ITEM_NO ON SHELVESITEMS" +
                " (\"HJNO\" ASC,\"ITEM_NO\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHELVESITEMS\"";
        db.execSQL(sql);
    }

    /**
     * clearBindings resets both parameters to NULL, so on a reused statement a null field is
     * stored as NULL rather than as the previous entity's value.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, shelvesitems entity) {
        stmt.clearBindings();

        String hjno = entity.getHjno();
        if (hjno != null) {
            stmt.bindString(1, hjno);
        }

        String item_no = entity.getItem_no();
        if (item_no != null) {
            stmt.bindString(2, item_no);
        }
    }

    /**
     * Same two bindings for Android's SQLiteStatement; keep them in step with the overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, shelvesitems entity) {
        stmt.clearBindings();

        String hjno = entity.getHjno();
        if (hjno != null) {
            stmt.bindString(1, hjno);
        }

        String item_no = entity.getItem_no();
        if (item_no != null) {
            stmt.bindString(2, item_no);
        }
    }

    /**
     * No key column is mapped, so nothing is read and null is returned for every row.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public shelvesitems readEntity(Cursor cursor, int offset) {
        shelvesitems entity = new shelvesitems( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // hjno
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // item_no
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, shelvesitems entity, int offset) {
        entity.setHjno(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setItem_no(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    /**
     * The rowid SQLite assigns on insert is discarded, because the entity has no field to hold it.
     */
    @Override
    protected final Void updateKeyAfterInsert(shelvesitems entity, long rowId) {
        return null;
    }

    @Override
    public Void getKey(shelvesitems entity) {
        return null;
    }

    @Override
    public boolean hasKey(shelvesitems entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
