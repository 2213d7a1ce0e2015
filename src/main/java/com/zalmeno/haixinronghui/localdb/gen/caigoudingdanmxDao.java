/*
 * Maps caigoudingdanmx objects to rows of the CAIGOUDINGDANMX table for greenDAO's AbstractDao,
 * with the same pattern as caigoudingdanDao but no primary key column. Because the key type is
 * Void, readKey, getKey and updateKeyAfterInsert all return null and hasKey is always false, so
 * the DAO never tracks or writes back a key for these rows. In the schema, rows are set apart only
 * by the unique index on ORDERNO and ITEMNO. Properties ordinal n, CREATE TABLE column n, bind
 * parameter n+1 and cursor column offset+n must stay aligned.
 */
package com.zalmeno.haixinronghui.localdb.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalmeno.ronghui.localdb.model.caigoudingdanmx;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Void as the key type means entities carry no identifier field, so nothing is assigned to them
 * after insert.
 */
public class caigoudingdanmxDao extends AbstractDao<caigoudingdanmx, Void> {

    public static final String TABLENAME = "CAIGOUDINGDANMX";

    /**
     * Properties of entity caigoudingdanmx.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * With no id column, numbering starts at Orderno: it is bind parameter 1 and cursor column
         * offset+0.
         */
        public final static Property Orderno = new Property(0, String.class, "orderno", false, "ORDERNO");
        public final static Property Itemno = new Property(1, String.class, "itemno", false, "ITEMNO");
        public final static Property Itemsubno = new Property(2, String.class, "itemsubno", false, "ITEMSUBNO");
        /**
         * Validprice and Qty are primitive doubles, hence REAL NOT NULL columns bound and read
         * without null checks.
         */
        public final static Property Validprice = new Property(3, Double.TYPE, "validprice", false, "VALIDPRICE");
        public final static Property Qty = new Property(4, Double.TYPE, "qty", false, "QTY");
        public final static Property Supno = new Property(5, String.class, "supno", false, "SUPNO");
        public final static Property Opno = new Property(6, String.class, "opno", false, "OPNO");
        public final static Property Whno = new Property(7, String.class, "whno", false, "WHNO");
        /**
         * Primitive int, stored as INTEGER NOT NULL.
         */
        public final static Property Flag = new Property(8, Integer.TYPE, "flag", false, "FLAG");
    }


    public caigoudingdanmxDao(DaoConfig config) {
        super(config);
    }

    public caigoudingdanmxDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // Applied to both the table and index statements so a repeated call with ifNotExists true
        // does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No key column is declared. SQLite still keeps its hidden rowid, but nothing in this DAO
        // reads it. The unique index created next allows one row per ORDERNO and ITEMNO pair: rows
        // (A, X) and (A, Y) can coexist, but a second (A, X) insert violates the index.
        db.execSQL("CREATE TABLE " + constraint + "\"CAIGOUDINGDANMX\" (" + //
                "\"ORDERNO\" TEXT," + // 0: orderno
                "\"ITEMNO\" TEXT," + // 1: itemno
                "\"ITEMSUBNO\" TEXT," + // 2: itemsubno
                "\"VALIDPRICE\" REAL NOT NULL ," + // 3: validprice
                "\"QTY\" REAL NOT NULL ," + // 4: qty
                "\"SUPNO\" TEXT," + // 5: supno
                "\"OPNO\" TEXT," + // 6: opno
                "\"WHNO\" TEXT," + // 7: whno
                "\"FLAG\" INTEGER NOT NULL );"); // 8: flag
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_CAIGOUDINGDANMX_ORDERNO_ITEMNO ON CAIGOUDINGDANMX" +
                " (\"ORDERNO\" ASC,\"ITEMNO\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table also removes its composite index.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CAIGOUDINGDANMX\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, caigoudingdanmx entity) {
        // Cleared first because null strings below are skipped, and a reused statement would
        // otherwise keep the previous entity's value in those slots.
        stmt.clearBindings();

        String orderno = entity.getOrderno();
        if (orderno != null) {
            stmt.bindString(1, orderno);
        }

        String itemno = entity.getItemno();
        if (itemno != null) {
            stmt.bindString(2, itemno);
        }

        String itemsubno = entity.getItemsubno();
        if (itemsubno != null) {
            stmt.bindString(3, itemsubno);
        }
        // Parameters 4 and 5 always receive a value, 0.0 included, since the fields are primitive.
        stmt.bindDouble(4, entity.getValidprice());
        stmt.bindDouble(5, entity.getQty());

        String supno = entity.getSupno();
        if (supno != null) {
            stmt.bindString(6, supno);
        }

        String opno = entity.getOpno();
        if (opno != null) {
            stmt.bindString(7, opno);
        }

        String whno = entity.getWhno();
        if (whno != null) {
            stmt.bindString(8, whno);
        }
        // The int flag is widened to long for parameter 9.
        stmt.bindLong(9, entity.getFlag());
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, caigoudingdanmx entity) {
        // Mirror of the DatabaseStatement overload for the platform statement type; both must bind
        // the same parameters in the same order.
        stmt.clearBindings();

        String orderno = entity.getOrderno();
        if (orderno != null) {
            stmt.bindString(1, orderno);
        }

        String itemno = entity.getItemno();
        if (itemno != null) {
            stmt.bindString(2, itemno);
        }

        String itemsubno = entity.getItemsubno();
        if (itemsubno != null) {
            stmt.bindString(3, itemsubno);
        }
        stmt.bindDouble(4, entity.getValidprice());
        stmt.bindDouble(5, entity.getQty());

        String supno = entity.getSupno();
        if (supno != null) {
            stmt.bindString(6, supno);
        }

        String opno = entity.getOpno();
        if (opno != null) {
            stmt.bindString(7, opno);
        }

        String whno = entity.getWhno();
        if (whno != null) {
            stmt.bindString(8, whno);
        }
        stmt.bindLong(9, entity.getFlag());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so null is returned whatever the cursor holds.
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public caigoudingdanmx readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the nine columns starting at offset, in constructor argument
        // order; at offset 0 orderno is column 0 and flag is column 8.
        caigoudingdanmx entity = new caigoudingdanmx( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // orderno
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // itemno
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // itemsubno
                cursor.getDouble(offset + 3), // validprice
                cursor.getDouble(offset + 4), // qty
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // supno
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // opno
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // whno
                cursor.getInt(offset + 8) // flag
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, caigoudingdanmx entity, int offset) {
        // Refreshes an existing entity in place using the same offsets as the constructor-based
        // readEntity.
        entity.setOrderno(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setItemno(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setItemsubno(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setValidprice(cursor.getDouble(offset + 3));
        entity.setQty(cursor.getDouble(offset + 4));
        entity.setSupno(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOpno(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setWhno(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFlag(cursor.getInt(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(caigoudingdanmx entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(caigoudingdanmx entity) {
        // Every entity reports a null key, including one that was loaded from the database.
        return null;
    }

    @Override
    public boolean hasKey(caigoudingdanmx entity) {
        // Always false, matching the absent key column.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports the entity as mutable, consistent with the setters used by the in-place
        // readEntity.
        return true;
    }

}
