/*
 * Maps branchinfo objects to the BRANCHINFO table, whose seven columns are branch number, name,
 * property, trade type, address, price ratio and price option. bindValues writes them into
 * parameters 1 to 7, and readEntity reads them back from cursor columns offset to offset+6 in the
 * same order. Adding or moving a column therefore means changing Properties, createTable, both
 * bindValues overloads and both readEntity methods together. There is no primary key: rows stay
 * unique by branch number through the index createTable adds, and the key hooks return null or
 * false.
 */
package com.zalmeno.haixinronghui.localdb.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalmeno.ronghui.localdb.model.branchinfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class branchinfoDao extends AbstractDao<branchinfo, Void> {

    public static final String TABLENAME = "BRANCHINFO";

    /**
     * Properties of entity branchinfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Branch_no = new Property(0, String.class, "branch_no", false, "BRANCH_NO");
        public final static Property Branch_name = new Property(1, String.class, "branch_name", false, "BRANCH_NAME");
        /**
         * Java keeps type names and field names apart, so this field called Property does not stop
         * the Property type from being used on the following lines.
         */
        public final static Property Property = new Property(2, String.class, "property", false, "PROPERTY");
        public final static Property Trade_type = new Property(3, String.class, "trade_type", false, "TRADE_TYPE");
        public final static Property Address = new Property(4, String.class, "address", false, "ADDRESS");
        /**
         * The only primitive column, hence the only one declared NOT NULL and read without an
         * isNull check.
         */
        public final static Property Price_ratio = new Property(5, double.class, "price_ratio", false, "PRICE_RATIO");
        public final static Property Price_option = new Property(6, String.class, "price_option", false, "PRICE_OPTION");
    }


    public branchinfoDao(DaoConfig config) {
        super(config);
    }
    
    public branchinfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Applied to both the table and the index, so a repeat call with ifNotExists set leaves
        // existing objects alone instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The unique index on BRANCH_NO makes inserting a second branch with the same number fail
        // with a constraint error. Rows whose number is NULL never conflict, because SQLite treats
        // each NULL as distinct.
        db.execSQL("CREATE TABLE " + constraint + "\"BRANCHINFO\" (" + //
                "\"BRANCH_NO\" TEXT," + // 0: branch_no
                "\"BRANCH_NAME\" TEXT," + // 1: branch_name
                "\"PROPERTY\" TEXT," + // 2: property
                "\"TRADE_TYPE\" TEXT," + // 3: trade_type
                "\"ADDRESS\" TEXT," + // 4: address
                "\"PRICE_RATIO\" REAL NOT NULL ," + // 5: price_ratio
                "\"PRICE_OPTION\" TEXT);"); // 6: price_option
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_BRANCHINFO_BRANCH_NO " +
                "ON BRANCHINFO" +
                " (\"BRANCH_NO\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BRANCHINFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, branchinfo entity) {
        // Five of the seven parameters are bound only when non-null. Clearing first keeps a
        // skipped one NULL instead of carrying the previous branch's value, for example its
        // address.
        stmt.clearBindings();
 
        String branch_no = entity.getBranch_no();
        if (branch_no != null) {
            stmt.bindString(1, branch_no);
        }
 
        String branch_name = entity.getBranch_name();
        if (branch_name != null) {
            stmt.bindString(2, branch_name);
        }
 
        String property = entity.getProperty();
        if (property != null) {
            stmt.bindString(3, property);
        }
 
        String trade_type = entity.getTrade_type();
        if (trade_type != null) {
            stmt.bindString(4, trade_type);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(5, address);
        }
        // price_ratio is bound even when it is 0.0. A null address leaves parameter 5 NULL, while
        // parameter 6 still gets the ratio.
        stmt.bindDouble(6, entity.getPrice_ratio());
 
        String price_option = entity.getPrice_option();
        if (price_option != null) {
            stmt.bindString(7, price_option);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, branchinfo entity) {
        // Identical to the DatabaseStatement overload; any column change must be made in both.
        stmt.clearBindings();
 
        String branch_no = entity.getBranch_no();
        if (branch_no != null) {
            stmt.bindString(1, branch_no);
        }
 
        String branch_name = entity.getBranch_name();
        if (branch_name != null) {
            stmt.bindString(2, branch_name);
        }
 
        String property = entity.getProperty();
        if (property != null) {
            stmt.bindString(3, property);
        }
 
        String trade_type = entity.getTrade_type();
        if (trade_type != null) {
            stmt.bindString(4, trade_type);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(5, address);
        }
        stmt.bindDouble(6, entity.getPrice_ratio());
 
        String price_option = entity.getPrice_option();
        if (price_option != null) {
            stmt.bindString(7, price_option);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public branchinfo readEntity(Cursor cursor, int offset) {
        // SQL NULL maps back to Java null, so a branch saved with no address reads back with
        // address null, not an empty string. With offset 3, branch_no comes from column 3 and
        // price_option from column 9.
        branchinfo entity = new branchinfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // branch_no
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // branch_name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // property
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // trade_type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // address
            cursor.getDouble(offset + 5), // price_ratio
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // price_option
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, branchinfo entity, int offset) {
        // Refills an existing object in place, field by field, in the same column order as the
        // constructor call above.
        entity.setBranch_no(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBranch_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProperty(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTrade_type(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAddress(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPrice_ratio(cursor.getDouble(offset + 5));
        entity.setPrice_option(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(branchinfo entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(branchinfo entity) {
        // Although branch_no is unique in the table, it is not used as a key here, so no key is
        // returned.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public boolean hasKey(branchinfo entity) {
        // Always false, matching getKey's null.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
