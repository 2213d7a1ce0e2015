/*
 * Maps tend entities to the four-column TEND table for greenDAO's AbstractDao, using the same
 * ordinal order across Properties, createTable, bindValues and readEntity: ordinal n is bind index
 * n+1 and cursor column offset+n. createTable also adds a unique index on CODE, so no two rows can
 * share the same non-null code; an insert with a repeated code fails in SQLite rather than
 * replacing the existing row. Keys produced by inserts are written back through
 * updateKeyAfterInsert.
 */
package com.zalmeno.ronghui.localdb.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalmeno.ronghui.localdb.model.tend;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table TEND.
 */
public class tendDao extends AbstractDao<tend, Long> {

    public static final String TABLENAME = "TEND";

    /**
     * Properties of entity TEND.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Code = new Property(1, String.class, "code", false, "CODE");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        /**
         * serialno is a primitive int stored in a NOT NULL column, so it is always bound and read
         * without a null check.
         */
        public final static Property Serialno = new Property(3, int.class, "serialno", false, "SERIALNO");
    }


    public tendDao(DaoConfig config) {
        super(config);
    }

    public tendDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The table is created before its index because the index statement refers to TEND; the
        // same IF NOT EXISTS prefix is applied to IDX_TEND_CODE, so a repeated call skips both
        // statements.
        db.execSQL("CREATE TABLE " + constraint + "\"TEND\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CODE\" TEXT," + // 1: code
                "\"NAME\" TEXT," + // 2: name
                "\"SERIALNO\" INTEGER NOT NULL );"); // 3: serialno

        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_TEND_CODE ON TEND"
                + " (\"CODE\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table in SQLite also removes IDX_TEND_CODE, so no separate index drop is
        // needed.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEND\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, tend entity) {
        // Clearing old bindings makes a null code or name go in as NULL instead of keeping a value
        // from an earlier entity; NULL codes do not clash in the unique index, because SQLite
        // allows repeated NULLs there.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves _id unbound, so SQLite assigns the rowid.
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
    protected final void bindValues(SQLiteStatement stmt, tend entity) {
        // Must mirror the DatabaseStatement overload index for index.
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
        // Returns null for a NULL _id rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public tend readEntity(Cursor cursor, int offset) {
        // With offset 2, id comes from column 2 and serialno from column 5; only serialno skips
        // the null check, because its column is NOT NULL.
        tend entity = new tend( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // code
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
                cursor.getInt(offset + 3) // serialno
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, tend entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSerialno(cursor.getInt(offset + 3));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(tend entity, long rowId) {
        // Stores the rowid of the new row as the entity id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(tend entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(tend entity) {
        // Expects a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
