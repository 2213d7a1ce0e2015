/*
 * Maps ordermain objects to rows of the SQLite table ORDERMAIN and back, using greenDAO's
 * AbstractDao. Each of the 27 fields has one fixed position that lines up in four places: its
 * Properties ordinal, its place in the CREATE TABLE column list, its statement bind index (ordinal
 * plus one) and its cursor column (offset plus ordinal). Adding or reordering a column means
 * changing all four together. The bindValues overloads fill insert statements, the readEntity
 * overloads build or refresh objects from query cursors, and updateKeyAfterInsert copies the
 * SQLite row id back into the object. createTable has to run before any of these touch the table.
 */
package com.zalmeno.ronghui.localdb.gen;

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
     * Table name as written into the SQL of createTable and dropTable; keep them in step if it
     * changes.
     */
    public static final String TABLENAME = "ORDERMAIN";

    /**
     * Properties of entity ordermain.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Id is the only property flagged as primary key. It maps to column _id, which createTable
         * declares INTEGER PRIMARY KEY, so it holds the SQLite row id.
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
         * Properties backed by int or double fields (orderStatus, uploadflag, cfdd, and the
         * totals, counts and costs) become NOT NULL columns, because a primitive has no null to
         * store. String-backed properties stay nullable.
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
        /**
         * Ordinals end at 26. A new property would take ordinal 27 and need the same position in
         * createTable, in both bindValues methods and in both readEntity methods.
         */
        public final static Property Storeno = new Property(24, String.class, "storeno",false, "STORENO");
        public final static Property Hjno = new Property(25, String.class, "hjno",false, "HJNO");
        public final static Property Hjname = new Property(26, String.class, "hjname",false, "HJNAME");

    };


    /**
     * Builds the DAO from a config alone, with no DaoSession.
     */
    public ordermainDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO with a DaoSession, which is passed on to AbstractDao.
     */
    public ordermainDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is applied to both the table and its index. Calling with true on a
        // database that already has them does nothing, while false makes SQLite fail if either
        // already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here is the order readEntity reads with offset + n. For example, TOTALQTY
        // is the 14th column, so it is read at offset + 13 and bound at index 14. The unique index
        // created next on ORDERNO makes a second row with the same non-null order number fail on
        // insert, while SQLite still lets several rows leave it NULL.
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
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_ORDERMAIN_ORDERNO ON " +
                "ORDERMAIN (\"ORDERNO\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite raises an error when the table is absent. Dropping the table
        // also removes its IDX_ORDERMAIN_ORDERNO index.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDERMAIN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ordermain entity) {
        // A statement can be reused for several entities, and a null nullable field is simply left
        // unbound. Clearing first turns those slots into SQL NULL instead of keeping the previous
        // entity's value.
        stmt.clearBindings();

        // A null id leaves parameter 1 unbound, so on insert SQLite chooses the row id itself;
        // updateKeyAfterInsert then copies it into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // A non-null orderno that another row already holds makes the insert fail on the unique
        // ORDERNO index.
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
        // Primitive fields are bound with no null check, matching their NOT NULL columns; int
        // values widen to long for bindLong.
        stmt.bindLong(11, entity.getOrderStatus());
        stmt.bindLong(12, entity.getUploadflag());
 
        String userremark = entity.getUserremark();
        if (userremark != null) {
            stmt.bindString(13, userremark);
        }
        // Doubles go unchanged into the REAL columns, at bind indexes 14 to 16 for ordinals 13 to
        // 15.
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
            // Index 27 is the last parameter, for hjname at ordinal 26; the statement has one
            // parameter per column.
            stmt.bindString(27, hjname);
        }
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, but on Android's own
     * SQLiteStatement. The two must stay identical, or rows written through one path would differ
     * from rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ordermain entity) {
        // Clears old values for the same reason as the other overload, so unbound nullable fields
        // become NULL.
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
        // Reads only the id column at the given offset and returns null when that row's _id is
        // NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ordermain readEntity(Cursor cursor, int offset) {
        // Arguments follow the ordermain constructor's parameter order, which matches the column
        // order. The offset lets an entity start partway into a wider cursor: with offset 27, id
        // comes from column 27 and hjname from column 53.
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
        // Overwrites every field of an existing object in place, including id, so no field keeps a
        // value from before the read. Nullable columns become null, and NOT NULL ones are read
        // directly with getInt or getDouble.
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
        // rowId is the row id SQLite assigned to the inserted row, and storing it lets the same
        // object be matched to its row by key later. For example, an entity inserted with a null
        // id into a table whose highest _id is 41 normally receives 42.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ordermain entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ordermain entity) {
        // True only once an id is set, either by the caller or by updateKeyAfterInsert. Unlike
        // getKey, it dereferences the entity, so the argument must be non-null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Marks ordermain as an entity whose rows may be updated through this DAO.
        return true;
    }
    
}
