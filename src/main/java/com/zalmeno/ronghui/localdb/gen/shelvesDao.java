/*
 * Maps shelves objects, made of three nullable text fields, to the SHELVES table through
 * greenDAO's AbstractDao. The table has no primary key column, so the key type is Void: readKey,
 * getKey and updateKeyAfterInsert all give null, and hasKey gives false. Without any index or
 * constraint, identical rows can be stored more than once.
 */
package com.zalmeno.ronghui.localdb.gen;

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

    /**
     * Must equal the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "SHELVES";

    /**
     * Properties of entity shelves.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * No property carries the primary-key flag, which is why every key method below returns
         * null or false.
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
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No _id or other key column is declared, so SQLite keeps only its hidden rowid and all
        // three columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SHELVES\" (" + //
                "\"NAME\" TEXT," + // 0: name
                "\"NO\" TEXT," + // 1: no
                "\"BRANCH_NO\" TEXT);"); // 2: branch_no
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHELVES\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, shelves entity) {
        // Clearing prevents a reused statement from keeping the previous entity's values in
        // parameters skipped below.
        stmt.clearBindings();
 
        String name = entity.getName();
        if (name != null) {
            // Parameters are one-based, so ordinal 0 (name) binds at 1; a null field stays unbound
            // and is stored as NULL.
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

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so the offset is ignored.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public shelves readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull so that a NULL cell becomes a null field instead of a
        // read error.
        shelves entity = new shelves( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // name
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // no
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // branch_no
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, shelves entity, int offset) {
        // Refills an existing entity with the same offsets 0, 1 and 2 that the constructor-based
        // readEntity uses.
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBranch_no(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(shelves entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(shelves entity) {
        // Null for every entity, since shelves has no key field.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(shelves entity) {
        // False for every entity, so no shelves object is ever reported as having a key.
        return false;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Fixed at true, like the other DAOs, even though shelves rows carry no key.
        return true;
    }
    
}
