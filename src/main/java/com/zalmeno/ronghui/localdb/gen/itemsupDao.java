/*
 * Maps itemsup objects to and from rows of the ITEMSUP table through greenDAO's AbstractDao.
 * createTable and dropTable manage the schema. The bindValues overloads copy an entity's fields
 * into statement parameters. The readEntity overloads build a new object, or refill an existing
 * one, from cursor columns. Property ordinals, the column order in createTable, the bind indices
 * and the cursor offsets must stay in step. The table has no primary key, so the key methods
 * return null or false.
 */
package com.zalmeno.ronghui.localdb.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalmeno.ronghui.localdb.model.itemsup;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class itemsupDao extends AbstractDao<itemsup, Void> {

    public static final String TABLENAME = "ITEMSUP";

    /**
     * Properties of entity itemsup.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 4 give each column's position after the cursor offset in readEntity, and
         * ordinal plus one is its 1-based parameter in bindValues. Last_price is a primitive
         * double, so it is never null.
         */
        public final static Property Item_no = new Property(0, String.class, "item_no", false, "ITEM_NO");
        public final static Property Sup_no = new Property(1, String.class, "sup_no", false, "SUP_NO");
        public final static Property Branch_no = new Property(2, String.class, "branch_no", false, "BRANCH_NO");
        public final static Property Last_price = new Property(3, double.class, "last_price", false, "LAST_PRICE");
        public final static Property Sale_way = new Property(4, String.class, "sale_way", false, "SALE_WAY");
    }

    ;


    public itemsupDao(DaoConfig config) {
        super(config);
    }

    public itemsupDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is reused for the index, so a repeated call with ifNotExists true leaves
        // both the table and the index in place instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ITEMSUP\" (" + //
                "\"ITEM_NO\" TEXT," + // 0: item_no
                "\"SUP_NO\" TEXT," + // 1: sup_no
                "\"BRANCH_NO\" TEXT," + // 2: branch_no
                "\"LAST_PRICE\" REAL NOT NULL ," + // 3: last_price
                "\"SALE_WAY\" TEXT);"); // 4: sale_way
        // Keeps one row per item, supplier and branch triple. SQLite treats NULLs as distinct in a
        // unique index, so rows with a null in any of the three columns can repeat.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_ITEMSUP_ITEM_NO_SUP_NO_BRANCH_NO" +
                " ON ITEMSUP" +
                " (\"ITEM_NO\" ASC,\"SUP_NO\" ASC,\"BRANCH_NO\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ITEMSUP\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, itemsup entity) {
        // Clearing first means a null field leaves its parameter unbound, which SQLite stores as
        // NULL, rather than keeping a value bound for an earlier entity.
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
        // Bound with no null check because the price is a primitive double and its column is NOT
        // NULL, so parameter 4 is never left empty.
        stmt.bindDouble(4, entity.getLast_price());

        String sale_way = entity.getSale_way();
        if (sale_way != null) {
            stmt.bindString(5, sale_way);
        }
    }

    /**
     * Makes the same bindings as the DatabaseStatement overload for Android's SQLiteStatement, and
     * both must keep the same parameter order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, itemsup entity) {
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

    /**
     * @inheritdoc
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The Void key type means there is no key column to read, so every row yields null.
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public itemsup readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this table's first column, so with offset 5 item_no is
        // read from column 5 and sale_way from column 9. Text columns turn SQL NULL into null.
        itemsup entity = new itemsup( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // item_no
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sup_no
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // branch_no
                cursor.getDouble(offset + 3), // last_price
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // sale_way
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, itemsup entity, int offset) {
        // Refills an existing instance in the same column order as the constructor path above.
        entity.setItem_no(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSup_no(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBranch_no(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLast_price(cursor.getDouble(offset + 3));
        entity.setSale_way(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Void updateKeyAfterInsert(itemsup entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Void getKey(itemsup entity) {
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(itemsup entity) {
        // With no primary key, no instance carries a key value, so this reports false for every
        // entity.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
