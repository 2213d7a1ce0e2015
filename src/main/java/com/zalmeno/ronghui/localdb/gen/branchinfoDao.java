/*
 * Maps branchinfo entities to the keyless BRANCHINFO table through greenDAO's AbstractDao.
 * createTable builds the table plus a unique index on BRANCH_NO, bindValues writes seven fields
 * into parameters 1 to 7, and readEntity reads them back from cursor columns offset to offset+6.
 * price_ratio is the only primitive field, so it is the one column declared NOT NULL and the one
 * read without an isNull check. The key methods return only null or false, so rows carry no key
 * the DAO can use.
 */
package com.zalmeno.ronghui.localdb.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalmeno.ronghui.localdb.model.branchinfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BRANCHINFO".
*/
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
         * The field is named Property like its own type; Java keeps type and variable names apart,
         * so Property still names the class in the declarations that follow.
         */
        public final static Property Property = new Property(2, String.class, "property", false, "PROPERTY");
        public final static Property Trade_type = new Property(3, String.class, "trade_type", false, "TRADE_TYPE");
        public final static Property Address = new Property(4, String.class, "address", false, "ADDRESS");
        /**
         * Ordinal 5 is bind index 6 and cursor column offset+5; any reorder must shift the SQL
         * column list, both bindValues overloads and both readEntity methods together.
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
        // With ifNotExists false, CREATE TABLE fails if BRANCHINFO exists, and the index statement
        // is never reached.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The unique index on BRANCH_NO rejects a second branch with the same number, but SQLite
        // counts NULLs as distinct, so any number of rows with a null branch_no can coexist.
        db.execSQL("CREATE TABLE " + constraint + "\"BRANCHINFO\" (" + //
                "\"BRANCH_NO\" TEXT," + // 0: branch_no
                "\"BRANCH_NAME\" TEXT," + // 1: branch_name
                "\"PROPERTY\" TEXT," + // 2: property
                "\"TRADE_TYPE\" TEXT," + // 3: trade_type
                "\"ADDRESS\" TEXT," + // 4: address
                "\"PRICE_RATIO\" REAL NOT NULL ," + // 5: price_ratio
                "\"PRICE_OPTION\" TEXT);"); // 6: price_option
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_BRANCHINFO_BRANCH_NO ON BRANCHINFO" +
                " (\"BRANCH_NO\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BRANCHINFO\"";
        // Dropping the table in SQLite also drops IDX_BRANCHINFO_BRANCH_NO, so no separate index
        // drop is needed.
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, branchinfo entity) {
        // Six of the seven parameters are strings bound only when non-null; clearing first makes a
        // skipped one NULL rather than a value left from an earlier entity on a reused statement.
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
        // price_ratio is always bound, even as 0.0, because its column does not accept NULL.
        stmt.bindDouble(6, entity.getPrice_ratio());
 
        String price_option = entity.getPrice_option();
        if (price_option != null) {
            stmt.bindString(7, price_option);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, branchinfo entity) {
        // Mirrors the DatabaseStatement overload for the Android SQLiteStatement type; an entity
        // must bind identically through either.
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

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public branchinfo readEntity(Cursor cursor, int offset) {
        // Argument order must follow the constructor's parameter order; swapping the branch_name
        // and address reads would still compile, since both are String, yet store each value in
        // the other field.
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
        // Refills an existing entity field by field from the same columns as the constructor call
        // above.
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
        // Returns null for every entity, matching updateKeyAfterInsert, so no branchinfo ever
        // carries a key and hasKey below is always false.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(branchinfo entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
