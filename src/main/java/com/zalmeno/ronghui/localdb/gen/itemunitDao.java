/*
 * Maps itemunit objects to and from rows of the ITEMUNIT table through greenDAO's AbstractDao.
 * createTable builds the nine-column table and a unique index on ZC_CODE. The two bindValues
 * overloads write fields into statement parameters in column order. The readEntity overloads read
 * them back from a cursor at a given offset. Property ordinals, the DDL column order, the bind
 * indices and the cursor offsets must change together. With no primary key, getKey and readKey
 * return null and hasKey returns false.
 */
package com.zalmeno.ronghui.localdb.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalmeno.ronghui.localdb.model.itemunit;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class itemunitDao extends AbstractDao<itemunit, Void> {

    public static final String TABLENAME = "ITEMUNIT";

    /**
     * Properties of entity itemunit.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 8 are both the cursor positions after the offset and, plus one, the bind
         * parameter indices. For example, PriceDot at ordinal 5 binds to parameter 6.
         */
        public final static Property ZcCode = new Property(0, String.class, "ZcCode", false, "ZC_CODE");
        public final static Property ZcName = new Property(1, String.class, "ZcName", false, "ZC_NAME");
        public final static Property PriceRef = new Property(2, String.class, "PriceRef", false, "PRICE_REF");
        public final static Property ComputeMode = new Property(3, String.class, "ComputeMode", false, "COMPUTE_MODE");
        /**
         * ComputeRate is a boxed Double, so unlike the primitive int PriceDot it can hold null,
         * and its REAL column allows NULL while PRICE_DOT is NOT NULL.
         */
        public final static Property ComputeRate = new Property(4, Double.class, "ComputeRate", false, "COMPUTE_RATE");
        public final static Property PriceDot = new Property(5, int.class, "PriceDot", false, "PRICE_DOT");
        public final static Property PriceRefName = new Property(6, String.class, "PriceRefName", false, "PRICE_REF_NAME");
        public final static Property ModeName = new Property(7, String.class, "ModeName", false, "MODE_NAME");
        public final static Property Expression = new Property(8, String.class, "Expression", false, "EXPRESSION");
    }

    ;


    public itemunitDao(DaoConfig config) {
        super(config);
    }

    public itemunitDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same IF NOT EXISTS prefix is applied to the index, so calling this again with
        // ifNotExists true does not fail on either object.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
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
        // Only ZC_CODE is unique, so a second row with the same non-null code conflicts with the
        // index. SQLite lets null codes repeat.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_ITEMUNIT_ZC_CODE" +
                " ON ITEMUNIT" +
                " (\"ZC_CODE\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ITEMUNIT\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, itemunit entity) {
        // Clearing first means any field skipped below because it is null stays unbound and is
        // stored as NULL, rather than keeping an earlier entity's value.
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

        // A null rate is skipped here, so parameter 5 stays unbound and the column gets NULL
        // rather than 0.0.
        Double ComputeRate = entity.getComputeRate();
        if (ComputeRate != null) {
            stmt.bindDouble(5, ComputeRate);
        }
        // PriceDot is always bound, to match its NOT NULL column, and the int is widened to long
        // for bindLong. For example, 2 is stored as INTEGER 2.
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

    /**
     * Makes the same bindings for Android's SQLiteStatement, and it must keep the parameter order
     * of the DatabaseStatement overload.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, itemunit entity) {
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

    /**
     * @inheritdoc
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The Void key type leaves nothing to read, so null is returned for every row.
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public itemunit readEntity(Cursor cursor, int offset) {
        // With offset 0, column 4 holds ComputeRate and is checked for NULL so a missing rate
        // stays null instead of reading as a number. Column 5, PriceDot, is read directly because
        // its column is NOT NULL.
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

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, itemunit entity, int offset) {
        entity.setZcCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setZcName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPriceRef(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setComputeMode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // As in the constructor path, a NULL rate becomes null here rather than a number.
        entity.setComputeRate(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setPriceDot(cursor.getInt(offset + 5));
        entity.setPriceRefName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setModeName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setExpression(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Void updateKeyAfterInsert(itemunit entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Void getKey(itemunit entity) {
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(itemunit entity) {
        // No primary key exists, so no entity is reported as having a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports to AbstractDao that entities of this type can be updated.
        return true;
    }

}
