/*
 * Maps caigoujinjia objects to and from rows of the CAIGOUJINJIA SQLite table through greenDAO's
 * AbstractDao, using a Long key stored in the _id column. createTable and dropTable manage the
 * schema. The two bindValues overloads copy entity fields into statement parameters 1 to 8, and
 * readKey and both readEntity methods read them back from a cursor starting at a given column
 * offset. Each of these steps is positional, so the Properties ordinals, the CREATE TABLE column
 * order, the bind indexes (ordinal plus one) and the cursor offsets must stay in step. After an
 * insert, updateKeyAfterInsert writes the SQLite row id back into the entity.
 */
package com.zalmeno.ronghui.localdb.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalmeno.ronghui.localdb.model.caigoujinjia;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CAIGOUJINJIA".
*/
public class caigoujinjiaDao extends AbstractDao<caigoujinjia, Long> {

    /**
     * Must match the quoted table name written into createTable and dropTable, since those
     * statements spell it out rather than reading this constant.
     */
    public static final String TABLENAME = "CAIGOUJINJIA";

    /**
     * Properties of entity caigoujinjia.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal: readEntity reads it as the cursor offset and
         * bindValues binds it at ordinal plus one. true marks this as the primary key, which lives
         * in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Vendorcode = new Property(1, String.class, "vendorcode", false, "VENDORCODE");
        public final static Property Orgcode = new Property(2, String.class, "orgcode", false, "ORGCODE");
        public final static Property Plucode = new Property(3, String.class, "plucode", false, "PLUCODE");
        public final static Property Barcode = new Property(4, String.class, "barcode", false, "BARCODE");
        /**
         * Jprice and Netjprice use primitive double, which is why their columns are REAL NOT NULL
         * and why they are bound and read with no null check.
         */
        public final static Property Jprice = new Property(5, double.class, "jprice", false, "JPRICE");
        public final static Property Netjprice = new Property(6, double.class, "netjprice", false, "NETJPRICE");
        public final static Property Rzdate = new Property(7, String.class, "rzdate", false, "RZDATE");
    };


    public caigoujinjiaDao(DaoConfig config) {
        super(config);
    }
    
    public caigoujinjiaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes on the index statement, so createTable(db, true) can run on an
        // existing schema without error, while createTable(db, false) fails if the table already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id INTEGER PRIMARY KEY makes the id the SQLite row id, so a row inserted with a null id
        // gets one assigned. The index on (ORGCODE, VENDORCODE, PLUCODE) is not unique, so
        // repeated combinations are allowed, and it helps lookups that filter on orgcode first.
        db.execSQL("CREATE TABLE " + constraint + "\"CAIGOUJINJIA\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"VENDORCODE\" TEXT," + // 1: vendorcode
                "\"ORGCODE\" TEXT," + // 2: orgcode
                "\"PLUCODE\" TEXT," + // 3: plucode
                "\"BARCODE\" TEXT," + // 4: barcode
                "\"JPRICE\" REAL NOT NULL ," + // 5: jprice
                "\"NETJPRICE\" REAL NOT NULL ," + // 6: netjprice
                "\"RZDATE\" TEXT);"); // 7: rzdate
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_CAIGOUJINJIA_ORGCODE_VENDORCODE_PLUCODE ON CAIGOUJINJIA" +
                " (\"ORGCODE\" ASC,\"VENDORCODE\" ASC,\"PLUCODE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table also drops its index in SQLite, so no separate DROP INDEX is issued.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CAIGOUJINJIA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, caigoujinjia entity) {
        // Statements are reused across entities, and a null field is simply left unbound, so
        // SQLite stores it as NULL. Without clearing first, a value left over from the previous
        // entity would be written instead.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so SQLite assigns a new row id, which
        // updateKeyAfterInsert then copies into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String vendorcode = entity.getVendorcode();
        if (vendorcode != null) {
            stmt.bindString(2, vendorcode);
        }
 
        String orgcode = entity.getOrgcode();
        if (orgcode != null) {
            stmt.bindString(3, orgcode);
        }
 
        String plucode = entity.getPlucode();
        if (plucode != null) {
            stmt.bindString(4, plucode);
        }
 
        String barcode = entity.getBarcode();
        if (barcode != null) {
            stmt.bindString(5, barcode);
        }
        // Prices are always bound, so an unset price is stored as 0.0 rather than NULL.
        stmt.bindDouble(6, entity.getJprice());
        stmt.bindDouble(7, entity.getNetjprice());
 
        String rzdate = entity.getRzdate();
        if (rzdate != null) {
            stmt.bindString(8, rzdate);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, caigoujinjia entity) {
        // Same binding as the DatabaseStatement overload, for the platform statement type. Both
        // overloads must change together when a column is added or moved.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String vendorcode = entity.getVendorcode();
        if (vendorcode != null) {
            stmt.bindString(2, vendorcode);
        }
 
        String orgcode = entity.getOrgcode();
        if (orgcode != null) {
            stmt.bindString(3, orgcode);
        }
 
        String plucode = entity.getPlucode();
        if (plucode != null) {
            stmt.bindString(4, plucode);
        }
 
        String barcode = entity.getBarcode();
        if (barcode != null) {
            stmt.bindString(5, barcode);
        }
        stmt.bindDouble(6, entity.getJprice());
        stmt.bindDouble(7, entity.getNetjprice());
 
        String rzdate = entity.getRzdate();
        if (rzdate != null) {
            stmt.bindString(8, rzdate);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns. For example, with offset 3 it reads
        // cursor column 3, and a NULL there yields null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public caigoujinjia readEntity(Cursor cursor, int offset) {
        // Each nullable column is tested with isNull first so that NULL becomes Java null instead
        // of a default value. The two price columns are NOT NULL and are read directly.
        caigoujinjia entity = new caigoujinjia(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // vendorcode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // orgcode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // plucode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // barcode
            cursor.getDouble(offset + 5), // jprice
            cursor.getDouble(offset + 6), // netjprice
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // rzdate
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, caigoujinjia entity, int offset) {
        // Refills an existing instance in place, reading the same offsets as the constructing
        // overload, so changes to one must be mirrored in the other.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVendorcode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOrgcode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPlucode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBarcode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setJprice(cursor.getDouble(offset + 5));
        entity.setNetjprice(cursor.getDouble(offset + 6));
        entity.setRzdate(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(caigoujinjia entity, long rowId) {
        // rowId is the id SQLite gave the new row. Storing it lets getKey and hasKey find the row
        // for later updates or deletes.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(caigoujinjia entity) {
        // A null entity returns null here, whereas hasKey calls getId on its argument directly.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(caigoujinjia entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao it may modify instances of this entity, such as setting
        // the id after insert.
        return true;
    }
    
}
