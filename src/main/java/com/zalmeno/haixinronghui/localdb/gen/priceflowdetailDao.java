/*
 * Maps priceflowdetail objects to rows of the SQLite table PRICEFLOWDETAIL for greenDAO's
 * AbstractDao, which calls these methods when it writes or reads rows. On writes, bindValues
 * copies the entity's fields into statement parameters in column order. On reads, readEntity and
 * readKey pull the same columns back out of a cursor, and updateKeyAfterInsert stores the row id
 * SQLite assigned. createTable and dropTable are static schema helpers that run apart from any DAO
 * instance. Properties, the CREATE TABLE column list, both bindValues overloads and both
 * readEntity methods share one 13-column order, so adding or moving a column means changing all of
 * them together.
 */
package com.zalmeno.haixinronghui.localdb.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalmeno.ronghui.localdb.model.priceflowdetail;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PRICEFLOWDETAIL".
*/
public class priceflowdetailDao extends AbstractDao<priceflowdetail, Long> {

    /**
     * Same table name that createTable and dropTable spell out in their SQL, so a rename must
     * touch all three.
     */
    public static final String TABLENAME = "PRICEFLOWDETAIL";

    /**
     * Properties of entity priceflowdetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column position: readEntity reads the property at cursor
         * offset plus this number, and bindValues binds it at this number plus one. Only Id is
         * flagged as primary key, and it maps to the _id column rather than ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Orderno = new Property(1, String.class, "orderno", false, "ORDERNO");
        public final static Property Itemno = new Property(2, String.class, "itemno", false, "ITEMNO");
        public final static Property Validdate = new Property(3, String.class, "validdate", false, "VALIDDATE");
        /**
         * The price fields are primitive doubles, so their columns are REAL NOT NULL and are bound
         * and read without null checks; a price the entity never set is stored as 0.0, not NULL.
         */
        public final static Property Oldinprice = new Property(4, double.class, "oldinprice", false, "OLDINPRICE");
        public final static Property Newinprice = new Property(5, double.class, "newinprice", false, "NEWINPRICE");
        public final static Property Oldsaleprice = new Property(6, double.class, "oldsaleprice", false, "OLDSALEPRICE");
        public final static Property Newsaleprice = new Property(7, double.class, "newsaleprice", false, "NEWSALEPRICE");
        public final static Property Oldvipprice = new Property(8, double.class, "oldvipprice", false, "OLDVIPPRICE");
        public final static Property Newvipprice = new Property(9, double.class, "newvipprice", false, "NEWVIPPRICE");
        /**
         * Uploadflag is a primitive int stored as INTEGER NOT NULL; bindValues widens it through
         * bindLong.
         */
        public final static Property Uploadflag = new Property(10, int.class, "uploadflag", false, "UPLOADFLAG");
        public final static Property Scantime = new Property(11, String.class, "scantime", false, "SCANTIME");
        public final static Property Itemname = new Property(12, String.class, "itemname", false, "ITEMNAME");
    }


    public priceflowdetailDao(DaoConfig config) {
        super(config);
    }
    
    public priceflowdetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is reused for the index statement. With ifNotExists true, both
        // statements do nothing on a database that already has the table and index; with false,
        // either one fails if its object already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PRICEFLOWDETAIL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ORDERNO\" TEXT," + // 1: orderno
                "\"ITEMNO\" TEXT," + // 2: itemno
                "\"VALIDDATE\" TEXT," + // 3: validdate
                "\"OLDINPRICE\" REAL NOT NULL ," + // 4: oldinprice
                "\"NEWINPRICE\" REAL NOT NULL ," + // 5: newinprice
                "\"OLDSALEPRICE\" REAL NOT NULL ," + // 6: oldsaleprice
                "\"NEWSALEPRICE\" REAL NOT NULL ," + // 7: newsaleprice
                "\"OLDVIPPRICE\" REAL NOT NULL ," + // 8: oldvipprice
                "\"NEWVIPPRICE\" REAL NOT NULL ," + // 9: newvipprice
                "\"UPLOADFLAG\" INTEGER NOT NULL ," + // 10: uploadflag
                "\"SCANTIME\" TEXT," + // 11: scantime
                "\"ITEMNAME\" TEXT);"); // 12: itemname
        // The unique index rejects a second row with the same ORDERNO and ITEMNO pair with a
        // constraint error. SQLite treats NULLs as distinct in unique indexes, so rows whose
        // ORDERNO or ITEMNO is null can still repeat.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_PRICEFLOWDETAIL_ORDERNO_ITEMNO ON PRICEFLOWDETAIL" +
                " (\"ORDERNO\" ASC,\"ITEMNO\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // In SQLite, dropping the table also drops its unique index, so no separate DROP INDEX is
        // needed.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRICEFLOWDETAIL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, priceflowdetail entity) {
        // AbstractDao reuses compiled statements across rows, so bindings are cleared first.
        // Without this, a field that is null here, and so skipped below, would keep the previous
        // row's value instead of becoming NULL.
        stmt.clearBindings();
 
        // Parameter numbers are the column position plus one because SQL parameters start at 1. A
        // null id is left unbound, so on insert AUTOINCREMENT picks the next _id, which
        // updateKeyAfterInsert then writes back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String orderno = entity.getOrderno();
        if (orderno != null) {
            stmt.bindString(2, orderno);
        }
 
        String itemno = entity.getItemno();
        if (itemno != null) {
            stmt.bindString(3, itemno);
        }
 
        String validdate = entity.getValiddate();
        if (validdate != null) {
            stmt.bindString(4, validdate);
        }
        // The six prices and the upload flag are primitives with no null state, so they are always
        // bound, matching their NOT NULL columns.
        stmt.bindDouble(5, entity.getOldinprice());
        stmt.bindDouble(6, entity.getNewinprice());
        stmt.bindDouble(7, entity.getOldsaleprice());
        stmt.bindDouble(8, entity.getNewsaleprice());
        stmt.bindDouble(9, entity.getOldvipprice());
        stmt.bindDouble(10, entity.getNewvipprice());
        stmt.bindLong(11, entity.getUploadflag());
 
        String scantime = entity.getScantime();
        if (scantime != null) {
            stmt.bindString(12, scantime);
        }
 
        String itemname = entity.getItemname();
        if (itemname != null) {
            stmt.bindString(13, itemname);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, for the raw Android SQLiteStatement path;
     * the two bodies must keep identical parameter numbers or one path would write values into the
     * wrong columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, priceflowdetail entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String orderno = entity.getOrderno();
        if (orderno != null) {
            stmt.bindString(2, orderno);
        }
 
        String itemno = entity.getItemno();
        if (itemno != null) {
            stmt.bindString(3, itemno);
        }
 
        String validdate = entity.getValiddate();
        if (validdate != null) {
            stmt.bindString(4, validdate);
        }
        stmt.bindDouble(5, entity.getOldinprice());
        stmt.bindDouble(6, entity.getNewinprice());
        stmt.bindDouble(7, entity.getOldsaleprice());
        stmt.bindDouble(8, entity.getNewsaleprice());
        stmt.bindDouble(9, entity.getOldvipprice());
        stmt.bindDouble(10, entity.getNewvipprice());
        stmt.bindLong(11, entity.getUploadflag());
 
        String scantime = entity.getScantime();
        if (scantime != null) {
            stmt.bindString(12, scantime);
        }
 
        String itemname = entity.getItemname();
        if (itemname != null) {
            stmt.bindString(13, itemname);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the _id column at the start of this entity's columns; a NULL there yields a
        // null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public priceflowdetail readEntity(Cursor cursor, int offset) {
        // offset is where this entity's 13 columns start in the cursor row, so a query can carry
        // other columns before them; with offset 5, id comes from column 5 and itemname from
        // column 17. Nullable columns go through isNull so NULL becomes a null field, while the
        // NOT NULL price and flag columns are read directly.
        priceflowdetail entity = new priceflowdetail(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // orderno
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // itemno
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // validdate
            cursor.getDouble(offset + 4), // oldinprice
            cursor.getDouble(offset + 5), // newinprice
            cursor.getDouble(offset + 6), // oldsaleprice
            cursor.getDouble(offset + 7), // newsaleprice
            cursor.getDouble(offset + 8), // oldvipprice
            cursor.getDouble(offset + 9), // newvipprice
            cursor.getInt(offset + 10), // uploadflag
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // scantime
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // itemname
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, priceflowdetail entity, int offset) {
        // Refills an existing object instead of allocating one, using the same offsets as the
        // constructor path above, so the two must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrderno(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setItemno(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setValiddate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOldinprice(cursor.getDouble(offset + 4));
        entity.setNewinprice(cursor.getDouble(offset + 5));
        entity.setOldsaleprice(cursor.getDouble(offset + 6));
        entity.setNewsaleprice(cursor.getDouble(offset + 7));
        entity.setOldvipprice(cursor.getDouble(offset + 8));
        entity.setNewvipprice(cursor.getDouble(offset + 9));
        entity.setUploadflag(cursor.getInt(offset + 10));
        entity.setScantime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setItemname(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(priceflowdetail entity, long rowId) {
        // Because _id is an INTEGER PRIMARY KEY, it is the same value as the row id SQLite reports
        // after insert; storing it lets later updates and deletes find the row by key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(priceflowdetail entity) {
        // A null entity yields a null key here rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(priceflowdetail entity) {
        // Unlike getKey, this dereferences the entity, so the caller must pass a non-null one; a
        // null id means the entity has no row yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
