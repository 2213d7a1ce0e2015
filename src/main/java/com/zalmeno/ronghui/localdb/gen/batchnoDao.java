/*
 * Maps batchno entities to rows of the keyless BATCHNO table for greenDAO's AbstractDao.
 * createTable and dropTable manage the schema, the two bindValues overloads copy an entity's four
 * fields into statement parameters, and the readEntity overloads copy a cursor row into a new or
 * existing entity. All of them share one column order: Properties ordinal n is bind parameter n+1
 * and cursor column offset+n. The key methods return only null or false, so rows have no key the
 * DAO can track.
 */
package com.zalmeno.ronghui.localdb.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalmeno.ronghui.localdb.model.batchno;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BATCHNO".
*/
public class batchnoDao extends AbstractDao<batchno, Void> {

    public static final String TABLENAME = "BATCHNO";

    /**
     * Properties of entity batchno.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 means bind index 1 and cursor column offset+0, so reordering ordinals without
         * matching the SQL, binds and reads would mix up columns.
         */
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
        // The same prefix is reused for the index statement, so with ifNotExists true a repeat
        // call leaves both table and index alone, while with false it fails because the table
        // already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The unique index over (ITEM_ID, ORDERNO) rejects a second row with the same item and
        // order number; SQLite counts NULLs as distinct there, so rows whose ORDERNO is null never
        // collide with each other.
        db.execSQL("CREATE TABLE " + constraint + "\"BATCHNO\" (" + //
                "\"COST_PRICE\" REAL NOT NULL ," + // 0: cost_price
                "\"ORDERNO\" TEXT," + // 1: orderno
                "\"ITEM_ID\" INTEGER NOT NULL ," + // 2: item_id
                "\"STOCK\" REAL NOT NULL );"); // 3: stock
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_BATCHNO_ITEM_ID_ORDERNO ON BATCHNO" +
                " (\"ITEM_ID\" ASC,\"ORDERNO\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BATCHNO\"";
        // In SQLite, dropping the table also drops IDX_BATCHNO_ITEM_ID_ORDERNO; with ifExists
        // false this fails when the table is absent.
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, batchno entity) {
        // Clearing matters when a statement is reused: a null orderno is skipped below and would
        // otherwise keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
        stmt.bindDouble(1, entity.getCost_price());
 
        String orderno = entity.getOrderno();
        if (orderno != null) {
            stmt.bindString(2, orderno);
        }
        // Primitive fields are always bound, matching their NOT NULL columns; only orderno can be
        // left NULL.
        stmt.bindLong(3, entity.getItem_id());
        stmt.bindDouble(4, entity.getStock());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, batchno entity) {
        // This SQLiteStatement version must bind the same indices as the DatabaseStatement
        // overload above.
        stmt.clearBindings();
        stmt.bindDouble(1, entity.getCost_price());
 
        String orderno = entity.getOrderno();
        if (orderno != null) {
            stmt.bindString(2, orderno);
        }
        stmt.bindLong(3, entity.getItem_id());
        stmt.bindDouble(4, entity.getStock());
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public batchno readEntity(Cursor cursor, int offset) {
        // Only orderno, the one nullable column, needs an isNull check; with offset 3, for
        // example, item_id comes from cursor column 5.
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
