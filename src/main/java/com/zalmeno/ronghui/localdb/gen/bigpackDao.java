/*
 * Maps bigpack entities to rows of the keyless BIGPACK table through greenDAO's AbstractDao. The
 * static createTable and dropTable methods manage the schema, bindValues writes an entity's three
 * fields into statement parameters in column order, and readEntity builds or refills an entity
 * from a cursor row starting at a given offset. readKey, getKey and updateKeyAfterInsert return
 * null and hasKey returns false, so no row gets a key.
 */
package com.zalmeno.ronghui.localdb.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalmeno.ronghui.localdb.model.bigpack;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BIGPACK".
*/
public class bigpackDao extends AbstractDao<bigpack, Void> {

    public static final String TABLENAME = "BIGPACK";

    /**
     * Properties of entity bigpack.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Pack_no = new Property(0, String.class, "pack_no", false, "PACK_NO");
        public final static Property Item_no = new Property(1, String.class, "item_no", false, "ITEM_NO");
        public final static Property Unit_factor = new Property(2, double.class, "unit_factor", false, "UNIT_FACTOR");
    }


    public bigpackDao(DaoConfig config) {
        super(config);
    }
    
    public bigpackDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // There is no primary key or index on this table, so repeated PACK_NO and ITEM_NO pairs
        // are stored as separate rows.
        db.execSQL("CREATE TABLE " + constraint + "\"BIGPACK\" (" + //
                "\"PACK_NO\" TEXT," + // 0: pack_no
                "\"ITEM_NO\" TEXT," + // 1: item_no
                "\"UNIT_FACTOR\" REAL NOT NULL );"); // 2: unit_factor
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BIGPACK\"";
        // With ifExists false, this throws if BIGPACK does not exist.
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, bigpack entity) {
        // Both string columns may be null and are then not bound; clearing first makes them NULL
        // rather than values left from an earlier bind.
        stmt.clearBindings();
 
        String pack_no = entity.getPack_no();
        if (pack_no != null) {
            stmt.bindString(1, pack_no);
        }
 
        String item_no = entity.getItem_no();
        if (item_no != null) {
            stmt.bindString(2, item_no);
        }
        // unit_factor is a primitive, so it is always bound and meets the column's NOT NULL.
        stmt.bindDouble(3, entity.getUnit_factor());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, bigpack entity) {
        // Same binding as the DatabaseStatement overload, for the Android SQLiteStatement type;
        // indices in both must match.
        stmt.clearBindings();
 
        String pack_no = entity.getPack_no();
        if (pack_no != null) {
            stmt.bindString(1, pack_no);
        }
 
        String item_no = entity.getItem_no();
        if (item_no != null) {
            stmt.bindString(2, item_no);
        }
        stmt.bindDouble(3, entity.getUnit_factor());
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public bigpack readEntity(Cursor cursor, int offset) {
        // Cursor columns offset+0 and offset+1 may be NULL and become null strings; offset+2 is
        // read directly with getDouble.
        bigpack entity = new bigpack( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // pack_no
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // item_no
            cursor.getDouble(offset + 2) // unit_factor
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, bigpack entity, int offset) {
        // Refills an existing entity using the same column layout as the constructor call above.
        entity.setPack_no(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setItem_no(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUnit_factor(cursor.getDouble(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(bigpack entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(bigpack entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(bigpack entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
