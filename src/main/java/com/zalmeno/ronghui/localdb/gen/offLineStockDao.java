/*
 * Maps offLineStock objects to rows of the OFF_LINE_STOCK SQLite table through greenDAO's
 * AbstractDao. createTable and dropTable manage the table. The two bindValues overloads write an
 * object's six fields as statement parameters 1 to 6, and readKey and the two readEntity methods
 * read them back from cursor positions offset to offset + 5. The key is item_id, mapped to _id and
 * stored into the object by updateKeyAfterInsert after an insert.
 */
package com.zalmeno.ronghui.localdb.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalmeno.ronghui.localdb.model.offLineStock;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "OFF_LINE_STOCK".
*/
public class offLineStockDao extends AbstractDao<offLineStock, Long> {

    public static final String TABLENAME = "OFF_LINE_STOCK";

    /**
     * Properties of entity offLineStock.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 5 fix the cursor offset of each column, and the bind index is the ordinal
         * plus one; Item_id is the primary key, stored in _id.
         */
        public final static Property Item_id = new Property(0, Long.class, "item_id", true, "_id");
        public final static Property Item_no = new Property(1, String.class, "item_no", false, "ITEM_NO");
        /**
         * The Java names plu_Name and Plu_Code map to columns with a doubled underscore, PLU__NAME
         * and PLU__CODE, so raw SQL must use those column names.
         */
        public final static Property Plu_Name = new Property(2, String.class, "plu_Name", false, "PLU__NAME");
        public final static Property Plu_Code = new Property(3, String.class, "Plu_Code", false, "PLU__CODE");
        public final static Property Barcode = new Property(4, String.class, "barcode", false, "BARCODE");
        /**
         * Stock_qty uses the boxed Double, so a missing quantity is stored as NULL rather than 0.
         */
        public final static Property Stock_qty = new Property(5, Double.class, "stock_qty", false, "STOCK_QTY");
    }


    public offLineStockDao(DaoConfig config) {
        super(config);
    }
    
    public offLineStockDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Without AUTOINCREMENT, _id is an alias of SQLite's rowid. An id supplied by the caller
        // is stored as given, while a null id gets one more than the current largest rowid, which
        // can reuse the id of a deleted last row. The unique index rejects a second row with the
        // same non-null ITEM_NO.
        db.execSQL("CREATE TABLE " + constraint + "\"OFF_LINE_STOCK\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: item_id
                "\"ITEM_NO\" TEXT," + // 1: item_no
                "\"PLU__NAME\" TEXT," + // 2: plu_Name
                "\"PLU__CODE\" TEXT," + // 3: Plu_Code
                "\"BARCODE\" TEXT," + // 4: barcode
                "\"STOCK_QTY\" REAL);"); // 5: stock_qty
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_OFF_LINE_STOCK_ITEM_NO ON OFF_LINE_STOCK" +
                " (\"ITEM_NO\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Drops the table; SQLite removes its index along with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OFF_LINE_STOCK\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, offLineStock entity) {
        // Clearing resets every parameter to NULL, so fields skipped below because they are null
        // do not inherit values from the entity bound before.
        stmt.clearBindings();
 
        // A null item_id leaves parameter 1 NULL, so SQLite chooses the id on insert.
        Long item_id = entity.getItem_id();
        if (item_id != null) {
            stmt.bindLong(1, item_id);
        }
 
        String item_no = entity.getItem_no();
        if (item_no != null) {
            stmt.bindString(2, item_no);
        }
 
        String plu_Name = entity.getPlu_Name();
        if (plu_Name != null) {
            stmt.bindString(3, plu_Name);
        }
 
        String Plu_Code = entity.getPlu_Code();
        if (Plu_Code != null) {
            stmt.bindString(4, Plu_Code);
        }
 
        String barcode = entity.getBarcode();
        if (barcode != null) {
            stmt.bindString(5, barcode);
        }
 
        // The boxed quantity is unboxed by bindDouble only after the null check; a null quantity
        // stays NULL in the REAL column.
        Double stock_qty = entity.getStock_qty();
        if (stock_qty != null) {
            stmt.bindDouble(6, stock_qty);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, offLineStock entity) {
        // Mirror of the DatabaseStatement overload for Android's SQLiteStatement; the two must
        // bind the same values at the same indexes.
        stmt.clearBindings();
 
        Long item_id = entity.getItem_id();
        if (item_id != null) {
            stmt.bindLong(1, item_id);
        }
 
        String item_no = entity.getItem_no();
        if (item_no != null) {
            stmt.bindString(2, item_no);
        }
 
        String plu_Name = entity.getPlu_Name();
        if (plu_Name != null) {
            stmt.bindString(3, plu_Name);
        }
 
        String Plu_Code = entity.getPlu_Code();
        if (Plu_Code != null) {
            stmt.bindString(4, Plu_Code);
        }
 
        String barcode = entity.getBarcode();
        if (barcode != null) {
            stmt.bindString(5, barcode);
        }
 
        Double stock_qty = entity.getStock_qty();
        if (stock_qty != null) {
            stmt.bindDouble(6, stock_qty);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id at this entity's first column; offset lets the entity start later in a wider
        // row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public offLineStock readEntity(Cursor cursor, int offset) {
        // Argument order must match the offLineStock constructor. For example, with offset 2 the
        // barcode comes from column 6 and stock_qty from column 7.
        offLineStock entity = new offLineStock(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // item_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // item_no
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // plu_Name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Plu_Code
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // barcode
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5) // stock_qty
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, offLineStock entity, int offset) {
        // Refreshes an existing object with the same column mapping as the constructor-based
        // readEntity.
        entity.setItem_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setItem_no(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPlu_Name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPlu_Code(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBarcode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStock_qty(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(offLineStock entity, long rowId) {
        // Stores the row id SQLite assigned, so hasKey now returns true and the object can be
        // updated or deleted by key.
        entity.setItem_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(offLineStock entity) {
        // A null entity gives null rather than an exception.
        if(entity != null) {
            return entity.getItem_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(offLineStock entity) {
        // Calls getItem_id directly, so entity must be non-null.
        return entity.getItem_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Allows the base class to set values on existing offLineStock objects, which
        // updateKeyAfterInsert and the three-argument readEntity rely on.
        return true;
    }

}
