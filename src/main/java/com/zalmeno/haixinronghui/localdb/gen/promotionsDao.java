/*
 * Maps promotions objects to rows of the SQLite table PROMOTIONS for greenDAO's AbstractDao.
 * bindValues turns an entity into statement parameters for inserts and updates, readEntity and
 * readKey rebuild it from a cursor row, and updateKeyAfterInsert writes the row id SQLite assigns
 * back into the entity. createTable and dropTable are static schema helpers that run apart from
 * any instance. Properties, the CREATE TABLE column list, both bindValues overloads and both
 * readEntity methods share one 13-column order, so they have to change in step.
 */
package com.zalmeno.haixinronghui.localdb.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalmeno.ronghui.localdb.model.promotions;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PROMOTIONS".
*/
public class promotionsDao extends AbstractDao<promotions, Long> {

    /**
     * Same table name the CREATE and DROP statements below spell out, so a rename must change all
     * three.
     */
    public static final String TABLENAME = "PROMOTIONS";

    /**
     * Properties of entity promotions.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The leading number is the column position: it equals the cursor offset used when reading
         * and is one less than the bind index. Only Id is the primary key, stored in _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Field and column names keep the underscore spelling, so Order_no maps to ORDER_NO and a
         * query built on this property uses that column.
         */
        public final static Property Order_no = new Property(1, String.class, "order_no", false, "ORDER_NO");
        public final static Property Item_no = new Property(2, String.class, "item_no", false, "ITEM_NO");
        public final static Property Branch_no = new Property(3, String.class, "branch_no", false, "BRANCH_NO");
        public final static Property Special_type = new Property(4, String.class, "special_type", false, "SPECIAL_TYPE");
        /**
         * The two old prices, the two new prices and Sold_qty are primitive doubles, so their
         * columns are REAL NOT NULL and a value the entity never set is stored as 0.0.
         */
        public final static Property Old_price = new Property(5, double.class, "old_price", false, "OLD_PRICE");
        public final static Property Old_price1 = new Property(6, double.class, "old_price1", false, "OLD_PRICE1");
        public final static Property New_price = new Property(7, double.class, "new_price", false, "NEW_PRICE");
        public final static Property New_price1 = new Property(8, double.class, "new_price1", false, "NEW_PRICE1");
        public final static Property Sold_qty = new Property(9, double.class, "sold_qty", false, "SOLD_QTY");
        public final static Property Start_date = new Property(10, String.class, "start_date", false, "START_DATE");
        public final static Property End_date = new Property(11, String.class, "end_date", false, "END_DATE");
        public final static Property Sheet_no = new Property(12, String.class, "sheet_no", false, "SHEET_NO");
    }


    public promotionsDao(DaoConfig config) {
        super(config);
    }
    
    public promotionsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing if the table already exists; with
        // false, it fails then. No index is created, so nothing stops two rows with the same
        // ORDER_NO, ITEM_NO and BRANCH_NO.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PROMOTIONS\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ORDER_NO\" TEXT," + // 1: order_no
                "\"ITEM_NO\" TEXT," + // 2: item_no
                "\"BRANCH_NO\" TEXT," + // 3: branch_no
                "\"SPECIAL_TYPE\" TEXT," + // 4: special_type
                "\"OLD_PRICE\" REAL NOT NULL ," + // 5: old_price
                "\"OLD_PRICE1\" REAL NOT NULL ," + // 6: old_price1
                "\"NEW_PRICE\" REAL NOT NULL ," + // 7: new_price
                "\"NEW_PRICE1\" REAL NOT NULL ," + // 8: new_price1
                "\"SOLD_QTY\" REAL NOT NULL ," + // 9: sold_qty
                "\"START_DATE\" TEXT," + // 10: start_date
                "\"END_DATE\" TEXT," + // 11: end_date
                "\"SHEET_NO\" TEXT);"); // 12: sheet_no
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // The quoted name matches the one in createTable; with ifExists false, dropping a missing
        // table fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROMOTIONS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, promotions entity) {
        // Compiled statements are reused across entities, so bindings are cleared first; otherwise
        // a null string field skipped below would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
 
        // Bind index is column position plus one, since SQL parameters start at 1. A null id stays
        // unbound, so on insert AUTOINCREMENT assigns the next _id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String order_no = entity.getOrder_no();
        if (order_no != null) {
            stmt.bindString(2, order_no);
        }
 
        String item_no = entity.getItem_no();
        if (item_no != null) {
            stmt.bindString(3, item_no);
        }
 
        String branch_no = entity.getBranch_no();
        if (branch_no != null) {
            stmt.bindString(4, branch_no);
        }
 
        String special_type = entity.getSpecial_type();
        if (special_type != null) {
            stmt.bindString(5, special_type);
        }
        // Prices and sold quantity are primitives and always bound, into parameters 6 to 10,
        // matching columns 5 to 9 of the table.
        stmt.bindDouble(6, entity.getOld_price());
        stmt.bindDouble(7, entity.getOld_price1());
        stmt.bindDouble(8, entity.getNew_price());
        stmt.bindDouble(9, entity.getNew_price1());
        stmt.bindDouble(10, entity.getSold_qty());
 
        String start_date = entity.getStart_date();
        if (start_date != null) {
            stmt.bindString(11, start_date);
        }
 
        String end_date = entity.getEnd_date();
        if (end_date != null) {
            stmt.bindString(12, end_date);
        }
 
        String sheet_no = entity.getSheet_no();
        if (sheet_no != null) {
            stmt.bindString(13, sheet_no);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for the raw Android SQLiteStatement path; both must
     * bind the same fields at the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, promotions entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String order_no = entity.getOrder_no();
        if (order_no != null) {
            stmt.bindString(2, order_no);
        }
 
        String item_no = entity.getItem_no();
        if (item_no != null) {
            stmt.bindString(3, item_no);
        }
 
        String branch_no = entity.getBranch_no();
        if (branch_no != null) {
            stmt.bindString(4, branch_no);
        }
 
        String special_type = entity.getSpecial_type();
        if (special_type != null) {
            stmt.bindString(5, special_type);
        }
        stmt.bindDouble(6, entity.getOld_price());
        stmt.bindDouble(7, entity.getOld_price1());
        stmt.bindDouble(8, entity.getNew_price());
        stmt.bindDouble(9, entity.getNew_price1());
        stmt.bindDouble(10, entity.getSold_qty());
 
        String start_date = entity.getStart_date();
        if (start_date != null) {
            stmt.bindString(11, start_date);
        }
 
        String end_date = entity.getEnd_date();
        if (end_date != null) {
            stmt.bindString(12, end_date);
        }
 
        String sheet_no = entity.getSheet_no();
        if (sheet_no != null) {
            stmt.bindString(13, sheet_no);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first of this entity's columns; NULL there yields null rather than
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public promotions readEntity(Cursor cursor, int offset) {
        // offset shifts every column read, so a row that holds other columns first still maps
        // correctly; with offset 3, id is read from column 3 and sheet_no from column 15. Nullable
        // text and id columns go through isNull, while the NOT NULL numeric columns are read
        // directly.
        promotions entity = new promotions(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // order_no
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // item_no
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // branch_no
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // special_type
            cursor.getDouble(offset + 5), // old_price
            cursor.getDouble(offset + 6), // old_price1
            cursor.getDouble(offset + 7), // new_price
            cursor.getDouble(offset + 8), // new_price1
            cursor.getDouble(offset + 9), // sold_qty
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // start_date
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // end_date
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // sheet_no
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, promotions entity, int offset) {
        // Refills an existing entity in place with the same offsets as the constructor path above;
        // both must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrder_no(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setItem_no(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBranch_no(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSpecial_type(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOld_price(cursor.getDouble(offset + 5));
        entity.setOld_price1(cursor.getDouble(offset + 6));
        entity.setNew_price(cursor.getDouble(offset + 7));
        entity.setNew_price1(cursor.getDouble(offset + 8));
        entity.setSold_qty(cursor.getDouble(offset + 9));
        entity.setStart_date(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setEnd_date(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSheet_no(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(promotions entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY, so the row id SQLite returns from insert is the new _id;
        // copying it into the entity lets later updates and deletes address the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(promotions entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(promotions entity) {
        // Dereferences the entity, so it must not be null; a null id means the entity has not been
        // inserted yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
