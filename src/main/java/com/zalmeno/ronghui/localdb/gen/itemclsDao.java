/*
 * Maps itemcls objects to and from the ITEMCLS table. The Long key field item_clsid is stored in
 * the SQLite _id column. createTable defines four columns and no index, so nothing stops two rows
 * from sharing the same ITEM_CLSNO. bindValues writes parameters 1 to 4 and readEntity reads
 * offsets 0 to 3, both in Properties order, with every column nullable. After an insert,
 * updateKeyAfterInsert copies the assigned row id into item_clsid, which getKey and hasKey then
 * report.
 */
package com.zalmeno.ronghui.localdb.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalmeno.ronghui.localdb.model.itemcls;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ITEMCLS".
*/
public class itemclsDao extends AbstractDao<itemcls, Long> {

    public static final String TABLENAME = "ITEMCLS";

    /**
     * Properties of entity itemcls.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key property is named item_clsid in Java but maps to the _id column. true marks it
         * as the primary key, and ordinal 0 is its cursor offset.
         */
        public final static Property Item_clsid = new Property(0, Long.class, "item_clsid", true, "_id");
        public final static Property Item_clsno = new Property(1, String.class, "item_clsno", false, "ITEM_CLSNO");
        public final static Property Item_clsname = new Property(2, String.class, "item_clsname", false, "ITEM_CLSNAME");
        public final static Property Up_clsno = new Property(3, String.class, "up_clsno", false, "UP_CLSNO");
    };


    public itemclsDao(DaoConfig config) {
        super(config);
    }
    
    public itemclsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, calling createTable on a database that already has ITEMCLS
        // fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id INTEGER PRIMARY KEY is the SQLite row id, so inserting with a null item_clsid lets
        // SQLite choose one. No index is created on the other columns.
        db.execSQL("CREATE TABLE " + constraint + "\"ITEMCLS\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: item_clsid
                "\"ITEM_CLSNO\" TEXT," + // 1: item_clsno
                "\"ITEM_CLSNAME\" TEXT," + // 2: item_clsname
                "\"UP_CLSNO\" TEXT);"); // 3: up_clsno
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ITEMCLS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, itemcls entity) {
        // Statements are reused, and null fields are skipped rather than bound. Clearing first
        // ensures those fields are stored as NULL and not as the previous entity's values.
        stmt.clearBindings();
 
        Long item_clsid = entity.getItem_clsid();
        // Leaving a null key unbound makes SQLite assign a new row id on insert.
        if (item_clsid != null) {
            stmt.bindLong(1, item_clsid);
        }
 
        String item_clsno = entity.getItem_clsno();
        if (item_clsno != null) {
            stmt.bindString(2, item_clsno);
        }
 
        String item_clsname = entity.getItem_clsname();
        if (item_clsname != null) {
            stmt.bindString(3, item_clsname);
        }
 
        String up_clsno = entity.getUp_clsno();
        if (up_clsno != null) {
            stmt.bindString(4, up_clsno);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, itemcls entity) {
        // Same binding as the DatabaseStatement overload, for the platform statement type. Keep
        // both in the same parameter order.
        stmt.clearBindings();
 
        Long item_clsid = entity.getItem_clsid();
        if (item_clsid != null) {
            stmt.bindLong(1, item_clsid);
        }
 
        String item_clsno = entity.getItem_clsno();
        if (item_clsno != null) {
            stmt.bindString(2, item_clsno);
        }
 
        String item_clsname = entity.getItem_clsname();
        if (item_clsname != null) {
            stmt.bindString(3, item_clsname);
        }
 
        String up_clsno = entity.getUp_clsno();
        if (up_clsno != null) {
            stmt.bindString(4, up_clsno);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at the entity's first column. For example, with offset 0 it reads column
        // 0, and a NULL there gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public itemcls readEntity(Cursor cursor, int offset) {
        // Columns follow the Properties ordinals, and each is checked with isNull so that NULL
        // maps to Java null.
        itemcls entity = new itemcls(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // item_clsid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // item_clsno
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // item_clsname
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // up_clsno
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, itemcls entity, int offset) {
        // Refills an existing instance in place with the same offsets as the constructing
        // overload.
        entity.setItem_clsid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setItem_clsno(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setItem_clsname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUp_clsno(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(itemcls entity, long rowId) {
        // Storing the new row id in item_clsid lets later updates and deletes address this row.
        entity.setItem_clsid(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(itemcls entity) {
        // A null entity yields null here, whereas hasKey calls getItem_clsid on its argument
        // directly.
        if(entity != null) {
            return entity.getItem_clsid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(itemcls entity) {
        return entity.getItem_clsid() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, telling AbstractDao it may modify itemcls instances, such as setting
        // item_clsid after insert.
        return true;
    }
    
}
