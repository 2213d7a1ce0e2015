/*
 * Maps depart entities to the DEPART table, which has no primary-key column, so the DAO's key type
 * is Void. bindValues moves fields from entity to statement, and readEntity moves them from cursor
 * to entity, both in this order: branch_no, depart_no, depart_name, depart_location, deplevel,
 * islast. Rows are told apart only by the unique index on BRANCH_NO and DEPART_NO, and every key
 * method returns null or false.
 */
package com.zalmeno.haixinronghui.localdb.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalmeno.ronghui.localdb.model.depart;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DEPART".
*/
public class departDao extends AbstractDao<depart, Void> {

    public static final String TABLENAME = "DEPART";

    /**
     * Properties of entity depart.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * No Property is flagged as primary key, which is why the table has no _id column.
         */
        public final static Property Branch_no = new Property(0, String.class, "branch_no", false, "BRANCH_NO");
        public final static Property Depart_no = new Property(1, String.class, "depart_no", false, "DEPART_NO");
        public final static Property Depart_name = new Property(2, String.class, "depart_name", false, "DEPART_NAME");
        public final static Property Depart_location = new Property(3, String.class, "depart_location", false, "DEPART_LOCATION");
        public final static Property Deplevel = new Property(4, String.class, "deplevel", false, "DEPLEVEL");
        /**
         * The boolean field is held in an INTEGER NOT NULL column as 1 or 0.
         */
        public final static Property Islast = new Property(5, boolean.class, "islast", false, "ISLAST");
    }


    public departDao(DaoConfig config) {
        super(config);
    }
    
    public departDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Applied to both the table and the index, so with true a repeat call leaves an existing
        // schema alone.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DEPART\" (" +
                "\"BRANCH_NO\" TEXT," + // 0: branch_no
                "\"DEPART_NO\" TEXT," + // 1: depart_no
                "\"DEPART_NAME\" TEXT," + // 2: depart_name
                "\"DEPART_LOCATION\" TEXT," + // 3: depart_location
                "\"DEPLEVEL\" TEXT," + // 4: deplevel
                "\"ISLAST\" INTEGER NOT NULL );"); // 5: islast
        // The index is unique across the pair, so inserting a second row with the same branch_no
        // and depart_no fails with a constraint error. SQLite treats NULLs as distinct here, so
        // rows with a null branch_no or depart_no are not blocked by it.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_DEPART_BRANCH_NO_DEPART_NO ON DEPART" +
                " (\"BRANCH_NO\" ASC,\"DEPART_NO\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEPART\"";
        db.execSQL(sql);
    }

    /**
     * Positions are the ordinal plus one; for example, deplevel (ordinal 4) binds to parameter 5.
     * Clearing first turns each skipped null string into NULL rather than the previous row's
     * value.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, depart entity) {
        stmt.clearBindings();
 
        String branch_no = entity.getBranch_no();
        if (branch_no != null) {
            stmt.bindString(1, branch_no);
        }
 
        String depart_no = entity.getDepart_no();
        if (depart_no != null) {
            stmt.bindString(2, depart_no);
        }
 
        String depart_name = entity.getDepart_name();
        if (depart_name != null) {
            stmt.bindString(3, depart_name);
        }
 
        String depart_location = entity.getDepart_location();
        if (depart_location != null) {
            stmt.bindString(4, depart_location);
        }
 
        String deplevel = entity.getDeplevel();
        if (deplevel != null) {
            stmt.bindString(5, deplevel);
        }
        // The boolean becomes 1L or 0L, because SQLite has no boolean type and the column is NOT
        // NULL.
        stmt.bindLong(6, entity.getIslast() ? 1L: 0L);
    }

    /**
     * Mirrors the DatabaseStatement overload for an Android SQLiteStatement; the two must bind
     * identically.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, depart entity) {
        stmt.clearBindings();
 
        String branch_no = entity.getBranch_no();
        if (branch_no != null) {
            stmt.bindString(1, branch_no);
        }
 
        String depart_no = entity.getDepart_no();
        if (depart_no != null) {
            stmt.bindString(2, depart_no);
        }
 
        String depart_name = entity.getDepart_name();
        if (depart_name != null) {
            stmt.bindString(3, depart_name);
        }
 
        String depart_location = entity.getDepart_location();
        if (depart_location != null) {
            stmt.bindString(4, depart_location);
        }
 
        String deplevel = entity.getDeplevel();
        if (deplevel != null) {
            stmt.bindString(5, deplevel);
        }
        stmt.bindLong(6, entity.getIslast() ? 1L: 0L);
    }

    /**
     * There is no key column, so nothing is read and null is returned for every row.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public depart readEntity(Cursor cursor, int offset) {
        // Reads six columns from offset onward. islast is decoded with getShort != 0, so any
        // nonzero stored value, such as 2, reads as true, and only 0 reads as false.
        depart entity = new depart(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // branch_no
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // depart_no
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // depart_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // depart_location
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // deplevel
            cursor.getShort(offset + 5) != 0 // islast
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, depart entity, int offset) {
        // Overwrites all six fields of the given instance; a string column that is NULL sets its
        // field to null.
        entity.setBranch_no(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDepart_no(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDepart_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDepart_location(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDeplevel(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIslast(cursor.getShort(offset + 5) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(depart entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(depart entity) {
        // The entity has no key field, so null is returned even for a non-null entity.
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(depart entity) {
        // Returns false because no entity of this type carries a key.
        return false;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Reports that entities of this type may be updated, even though they have no key.
        return true;
    }
    
}
