/*
 * Maps newsizeinfo objects to rows of the NEWSIZEINFO SQLite table for greenDAO's AbstractDao. The
 * base class calls these methods to create or drop the table, to bind an object's fields to an
 * insert or update statement, and to turn cursor rows back into objects. Column positions are
 * shared by Properties, createTable, both bindValues overloads and both readEntity methods, so all
 * of them must change together. After an insert, the base class passes the new row id to
 * updateKeyAfterInsert, which stores it in the object.
 */
package com.zalmeno.ronghui.localdb.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalmeno.ronghui.localdb.model.newsizeinfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NEWSIZEINFO".
*/
public class newsizeinfoDao extends AbstractDao<newsizeinfo, Long> {

    public static final String TABLENAME = "NEWSIZEINFO";

    /**
     * Properties of entity newsizeinfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position. It equals the cursor offset used by
         * readEntity, and the bind index is that position plus one: Sizeid is position 1 and is
         * bound at 2. The true flag marks Id as the primary key, mapped to column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Sizeid = new Property(1, String.class, "sizeid", false, "SIZEID");
        public final static Property Sizename = new Property(2, String.class, "sizename", false, "SIZENAME");
        public final static Property Orgtype = new Property(3, String.class, "orgtype", false, "ORGTYPE");
    }


    public newsizeinfoDao(DaoConfig config) {
        super(config);
    }
    
    public newsizeinfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is reused for the index, so calling with ifNotExists true on an existing
        // database skips both statements instead of failing on the index.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With AUTOINCREMENT, SQLite never reuses an id, even after the highest row is deleted.
        // The unique index makes a second row with the same non-null SIZEID fail on insert, while
        // SQLite still allows several NULL SIZEIDs.
        db.execSQL("CREATE TABLE " + constraint + "\"NEWSIZEINFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SIZEID\" TEXT," + // 1: sizeid
                "\"SIZENAME\" TEXT," + // 2: sizename
                "\"ORGTYPE\" TEXT);"); // 3: orgtype
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_NEWSIZEINFO_SIZEID ON NEWSIZEINFO" +
                " (\"SIZEID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEWSIZEINFO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, newsizeinfo entity) {
        // Clearing comes first because statements are reused: a field that is null now would
        // otherwise keep the value bound for the previous entity, and cleared parameters bind as
        // NULL.
        stmt.clearBindings();
 
        // A null id is left unbound, so the insert writes NULL into _id and SQLite assigns the
        // next row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String sizeid = entity.getSizeid();
        if (sizeid != null) {
            stmt.bindString(2, sizeid);
        }
 
        String sizename = entity.getSizename();
        if (sizename != null) {
            stmt.bindString(3, sizename);
        }
 
        String orgtype = entity.getOrgtype();
        if (orgtype != null) {
            stmt.bindString(4, orgtype);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, newsizeinfo entity) {
        // Same layout as the DatabaseStatement overload, for Android's own statement type; both
        // must keep the same index order.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String sizeid = entity.getSizeid();
        if (sizeid != null) {
            stmt.bindString(2, sizeid);
        }
 
        String sizename = entity.getSizename();
        if (sizename != null) {
            stmt.bindString(3, sizename);
        }
 
        String orgtype = entity.getOrgtype();
        if (orgtype != null) {
            stmt.bindString(4, orgtype);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the cursor row, so offset + 0 is _id
        // even when other columns come first in a wider row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public newsizeinfo readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first because getLong and getString on a NULL column
        // cannot report it as null through a primitive; the wrapper types keep NULL distinct from
        // 0.
        newsizeinfo entity = new newsizeinfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sizeid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sizename
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // orgtype
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, newsizeinfo entity, int offset) {
        // Fills an existing object instead of creating one, using the same column order as the
        // constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSizeid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSizename(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrgtype(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(newsizeinfo entity, long rowId) {
        // rowId is SQLite's id for the inserted row; storing it lets a later update or delete of
        // the same object find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(newsizeinfo entity) {
        // Returns null for a null entity instead of throwing; an entity not yet inserted, with a
        // null id, also gives null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(newsizeinfo entity) {
        // entity must not be null here, since getId is called on it directly.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // true lets the base class write ids and column values back into existing objects, as
        // updateKeyAfterInsert and the three-argument readEntity do.
        return true;
    }

}
