/*
 * Maps itemsup objects to and from the SQLite table ITEMSUP through greenDAO's AbstractDao.
 * createTable and dropTable manage the schema, the bindValues pair copies an object's five fields
 * into a statement, and the readEntity pair rebuilds an object from a cursor row. Four places must
 * keep the same column order: the Properties ordinals, the CREATE TABLE list, the 1-based bind
 * positions and the 0-based cursor offsets. The table has no primary key, so the key methods
 * report none and rows stay distinct only through the unique index on ITEM_NO, SUP_NO and
 * BRANCH_NO.
 */
package com.zalmeno.haixinronghui.localdb.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalmeno.ronghui.localdb.model.itemsup;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ITEMSUP".
*/
public class itemsupDao extends AbstractDao<itemsup, Void> {

    public static final String TABLENAME = "ITEMSUP";

    /**
     * Properties of entity itemsup.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds ordinal, Java type, field name, a primary-key flag that is false for
         * every column here, and column name; the ordinal must equal the column's position in
         * createTable and in the cursor reads.
         */
        public final static Property Item_no = new Property(0, String.class, "item_no", false, "ITEM_NO");
        public final static Property Sup_no = new Property(1, String.class, "sup_no", false, "SUP_NO");
        public final static Property Branch_no = new Property(2, String.class, "branch_no", false, "BRANCH_NO");
        public final static Property Last_price = new Property(3, double.class, "last_price", false, "LAST_PRICE");
        public final static Property Sale_way = new Property(4, String.class, "sale_way", false, "SALE_WAY");
    }


    public itemsupDao(DaoConfig config) {
        super(config);
    }
    
    public itemsupDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The one prefix is used for both the table and the index, so with ifNotExists true a
        // repeat call does nothing, while with false it throws on the existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The second statement adds a unique index over the triple: a second row with the same
        // ITEM_NO, SUP_NO and BRANCH_NO fails with a constraint error, but SQLite treats NULLs as
        // distinct, so rows with any of the three null never collide.
        db.execSQL("CREATE TABLE " + constraint + "\"ITEMSUP\" (" + //
                "\"ITEM_NO\" TEXT," + // 0: item_no
                "\"SUP_NO\" TEXT," + // 1: sup_no
                "\"BRANCH_NO\" TEXT," + // 2: branch_no
                "\"LAST_PRICE\" REAL NOT NULL ," + // 3: last_price
                "\"SALE_WAY\" TEXT);"); // 4: sale_way
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_ITEMSUP_ITEM_NO_SUP_NO_BRANCH_NO ON ITEMSUP" +
                " (\"ITEM_NO\" ASC,\"SUP_NO\" ASC,\"BRANCH_NO\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ITEMSUP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, itemsup entity) {
        // A null field skips its bind, so clearing first is what turns it into NULL; without it, a
        // reused statement would keep the previous entity's value in that slot.
        stmt.clearBindings();
 
        String item_no = entity.getItem_no();
        if (item_no != null) {
            // Bind positions are 1-based, one above the ordinal: item_no is ordinal 0 and binds at
            // 1, and sale_way is ordinal 4 and binds at 5.
            stmt.bindString(1, item_no);
        }
 
        String sup_no = entity.getSup_no();
        if (sup_no != null) {
            stmt.bindString(2, sup_no);
        }
 
        String branch_no = entity.getBranch_no();
        if (branch_no != null) {
            stmt.bindString(3, branch_no);
        }
        stmt.bindDouble(4, entity.getLast_price());
 
        String sale_way = entity.getSale_way();
        if (sale_way != null) {
            stmt.bindString(5, sale_way);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, itemsup entity) {
        // Same binding for a raw Android SQLiteStatement; the two overloads must change together.
        stmt.clearBindings();
 
        String item_no = entity.getItem_no();
        if (item_no != null) {
            stmt.bindString(1, item_no);
        }
 
        String sup_no = entity.getSup_no();
        if (sup_no != null) {
            stmt.bindString(2, sup_no);
        }
 
        String branch_no = entity.getBranch_no();
        if (branch_no != null) {
            stmt.bindString(3, branch_no);
        }
        stmt.bindDouble(4, entity.getLast_price());
 
        String sale_way = entity.getSale_way();
        if (sale_way != null) {
            stmt.bindString(5, sale_way);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public itemsup readEntity(Cursor cursor, int offset) {
        // Columns are read from offset onward in table order, so with offset 0 item_no is column 0
        // and last_price is column 3; last_price has no isNull check because its column is NOT
        // NULL.
        itemsup entity = new itemsup( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // item_no
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sup_no
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // branch_no
            cursor.getDouble(offset + 3), // last_price
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // sale_way
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, itemsup entity, int offset) {
        // Refills an existing instance through its setters, using the same offsets and null
        // handling as the constructor path above.
        entity.setItem_no(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSup_no(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBranch_no(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLast_price(cursor.getDouble(offset + 3));
        entity.setSale_way(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(itemsup entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(itemsup entity) {
        // No entity carries a key: getKey is always null and hasKey always false, so rows are told
        // apart only by their column values.
        return null;
    }

    @Override
    public boolean hasKey(itemsup entity) {
        return false;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
