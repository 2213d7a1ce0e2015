/*
 * Maps ordermain objects to rows of the ORDERMAIN SQLite table through greenDAO, keyed by a Long
 * id stored in the _id column. The static Properties list describes the 27 columns. createTable
 * and dropTable manage the schema. The two bindValues overloads copy an entity's fields into
 * statement parameters for writes, and readKey and the two readEntity methods copy a cursor row
 * back into objects. Every method relies on one shared column order: the Property ordinal, the
 * position in the CREATE TABLE text and the cursor offset all name the same column, and the
 * statement parameter index is that number plus one. AbstractDao drives these methods, and after
 * an insert it calls updateKeyAfterInsert so the object receives the row's id.
 */
package com.zalmeno.haixinronghui.localdb.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalmeno.ronghui.localdb.model.ordermain;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ORDERMAIN".
*/
public class ordermainDao extends AbstractDao<ordermain, Long> {

    /**
     * Matches the table name quoted in the createTable and dropTable SQL, which write the name as
     * a literal instead of using this constant.
     */
    public static final String TABLENAME = "ORDERMAIN";

    /**
     * Properties of entity ordermain.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the only property flagged as primary key (fourth argument true), and its
         * column is _id rather than the upper-cased field name; ordinal 0 is also the cursor
         * offset that readKey reads.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Orderno = new Property(1, String.class, "orderno", false, "ORDERNO");
        public final static Property Refsystemno = new Property(2, String.class, "refsystemno", false, "REFSYSTEMNO");
        public final static Property Refrenceno = new Property(3, String.class, "refrenceno", false, "REFRENCENO");
        public final static Property Ordertype = new Property(4, String.class, "ordertype", false, "ORDERTYPE");
        public final static Property Ordername = new Property(5, String.class, "ordername", false, "ORDERNAME");
        public final static Property Branchno = new Property(6, String.class, "branchno", false, "BRANCHNO");
        public final static Property Supno = new Property(7, String.class, "supno", false, "SUPNO");
        public final static Property Operno = new Property(8, String.class, "operno", false, "OPERNO");
        public final static Property Optime = new Property(9, String.class, "optime", false, "OPTIME");
        /**
         * Properties typed int.class or double.class map to NOT NULL columns and are bound and
         * read without null checks, while the String-typed ones may hold NULL.
         */
        public final static Property OrderStatus = new Property(10, int.class, "orderStatus", false, "ORDER_STATUS");
        public final static Property Uploadflag = new Property(11, int.class, "uploadflag", false, "UPLOADFLAG");
        public final static Property Userremark = new Property(12, String.class, "userremark", false, "USERREMARK");
        public final static Property Totalqty = new Property(13, double.class, "totalqty", false, "TOTALQTY");
        public final static Property Totalamt = new Property(14, double.class, "totalamt", false, "TOTALAMT");
        public final static Property Totalmoney = new Property(15, double.class, "totalmoney", false, "TOTALMONEY");
        public final static Property Memo = new Property(16, String.class, "memo", false, "MEMO");
        public final static Property Pay_way = new Property(17, String.class, "pay_way", false, "PAY_WAY");
        public final static Property Cfdd = new Property(18, int.class, "cfdd", false, "CFDD");
        public final static Property Counts = new Property(19, double.class, "counts", false, "COUNTS");
        public final static Property Maincost = new Property(20, double.class, "maincost", false, "MAINCOST");
        public final static Property Mainnetcost = new Property(21, double.class, "mainnetcost", false, "MAINNETCOST");
        public final static Property Maintotal = new Property(22, double.class, "maintotal", false, "MAINTOTAL");
        public final static Property Pszx = new Property(23, String.class, "pszx", false, "PSZX");
        public final static Property Storeno = new Property(24, String.class, "storeno", false, "STORENO");
        public final static Property Hjno = new Property(25, String.class, "hjno", false, "HJNO");
        public final static Property Hjname = new Property(26, String.class, "hjname", false, "HJNAME");
    }


    /**
     * Builds the DAO from a DaoConfig alone, with no DaoSession attached.
     */
    public ordermainDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant that also hands a DaoSession to AbstractDao.
     */
    public ordermainDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is reused for the index statement, so with ifNotExists true, running
        // createTable on an existing schema fails on neither the table nor the index.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must follow the Property ordinals shown in each trailing comment, and NOT
        // NULL is used exactly on the columns backed by primitive int and double fields. Declaring
        // _id as INTEGER PRIMARY KEY makes it SQLite's rowid, so an insert with no id gets one
        // assigned. The unique index on ORDERNO makes a second insert with the same non-null order
        // number fail, while SQLite still allows several rows whose ORDERNO is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ORDERMAIN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ORDERNO\" TEXT," + // 1: orderno
                "\"REFSYSTEMNO\" TEXT," + // 2: refsystemno
                "\"REFRENCENO\" TEXT," + // 3: refrenceno
                "\"ORDERTYPE\" TEXT," + // 4: ordertype
                "\"ORDERNAME\" TEXT," + // 5: ordername
                "\"BRANCHNO\" TEXT," + // 6: branchno
                "\"SUPNO\" TEXT," + // 7: supno
                "\"OPERNO\" TEXT," + // 8: operno
                "\"OPTIME\" TEXT," + // 9: optime
                "\"ORDER_STATUS\" INTEGER NOT NULL ," + // 10: orderStatus
                "\"UPLOADFLAG\" INTEGER NOT NULL ," + // 11: uploadflag
                "\"USERREMARK\" TEXT," + // 12: userremark
                "\"TOTALQTY\" REAL NOT NULL ," + // 13: totalqty
                "\"TOTALAMT\" REAL NOT NULL ," + // 14: totalamt
                "\"TOTALMONEY\" REAL NOT NULL ," + // 15: totalmoney
                "\"MEMO\" TEXT," + // 16: memo
                "\"PAY_WAY\" TEXT," + // 17: pay_way
                "\"CFDD\" INTEGER NOT NULL ," + // 18: cfdd
                "\"COUNTS\" REAL NOT NULL ," + // 19: counts
                "\"MAINCOST\" REAL NOT NULL ," + // 20: maincost
                "\"MAINNETCOST\" REAL NOT NULL ," + // 21: mainnetcost
                "\"MAINTOTAL\" REAL NOT NULL ," + // 22: maintotal
                "\"PSZX\" TEXT," + // 23: pszx
                "\"STORENO\" TEXT," + // 24: storeno
                "\"HJNO\" TEXT," + // 25: hjno
                "\"HJNAME\" TEXT);"); // 26: hjname
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_ORDERMAIN_ORDERNO ON ORDERMAIN" +
                " (\"ORDERNO\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error instead of
        // doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDERMAIN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ordermain entity) {
        // Clearing first matters because a statement can be reused across entities and null fields
        // are skipped below; without it, a null field would keep the previous entity's value
        // instead of becoming NULL.
        stmt.clearBindings();
 
        // Parameter indexes are 1-based, one more than the Property ordinal: id (ordinal 0) binds
        // to 1 and hjname (ordinal 26) to 27. Leaving id unbound inserts NULL into _id, and SQLite
        // then assigns a new rowid.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String orderno = entity.getOrderno();
        if (orderno != null) {
            stmt.bindString(2, orderno);
        }
 
        String refsystemno = entity.getRefsystemno();
        if (refsystemno != null) {
            stmt.bindString(3, refsystemno);
        }
 
        String refrenceno = entity.getRefrenceno();
        if (refrenceno != null) {
            stmt.bindString(4, refrenceno);
        }
 
        String ordertype = entity.getOrdertype();
        if (ordertype != null) {
            stmt.bindString(5, ordertype);
        }
 
        String ordername = entity.getOrdername();
        if (ordername != null) {
            stmt.bindString(6, ordername);
        }
 
        String branchno = entity.getBranchno();
        if (branchno != null) {
            stmt.bindString(7, branchno);
        }
 
        String supno = entity.getSupno();
        if (supno != null) {
            stmt.bindString(8, supno);
        }
 
        String operno = entity.getOperno();
        if (operno != null) {
            stmt.bindString(9, operno);
        }
 
        String optime = entity.getOptime();
        if (optime != null) {
            stmt.bindString(10, optime);
        }
        // Primitive getters cannot return null, so these fields are bound unconditionally;
        // orderStatus, ordinal 10, goes to parameter 11.
        stmt.bindLong(11, entity.getOrderStatus());
        stmt.bindLong(12, entity.getUploadflag());
 
        String userremark = entity.getUserremark();
        if (userremark != null) {
            stmt.bindString(13, userremark);
        }
        // The three totals go to REAL parameters 14 to 16, which are ordinals 13 to 15.
        stmt.bindDouble(14, entity.getTotalqty());
        stmt.bindDouble(15, entity.getTotalamt());
        stmt.bindDouble(16, entity.getTotalmoney());
 
        String memo = entity.getMemo();
        if (memo != null) {
            stmt.bindString(17, memo);
        }
 
        String pay_way = entity.getPay_way();
        if (pay_way != null) {
            stmt.bindString(18, pay_way);
        }
        // cfdd is the last int column (ordinal 18, parameter 19); parameters 20 to 23 are the
        // remaining REAL columns.
        stmt.bindLong(19, entity.getCfdd());
        stmt.bindDouble(20, entity.getCounts());
        stmt.bindDouble(21, entity.getMaincost());
        stmt.bindDouble(22, entity.getMainnetcost());
        stmt.bindDouble(23, entity.getMaintotal());
 
        String pszx = entity.getPszx();
        if (pszx != null) {
            stmt.bindString(24, pszx);
        }
 
        String storeno = entity.getStoreno();
        if (storeno != null) {
            stmt.bindString(25, storeno);
        }
 
        String hjno = entity.getHjno();
        if (hjno != null) {
            stmt.bindString(26, hjno);
        }
 
        String hjname = entity.getHjname();
        if (hjname != null) {
            stmt.bindString(27, hjname);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, but for a raw Android SQLiteStatement. Any
     * column change must be made in both overloads, or rows written through one path would differ
     * from rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ordermain entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String orderno = entity.getOrderno();
        if (orderno != null) {
            stmt.bindString(2, orderno);
        }
 
        String refsystemno = entity.getRefsystemno();
        if (refsystemno != null) {
            stmt.bindString(3, refsystemno);
        }
 
        String refrenceno = entity.getRefrenceno();
        if (refrenceno != null) {
            stmt.bindString(4, refrenceno);
        }
 
        String ordertype = entity.getOrdertype();
        if (ordertype != null) {
            stmt.bindString(5, ordertype);
        }
 
        String ordername = entity.getOrdername();
        if (ordername != null) {
            stmt.bindString(6, ordername);
        }
 
        String branchno = entity.getBranchno();
        if (branchno != null) {
            stmt.bindString(7, branchno);
        }
 
        String supno = entity.getSupno();
        if (supno != null) {
            stmt.bindString(8, supno);
        }
 
        String operno = entity.getOperno();
        if (operno != null) {
            stmt.bindString(9, operno);
        }
 
        String optime = entity.getOptime();
        if (optime != null) {
            stmt.bindString(10, optime);
        }
        stmt.bindLong(11, entity.getOrderStatus());
        stmt.bindLong(12, entity.getUploadflag());
 
        String userremark = entity.getUserremark();
        if (userremark != null) {
            stmt.bindString(13, userremark);
        }
        stmt.bindDouble(14, entity.getTotalqty());
        stmt.bindDouble(15, entity.getTotalamt());
        stmt.bindDouble(16, entity.getTotalmoney());
 
        String memo = entity.getMemo();
        if (memo != null) {
            stmt.bindString(17, memo);
        }
 
        String pay_way = entity.getPay_way();
        if (pay_way != null) {
            stmt.bindString(18, pay_way);
        }
        stmt.bindLong(19, entity.getCfdd());
        stmt.bindDouble(20, entity.getCounts());
        stmt.bindDouble(21, entity.getMaincost());
        stmt.bindDouble(22, entity.getMainnetcost());
        stmt.bindDouble(23, entity.getMaintotal());
 
        String pszx = entity.getPszx();
        if (pszx != null) {
            stmt.bindString(24, pszx);
        }
 
        String storeno = entity.getStoreno();
        if (storeno != null) {
            stmt.bindString(25, storeno);
        }
 
        String hjno = entity.getHjno();
        if (hjno != null) {
            stmt.bindString(26, hjno);
        }
 
        String hjname = entity.getHjname();
        if (hjname != null) {
            stmt.bindString(27, hjname);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at offset, the first column of the row block the caller points
        // to, and returns null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ordermain readEntity(Cursor cursor, int offset) {
        // Passes every column to the ordermain constructor in ordinal order, so the constructor's
        // parameter order must follow the Properties list. The id is null-checked because getLong
        // returns a primitive that cannot express NULL, and the text columns are checked because
        // they may be NULL. The NOT NULL numeric columns are read directly. offset lets the row
        // start later in a wider cursor; with offset 5, for example, hjname is read from column
        // 31.
        ordermain entity = new ordermain(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // orderno
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // refsystemno
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // refrenceno
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ordertype
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ordername
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // branchno
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // supno
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // operno
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // optime
            cursor.getInt(offset + 10), // orderStatus
            cursor.getInt(offset + 11), // uploadflag
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // userremark
            cursor.getDouble(offset + 13), // totalqty
            cursor.getDouble(offset + 14), // totalamt
            cursor.getDouble(offset + 15), // totalmoney
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // memo
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // pay_way
            cursor.getInt(offset + 18), // cfdd
            cursor.getDouble(offset + 19), // counts
            cursor.getDouble(offset + 20), // maincost
            cursor.getDouble(offset + 21), // mainnetcost
            cursor.getDouble(offset + 22), // maintotal
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // pszx
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // storeno
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // hjno
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26) // hjname
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ordermain entity, int offset) {
        // Refreshes an existing object in place from the row, using the same offsets as the
        // constructor variant, so both readers must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrderno(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRefsystemno(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRefrenceno(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOrdertype(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOrdername(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBranchno(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSupno(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOperno(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOptime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setOrderStatus(cursor.getInt(offset + 10));
        entity.setUploadflag(cursor.getInt(offset + 11));
        entity.setUserremark(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTotalqty(cursor.getDouble(offset + 13));
        entity.setTotalamt(cursor.getDouble(offset + 14));
        entity.setTotalmoney(cursor.getDouble(offset + 15));
        entity.setMemo(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPay_way(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCfdd(cursor.getInt(offset + 18));
        entity.setCounts(cursor.getDouble(offset + 19));
        entity.setMaincost(cursor.getDouble(offset + 20));
        entity.setMainnetcost(cursor.getDouble(offset + 21));
        entity.setMaintotal(cursor.getDouble(offset + 22));
        entity.setPszx(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setStoreno(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setHjno(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setHjname(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ordermain entity, long rowId) {
        // rowId is the SQLite rowid of the new row, and because _id is INTEGER PRIMARY KEY it
        // equals the stored id. Writing it back keeps the object and its row in step, including
        // when id was null and SQLite generated it.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ordermain entity) {
        // Tolerates null: a null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(ordermain entity) {
        // Expects a non-null entity, and reports false for one whose id was never set or assigned
        // by an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao update existing objects in place, which the
        // three-argument readEntity supports.
        return true;
    }
    
}
