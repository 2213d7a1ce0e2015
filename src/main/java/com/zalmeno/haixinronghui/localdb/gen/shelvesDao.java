/*
 * Maps shelves objects, each holding a name, a number and a branch, to the SQLite table SHELVES
 * for greenDAO's AbstractDao, binding fields on writes and reading them back by cursor offset. The
 * entity has no key: the key type is Void, readKey, getKey and updateKeyAfterInsert all return
 * null, and hasKey returns false, so nothing here supplies a key to locate one stored row.
 * Properties, createTable, both bindValues overloads and both readEntity methods share the same
 * three-column order.
 */
package com.zalmeno.haixinronghui.localdb.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalmeno.ronghui.localdb.model.shelves;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SHELVES".
*/
public class shelvesDao extends AbstractDao<shelves, Void> {

    public static final String TABLENAME = "SHELVES";

    /**
     * Properties of entity shelves.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * No property is flagged as primary key (the fourth argument is false throughout), which
         * is why the table has no _id column.
         */
        public final static Property Name = new Property(0, String.class, "name", false, "NAME");
        public final static Property No = new Property(1, String.class, "no", false, "NO");
        public final static Property Branch_no = new Property(2, String.class, "branch_no", false, "BRANCH_NO");
    }


    public shelvesDao(DaoConfig config) {
        super(config);
    }
    
    public shelvesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The table has only three nullable TEXT columns and no key or index, so identical rows
        // can be stored more than once.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SHELVES\" (" +
                "\"NAME\" TEXT," + // 0: name
                "\"NO\" TEXT," + // 1: no
                "\"BRANCH_NO\" TEXT);"); // 2: branch_no
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHELVES\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, shelves entity) {
        // Statements are reused, so bindings are cleared first; all three fields are nullable
        // strings, and any that is null stays NULL rather than keeping the previous row's value.
        stmt.clearBindings();
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
 
        String no = entity.getNo();
        if (no != null) {
            stmt.bindString(2, no);
        }
 
        String branch_no = entity.getBranch_no();
        if (branch_no != null) {
            stmt.bindString(3, branch_no);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, for the raw Android SQLiteStatement path;
     * both must use the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, shelves entity) {
        stmt.clearBindings();
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
 
        String no = entity.getNo();
        if (no != null) {
            stmt.bindString(2, no);
        }
 
        String branch_no = entity.getBranch_no();
        if (branch_no != null) {
            stmt.bindString(3, branch_no);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Without a key column there is nothing to read, so every row yields null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public shelves readEntity(Cursor cursor, int offset) {
        // offset is where the three columns start in the cursor row; with offset 2, name comes
        // from column 2 and branch_no from column 4.
        shelves entity = new shelves(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // name
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // no
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // branch_no
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, shelves entity, int offset) {
        // Fills an existing object with the same offsets as the constructor path above, so the two
        // must change together.
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBranch_no(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(shelves entity, long rowId) {
        // The table has no primary key
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(shelves entity) {
        // Returns null whatever the entity holds, including a null entity.
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(shelves entity) {
        // Always false, whatever the entity holds.
        return false;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
