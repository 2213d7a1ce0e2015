/*
 * Maps billindex objects to the BILLINDEX table, whose _id column is an INTEGER PRIMARY KEY and so
 * the SQLite rowid. bindValues writes id, bill type, data string and max index into parameters 1
 * to 4, leaving id unbound when it is null so SQLite picks the rowid itself. updateKeyAfterInsert
 * then copies that rowid back into the object. readKey, getKey and hasKey expose the id as the
 * Long key AbstractDao works with, and readEntity reads columns back in the same order.
 */
package com.zalmeno.haixinronghui.localdb.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalmeno.ronghui.localdb.model.billindex;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class billindexDao extends AbstractDao<billindex, Long> {

    public static final String TABLENAME = "BILLINDEX";

    /**
     * Properties of entity billindex.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth argument marks this as the primary key, and it maps to the column _id, not
         * ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Billtype = new Property(1, String.class, "billtype", false, "BILLTYPE");
        public final static Property Datastr = new Property(2, String.class, "datastr", false, "DATASTR");
        public final static Property MaxIndex = new Property(3, int.class, "maxIndex", false, "MAX_INDEX");
    }


    public billindexDao(DaoConfig config) {
        super(config);
    }
    
    public billindexDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BILLINDEX\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"BILLTYPE\" TEXT," + // 1: billtype
                "\"DATASTR\" TEXT," + // 2: datastr
                "\"MAX_INDEX\" INTEGER NOT NULL );"); // 3: maxIndex
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BILLINDEX\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, billindex entity) {
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL after the clear, and SQLite then assigns a rowid. A
        // set id such as 12 is written as given, and an insert fails if row 12 already exists.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String billtype = entity.getBilltype();
        if (billtype != null) {
            stmt.bindString(2, billtype);
        }
 
        String datastr = entity.getDatastr();
        if (datastr != null) {
            stmt.bindString(3, datastr);
        }
        // maxIndex is an int widened to long and is always written, so 0 is stored as 0.
        stmt.bindLong(4, entity.getMaxIndex());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, billindex entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String billtype = entity.getBilltype();
        if (billtype != null) {
            stmt.bindString(2, billtype);
        }
 
        String datastr = entity.getDatastr();
        if (datastr != null) {
            stmt.bindString(3, datastr);
        }
        stmt.bindLong(4, entity.getMaxIndex());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column of this entity's block, and a NULL there gives a null
        // key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public billindex readEntity(Cursor cursor, int offset) {
        // id is boxed so it can hold null; only maxIndex is read without a NULL check, because its
        // column is NOT NULL.
        billindex entity = new billindex( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // billtype
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // datastr
            cursor.getInt(offset + 3) // maxIndex
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, billindex entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBilltype(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDatastr(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMaxIndex(cursor.getInt(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(billindex entity, long rowId) {
        // rowId is the value SQLite stored in _id, so afterwards the object's id matches its row
        // and hasKey returns true.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(billindex entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(billindex entity) {
        // A null id means the object carries no key yet, as before its first insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
