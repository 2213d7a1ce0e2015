/*
 * Maps newsizeinfo entities to the NEWSIZEINFO SQLite table for greenDAO's AbstractDao, which
 * calls these overrides to write rows, read them back and track their keys. The Properties
 * ordinals, the column order in createTable, the bind positions and the cursor offsets all
 * describe the same four columns, so a change to one must be made in all of them. After an insert,
 * updateKeyAfterInsert copies the row id SQLite chose back into the entity.
 */
package com.zalmeno.haixinronghui.localdb.gen;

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
         * Ordinal 0 is the key (the true flag) and maps id to _id. Each ordinal is also the
         * column's position in createTable and its cursor offset in readEntity.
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
        // When this is true, both the table and its index get IF NOT EXISTS, so a repeated call on
        // an existing schema does nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows. The unique index
        // rejects a second row with the same non-null sizeid.
        db.execSQL("CREATE TABLE " + constraint + "\"NEWSIZEINFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SIZEID\" TEXT," + // 1: sizeid
                "\"SIZENAME\" TEXT," + // 2: sizename
                "\"ORGTYPE\" TEXT);"); // 3: orgtype
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_NEWSIZEINFO_SIZEID" +
                " ON NEWSIZEINFO" +
                " (\"SIZEID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEWSIZEINFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, newsizeinfo entity) {
        // Bindings are cleared first so that a null field stays unbound and is written as NULL,
        // instead of keeping a value from an earlier use of the statement. Positions are 1-based,
        // so ordinal 3 (orgtype) binds to parameter 4.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves _id unbound, so an insert lets SQLite pick the row id.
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
        // Mirrors the DatabaseStatement overload for a platform SQLiteStatement. Both overloads
        // must keep the same positions.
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

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so with offset 4 the key is
        // read from column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public newsizeinfo readEntity(Cursor cursor, int offset) {
        newsizeinfo entity = new newsizeinfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sizeid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sizename
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // orgtype
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, newsizeinfo entity, int offset) {
        // Overwrites every field of an existing instance, the key included, using the same column
        // layout as readEntity above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSizeid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSizename(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrgtype(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(newsizeinfo entity, long rowId) {
        // An entity inserted with a null id gets the assigned rowId here, so later updates and
        // deletes by key can find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(newsizeinfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(newsizeinfo entity) {
        // Unlike getKey, this dereferences entity, so entity must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
