/*
 * Maps itembarcode objects, each a pair of item number and barcode, to and from the ITEMBARCODE
 * table, which has no primary-key property, so the key type is Void. A unique index on the pair
 * lets one item have several barcodes and one barcode appear under several items, but each exact
 * pair is stored only once. bindValues writes the two fields to parameters 1 and 2, and readEntity
 * reads offsets 0 and 1. The key methods return null or false, so rows can be reached only by
 * queries on these two columns.
 */
package com.zalmeno.ronghui.localdb.gen;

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
        public final static Property Item_no = new Property(0, String.class, "item_no", false, "ITEM_NO");
        public final static Property Item_barcode = new Property(1, String.class, "item_barcode", false, "ITEM_BARCODE");
    };


    public itembarcodeDao(DaoConfig config) {
        super(config);
    }
    
    public itembarcodeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix applies to both the table and the index statement, so a repeated
        // createTable(db, true) succeeds.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ITEMBARCODE\" (" +
                "\"ITEM_NO\" TEXT," + // 0: item_no
                "\"ITEM_BARCODE\" TEXT);"); // 1: item_barcode
        // Add Indexes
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
        // Clearing is required because a null field is left unbound (stored as NULL), and a reused
        // statement would otherwise keep the previous entity's value.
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
    protected final void bindValues(SQLiteStatement stmt, itembarcode entity) {
        // Same binding as the DatabaseStatement overload, for the platform statement type. The two
        // overloads must stay identical in parameter order.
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
        // There is no key column to read, so this always returns null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public itembarcode readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull so that a NULL item number or barcode becomes Java
        // null.
        itembarcode entity = new itembarcode(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // item_no
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // item_barcode
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, itembarcode entity, int offset) {
        entity.setItem_no(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setItem_barcode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(itembarcode entity, long rowId) {
        // The row id SQLite assigns is dropped, because itembarcode has no field to store it in.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(itembarcode entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(itembarcode entity) {
        // Always false, so AbstractDao never finds a key on an itembarcode instance.
        return false;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
