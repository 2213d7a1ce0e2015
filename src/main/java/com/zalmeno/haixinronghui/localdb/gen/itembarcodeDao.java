/*
 * Maps itembarcode entities, each a pair of item_no and item_barcode strings, to the two-column
 * ITEMBARCODE table. The table has no primary key, so the DAO's key type is Void and its key
 * methods return null or false. bindValues writes the pair into statement parameters 1 and 2, and
 * readEntity reads it back from the cursor at offset and offset plus one.
 */
package com.zalmeno.haixinronghui.localdb.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalmeno.ronghui.localdb.model.itembarcode;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ITEMBARCODE".
*/
public class itembarcodeDao extends AbstractDao<itembarcode, Void> {

    public static final String TABLENAME = "ITEMBARCODE";

    /**
     * Properties of entity itembarcode.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 and 1 fix both the column order in the table and the cursor offsets used when
         * reading.
         */
        public final static Property Item_no = new Property(0, String.class, "item_no", false, "ITEM_NO");
        public final static Property Item_barcode = new Property(1, String.class, "item_barcode", false, "ITEM_BARCODE");
    }


    public itembarcodeDao(DaoConfig config) {
        super(config);
    }
    
    public itembarcodeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix is shared by the CREATE TABLE and CREATE INDEX statements.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ITEMBARCODE\" (" +
                "\"ITEM_NO\" TEXT," + // 0: item_no
                "\"ITEM_BARCODE\" TEXT);"); // 1: item_barcode
        // One item_no may appear with many barcodes, and one barcode with many item numbers, but
        // each exact pair only once; a repeated pair fails on insert. Pairs containing a NULL are
        // not constrained, because SQLite treats NULLs as distinct in unique indexes.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_ITEMBARCODE_ITEM_NO_ITEM_BARCODE ON ITEMBARCODE" +
                " (\"ITEM_NO\" ASC,\"ITEM_BARCODE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ITEMBARCODE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, itembarcode entity) {
        // Without clearing, a null field would keep the value bound for the previous entity
        // instead of being NULL.
        stmt.clearBindings();
 
        String item_no = entity.getItem_no();
        if (item_no != null) {
            stmt.bindString(1, item_no);
        }
 
        String item_barcode = entity.getItem_barcode();
        if (item_barcode != null) {
            stmt.bindString(2, item_barcode);
        }
    }

    /**
     * Must bind exactly like the DatabaseStatement overload above, or the two write paths would
     * store different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, itembarcode entity) {
        stmt.clearBindings();
 
        String item_no = entity.getItem_no();
        if (item_no != null) {
            stmt.bindString(1, item_no);
        }
 
        String item_barcode = entity.getItem_barcode();
        if (item_barcode != null) {
            stmt.bindString(2, item_barcode);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public itembarcode readEntity(Cursor cursor, int offset) {
        // Either column may be NULL, and then its field comes back null.
        itembarcode entity = new itembarcode(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // item_no
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // item_barcode
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, itembarcode entity, int offset) {
        // Overwrites both fields of the given instance, setting null where a column is NULL.
        entity.setItem_no(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setItem_barcode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(itembarcode entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(itembarcode entity) {
        // Returns null for every entity because none has a key field.
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(itembarcode entity) {
        return false;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
