/*
 * Maps the barcode entity to a BARCODE table with two nullable columns and no primary key.
 * bindValues turns an entity into statement parameters, and readEntity turns a cursor row back
 * into an entity. Every key-related method reports that no key exists, so the identity scope
 * cannot cache these rows and key-based lookups have nothing to match.
 */
package com.zalmeno.ronghui.localdb.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalmeno.ronghui.localdb.model.barcode;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class barcodeDao extends AbstractDao<barcode, Void> {

    public static final String TABLENAME = "BARCODE";

    /**
     * Properties of entity barcode.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal 0 and ordinal 1 of these properties match cursor positions offset + 0 and
         * offset + 1 and bind indexes 1 and 2, so reordering the columns means changing all four
         * methods together.
         */
        public final static Property Item_id = new Property(0, Long.class, "item_id", false, "ITEM_ID");
        public final static Property Item_subno = new Property(1, String.class, "item_subno", false, "ITEM_SUBNO");
    }


    public barcodeDao(DaoConfig config) {
        super(config);
    }
    
    public barcodeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, both statements become "CREATE TABLE IF NOT EXISTS ..." and
        // "CREATE UNIQUE INDEX IF NOT EXISTS ...", so repeated calls do not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The unique index rejects a second row with the same item_id and item_subno, for example
        // 5 and "A". SQLite treats NULLs as distinct in this index, though, so two rows of 5 and
        // NULL are both accepted.
        db.execSQL("CREATE TABLE " + constraint + "\"BARCODE\" (" + //
                "\"ITEM_ID\" INTEGER," + // 0: item_id
                "\"ITEM_SUBNO\" TEXT);"); // 1: item_subno
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_BARCODE_ITEM_ID_ITEM_SUBNO ON BARCODE" +
                " (\"ITEM_ID\" ASC,\"ITEM_SUBNO\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BARCODE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, barcode entity) {
        // A compiled statement may be reused for many entities. Clearing first ensures that a null
        // field is stored as NULL rather than keeping the previous entity's value.
        stmt.clearBindings();
 
        Long item_id = entity.getItem_id();
        if (item_id != null) {
            stmt.bindLong(1, item_id);
        }
 
        String item_subno = entity.getItem_subno();
        if (item_subno != null) {
            stmt.bindString(2, item_subno);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, barcode entity) {
        stmt.clearBindings();
 
        Long item_id = entity.getItem_id();
        if (item_id != null) {
            stmt.bindLong(1, item_id);
        }
 
        String item_subno = entity.getItem_subno();
        if (item_subno != null) {
            stmt.bindString(2, item_subno);
        }
    }

    /**
     * The entity has no primary key, so the key read, key update after insert, getKey and hasKey
     * methods all return null or false.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public barcode readEntity(Cursor cursor, int offset) {
        // The isNull checks keep SQL NULL as a Java null, because getLong alone would turn NULL
        // into 0. The offset lets the row be read from a cursor whose columns start later, such as
        // a join.
        barcode entity = new barcode( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // item_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // item_subno
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, barcode entity, int offset) {
        entity.setItem_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setItem_subno(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(barcode entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(barcode entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(barcode entity) {
        return false;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
