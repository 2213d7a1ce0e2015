/*
 * Maps barcode entities to the BARCODE table, which has two nullable columns, ITEM_ID and
 * ITEM_SUBNO, and no primary key. Write paths bind an entity's fields into a statement by
 * position, read paths build or refill an entity from cursor columns starting at a given offset,
 * and every key method reports that there is no key.
 */
package com.zalmeno.haixinronghui.localdb.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalmeno.ronghui.localdb.model.barcode;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BARCODE".
*/
public class barcodeDao extends AbstractDao<barcode, Void> {

    public static final String TABLENAME = "BARCODE";

    /**
     * Properties of entity barcode.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first Property argument is the ordinal: it is the cursor offset used in readEntity
         * and one less than the bind index used in bindValues.
         */
        public final static Property Item_id = new Property(0, Long.class, "item_id", false, "ITEM_ID");
        public final static Property Item_subno = new Property(1, String.class, "item_subno", false, "ITEM_SUBNO");
    };


    public barcodeDao(DaoConfig config) {
        super(config);
    }
    
    public barcodeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists also guards the index, so calling this again on an existing database leaves
        // both the table and the index in place.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The unique index rejects a second row with the same ITEM_ID and ITEM_SUBNO pair, e.g.
        // inserting (5, "A") twice fails the second time; SQLite treats NULLs as distinct here, so
        // (null, "A") may repeat.
        db.execSQL("CREATE TABLE " + constraint + "\"BARCODE\" (" +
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
        // A null field is skipped and left unbound, which SQLite stores as NULL; without this
        // clear a reused statement would keep the previous entity's value for that slot.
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
        // Must bind the same indexes in the same way as the DatabaseStatement overload above.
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
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public barcode readEntity(Cursor cursor, int offset) {
        barcode entity = new barcode(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // item_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // item_subno
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, barcode entity, int offset) {
        entity.setItem_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setItem_subno(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(barcode entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * With no primary key there is never a key to cache or look up by; hasKey below agrees by
     * returning false.
     */
    @Override
    public Void getKey(barcode entity) {
        return null;
    }

    @Override
    public boolean hasKey(barcode entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
