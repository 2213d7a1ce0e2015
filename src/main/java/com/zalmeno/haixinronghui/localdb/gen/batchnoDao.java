/*
 * Maps batchno objects to rows of the BATCHNO table through greenDAO's AbstractDao. bindValues
 * writes an object into an insert or update statement, and the two readEntity methods build a new
 * object or refill an existing one from a cursor row. Both directions use one column order: cost
 * price, order number, item id, stock, matching the Properties ordinals 0 to 3. The table has no
 * primary key, so the key hooks return null or false, and rows are told apart only by the unique
 * index on item id plus order number.
 */
package com.zalmeno.haixinronghui.localdb.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalmeno.ronghui.localdb.model.batchno;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class batchnoDao extends AbstractDao<batchno, Void> {

    public static final String TABLENAME = "BATCHNO";

    /**
     * Properties of entity batchno.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Cost_price = new Property(0, double.class, "cost_price", false, "COST_PRICE");
        public final static Property Orderno = new Property(1, String.class, "orderno", false, "ORDERNO");
        public final static Property Item_id = new Property(2, long.class, "item_id", false, "ITEM_ID");
        public final static Property Stock = new Property(3, double.class, "stock", false, "STOCK");
    }


    public batchnoDao(DaoConfig config) {
        super(config);
    }
    
    public batchnoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is also put on the index statement, so with ifNotExists set, a repeat
        // call finds both the table and the index already present and does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ITEM_ID and ORDERNO together must be unique, so inserting item 7 with order "A1" twice
        // fails. SQLite treats NULLs as distinct in a unique index, so two rows for item 7 with no
        // order number are both accepted.
        db.execSQL("CREATE TABLE " + constraint + "\"BATCHNO\" (" + //
                "\"COST_PRICE\" REAL NOT NULL ," + // 0: cost_price
                "\"ORDERNO\" TEXT," + // 1: orderno
                "\"ITEM_ID\" INTEGER NOT NULL ," + // 2: item_id
                "\"STOCK\" REAL NOT NULL );"); // 3: stock
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_BATCHNO_ITEM_ID_ORDERNO " +
                "ON BATCHNO" +
                " (\"ITEM_ID\" ASC,\"ORDERNO\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BATCHNO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, batchno entity) {
        // The statement is reused across entities. A null order number skips its bind, so without
        // this clear the previous entity's order number would be written in its place.
        stmt.clearBindings();
        // Bind positions are one above the Properties ordinal: cost_price, ordinal 0, goes to
        // parameter 1.
        stmt.bindDouble(1, entity.getCost_price());
 
        String orderno = entity.getOrderno();
        if (orderno != null) {
            stmt.bindString(2, orderno);
        }
        stmt.bindLong(3, entity.getItem_id());
        stmt.bindDouble(4, entity.getStock());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, batchno entity) {
        // Must stay in step with the DatabaseStatement overload above; the two differ only in the
        // statement type they write to.
        stmt.clearBindings();
        stmt.bindDouble(1, entity.getCost_price());
 
        String orderno = entity.getOrderno();
        if (orderno != null) {
            stmt.bindString(2, orderno);
        }
        stmt.bindLong(3, entity.getItem_id());
        stmt.bindDouble(4, entity.getStock());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public batchno readEntity(Cursor cursor, int offset) {
        // Columns are read starting at offset, so with offset 4, cost_price comes from column 4
        // and stock from column 7. Only orderno is checked for NULL, because the other three
        // columns are NOT NULL.
        batchno entity = new batchno( //
            cursor.getDouble(offset + 0), // cost_price
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // orderno
            cursor.getLong(offset + 2), // item_id
            cursor.getDouble(offset + 3) // stock
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, batchno entity, int offset) {
        entity.setCost_price(cursor.getDouble(offset + 0));
        entity.setOrderno(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setItem_id(cursor.getLong(offset + 2));
        entity.setStock(cursor.getDouble(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(batchno entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(batchno entity) {
        // With no key column, nothing here identifies an existing row; hasKey answers false for
        // the same reason.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public boolean hasKey(batchno entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
