/*
 * Maps newitembarcode entities to the NEWITEMBARCODE table through greenDAO's AbstractDao, which
 * drives each method. createTable and dropTable manage the schema, and the bindValues overloads
 * write an entity's five fields into statement parameters. readEntity and readKey rebuild objects
 * and keys from cursor rows, and updateKeyAfterInsert stores the generated _id back into the
 * entity. ITEMBARCODE has a unique index, so each non-null barcode can appear in at most one row,
 * while ITEMNO is unindexed and may repeat.
 */
package com.zalmeno.ronghui.localdb.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalmeno.ronghui.localdb.model.newitembarcode;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NEWITEMBARCODE".
*/
public class newitembarcodeDao extends AbstractDao<newitembarcode, Long> {

    public static final String TABLENAME = "NEWITEMBARCODE";

    /**
     * Properties of entity newitembarcode.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal i is column position i and cursor offset i, and binding uses i+1; for example,
         * Itembarcode has ordinal 2 and is parameter 3. Id is the only primary key and maps to
         * _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Itemno = new Property(1, String.class, "itemno", false, "ITEMNO");
        public final static Property Itembarcode = new Property(2, String.class, "itembarcode", false, "ITEMBARCODE");
        public final static Property Pluname = new Property(3, String.class, "pluname", false, "PLUNAME");
        public final static Property Spec = new Property(4, String.class, "spec", false, "SPEC");
    }


    public newitembarcodeDao(DaoConfig config) {
        super(config);
    }

    public newitembarcodeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // AUTOINCREMENT makes SQLite generate increasing ids that deleted rows do not free for
        // reuse. The unique index rejects an insert whose ITEMBARCODE already exists, while NULL
        // barcodes do not collide with each other. The same IF NOT EXISTS prefix also guards the
        // index, so a repeated call with ifNotExists true does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"NEWITEMBARCODE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ITEMNO\" TEXT," + // 1: itemno
                "\"ITEMBARCODE\" TEXT," + // 2: itembarcode
                "\"PLUNAME\" TEXT," + // 3: pluname
                "\"SPEC\" TEXT);"); // 4: spec
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_NEWITEMBARCODE_ITEMBARCODE ON NEWITEMBARCODE" +
                " (\"ITEMBARCODE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEWITEMBARCODE\"";
        db.execSQL(sql);
    }

    /**
     * clearBindings resets all parameters to NULL before binding, so on a reused statement a null
     * field stays NULL rather than inheriting the previous entity's value. A null id is left
     * unbound, so SQLite assigns one on insert. Parameter numbers run one past the property
     * ordinals.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, newitembarcode entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String itemno = entity.getItemno();
        if (itemno != null) {
            stmt.bindString(2, itemno);
        }

        String itembarcode = entity.getItembarcode();
        if (itembarcode != null) {
            stmt.bindString(3, itembarcode);
        }

        String pluname = entity.getPluname();
        if (pluname != null) {
            stmt.bindString(4, pluname);
        }

        String spec = entity.getSpec();
        if (spec != null) {
            stmt.bindString(5, spec);
        }
    }

    /**
     * Identical mapping for Android's SQLiteStatement. Both overloads must change together and
     * keep the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, newitembarcode entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String itemno = entity.getItemno();
        if (itemno != null) {
            stmt.bindString(2, itemno);
        }

        String itembarcode = entity.getItembarcode();
        if (itembarcode != null) {
            stmt.bindString(3, itembarcode);
        }

        String pluname = entity.getPluname();
        if (pluname != null) {
            stmt.bindString(4, pluname);
        }

        String spec = entity.getSpec();
        if (spec != null) {
            stmt.bindString(5, spec);
        }
    }

    /**
     * Reads _id from the first of this entity's columns, which begin at offset, and returns null
     * when that column is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * All five columns are nullable, so each isNull check turns SQL NULL into a Java null instead
     * of a default value.
     */
    @Override
    public newitembarcode readEntity(Cursor cursor, int offset) {
        newitembarcode entity = new newitembarcode( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // itemno
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // itembarcode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pluname
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // spec
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing instance, including the id, with the same column
     * mapping.
     */
    @Override
    public void readEntity(Cursor cursor, newitembarcode entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setItemno(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setItembarcode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPluname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSpec(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    /**
     * _id is INTEGER PRIMARY KEY, so it is the rowid; an insert returning rowId 42 leaves the
     * entity with id 42.
     */
    @Override
    protected final Long updateKeyAfterInsert(newitembarcode entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(newitembarcode entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True only once id is non-null.
     */
    @Override
    public boolean hasKey(newitembarcode entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
