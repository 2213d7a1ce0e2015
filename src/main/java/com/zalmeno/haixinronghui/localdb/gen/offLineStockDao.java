/*
 * Maps offLineStock entities to the OFF_LINE_STOCK SQLite table for greenDAO's AbstractDao, keyed
 * by item_id in the _id column. createTable adds a unique index on ITEM_NO, so each non-null
 * item_no can appear at most once. Writing goes through bindValues, loading goes through readKey
 * and the two readEntity methods, and updateKeyAfterInsert stores the row id SQLite assigns. All
 * of these rely on the same six-column order that the Properties ordinals define.
 */
package com.zalmeno.haixinronghui.localdb.gen;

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
         * The key property is item_id, stored in _id. Ordinals 0 to 5 give both the column
         * position and the cursor offset.
         */
        public final static Property Item_id = new Property(0, Long.class, "item_id", true, "_id");
        public final static Property Item_no = new Property(1, String.class, "item_no", false, "ITEM_NO");
        /**
         * Column names here must match the ones createTable uses, such as PLU__NAME, or queries
         * built from these properties will refer to columns that do not exist.
         */
        public final static Property Plu_Name = new Property(2, String.class, "plu_Name", false, "PLU__NAME");
        public final static Property Plu_Code = new Property(3, String.class, "Plu_Code", false, "PLU__CODE");
        public final static Property Barcode = new Property(4, String.class, "barcode", false, "BARCODE");
        /**
         * This is a Double rather than a double, so stock_qty may be null and is then stored as
         * SQL NULL.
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
        // Without AUTOINCREMENT, SQLite gives a row with an unbound _id one more than the largest
        // existing id, so the id of a deleted last row can be handed out again. STOCK_QTY has no
        // NOT NULL, which matches the nullable Double.
        db.execSQL("CREATE TABLE " + constraint + "\"OFF_LINE_STOCK\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: item_id
                "\"ITEM_NO\" TEXT," + // 1: item_no
                "\"PLU__NAME\" TEXT," + // 2: plu_Name
                "\"PLU__CODE\" TEXT," + // 3: Plu_Code
                "\"BARCODE\" TEXT," + // 4: barcode
                "\"STOCK_QTY\" REAL);"); // 5: stock_qty
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_OFF_LINE_STOCK_ITEM_NO" +
                " ON OFF_LINE_STOCK" +
                " (\"ITEM_NO\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OFF_LINE_STOCK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, offLineStock entity) {
        // Clearing first means a skipped null field binds NULL rather than a value left over from
        // an earlier entity on a reused statement. Parameter n+1 holds ordinal n; for example,
        // barcode (ordinal 4) goes to parameter 5.
        stmt.clearBindings();
 
        Long item_id = entity.getItem_id();
        // A null item_id leaves _id unbound, so SQLite assigns one on insert. A non-null item_id
        // is written as given.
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
        // This line is reached only for non-null values, because unboxing a null Double would
        // throw.
        if (stock_qty != null) {
            stmt.bindDouble(6, stock_qty);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, offLineStock entity) {
        // Same binding sequence as the DatabaseStatement overload; a change to one means the same
        // change to the other.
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

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key alone from the column at offset, returning null when _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public offLineStock readEntity(Cursor cursor, int offset) {
        // Each SQL NULL becomes a Java null, stock_qty included, because every field is a
        // reference type. The arguments follow the column order.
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
     
    @Override
    public void readEntity(Cursor cursor, offLineStock entity, int offset) {
        // Refills an existing instance from the row, field by field in column order, the key
        // included.
        entity.setItem_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setItem_no(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPlu_Name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPlu_Code(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBarcode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStock_qty(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(offLineStock entity, long rowId) {
        // Writes the id SQLite chose back into item_id, so the entity is keyed for later updates
        // and deletes.
        entity.setItem_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(offLineStock entity) {
        if(entity != null) {
            return entity.getItem_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(offLineStock entity) {
        // Dereferences entity, so a null entity is not accepted here the way getKey accepts it.
        return entity.getItem_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
