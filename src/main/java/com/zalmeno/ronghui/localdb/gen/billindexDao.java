/*
 * Maps billindex entities to the BILLINDEX table, which has a Long primary key stored in "_id".
 * bindValues writes id, billtype, datastr and maxIndex into parameters 1 to 4, readEntity reads
 * them back from cursor columns offset to offset+3, and readKey reads only the first of them.
 * After an insert, updateKeyAfterInsert copies the row id SQLite assigned into the entity, and
 * getKey and hasKey then report that id.
 */
package com.zalmeno.ronghui.localdb.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalmeno.ronghui.localdb.model.billindex;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BILLINDEX".
*/
public class billindexDao extends AbstractDao<billindex, Long> {

    public static final String TABLENAME = "BILLINDEX";

    /**
     * Properties of entity billindex.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks this as the primary-key property, mapped to the column "_id" rather
         * than an upper-case name like the others.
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
        // "_id" INTEGER PRIMARY KEY makes the column an alias of SQLite's rowid, so inserting it
        // as NULL lets SQLite choose the next id.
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
 
        // A null id stays unbound and goes in as NULL, letting SQLite assign the rowid; a set id
        // such as 7 is inserted as row 7, and a plain insert fails if row 7 already exists.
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
        // maxIndex is an int widened to long for binding; its column is NOT NULL, so it is always
        // bound.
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

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the id column is NULL, otherwise the boxed long from the row's first
        // column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public billindex readEntity(Cursor cursor, int offset) {
        // The isNull check keeps id null for a NULL column instead of reading it as a number;
        // maxIndex is read as an int from offset+3.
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
        // Writing the rowid back makes the entity keyed; an insert that yields rowId 12 leaves
        // getId() at 12 and hasKey true.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(billindex entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(billindex entity) {
        // Unlike getKey, this calls getId directly, so entity must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
