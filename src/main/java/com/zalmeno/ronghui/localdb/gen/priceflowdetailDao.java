/*
 * Maps priceflowdetail objects to and from rows of the PRICEFLOWDETAIL SQLite table through
 * greenDAO's AbstractDao. Properties gives each column an ordinal, a Java type and a column name.
 * createTable declares the columns in that same order, both bindValues overloads write fields at
 * ordinal plus one, and both readEntity methods read them at offset plus ordinal, so the three
 * must stay aligned. The nullable Long id is the row key: SQLite assigns it on insert and
 * updateKeyAfterInsert copies it back. A unique index allows each ORDERNO and ITEMNO pair at most
 * once.
 */
package com.zalmeno.ronghui.localdb.gen;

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
     * Same name as the quoted literal in createTable and dropTable; changing one without the
     * others would make them address different tables.
     */
    public static final String TABLENAME = "PRICEFLOWDETAIL";

    /**
     * Properties of entity priceflowdetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set, stored in column _id; the ordinal is also the
         * column's position in the cursor, which is why readKey reads offset + 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Orderno = new Property(1, String.class, "orderno", false, "ORDERNO");
        public final static Property Itemno = new Property(2, String.class, "itemno", false, "ITEMNO");
        public final static Property Validdate = new Property(3, String.class, "validdate", false, "VALIDDATE");
        /**
         * Price fields are primitive double, so their columns are REAL NOT NULL and bindValues
         * binds them without a null check; these columns can never hold NULL.
         */
        public final static Property Oldinprice = new Property(4, double.class, "oldinprice", false, "OLDINPRICE");
        public final static Property Newinprice = new Property(5, double.class, "newinprice", false, "NEWINPRICE");
        public final static Property Oldsaleprice = new Property(6, double.class, "oldsaleprice", false, "OLDSALEPRICE");
        public final static Property Newsaleprice = new Property(7, double.class, "newsaleprice", false, "NEWSALEPRICE");
        public final static Property Oldvipprice = new Property(8, double.class, "oldvipprice", false, "OLDVIPPRICE");
        public final static Property Newvipprice = new Property(9, double.class, "newvipprice", false, "NEWVIPPRICE");
        /**
         * An int stored as INTEGER NOT NULL; bindValues writes it with bindLong, which widens the
         * int to a long.
         */
        public final static Property Uploadflag = new Property(10, int.class, "uploadflag", false, "UPLOADFLAG");
        public final static Property Scantime = new Property(11, String.class, "scantime", false, "SCANTIME");
        public final static Property Itemname = new Property(12, String.class, "itemname", false, "ITEMNAME");
    }


    /**
     * Builds the DAO from a DaoConfig alone, without an owning session.
     */
    public priceflowdetailDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as above, but also hands the owning DaoSession to the base class.
     */
    public priceflowdetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, both statements become no-ops on an existing schema. With false,
        // a second call fails because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Property ordinals given in the trailing comments.
        // Because _id is INTEGER PRIMARY KEY AUTOINCREMENT, a NULL inserted there gets a fresh
        // rowid, and ids are not reused after deletes. Text columns accept NULL, while price and
        // flag columns do not.
        db.execSQL("CREATE TABLE " + constraint + "\"PRICEFLOWDETAIL\" (" + //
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
        // Rejects an insert whose ORDERNO and ITEMNO pair already exists, for example a second row
        // for order "A1" and item "B2". SQLite treats NULLs as distinct in a unique index, so rows
        // with a null order or item number are not blocked. The same constraint prefix lets the
        // index be skipped when it already exists.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_PRICEFLOWDETAIL_ORDERNO_ITEMNO" +
                " ON PRICEFLOWDETAIL" +
                " (\"ORDERNO\" ASC,\"ITEMNO\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite drops the unique index together with the table. With ifExists false, dropping a
        // missing table throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRICEFLOWDETAIL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, priceflowdetail entity) {
        // The compiled statement is reused across entities, so clearing it first makes every
        // parameter skipped below NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so SQLite picks the key; a non-null id is written as
        // given.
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
        // Bind indexes are one-based, one more than the Property ordinal; for example, Oldinprice
        // has ordinal 4 and goes to parameter 5.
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
     * Performs the same binding as the DatabaseStatement overload above, but for a raw Android
     * SQLiteStatement; any column change must be made in both overloads.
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
        // offset is where this entity's columns begin in the cursor row, which may also hold other
        // columns; a NULL _id yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public priceflowdetail readEntity(Cursor cursor, int offset) {
        // Nullable text and id columns are checked with isNull, while the NOT NULL price and flag
        // columns are read directly. The argument order must match the entity constructor's
        // parameter order.
        priceflowdetail entity = new priceflowdetail( //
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
        // Refills an existing entity in place instead of creating one, using the same offsets as
        // the constructor-based readEntity above.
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
        // rowId is the key SQLite just assigned; storing it on the entity lets later updates and
        // deletes by key find this row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(priceflowdetail entity) {
        // Null-safe: a null entity and an entity that was never saved both give null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(priceflowdetail entity) {
        // Unlike getKey, this throws NullPointerException on a null entity. It returns true once
        // an id was set by hand or assigned by an insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Fixed at true, so the base class treats every priceflowdetail as updateable.
        return true;
    }
    
}
