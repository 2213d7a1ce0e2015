/*
 * Maps caigoudingdan objects to rows of the CAIGOUDINGDAN SQLite table for greenDAO's AbstractDao,
 * which calls these methods to write and read entities. createTable and dropTable manage the
 * schema. The two bindValues overloads copy fields into a prepared statement's parameters, and the
 * readEntity methods copy cursor columns back. Position is the shared contract: Properties ordinal
 * n, the nth column in CREATE TABLE, bind parameter n+1 and cursor column offset+n must all name
 * the same field, so adding or reordering a field means changing every one of them together. The
 * Long key lives in _id and is written back to the entity after insert.
 */
package com.zalmeno.haixinronghui.localdb.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalmeno.ronghui.localdb.model.caigoudingdan;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Key type Long matches the nullable _id column; a null id means the entity has no row yet.
 */
public class caigoudingdanDao extends AbstractDao<caigoudingdan, Long> {

    /**
     * Must equal the quoted table name used in createTable, dropTable and the index statement.
     */
    public static final String TABLENAME = "CAIGOUDINGDAN";

    /**
     * Properties of entity caigoudingdan.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name; only
         * Id is flagged as the key, and its column is _id rather than ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Orderno = new Property(1, String.class, "orderno", false, "ORDERNO");
        public final static Property Status = new Property(2, String.class, "status", false, "STATUS");
        public final static Property Branchno = new Property(3, String.class, "branchno", false, "BRANCHNO");
        public final static Property Branchname = new Property(4, String.class, "branchname", false, "BRANCHNAME");
        public final static Property Supno = new Property(5, String.class, "supno", false, "SUPNO");
        public final static Property Supname = new Property(6, String.class, "supname", false, "SUPNAME");
        /**
         * Double.TYPE is a primitive double, so the column is REAL NOT NULL, it is bound without a
         * null check and read back without isNull.
         */
        public final static Property Sheetamt = new Property(7, Double.TYPE, "sheetamt", false, "SHEETAMT");
        public final static Property Opno = new Property(8, String.class, "opno", false, "OPNO");
        public final static Property Opdate = new Property(9, String.class, "opdate", false, "OPDATE");
        /**
         * Integer.TYPE likewise gives an INTEGER NOT NULL column that is always bound and read
         * with getInt.
         */
        public final static Property Flag = new Property(10, Integer.TYPE, "flag", false, "FLAG");
        public final static Property Ordertype = new Property(11, String.class, "ordertype", false, "ORDERTYPE");
    }


    public caigoudingdanDao(DaoConfig config) {
        super(config);
    }

    public caigoudingdanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes on the index statement, so a call with ifNotExists true on an
        // existing database leaves both table and index in place instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT makes SQLite hand out increasing _id values that are not reused after
        // deletes. SHEETAMT and FLAG are NOT NULL because their Java fields are primitives. The
        // unique index created next rejects a second row with the same ORDERNO, though SQLite lets
        // several rows have a NULL ORDERNO.
        db.execSQL("CREATE TABLE " + constraint + "\"CAIGOUDINGDAN\" (" + //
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

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table also removes IDX_CAIGOUDINGDAN_ORDERNO; with ifExists false a missing
        // table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CAIGOUDINGDAN\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, caigoudingdan entity) {
        // The statement is reused across entities and null fields below are skipped rather than
        // bound, so clearing first is what leaves a skipped parameter NULL instead of holding the
        // previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, so on insert SQLite assigns the next _id.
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
        // The int flag is widened to long for parameter 11.
        stmt.bindLong(11, entity.getFlag());

        String ordertype = entity.getOrdertype();
        if (ordertype != null) {
            stmt.bindString(12, ordertype);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, caigoudingdan entity) {
        // Same bindings as the DatabaseStatement overload, for the platform SQLiteStatement; the
        // two must stay identical or rows written through one path would differ from the other.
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
        // Reads only the _id column at offset; a NULL _id yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public caigoudingdan readEntity(Cursor cursor, int offset) {
        // Reads the 12 columns starting at offset in constructor argument order: with offset 0 the
        // id comes from column 0 and ordertype from column 11, and with offset 5 they come from
        // columns 5 and 16.
        caigoudingdan entity = new caigoudingdan( //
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
        // Overwrites every field of an existing entity from the cursor instead of allocating one;
        // the offsets must match the other readEntity.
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
        // Since _id is an INTEGER PRIMARY KEY it is the SQLite rowid, so an insert returning rowId
        // 7 means the new row's _id is 7. Storing it here makes hasKey true for that entity
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(caigoudingdan entity) {
        // A null entity gives a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(caigoudingdan entity) {
        // True only once an id has been set, either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao this entity is mutable, matching the setters that the
        // in-place readEntity uses.
        return true;
    }

}
