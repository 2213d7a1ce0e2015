/*
 * Maps `synclogs` objects to and from the SYNCLOGS SQLite table through greenDAO's `AbstractDao`,
 * keyed by the nullable `Long` in column `_id`. `createTable` and `dropTable` manage the schema.
 * The two `bindValues` methods copy an entity's getters into statement parameters 1 to 5.
 * `readKey` and the `readEntity` methods read the same five columns back from a cursor, starting
 * at a caller-given offset. `updateKeyAfterInsert` writes the row id SQLite assigned back onto the
 * entity. The ordinals in `Properties`, the column order in CREATE TABLE, the bind indexes and the
 * cursor offsets all describe one layout, so changing one of them means changing all of them.
 */
package com.zalmeno.ronghui.localdb.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalmeno.ronghui.localdb.model.synclogs;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SYNCLOGS".
*/
public class synclogsDao extends AbstractDao<synclogs, Long> {

    public static final String TABLENAME = "SYNCLOGS";

    /**
     * Properties of entity synclogs.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 corresponds to cursor offset +0 and bind index 1; the `true` flag marks this
         * as the primary key, stored in column `_id` rather than a column named after the field.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The column is literally named TABLE, which is an SQL keyword, so every SQL string here
         * writes it in double quotes.
         */
        public final static Property Table = new Property(1, String.class, "table", false, "TABLE");
        public final static Property Maxid = new Property(2, Long.class, "maxid", false, "MAXID");
        public final static Property Itemno = new Property(3, String.class, "itemno", false, "ITEMNO");
        public final static Property Lasttime = new Property(4, String.class, "lasttime", false, "LASTTIME");
    }


    public synclogsDao(DaoConfig config) {
        super(config);
    }

    public synclogsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With `ifNotExists` true, running this against a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring `_id` as INTEGER PRIMARY KEY makes it SQLite's rowid alias, so an insert that
        // leaves it NULL gets an id assigned, and that value reaches `updateKeyAfterInsert` as
        // `rowId`.
        db.execSQL("CREATE TABLE " + constraint + "\"SYNCLOGS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TABLE\" TEXT," + // 1: table
                "\"MAXID\" INTEGER," + // 2: maxid
                "\"ITEMNO\" TEXT," + // 3: itemno
                "\"LASTTIME\" TEXT);"); // 4: lasttime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SYNCLOGS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, synclogs entity) {
        // Clearing first matters because statements are reused: a field that is null on this
        // entity is simply not bound, and without the clear it would carry over the previous
        // entity's value instead of becoming NULL.
        stmt.clearBindings();

        // A null id stays unbound (NULL), which lets SQLite choose the rowid on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String table = entity.getTable();
        if (table != null) {
            stmt.bindString(2, table);
        }

        Long maxid = entity.getMaxid();
        if (maxid != null) {
            stmt.bindLong(3, maxid);
        }

        String itemno = entity.getItemno();
        if (itemno != null) {
            stmt.bindString(4, itemno);
        }

        String lasttime = entity.getLasttime();
        if (lasttime != null) {
            stmt.bindString(5, lasttime);
        }
    }

    /**
     * Same binding as the `DatabaseStatement` variant, but on Android's `SQLiteStatement`; the two
     * bodies must stay identical or inserts would differ depending on which path greenDAO takes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, synclogs entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String table = entity.getTable();
        if (table != null) {
            stmt.bindString(2, table);
        }

        Long maxid = entity.getMaxid();
        if (maxid != null) {
            stmt.bindLong(3, maxid);
        }

        String itemno = entity.getItemno();
        if (itemno != null) {
            stmt.bindString(4, itemno);
        }

        String lasttime = entity.getLasttime();
        if (lasttime != null) {
            stmt.bindString(5, lasttime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column; a NULL there yields a null key rather than 0, which `getLong`
        // would give.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public synclogs readEntity(Cursor cursor, int offset) {
        // Every column is read relative to `offset`, so the same code works when this table's
        // columns start later in a joined cursor; for example, offset 3 reads id from column 3 and
        // lasttime from column 7.
        synclogs entity = new synclogs( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // table
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // maxid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // itemno
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // lasttime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, synclogs entity, int offset) {
        // Overwrites all five fields of an existing instance in place, with the same offset rule
        // and NULL-to-null mapping as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTable(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMaxid(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setItemno(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLasttime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(synclogs entity, long rowId) {
        // After an insert, the entity gets the id SQLite assigned, so a later update or delete of
        // that object targets the right row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(synclogs entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(synclogs entity) {
        // True once an id is present, whether the caller set it or an insert filled it in through
        // `updateKeyAfterInsert`.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run UPDATE statements for this entity type.
        return true;
    }

}
