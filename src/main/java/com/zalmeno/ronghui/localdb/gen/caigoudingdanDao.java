/*
 * Maps caigoudingdan objects to and from rows of the CAIGOUDINGDAN table through greenDAO's
 * AbstractDao, keyed by a Long held in the "_id" column. createTable and dropTable manage the
 * schema, including a unique index on ORDERNO. On writes, bindValues copies entity fields into
 * statement parameters 1 to 12. On reads, readEntity pulls the same fields from cursor columns
 * counted from an offset. After an insert, updateKeyAfterInsert writes the new row id back into
 * the entity. The Properties ordinals, the CREATE TABLE column order, the bind indexes (ordinal +
 * 1) and the cursor offsets must all stay in step.
 */
package com.zalmeno.ronghui.localdb.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalmeno.ronghui.localdb.model.caigoudingdan;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CAIGOUDINGDAN".
*/
public class caigoudingdanDao extends AbstractDao<caigoudingdan, Long> {

    /**
     * The createTable and dropTable SQL strings spell this name out separately, so a rename has to
     * change them as well.
     */
    public static final String TABLENAME = "CAIGOUDINGDAN";

    /**
     * Properties of entity caigoudingdan.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column position; the true flag marks this as the primary key, stored
         * in the "_id" column rather than "ID".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Orderno = new Property(1, String.class, "orderno", false, "ORDERNO");
        public final static Property Status = new Property(2, String.class, "status", false, "STATUS");
        public final static Property Branchno = new Property(3, String.class, "branchno", false, "BRANCHNO");
        public final static Property Branchname = new Property(4, String.class, "branchname", false, "BRANCHNAME");
        public final static Property Supno = new Property(5, String.class, "supno", false, "SUPNO");
        public final static Property Supname = new Property(6, String.class, "supname", false, "SUPNAME");
        /**
         * Because the field is a primitive double, the column is declared NOT NULL and is bound on
         * every write.
         */
        public final static Property Sheetamt = new Property(7, double.class, "sheetamt", false, "SHEETAMT");
        public final static Property Opno = new Property(8, String.class, "opno", false, "OPNO");
        public final static Property Opdate = new Property(9, String.class, "opdate", false, "OPDATE");
        /**
         * A primitive int, so the column is NOT NULL and is never left unbound.
         */
        public final static Property Flag = new Property(10, int.class, "flag", false, "FLAG");
        public final static Property Ordertype = new Property(11, String.class, "ordertype", false, "ORDERTYPE");
    }


    public caigoudingdanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This variant also passes the owning DaoSession to AbstractDao.
     */
    public caigoudingdanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the "IF NOT EXISTS " prefix goes on both the table and the
        // index, so a repeat call on an existing schema does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The unique index on ORDERNO makes a second insert with the same non-null order number
        // fail; SQLite lets several rows hold NULL there.
        db.execSQL("CREATE TABLE " + constraint + "\"CAIGOUDINGDAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ORDERNO\" TEXT," + // 1: orderno
                "\"STATUS\" TEXT," + // 2: status
                "\"BRANCHNO\" TEXT," + // 3: branchno
                "\"BRANCHNAME\" TEXT," + // 4: branchname
                "\"SUPNO\" TEXT," + // 5: supno
                "\"SUPNAME\" TEXT," + // 6: supname
                "\"SHEETAMT\" REAL NOT NULL ," + // 7: sheetamt
                "\"OPNO\" TEXT," + // 8: opno
                "\"OPDATE\" TEXT," + // 9: opdate
                "\"FLAG\" INTEGER NOT NULL ," + // 10: flag
                "\"ORDERTYPE\" TEXT);"); // 11: ordertype
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_CAIGOUDINGDAN_ORDERNO ON CAIGOUDINGDAN" +
                " (\"ORDERNO\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is true, a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CAIGOUDINGDAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, caigoudingdan entity) {
        // The statement is reused between entities, and null fields skip binding. Without
        // clearing, a slot left unbound would keep the previous entity's value instead of reading
        // as NULL.
        stmt.clearBindings();
 
        // A null id stays unbound (NULL), so SQLite picks the next row id through INTEGER PRIMARY
        // KEY AUTOINCREMENT.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String orderno = entity.getOrderno();
        if (orderno != null) {
            stmt.bindString(2, orderno);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(3, status);
        }
 
        String branchno = entity.getBranchno();
        if (branchno != null) {
            stmt.bindString(4, branchno);
        }
 
        String branchname = entity.getBranchname();
        if (branchname != null) {
            stmt.bindString(5, branchname);
        }
 
        String supno = entity.getSupno();
        if (supno != null) {
            stmt.bindString(6, supno);
        }
 
        String supname = entity.getSupname();
        if (supname != null) {
            stmt.bindString(7, supname);
        }
        // sheetamt has no null check because the getter returns a primitive and the column is NOT
        // NULL.
        stmt.bindDouble(8, entity.getSheetamt());
 
        String opno = entity.getOpno();
        if (opno != null) {
            stmt.bindString(9, opno);
        }
 
        String opdate = entity.getOpdate();
        if (opdate != null) {
            stmt.bindString(10, opdate);
        }
        // The int flag is widened to long for bindLong.
        stmt.bindLong(11, entity.getFlag());
 
        String ordertype = entity.getOrdertype();
        if (ordertype != null) {
            stmt.bindString(12, ordertype);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, caigoudingdan entity) {
        // This mirrors the DatabaseStatement overload for Android's SQLiteStatement, and both must
        // keep the same parameter layout.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String orderno = entity.getOrderno();
        if (orderno != null) {
            stmt.bindString(2, orderno);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(3, status);
        }
 
        String branchno = entity.getBranchno();
        if (branchno != null) {
            stmt.bindString(4, branchno);
        }
 
        String branchname = entity.getBranchname();
        if (branchname != null) {
            stmt.bindString(5, branchname);
        }
 
        String supno = entity.getSupno();
        if (supno != null) {
            stmt.bindString(6, supno);
        }
 
        String supname = entity.getSupname();
        if (supname != null) {
            stmt.bindString(7, supname);
        }
        stmt.bindDouble(8, entity.getSheetamt());
 
        String opno = entity.getOpno();
        if (opno != null) {
            stmt.bindString(9, opno);
        }
 
        String opdate = entity.getOpdate();
        if (opdate != null) {
            stmt.bindString(10, opdate);
        }
        stmt.bindLong(11, entity.getFlag());
 
        String ordertype = entity.getOrdertype();
        if (ordertype != null) {
            stmt.bindString(12, ordertype);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column of the entity's block; a NULL there gives null rather
        // than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override    
    public caigoudingdan readEntity(Cursor cursor, int offset) {
        // The offset lets an entity start anywhere in the row. At offset 0, ordertype is read from
        // column 11; at offset 12 it comes from column 23. sheetamt and flag are read without
        // isNull because their columns are NOT NULL.
        caigoudingdan entity = new caigoudingdan(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // orderno
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // status
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // branchno
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // branchname
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // supno
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // supname
            cursor.getDouble(offset + 7), // sheetamt
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // opno
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // opdate
            cursor.getInt(offset + 10), // flag
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // ordertype
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, caigoudingdan entity, int offset) {
        // This fills an existing instance in place, using the same column order and null handling
        // as the constructing overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrderno(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStatus(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBranchno(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBranchname(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSupno(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSupname(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSheetamt(cursor.getDouble(offset + 7));
        entity.setOpno(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOpdate(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setFlag(cursor.getInt(offset + 10));
        entity.setOrdertype(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(caigoudingdan entity, long rowId) {
        // The row id returned by the insert becomes the entity's id, so an entity inserted with a
        // null id then holds the new value, for example 5.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(caigoudingdan entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(caigoudingdan entity) {
        // Unlike getKey, this expects a non-null entity; it is true only once an id has been set
        // or assigned by an insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Reports to AbstractDao that entities of this type may be updated.
        return true;
    }
    
}
