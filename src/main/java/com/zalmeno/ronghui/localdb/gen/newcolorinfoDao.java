/*
 * Maps newcolorinfo entities to rows of the NEWCOLORINFO table through greenDAO's AbstractDao,
 * which calls each of the methods here. createTable and dropTable manage the schema. The
 * bindValues overloads turn an entity into statement parameters for inserts and updates, and
 * readEntity and readKey turn cursor rows back into objects and keys. updateKeyAfterInsert copies
 * the generated row id back into the entity. The Property ordinals, the CREATE TABLE column order,
 * the bind indexes and the cursor offsets share one numbering and must stay in step.
 */
package com.zalmeno.ronghui.localdb.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalmeno.ronghui.localdb.model.newcolorinfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NEWCOLORINFO".
*/
public class newcolorinfoDao extends AbstractDao<newcolorinfo, Long> {

    public static final String TABLENAME = "NEWCOLORINFO";

    /**
     * Properties of entity newcolorinfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals are 0-based column positions. Flag has ordinal 3, so it is read at cursor
         * offset+3 and bound at parameter 4. Id is the only primary key and maps to the _id
         * column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Colorid = new Property(1, String.class, "colorid", false, "COLORID");
        public final static Property Colorname = new Property(2, String.class, "colorname", false, "COLORNAME");
        public final static Property Flag = new Property(3, String.class, "flag", false, "FLAG");
    }


    public newcolorinfoDao(DaoConfig config) {
        super(config);
    }

    public newcolorinfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite generates increasing ids and does
        // not reuse those of deleted rows. The unique index makes inserting a second row with an
        // existing COLORID fail, but NULL values do not collide. The same prefix guards the index,
        // so with ifNotExists true a repeated call fails on neither the table nor the index.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"NEWCOLORINFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"COLORID\" TEXT," + // 1: colorid
                "\"COLORNAME\" TEXT," + // 2: colorname
                "\"FLAG\" TEXT);"); // 3: flag
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_NEWCOLORINFO_COLORID ON NEWCOLORINFO" +
                " (\"COLORID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEWCOLORINFO\"";
        db.execSQL(sql);
    }

    /**
     * Parameters are 1-based, one past the property ordinal. clearBindings comes first because a
     * statement can be reused across entities. A null field is then left unbound and stored as
     * NULL; without the clear it would keep the previous entity's value. A null id is therefore
     * left for SQLite to assign on insert.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, newcolorinfo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String colorid = entity.getColorid();
        if (colorid != null) {
            stmt.bindString(2, colorid);
        }

        String colorname = entity.getColorname();
        if (colorname != null) {
            stmt.bindString(3, colorname);
        }

        String flag = entity.getFlag();
        if (flag != null) {
            stmt.bindString(4, flag);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, applied to Android's SQLiteStatement
     * directly. Keep the two overloads identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, newcolorinfo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String colorid = entity.getColorid();
        if (colorid != null) {
            stmt.bindString(2, colorid);
        }

        String colorname = entity.getColorname();
        if (colorname != null) {
            stmt.bindString(3, colorname);
        }

        String flag = entity.getFlag();
        if (flag != null) {
            stmt.bindString(4, flag);
        }
    }

    /**
     * offset is where this entity's columns begin in the cursor, and the key is the first of them.
     * With offset 2, _id is read from column 2.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * All four columns are nullable, so each isNull check maps SQL NULL to a Java null rather than
     * a default value.
     */
    @Override
    public newcolorinfo readEntity(Cursor cursor, int offset) {
        newcolorinfo entity = new newcolorinfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // colorid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // colorname
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // flag
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, newcolorinfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setColorid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setColorname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFlag(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    /**
     * Because _id is INTEGER PRIMARY KEY, it equals the rowid. An insert returning rowId 17
     * therefore leaves the entity with id 17.
     */
    @Override
    protected final Long updateKeyAfterInsert(newcolorinfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(newcolorinfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True once id is non-null, whether it was set by the caller, loaded from a row or filled in
     * by updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(newcolorinfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
