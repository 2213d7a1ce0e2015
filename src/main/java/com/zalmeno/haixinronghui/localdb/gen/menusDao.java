/*
 * Maps menus objects to the three-column SQLite table MENUS through greenDAO's AbstractDao.
 * createTable builds the table and a unique index on CODE, bindValues writes code, funname and
 * parentname to statement positions 1 to 3, and readEntity reads them back from the cursor at
 * offset, offset + 1 and offset + 2. All three columns are nullable text and every field is
 * null-checked both ways. The table has no primary key, so the key methods report none.
 */
package com.zalmeno.haixinronghui.localdb.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalmeno.ronghui.localdb.model.menus;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MENUS".
*/
public class menusDao extends AbstractDao<menus, Void> {

    public static final String TABLENAME = "MENUS";

    /**
     * Properties of entity menus.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal equals the column's position; the false flag marks the column as not a
         * primary key.
         */
        public final static Property Code = new Property(0, String.class, "code", false, "CODE");
        public final static Property Funname = new Property(1, String.class, "funname", false, "FUNNAME");
        public final static Property Parentname = new Property(2, String.class, "parentname", false, "PARENTNAME");
    }


    public menusDao(DaoConfig config) {
        super(config);
    }
    
    public menusDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Used for both the table and its index, so with ifNotExists true the call can run again
        // without error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The index statement below keeps CODE unique: a second row with an equal code is rejected
        // with a constraint error, but NULL codes never clash in SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"MENUS\" (" + //
                "\"CODE\" TEXT," + // 0: code
                "\"FUNNAME\" TEXT," + // 1: funname
                "\"PARENTNAME\" TEXT);"); // 2: parentname
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_MENUS_CODE ON MENUS" +
                " (\"CODE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true adds IF EXISTS, so dropping a missing table does not throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MENUS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, menus entity) {
        // Every field is optional and skipped when null, so clearing first is what makes a null
        // field NULL instead of a value left from the previous entity.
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

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public menus readEntity(Cursor cursor, int offset) {
        // With offset 0, column 0 is code, 1 is funname and 2 is parentname; a NULL cell becomes
        // null rather than a string.
        menus entity = new menus( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // code
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // funname
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // parentname
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, menus entity, int offset) {
        entity.setCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setFunname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setParentname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(menus entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(menus entity) {
        // getKey is always null and hasKey always false, so identity comes only from column values
        // such as the unique code.
        return null;
    }

    @Override
    public boolean hasKey(menus entity) {
        return false;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
