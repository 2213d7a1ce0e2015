/*
 * Maps orderdetail entities to the 19-column ORDERDETAIL SQLite table for greenDAO's AbstractDao,
 * keyed by id in _id. String fields are nullable and are written and read with null checks. The
 * double and int fields are primitives stored in NOT NULL columns, and they are always bound and
 * read directly. createTable adds a non-unique index on ORDERNO, so many detail rows may share one
 * order number and lookups by it can use the index. bindValues feeds inserts, readKey and
 * readEntity turn cursor rows back into objects, and updateKeyAfterInsert writes the assigned id
 * back. All of these assume the column order fixed by the Properties ordinals.
 */
package com.zalmeno.haixinronghui.localdb.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalmeno.ronghui.localdb.model.orderdetail;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ORDERDETAIL".
*/
public class orderdetailDao extends AbstractDao<orderdetail, Long> {

    public static final String TABLENAME = "ORDERDETAIL";

    /**
     * Properties of entity orderdetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the key. Every ordinal n here is also column n in createTable, cursor
         * offset + n in readEntity, and bind parameter n + 1 in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * orderno is indexed but not unique, so it groups several detail rows under one order
         * rather than identifying a single row.
         */
        public final static Property Orderno = new Property(1, String.class, "orderno", false, "ORDERNO");
        public final static Property Barcode = new Property(2, String.class, "barcode", false, "BARCODE");
        public final static Property Itemno = new Property(3, String.class, "itemno", false, "ITEMNO");
        public final static Property Itemsubno = new Property(4, String.class, "itemsubno", false, "ITEMSUBNO");
        /**
         * This is primitive double.class, unlike the String properties, so the field cannot be
         * null and its column is declared NOT NULL.
         */
        public final static Property Validprice = new Property(5, double.class, "validprice", false, "VALIDPRICE");
        public final static Property Producedate = new Property(6, String.class, "producedate", false, "PRODUCEDATE");
        public final static Property Validdate = new Property(7, String.class, "validdate", false, "VALIDDATE");
        public final static Property Subamt = new Property(8, double.class, "subamt", false, "SUBAMT");
        public final static Property Orderqty = new Property(9, double.class, "orderqty", false, "ORDERQTY");
        public final static Property Realqty = new Property(10, double.class, "realqty", false, "REALQTY");
        public final static Property Packageqty = new Property(11, double.class, "packageqty", false, "PACKAGEQTY");
        public final static Property Giveqty = new Property(12, double.class, "giveqty", false, "GIVEQTY");
        /**
         * uploadflag is an int stored in an INTEGER column and bound through bindLong, which
         * widens it without loss.
         */
        public final static Property Uploadflag = new Property(13, int.class, "uploadflag", false, "UPLOADFLAG");
        /**
         * scantime, like the other date-like strings, is kept as TEXT, and no format is enforced
         * here.
         */
        public final static Property Scantime = new Property(14, String.class, "scantime", false, "SCANTIME");
        public final static Property Itemname = new Property(15, String.class, "itemname", false, "ITEMNAME");
        public final static Property Netjpricecost = new Property(16, double.class, "netjpricecost", false, "NETJPRICECOST");
        public final static Property Jxpricecost = new Property(17, double.class, "jxpricecost", false, "JXPRICECOST");
        public final static Property Totalsalecost = new Property(18, double.class, "totalsalecost", false, "TOTALSALECOST");
    }


    public orderdetailDao(DaoConfig config) {
        super(config);
    }
    
    public orderdetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The constraint applies to both the table and the index, so calling createTable again
        // with true leaves an existing schema alone.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id has no AUTOINCREMENT, so for an unbound key SQLite picks one more than the largest
        // existing id, and an id freed by deleting the last row can be reused. Each NOT NULL
        // column matches a primitive field, so an insert through this class never leaves it empty.
        db.execSQL("CREATE TABLE " + constraint + "\"ORDERDETAIL\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ORDERNO\" TEXT," + // 1: orderno
                "\"BARCODE\" TEXT," + // 2: barcode
                "\"ITEMNO\" TEXT," + // 3: itemno
                "\"ITEMSUBNO\" TEXT," + // 4: itemsubno
                "\"VALIDPRICE\" REAL NOT NULL ," + // 5: validprice
                "\"PRODUCEDATE\" TEXT," + // 6: producedate
                "\"VALIDDATE\" TEXT," + // 7: validdate
                "\"SUBAMT\" REAL NOT NULL ," + // 8: subamt
                "\"ORDERQTY\" REAL NOT NULL ," + // 9: orderqty
                "\"REALQTY\" REAL NOT NULL ," + // 10: realqty
                "\"PACKAGEQTY\" REAL NOT NULL ," + // 11: packageqty
                "\"GIVEQTY\" REAL NOT NULL ," + // 12: giveqty
                "\"UPLOADFLAG\" INTEGER NOT NULL ," + // 13: uploadflag
                "\"SCANTIME\" TEXT," + // 14: scantime
                "\"ITEMNAME\" TEXT," + // 15: itemname
                "\"NETJPRICECOST\" REAL NOT NULL ," + // 16: netjpricecost
                "\"JXPRICECOST\" REAL NOT NULL ," + // 17: jxpricecost
                "\"TOTALSALECOST\" REAL NOT NULL );"); // 18: totalsalecost
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_ORDERDETAIL_ORDERNO" +
                " ON ORDERDETAIL" +
                " (\"ORDERNO\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDERDETAIL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, orderdetail entity) {
        // Clearing first matters because the text fields below are bound only when non-null;
        // without it, a reused statement would keep the previous entity's text in those slots.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves _id unbound, so SQLite assigns it on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String orderno = entity.getOrderno();
        if (orderno != null) {
            stmt.bindString(2, orderno);
        }
 
        String barcode = entity.getBarcode();
        if (barcode != null) {
            stmt.bindString(3, barcode);
        }
 
        String itemno = entity.getItemno();
        if (itemno != null) {
            stmt.bindString(4, itemno);
        }
 
        String itemsubno = entity.getItemsubno();
        if (itemsubno != null) {
            stmt.bindString(5, itemsubno);
        }
        // Primitive fields need no null check. validprice (ordinal 5) always fills parameter 6.
        stmt.bindDouble(6, entity.getValidprice());
 
        String producedate = entity.getProducedate();
        if (producedate != null) {
            stmt.bindString(7, producedate);
        }
 
        String validdate = entity.getValiddate();
        if (validdate != null) {
            stmt.bindString(8, validdate);
        }
        // These five doubles fill parameters 9 to 13, in ordinal order 8 to 12. Moving a column in
        // createTable means shifting every position from that point on.
        stmt.bindDouble(9, entity.getSubamt());
        stmt.bindDouble(10, entity.getOrderqty());
        stmt.bindDouble(11, entity.getRealqty());
        stmt.bindDouble(12, entity.getPackageqty());
        stmt.bindDouble(13, entity.getGiveqty());
        // The int flag widens to long for binding; parameter 14 holds ordinal 13.
        stmt.bindLong(14, entity.getUploadflag());
 
        String scantime = entity.getScantime();
        if (scantime != null) {
            stmt.bindString(15, scantime);
        }
 
        String itemname = entity.getItemname();
        if (itemname != null) {
            stmt.bindString(16, itemname);
        }
        // The last three doubles take parameters 17 to 19, ending with ordinal 18, the last
        // column.
        stmt.bindDouble(17, entity.getNetjpricecost());
        stmt.bindDouble(18, entity.getJxpricecost());
        stmt.bindDouble(19, entity.getTotalsalecost());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, orderdetail entity) {
        // Same sequence for a platform SQLiteStatement. Both overloads must bind the same
        // positions in the same order.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String orderno = entity.getOrderno();
        if (orderno != null) {
            stmt.bindString(2, orderno);
        }
 
        String barcode = entity.getBarcode();
        if (barcode != null) {
            stmt.bindString(3, barcode);
        }
 
        String itemno = entity.getItemno();
        if (itemno != null) {
            stmt.bindString(4, itemno);
        }
 
        String itemsubno = entity.getItemsubno();
        if (itemsubno != null) {
            stmt.bindString(5, itemsubno);
        }
        stmt.bindDouble(6, entity.getValidprice());
 
        String producedate = entity.getProducedate();
        if (producedate != null) {
            stmt.bindString(7, producedate);
        }
 
        String validdate = entity.getValiddate();
        if (validdate != null) {
            stmt.bindString(8, validdate);
        }
        stmt.bindDouble(9, entity.getSubamt());
        stmt.bindDouble(10, entity.getOrderqty());
        stmt.bindDouble(11, entity.getRealqty());
        stmt.bindDouble(12, entity.getPackageqty());
        stmt.bindDouble(13, entity.getGiveqty());
        stmt.bindLong(14, entity.getUploadflag());
 
        String scantime = entity.getScantime();
        if (scantime != null) {
            stmt.bindString(15, scantime);
        }
 
        String itemname = entity.getItemname();
        if (itemname != null) {
            stmt.bindString(16, itemname);
        }
        stmt.bindDouble(17, entity.getNetjpricecost());
        stmt.bindDouble(18, entity.getJxpricecost());
        stmt.bindDouble(19, entity.getTotalsalecost());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key from the column where this entity starts in the cursor, returning
        // null when _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public orderdetail readEntity(Cursor cursor, int offset) {
        // Text columns go through isNull so that NULL becomes a Java null, while the NOT NULL
        // columns are read directly with getDouble or getInt. With offset 2, for example,
        // validprice comes from column 7 and totalsalecost from column 20.
        orderdetail entity = new orderdetail(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // orderno
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // barcode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // itemno
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // itemsubno
            cursor.getDouble(offset + 5), // validprice
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // producedate
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // validdate
            cursor.getDouble(offset + 8), // subamt
            cursor.getDouble(offset + 9), // orderqty
            cursor.getDouble(offset + 10), // realqty
            cursor.getDouble(offset + 11), // packageqty
            cursor.getDouble(offset + 12), // giveqty
            cursor.getInt(offset + 13), // uploadflag
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // scantime
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // itemname
            cursor.getDouble(offset + 16), // netjpricecost
            cursor.getDouble(offset + 17), // jxpricecost
            cursor.getDouble(offset + 18) // totalsalecost
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, orderdetail entity, int offset) {
        // Refreshes an existing instance with the same per-column handling as the
        // constructor-based readEntity, and overwrites the key as well.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrderno(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBarcode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setItemno(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setItemsubno(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setValidprice(cursor.getDouble(offset + 5));
        entity.setProducedate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setValiddate(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSubamt(cursor.getDouble(offset + 8));
        entity.setOrderqty(cursor.getDouble(offset + 9));
        entity.setRealqty(cursor.getDouble(offset + 10));
        entity.setPackageqty(cursor.getDouble(offset + 11));
        entity.setGiveqty(cursor.getDouble(offset + 12));
        // getInt matches the int field; the INTEGER column holds values that bindLong wrote from
        // that same int.
        entity.setUploadflag(cursor.getInt(offset + 13));
        entity.setScantime(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setItemname(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setNetjpricecost(cursor.getDouble(offset + 16));
        entity.setJxpricecost(cursor.getDouble(offset + 17));
        entity.setTotalsalecost(cursor.getDouble(offset + 18));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(orderdetail entity, long rowId) {
        // The rowId SQLite assigned becomes the entity's id, so later updates and deletes by key
        // reach this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(orderdetail entity) {
        if(entity != null) {
            // Returns null for a null entity instead of throwing.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(orderdetail entity) {
        // Needs a non-null entity. Returns true once an id has been set, either by the caller or
        // by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
