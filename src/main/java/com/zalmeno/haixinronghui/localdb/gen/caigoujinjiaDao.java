/*
 * Maps caigoujinjia entities to rows of the SQLite table CAIGOUJINJIA through greenDAO.
 * createTable and dropTable manage the schema. The two bindValues overloads copy an entity's
 * fields into statement parameters, and the readEntity methods copy a cursor row back into an
 * entity. All of them rely on one column order: id, vendorcode, orgcode, plucode, barcode, jprice,
 * netjprice, rzdate. So the Properties ordinals, the CREATE TABLE columns, the bind positions and
 * the cursor offsets must change together. The Long key lives in _id and is written back to the
 * entity after insert.
 */
package com.zalmeno.haixinronghui.localdb.gen;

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

    public static final String TABLENAME = "CAIGOUJINJIA";

    /**
     * Properties of entity caigoujinjia.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives its position in the column order, its Java type, the entity field
         * name, whether it is the primary key, and the column name. Only Id is marked as key, and
         * it maps to "_id" rather than an upper-cased field name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Vendorcode = new Property(1, String.class, "vendorcode", false, "VENDORCODE");
        public final static Property Orgcode = new Property(2, String.class, "orgcode", false, "ORGCODE");
        public final static Property Plucode = new Property(3, String.class, "plucode", false, "PLUCODE");
        public final static Property Barcode = new Property(4, String.class, "barcode", false, "BARCODE");
        public final static Property Jprice = new Property(5, double.class, "jprice", false, "JPRICE");
        public final static Property Netjprice = new Property(6, double.class, "netjprice", false, "NETJPRICE");
        public final static Property Rzdate = new Property(7, String.class, "rzdate", false, "RZDATE");
    }


    public caigoujinjiaDao(DaoConfig config) {
        super(config);
    }
    
    public caigoujinjiaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is put on both the table and the index, so calling with true against an
        // existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring _id as INTEGER PRIMARY KEY makes it an alias of SQLite's rowid, so a row
        // inserted with a null id gets a fresh value from SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"CAIGOUJINJIA\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"VENDORCODE\" TEXT," + // 1: vendorcode
                "\"ORGCODE\" TEXT," + // 2: orgcode
                "\"PLUCODE\" TEXT," + // 3: plucode
                "\"BARCODE\" TEXT," + // 4: barcode
                "\"JPRICE\" REAL NOT NULL ," + // 5: jprice
                "\"NETJPRICE\" REAL NOT NULL ," + // 6: netjprice
                "\"RZDATE\" TEXT);"); // 7: rzdate
        // The index is not unique, so several rows may share orgcode, vendorcode and plucode. It
        // helps queries that filter on ORGCODE first, then optionally VENDORCODE and PLUCODE.
        db.execSQL("CREATE INDEX " + constraint + "IDX_CAIGOUJINJIA_ORGCODE_VENDORCODE_PLUCODE ON CAIGOUJINJIA" +
                " (\"ORGCODE\" ASC,\"VENDORCODE\" ASC,\"PLUCODE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CAIGOUJINJIA\"";
        db.execSQL(sql);
    }

    /**
     * Parameter positions are the Property ordinal plus one, because SQLite parameters count from
     * 1. For example, Barcode has ordinal 4 and binds at 5.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, caigoujinjia entity) {
        // Clearing first is what makes skipping nulls correct. A skipped parameter is NULL after
        // clearBindings; without it, the previous entity's value would stay bound and be written
        // into this row.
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
        // Both prices are bound every time because primitive doubles cannot be null, matching the
        // REAL NOT NULL columns; an unset price is stored as 0.0.
        stmt.bindDouble(6, entity.getJprice());
        stmt.bindDouble(7, entity.getNetjprice());
 
        String rzdate = entity.getRzdate();
        if (rzdate != null) {
            stmt.bindString(8, rzdate);
        }
    }

    /**
     * Binds exactly as the DatabaseStatement overload, but for an Android SQLiteStatement. Both
     * must stay identical, or the two write paths would store different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, caigoujinjia entity) {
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
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public caigoujinjia readEntity(Cursor cursor, int offset) {
        // Reads the columns starting at offset, so with offset 3 the id comes from column 3 and
        // rzdate from column 10. The prices are read without a null check because their columns
        // are NOT NULL.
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
        // Overwrites every field of an existing instance, so a field whose column is NULL becomes
        // null rather than keeping its old value.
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
        // Copies the rowid SQLite assigned back into the entity. For example, an entity inserted
        // with a null id that lands as row 42 then returns 42 from getId().
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(caigoujinjia entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(caigoujinjia entity) {
        // Unlike getKey, this dereferences the entity, so it must not be null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
