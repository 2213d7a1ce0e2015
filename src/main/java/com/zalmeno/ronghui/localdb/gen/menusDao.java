/*
 * Maps menus objects, each with three text fields, to and from rows of the MENUS table through
 * greenDAO's AbstractDao. createTable adds a unique index on CODE. The bindValues overloads and
 * readEntity overloads use one shared column order that matches the Properties ordinals. The table
 * has no primary key, so the key methods return null or false.
 */
package com.zalmeno.ronghui.localdb.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalmeno.ronghui.localdb.model.menus;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class menusDao extends AbstractDao<menus, Void> {

    public static final String TABLENAME = "MENUS";

    /**
     * Properties of entity menus.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * All three properties are Strings in nullable TEXT columns. Each binds at its ordinal
         * plus one and is read at offset plus its ordinal.
         */
        public final static Property Code = new Property(0, String.class, "code", false, "CODE");
        public final static Property Funname = new Property(1, String.class, "funname", false, "FUNNAME");
        public final static Property Parentname = new Property(2, String.class, "parentname", false, "PARENTNAME");
    }

    ;


    public menusDao(DaoConfig config) {
        super(config);
    }

    public menusDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix is shared with the index statement, so repeating the call with ifNotExists
        // true leaves both the table and the index untouched.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MENUS\" (" + //
                "\"CODE\" TEXT," + // 0: code
                "\"FUNNAME\" TEXT," + // 1: funname
                "\"PARENTNAME\" TEXT);"); // 2: parentname
        // Allows one row per non-null code, while SQLite lets rows with a null code repeat.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_MENUS_CODE" +
                " ON MENUS" +
                " (\"CODE\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MENUS\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, menus entity) {
        // Clearing first means a null field leaves its parameter unbound, so SQLite stores NULL
        // instead of a value left from a previous entity.
        stmt.clearBindings();

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(1, code);
        }

        String funname = entity.getFunname();
        if (funname != null) {
            stmt.bindString(2, funname);
        }

        String parentname = entity.getParentname();
        if (parentname != null) {
            stmt.bindString(3, parentname);
        }
    }

    /**
     * Makes the same three bindings for Android's SQLiteStatement, so both overloads must change
     * together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, menus entity) {
        stmt.clearBindings();

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(1, code);
        }

        String funname = entity.getFunname();
        if (funname != null) {
            stmt.bindString(2, funname);
        }

        String parentname = entity.getParentname();
        if (parentname != null) {
            stmt.bindString(3, parentname);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The Void key type gives no key column to read, so null is returned.
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public menus readEntity(Cursor cursor, int offset) {
        // With offset 3, code, funname and parentname come from cursor columns 3, 4 and 5, and
        // each SQL NULL becomes null.
        menus entity = new menus( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // code
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // funname
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // parentname
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, menus entity, int offset) {
        // Refills an existing instance using the same offsets as the constructor path.
        entity.setCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setFunname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setParentname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Void updateKeyAfterInsert(menus entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Void getKey(menus entity) {
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(menus entity) {
        // No primary key exists, so this is false for every entity.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
