/*
 * Maps multiplepack objects to and from rows of the MULTIPLEPACK table through greenDAO's
 * AbstractDao. Each row holds three text codes and five NOT NULL numbers. createTable adds a
 * unique index over PLUCODE and UNITNAME. The bindValues overloads write fields to parameters 1 to
 * 8, and the readEntity overloads read columns offset to offset plus 7 in the same order. With no
 * primary key, the key methods return null or false.
 */
package com.zalmeno.ronghui.localdb.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalmeno.ronghui.localdb.model.multiplepack;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class multiplepackDao extends AbstractDao<multiplepack, Void> {

    public static final String TABLENAME = "MULTIPLEPACK";

    /**
     * Properties of entity multiplepack.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals give cursor positions after the offset and, plus one, bind indices. The three
         * Strings may be null, while the five doubles are primitives and always have a value.
         */
        public final static Property Plucode = new Property(0, String.class, "plucode", false, "PLUCODE");
        public final static Property Unitname = new Property(1, String.class, "unitname", false, "UNITNAME");
        public final static Property Barcode = new Property(2, String.class, "barcode", false, "BARCODE");
        public final static Property Itemcnt = new Property(3, double.class, "itemcnt", false, "ITEMCNT");
        public final static Property Mulpackprice = new Property(4, double.class, "mulpackprice", false, "MULPACKPRICE");
        public final static Property Vipprice = new Property(5, double.class, "vipprice", false, "VIPPRICE");
        public final static Property Saleprice = new Property(6, double.class, "saleprice", false, "SALEPRICE");
        public final static Property Pfprice = new Property(7, double.class, "pfprice", false, "PFPRICE");
    }

    ;


    public multiplepackDao(DaoConfig config) {
        super(config);
    }

    public multiplepackDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix is also applied to the index, so a repeat call with ifNotExists true does not
        // fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MULTIPLEPACK\" (" + //
                "\"PLUCODE\" TEXT," + // 0: plucode
                "\"UNITNAME\" TEXT," + // 1: unitname
                "\"BARCODE\" TEXT," + // 2: barcode
                "\"ITEMCNT\" REAL NOT NULL ," + // 3: itemcnt
                "\"MULPACKPRICE\" REAL NOT NULL ," + // 4: mulpackprice
                "\"VIPPRICE\" REAL NOT NULL ," + // 5: vipprice
                "\"SALEPRICE\" REAL NOT NULL ," + // 6: saleprice
                "\"PFPRICE\" REAL NOT NULL );"); // 7: pfprice
        // Allows one row per code and unit name pair. SQLite treats NULLs as distinct, so pairs
        // with a null member can repeat.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_MULTIPLEPACK_PLUCODE_UNITNAME" +
                " ON MULTIPLEPACK" +
                " (\"PLUCODE\" ASC,\"UNITNAME\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MULTIPLEPACK\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, multiplepack entity) {
        // Clearing first lets a null plucode, unitname or barcode stay unbound and be stored as
        // NULL, instead of keeping an earlier entity's value.
        stmt.clearBindings();

        String plucode = entity.getPlucode();
        if (plucode != null) {
            stmt.bindString(1, plucode);
        }

        String unitname = entity.getUnitname();
        if (unitname != null) {
            stmt.bindString(2, unitname);
        }

        String barcode = entity.getBarcode();
        if (barcode != null) {
            stmt.bindString(3, barcode);
        }
        // The five primitive doubles are bound unconditionally to parameters 4 to 8, matching the
        // NOT NULL REAL columns. A zero count or price is stored as 0.0, not NULL.
        stmt.bindDouble(4, entity.getItemcnt());
        stmt.bindDouble(5, entity.getMulpackprice());
        stmt.bindDouble(6, entity.getVipprice());
        stmt.bindDouble(7, entity.getSaleprice());
        stmt.bindDouble(8, entity.getPfprice());
    }

    /**
     * Makes the same eight bindings for Android's SQLiteStatement, and it must keep the
     * DatabaseStatement overload's order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, multiplepack entity) {
        stmt.clearBindings();

        String plucode = entity.getPlucode();
        if (plucode != null) {
            stmt.bindString(1, plucode);
        }

        String unitname = entity.getUnitname();
        if (unitname != null) {
            stmt.bindString(2, unitname);
        }

        String barcode = entity.getBarcode();
        if (barcode != null) {
            stmt.bindString(3, barcode);
        }
        stmt.bindDouble(4, entity.getItemcnt());
        stmt.bindDouble(5, entity.getMulpackprice());
        stmt.bindDouble(6, entity.getVipprice());
        stmt.bindDouble(7, entity.getSaleprice());
        stmt.bindDouble(8, entity.getPfprice());
    }

    /**
     * @inheritdoc
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The Void key type means no key column exists to read, so null is returned.
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public multiplepack readEntity(Cursor cursor, int offset) {
        // With offset 0, the strings come from columns 0 to 2 with NULL checks, and the doubles
        // come from columns 3 to 7 without checks because those columns are NOT NULL.
        multiplepack entity = new multiplepack( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // plucode
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // unitname
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // barcode
                cursor.getDouble(offset + 3), // itemcnt
                cursor.getDouble(offset + 4), // mulpackprice
                cursor.getDouble(offset + 5), // vipprice
                cursor.getDouble(offset + 6), // saleprice
                cursor.getDouble(offset + 7) // pfprice
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, multiplepack entity, int offset) {
        // Refills an existing instance with the same offsets as the constructor path above.
        entity.setPlucode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUnitname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBarcode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setItemcnt(cursor.getDouble(offset + 3));
        entity.setMulpackprice(cursor.getDouble(offset + 4));
        entity.setVipprice(cursor.getDouble(offset + 5));
        entity.setSaleprice(cursor.getDouble(offset + 6));
        entity.setPfprice(cursor.getDouble(offset + 7));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Void updateKeyAfterInsert(multiplepack entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Void getKey(multiplepack entity) {
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(multiplepack entity) {
        // No primary key exists, so this reports false for every entity.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports to AbstractDao that entities of this type can be updated.
        return true;
    }

}
