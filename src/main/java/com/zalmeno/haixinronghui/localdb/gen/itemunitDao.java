/*
 * Maps itemunit objects to the SQLite table ITEMUNIT through greenDAO's AbstractDao, with schema
 * setup in createTable and dropTable, field-to-statement binding in bindValues and row-to-object
 * reading in readEntity. The nine columns keep one order across the Properties ordinals, the DDL,
 * the bind positions (ordinal plus one) and the cursor offsets. Every column may be NULL except
 * PRICE_DOT, and ComputeRate is the only number that can be null, so it is the one numeric field
 * with null checks on both write and read. There is no primary key; ZC_CODE is held unique by an
 * index, and the key methods report no key.
 */
package com.zalmeno.haixinronghui.localdb.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalmeno.ronghui.localdb.model.itemunit;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ITEMUNIT".
*/
public class itemunitDao extends AbstractDao<itemunit, Void> {

    public static final String TABLENAME = "ITEMUNIT";

    /**
     * Properties of entity itemunit.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The false argument marks each column as not a primary key; the ordinal is the column's
         * position, which QueryBuilder and the cursor reads both rely on.
         */
        public final static Property ZcCode = new Property(0, String.class, "ZcCode", false, "ZC_CODE");
        public final static Property ZcName = new Property(1, String.class, "ZcName", false, "ZC_NAME");
        public final static Property PriceRef = new Property(2, String.class, "PriceRef", false, "PRICE_REF");
        public final static Property ComputeMode = new Property(3, String.class, "ComputeMode", false, "COMPUTE_MODE");
        /**
         * Boxed Double, not double, so a missing rate can be stored as NULL in the nullable REAL
         * column and read back as null rather than a number.
         */
        public final static Property ComputeRate = new Property(4, Double.class, "ComputeRate", false, "COMPUTE_RATE");
        /**
         * Primitive int paired with INTEGER NOT NULL: the field can't be null, so it is bound and
         * read without any null check.
         */
        public final static Property PriceDot = new Property(5, int.class, "PriceDot", false, "PRICE_DOT");
        public final static Property PriceRefName = new Property(6, String.class, "PriceRefName", false, "PRICE_REF_NAME");
        public final static Property ModeName = new Property(7, String.class, "ModeName", false, "MODE_NAME");
        public final static Property Expression = new Property(8, String.class, "Expression", false, "EXPRESSION");
    }


    public itemunitDao(DaoConfig config) {
        super(config);
    }
    
    public itemunitDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Shared by both statements below, so ifNotExists true makes the whole call repeatable,
        // while false throws once the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The index statement below makes ZC_CODE unique: inserting a second row with an equal
        // code fails with a constraint error, while SQLite lets any number of rows have a NULL
        // code.
        db.execSQL("CREATE TABLE " + constraint + "\"ITEMUNIT\" (" + //
                "\"ZC_CODE\" TEXT," + // 0: ZcCode
                "\"ZC_NAME\" TEXT," + // 1: ZcName
                "\"PRICE_REF\" TEXT," + // 2: PriceRef
                "\"COMPUTE_MODE\" TEXT," + // 3: ComputeMode
                "\"COMPUTE_RATE\" REAL," + // 4: ComputeRate
                "\"PRICE_DOT\" INTEGER NOT NULL ," + // 5: PriceDot
                "\"PRICE_REF_NAME\" TEXT," + // 6: PriceRefName
                "\"MODE_NAME\" TEXT," + // 7: ModeName
                "\"EXPRESSION\" TEXT);"); // 8: Expression
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_ITEMUNIT_ZC_CODE ON ITEMUNIT" +
                " (\"ZC_CODE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ITEMUNIT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, itemunit entity) {
        // Clearing resets every parameter to NULL; since null fields are skipped rather than
        // bound, this keeps a reused statement from carrying values over from the last entity.
        stmt.clearBindings();
 
        String ZcCode = entity.getZcCode();
        if (ZcCode != null) {
            stmt.bindString(1, ZcCode);
        }
 
        String ZcName = entity.getZcName();
        if (ZcName != null) {
            stmt.bindString(2, ZcName);
        }
 
        String PriceRef = entity.getPriceRef();
        if (PriceRef != null) {
            stmt.bindString(3, PriceRef);
        }
 
        String ComputeMode = entity.getComputeMode();
        if (ComputeMode != null) {
            stmt.bindString(4, ComputeMode);
        }
 
        // Bound at position 5, one above its ordinal 4, and only when present; a null rate leaves
        // the slot NULL from the clear above.
        Double ComputeRate = entity.getComputeRate();
        if (ComputeRate != null) {
            stmt.bindDouble(5, ComputeRate);
        }
        // bindLong takes the int widened to long; position 6 matches ordinal 5.
        stmt.bindLong(6, entity.getPriceDot());
 
        String PriceRefName = entity.getPriceRefName();
        if (PriceRefName != null) {
            stmt.bindString(7, PriceRefName);
        }
 
        String ModeName = entity.getModeName();
        if (ModeName != null) {
            stmt.bindString(8, ModeName);
        }
 
        String Expression = entity.getExpression();
        if (Expression != null) {
            stmt.bindString(9, Expression);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, itemunit entity) {
        // Mirror of the DatabaseStatement overload for a raw SQLiteStatement; any column change
        // must be made in both.
        stmt.clearBindings();
 
        String ZcCode = entity.getZcCode();
        if (ZcCode != null) {
            stmt.bindString(1, ZcCode);
        }
 
        String ZcName = entity.getZcName();
        if (ZcName != null) {
            stmt.bindString(2, ZcName);
        }
 
        String PriceRef = entity.getPriceRef();
        if (PriceRef != null) {
            stmt.bindString(3, PriceRef);
        }
 
        String ComputeMode = entity.getComputeMode();
        if (ComputeMode != null) {
            stmt.bindString(4, ComputeMode);
        }
 
        Double ComputeRate = entity.getComputeRate();
        if (ComputeRate != null) {
            stmt.bindDouble(5, ComputeRate);
        }
        stmt.bindLong(6, entity.getPriceDot());
 
        String PriceRefName = entity.getPriceRefName();
        if (PriceRefName != null) {
            stmt.bindString(7, PriceRefName);
        }
 
        String ModeName = entity.getModeName();
        if (ModeName != null) {
            stmt.bindString(8, ModeName);
        }
 
        String Expression = entity.getExpression();
        if (Expression != null) {
            stmt.bindString(9, Expression);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public itemunit readEntity(Cursor cursor, int offset) {
        // Reads nine columns starting at offset, e.g. with offset 0, column 4 becomes ComputeRate
        // (null when the cell is NULL) and column 5 becomes PriceDot via getInt, which needs no
        // null check because that column is NOT NULL.
        itemunit entity = new itemunit( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // ZcCode
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ZcName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // PriceRef
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ComputeMode
            cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4), // ComputeRate
            cursor.getInt(offset + 5), // PriceDot
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // PriceRefName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ModeName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // Expression
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, itemunit entity, int offset) {
        // Fills an existing instance through its setters with the same offsets and null rules as
        // the constructor path, so both readers must change together.
        entity.setZcCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setZcName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPriceRef(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setComputeMode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // The isNull check keeps a NULL rate as null instead of turning it into a number.
        entity.setComputeRate(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setPriceDot(cursor.getInt(offset + 5));
        entity.setPriceRefName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setModeName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setExpression(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(itemunit entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(itemunit entity) {
        // No key exists for any entity: getKey is always null and hasKey always false, so rows are
        // found by column values such as ZC_CODE.
        return null;
    }

    @Override
    public boolean hasKey(itemunit entity) {
        return false;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // The setter-based readEntity overload is what refills an existing instance in place.
        return true;
    }
    
}
