/*
 * Maps sysoperator entities to the SYSOPERATOR table for greenDAO's AbstractDao, which calls these
 * hooks when it inserts, loads and updates rows. Properties, createTable, both bindValues methods
 * and both readEntity methods share one column order: property ordinal n is table column n, bind
 * index n+1 and cursor column offset+n. A column that is added or moved must be changed in all of
 * them together. createTable must run before any insert or query, and after an insert the new
 * rowid goes back into the entity through updateKeyAfterInsert.
 */
package com.zalmeno.ronghui.localdb.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalmeno.ronghui.localdb.model.sysoperator;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table SYSOPERATOR. 用户信息
*/
public class sysoperatorDao extends AbstractDao<sysoperator, Long> {
    /**
     * Must match the literal "SYSOPERATOR" used in createTable and dropTable; changing one without
     * the others would point the DAO at a table it does not create.
     */
    public static final String TABLENAME = "SYSOPERATOR";
    /**
     * Properties of entity sysoperator.<br/>
     * 数据列的定义
     */
    public static class Properties {
        /**
         * The primary key is stored in the "_id" column and typed as Long, so a null value can
         * stand for an entity that has no key yet.
         */
        public final static Property Oper_id = new Property(0, Long.class, "oper_id", true, "_id");
        public final static Property Oper_no = new Property(1, String.class, "oper_no", false, "OPER_NO");
        public final static Property Oper_name = new Property(2, String.class, "oper_name", false, "OPER_NAME");
        /**
         * The primitive int properties (ordinals 3, 4, 7 and 8) map to NOT NULL columns, so they
         * are always bound and always read without a null check.
         */
        public final static Property Jinjia_visible = new Property(3, int.class, "jinjia_visible", false, "JINJIA_VISIBLE");
        public final static Property Stock_visible = new Property(4, int.class, "stock_visible", false, "STOCK_VISIBLE");
        public final static Property Pwd = new Property(5, String.class, "pwd", false, "PWD");
        public final static Property Funlist = new Property(6, String.class, "funlist", false, "FUNLIST");
        public final static Property Isadmin = new Property(7, int.class, "isadmin", false, "ISADMIN");
        public final static Property IsDisable = new Property(8, int.class, "isDisable", false, "IS_DISABLE");
    }


    public sysoperatorDao(DaoConfig config) {
        super(config);
    }

    public sysoperatorDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. 创建表*/
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS, so repeating the
        // call on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SYSOPERATOR\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: oper_id
                "\"OPER_NO\" TEXT," + // 1: oper_no
                "\"OPER_NAME\" TEXT," + // 2: oper_name
                "\"JINJIA_VISIBLE\" INTEGER NOT NULL ," + // 3: jinjia_visible
                "\"STOCK_VISIBLE\" INTEGER NOT NULL ," + // 4: stock_visible
                "\"PWD\" TEXT," + // 5: pwd
                "\"FUNLIST\" TEXT," + // 6: funlist
                "\"ISADMIN\" INTEGER NOT NULL ," + // 7: isadmin
                "\"IS_DISABLE\" INTEGER NOT NULL );"); // 8: isDisable
    }

    /** Drops the table "SYSOPERATOR". 删除表*/
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SYSOPERATOR\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, sysoperator entity) {
        // Clearing first matters if the statement was used before: a null field that is skipped
        // below would otherwise keep the previous entity's value instead of becoming SQL NULL.
        stmt.clearBindings();

        Long oper_id = entity.getOper_id();
        // A null id leaves parameter 1 unbound, so the INTEGER PRIMARY KEY column receives NULL
        // and SQLite assigns the next rowid.
        if (oper_id != null) {
            stmt.bindLong(1, oper_id);
        }

        String oper_no = entity.getOper_no();
        if (oper_no != null) {
            stmt.bindString(2, oper_no);
        }

        String oper_name = entity.getOper_name();
        if (oper_name != null) {
            stmt.bindString(3, oper_name);
        }

         // Primitive fields are bound unconditionally, so a jinjia_visible of 0 is stored as 0 and
         // never as NULL, which keeps the NOT NULL columns satisfied.
         stmt.bindLong(4, entity.getJinjia_visible());
         stmt.bindLong(5, entity.getStock_visible());

        String pwd = entity.getPwd();
        if (pwd != null) {
            stmt.bindString(6, pwd);
        }

        String funlist = entity.getFunlist();
        if (funlist != null) {
            stmt.bindString(7, funlist);
        }
         stmt.bindLong(8, entity.getIsadmin());
         stmt.bindLong(9, entity.getIsDisable());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, sysoperator entity) {
        // Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement; both
        // must keep identical indexes, or rows written through one path would land in shifted
        // columns.
        stmt.clearBindings();

        Long oper_id = entity.getOper_id();
        if (oper_id != null) {
            stmt.bindLong(1, oper_id);
        }

        String oper_no = entity.getOper_no();
        if (oper_no != null) {
            stmt.bindString(2, oper_no);
        }

        String oper_name = entity.getOper_name();
        if (oper_name != null) {
            stmt.bindString(3, oper_name);
        }
        stmt.bindLong(4, entity.getJinjia_visible());
        stmt.bindLong(5, entity.getStock_visible());

        String pwd = entity.getPwd();
        if (pwd != null) {
            stmt.bindString(6, pwd);
        }

        String funlist = entity.getFunlist();
        if (funlist != null) {
            stmt.bindString(7, funlist);
        }
        stmt.bindLong(8, entity.getIsadmin());
        stmt.bindLong(9, entity.getIsDisable());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, so a NULL _id comes back as null rather than as a
        // number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public sysoperator readEntity(Cursor cursor, int offset) {
        // Every column is read relative to offset: with offset 3, oper_id comes from column 3 and
        // isDisable from column 11, as happens when this table's columns do not start the cursor.
        sysoperator entity = new sysoperator( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // oper_id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // oper_no
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // oper_name
                cursor.getInt(offset + 3), // jinjia_visible
                cursor.getInt(offset + 4), // stock_visible
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // pwd
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // funlist
                cursor.getInt(offset + 7), // isadmin
                cursor.getInt(offset + 8) // isDisable
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, sysoperator entity, int offset) {
        // Refills an existing entity in place using the same offsets as the constructor form
        // above, so the two readers must change together.
        entity.setOper_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOper_no(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOper_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setJinjia_visible(cursor.getInt(offset + 3));
        entity.setStock_visible(cursor.getInt(offset + 4));
        entity.setPwd(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFunlist(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsadmin(cursor.getInt(offset + 7));
        entity.setIsDisable(cursor.getInt(offset + 8));
    }


    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(sysoperator entity, long rowId) {
        // Copies the rowid returned by the insert into the entity, so getKey and hasKey see the
        // new key afterwards.
        entity.setOper_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(sysoperator entity) {
        // A null entity yields a null key here instead of an exception.
        if(entity != null) {
            return entity.getOper_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(sysoperator entity) {
        // Unlike getKey, this dereferences entity directly and expects it to be non-null; a null
        // oper_id counts as having no key.
        return entity.getOper_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks sysoperator entities as updateable to AbstractDao.
        return true;
    }
    
}
