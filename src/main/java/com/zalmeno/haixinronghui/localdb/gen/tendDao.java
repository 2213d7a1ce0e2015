/*
 * Maps tend entities to the TEND table with the same greenDAO pattern: the ordinals 0 to 3 in
 * Properties fix the column order, bind slots are ordinal + 1, and reads use offset + ordinal.
 * createTable also builds a unique index on CODE, so SQLite rejects a second row with the same
 * non-null code, while rows whose code is NULL do not clash with each other. After an insert, the
 * SQLite row id is copied back into the entity's id.
 */
package com.zalmeno.haixinronghui.localdb.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalmeno.ronghui.localdb.model.tend;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TEND".
*/
public class tendDao extends AbstractDao<tend, Long> {

    /**
     * Must match the table name written literally into the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "TEND";

    /**
     * Properties of entity tend.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key stored in "_id", bound to slot 1 and read from offset + 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Code = new Property(1, String.class, "code", false, "CODE");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        /**
         * Declared int, so the SERIALNO column is NOT NULL and is always bound.
         */
        public final static Property Serialno = new Property(3, int.class, "serialno", false, "SERIALNO");
    }


    public tendDao(DaoConfig config) {
        super(config);
    }
    
    public tendDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The table is created before the index because the index refers to it; the same
        // constraint string applies to both, so with ifNotExists true neither statement fails when
        // the table and index already exist.
        db.execSQL("CREATE TABLE " + constraint + "\"TEND\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CODE\" TEXT," + // 1: code
                "\"NAME\" TEXT," + // 2: name
                "\"SERIALNO\" INTEGER NOT NULL );"); // 3: serialno
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_TEND_CODE ON TEND"
                + " (\"CODE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false this is DROP TABLE "TEND", which raises an error when the table does
        // not exist.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEND\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, tend entity) {
        // Resets all slots to NULL so the null-skipping branches below store NULL rather than a
        // value left over from an earlier binding.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String code = entity.getCode();
        // A null code is left unbound and stored as NULL, which the unique index on CODE does not
        // treat as a duplicate.
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        // serialno has ordinal 3 and therefore goes to slot 4.
        stmt.bindLong(4, entity.getSerialno());
    }

    /**
     * Same binding as the DatabaseStatement overload for a plain SQLiteStatement; keep the two in
     * step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, tend entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getSerialno());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, starting at offset, and is null when that
        // column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public tend readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow ordinals 0 to 3; only the nullable Long and String columns
        // need the isNull check.
        tend entity = new tend( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getInt(offset + 3) // serialno
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, tend entity, int offset) {
        // Refills an existing instance using the same column-to-field mapping as the constructor
        // form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSerialno(cursor.getInt(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(tend entity, long rowId) {
        // Copies the row id SQLite assigned on insert into the entity so later updates and deletes
        // can find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(tend entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(tend entity) {
        // A null id means the entity has no key yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
