/*
 * Maps policy objects to rows of the SQLite table POLICY and back, using greenDAO's AbstractDao.
 * Across the seven fields, the Properties ordinal, the column order, the bind index minus one and
 * the cursor offset all line up. The table declares no primary key, so the key type is Void and
 * each key method returns null or false; a policy object carries no identity linking it to its
 * row. bindValues fills inserts, and the readEntity pair builds or refreshes objects from cursors.
 */
package com.zalmeno.ronghui.localdb.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalmeno.ronghui.localdb.model.policy;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "POLICY".
*/
public class policyDao extends AbstractDao<policy, Void> {

    /**
     * Table name as used in the SQL of createTable and dropTable.
     */
    public static final String TABLENAME = "POLICY";

    /**
     * Properties of entity policy.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * No property is flagged as primary key and no column is unique, so several rows may share
         * the same zccode.
         */
        public final static Property Zccode = new Property(0, String.class, "zccode", false, "ZCCODE");
        public final static Property Zcname = new Property(1, String.class, "zcname", false, "ZCNAME");
        /**
         * Fields of type int and double map to NOT NULL columns; zccode, zcname and memo are
         * nullable Strings.
         */
        public final static Property Priceref = new Property(2, int.class, "priceref", false, "PRICEREF");
        public final static Property Computemode = new Property(3, int.class, "computemode", false, "COMPUTEMODE");
        public final static Property Computerate = new Property(4, double.class, "computerate", false, "COMPUTERATE");
        public final static Property Pricedot = new Property(5, int.class, "pricedot", false, "PRICEDOT");
        public final static Property Memo = new Property(6, String.class, "memo", false, "MEMO");
    };


    public policyDao(DaoConfig config) {
        super(config);
    }
    
    public policyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No primary key or index is declared, so rows are told apart only by SQLite's hidden
        // rowid, which no property reads.
        db.execSQL("CREATE TABLE " + constraint + "\"POLICY\" (" +
                "\"ZCCODE\" TEXT," + // 0: zccode
                "\"ZCNAME\" TEXT," + // 1: zcname
                "\"PRICEREF\" INTEGER NOT NULL ," + // 2: priceref
                "\"COMPUTEMODE\" INTEGER NOT NULL ," + // 3: computemode
                "\"COMPUTERATE\" REAL NOT NULL ," + // 4: computerate
                "\"PRICEDOT\" INTEGER NOT NULL ," + // 5: pricedot
                "\"MEMO\" TEXT);"); // 6: memo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite raises an error when POLICY is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"POLICY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, policy entity) {
        // Clears earlier bindings so that a null zccode, zcname or memo becomes SQL NULL rather
        // than the previous entity's value.
        stmt.clearBindings();
 
        String zccode = entity.getZccode();
        if (zccode != null) {
            stmt.bindString(1, zccode);
        }
 
        String zcname = entity.getZcname();
        if (zcname != null) {
            stmt.bindString(2, zcname);
        }
        // Bind index is ordinal plus one, so priceref at ordinal 2 goes to parameter 3.
        stmt.bindLong(3, entity.getPriceref());
        stmt.bindLong(4, entity.getComputemode());
        stmt.bindDouble(5, entity.getComputerate());
        stmt.bindLong(6, entity.getPricedot());
 
        String memo = entity.getMemo();
        if (memo != null) {
            stmt.bindString(7, memo);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, policy entity) {
        // Binds exactly as the DatabaseStatement overload does, but on Android's SQLiteStatement;
        // both must change together.
        stmt.clearBindings();
 
        String zccode = entity.getZccode();
        if (zccode != null) {
            stmt.bindString(1, zccode);
        }
 
        String zcname = entity.getZcname();
        if (zcname != null) {
            stmt.bindString(2, zcname);
        }
        stmt.bindLong(3, entity.getPriceref());
        stmt.bindLong(4, entity.getComputemode());
        stmt.bindDouble(5, entity.getComputerate());
        stmt.bindLong(6, entity.getPricedot());
 
        String memo = entity.getMemo();
        if (memo != null) {
            stmt.bindString(7, memo);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so no cursor value is read.
        return null;
    }    

    @Override
    public policy readEntity(Cursor cursor, int offset) {
        // Argument order must match both the policy constructor and the column order; with offset
        // 0, computerate comes from column 4.
        policy entity = new policy(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // zccode
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // zcname
            cursor.getInt(offset + 2), // priceref
            cursor.getInt(offset + 3), // computemode
            cursor.getDouble(offset + 4), // computerate
            cursor.getInt(offset + 5), // pricedot
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // memo
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, policy entity, int offset) {
        // Refreshes an existing object in place, replacing all seven fields from the cursor.
        entity.setZccode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setZcname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPriceref(cursor.getInt(offset + 2));
        entity.setComputemode(cursor.getInt(offset + 3));
        entity.setComputerate(cursor.getDouble(offset + 4));
        entity.setPricedot(cursor.getInt(offset + 5));
        entity.setMemo(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /**
     * The rowId SQLite assigned is discarded, since policy has no field to receive it.
     */
    @Override
    protected final Void updateKeyAfterInsert(policy entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(policy entity) {
        // Always null: the entity exposes no key value.
        return null;
    }

    @Override
    public boolean hasKey(policy entity) {
        // Always false, so no policy counts as having a key, not even right after insert.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
