/*
 * Maps newgoods entities, sixteen columns of item data, to the NEWGOODS table through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema. The two bindValues overloads write an
 * entity into statement parameters. The readEntity variants and readKey rebuild entities and keys
 * from a cursor, and updateKeyAfterInsert stores the row id SQLite generated. inprice, saleprice
 * and flag are Java primitives backed by NOT NULL columns, so, unlike the text fields, they are
 * written and read without null checks. Property ordinals, column order, bind indexes and cursor
 * offsets share one numbering.
 */
package com.zalmeno.ronghui.localdb.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalmeno.ronghui.localdb.model.newgoods;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NEWGOODS".
*/
public class newgoodsDao extends AbstractDao<newgoods, Long> {

    public static final String TABLENAME = "NEWGOODS";

    /**
     * Properties of entity newgoods.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal i is the CREATE TABLE position and cursor offset i, and binding uses i+1; for
         * example, Img_url has ordinal 15 and is parameter 16. Inprice, Saleprice and Flag are
         * declared as double.class and int.class, matching the primitive getters and setters.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Itemno = new Property(1, String.class, "itemno", false, "ITEMNO");
        public final static Property Itemsubno = new Property(2, String.class, "itemsubno", false, "ITEMSUBNO");
        public final static Property Itemname = new Property(3, String.class, "itemname", false, "ITEMNAME");
        public final static Property Spec = new Property(4, String.class, "spec", false, "SPEC");
        public final static Property Inprice = new Property(5, double.class, "inprice", false, "INPRICE");
        public final static Property Saleprice = new Property(6, double.class, "saleprice", false, "SALEPRICE");
        public final static Property Flag = new Property(7, int.class, "flag", false, "FLAG");
        public final static Property Py = new Property(8, String.class, "py", false, "PY");
        public final static Property Area = new Property(9, String.class, "area", false, "AREA");
        public final static Property Unitno = new Property(10, String.class, "unitno", false, "UNITNO");
        public final static Property Cls = new Property(11, String.class, "cls", false, "CLS");
        public final static Property Dept_no = new Property(12, String.class, "dept_no", false, "DEPT_NO");
        public final static Property Saleway = new Property(13, String.class, "saleway", false, "SALEWAY");
        public final static Property Sup = new Property(14, String.class, "sup", false, "SUP");
        public final static Property Img_url = new Property(15, String.class, "img_url", false, "IMG_URL");
    }


    public newgoodsDao(DaoConfig config) {
        super(config);
    }

    public newgoodsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // _id is INTEGER PRIMARY KEY without AUTOINCREMENT. SQLite still generates an id when the
        // key is NULL, but it takes one past the current largest, so after the highest row is
        // deleted its id can be handed out again. No index is created on any column, so duplicate
        // ITEMNO values are accepted.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"NEWGOODS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ITEMNO\" TEXT," + // 1: itemno
                "\"ITEMSUBNO\" TEXT," + // 2: itemsubno
                "\"ITEMNAME\" TEXT," + // 3: itemname
                "\"SPEC\" TEXT," + // 4: spec
                "\"INPRICE\" REAL NOT NULL ," + // 5: inprice
                "\"SALEPRICE\" REAL NOT NULL ," + // 6: saleprice
                "\"FLAG\" INTEGER NOT NULL ," + // 7: flag
                "\"PY\" TEXT," + // 8: py
                "\"AREA\" TEXT," + // 9: area
                "\"UNITNO\" TEXT," + // 10: unitno
                "\"CLS\" TEXT," + // 11: cls
                "\"DEPT_NO\" TEXT," + // 12: dept_no
                "\"SALEWAY\" TEXT," + // 13: saleway
                "\"SUP\" TEXT," + // 14: sup
                "\"IMG_URL\" TEXT);"); // 15: img_url
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEWGOODS\"";
        db.execSQL(sql);
    }

    /**
     * Parameters are 1-based, one past the property ordinal. clearBindings resets every parameter
     * to NULL so that, on a reused statement, a null string field stays NULL instead of keeping
     * the previous entity's value. A null id is left unbound, so SQLite assigns the key on insert.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, newgoods entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String itemno = entity.getItemno();
        if (itemno != null) {
            stmt.bindString(2, itemno);
        }

        String itemsubno = entity.getItemsubno();
        if (itemsubno != null) {
            stmt.bindString(3, itemsubno);
        }

        String itemname = entity.getItemname();
        if (itemname != null) {
            stmt.bindString(4, itemname);
        }

        String spec = entity.getSpec();
        if (spec != null) {
            stmt.bindString(5, spec);
        }

        // The prices and the flag are primitives with no null state, so they are bound
        // unconditionally, which keeps the three NOT NULL columns satisfied.
        stmt.bindDouble(6, entity.getInprice());

        stmt.bindDouble(7, entity.getSaleprice());

        // The int flag is widened to long, because integers are bound through bindLong.
        stmt.bindLong(8, entity.getFlag());

        String py = entity.getPy();
        if (py != null) {
            stmt.bindString(9, py);
        }

        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(10, area);
        }

        String unitno = entity.getUnitno();
        if (unitno != null) {
            stmt.bindString(11, unitno);
        }

        String cls = entity.getCls();
        if (cls != null) {
            stmt.bindString(12, cls);
        }

        String dept_no = entity.getDept_no();
        if (dept_no != null) {
            stmt.bindString(13, dept_no);
        }

        String saleway = entity.getSaleway();
        if (saleway != null) {
            stmt.bindString(14, saleway);
        }

        String sup = entity.getSup();
        if (sup != null) {
            stmt.bindString(15, sup);
        }

        String img_url = entity.getImg_url();
        if (img_url != null) {
            stmt.bindString(16, img_url);
        }
    }

    /**
     * Mirror of the DatabaseStatement overload for Android's SQLiteStatement. A column added to
     * one overload must be added to the other at the same index.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, newgoods entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String itemno = entity.getItemno();
        if (itemno != null) {
            stmt.bindString(2, itemno);
        }

        String itemsubno = entity.getItemsubno();
        if (itemsubno != null) {
            stmt.bindString(3, itemsubno);
        }

        String itemname = entity.getItemname();
        if (itemname != null) {
            stmt.bindString(4, itemname);
        }

        String spec = entity.getSpec();
        if (spec != null) {
            stmt.bindString(5, spec);
        }

        stmt.bindDouble(6, entity.getInprice());

        stmt.bindDouble(7, entity.getSaleprice());

        stmt.bindLong(8, entity.getFlag());

        String py = entity.getPy();
        if (py != null) {
            stmt.bindString(9, py);
        }

        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(10, area);
        }

        String unitno = entity.getUnitno();
        if (unitno != null) {
            stmt.bindString(11, unitno);
        }

        String cls = entity.getCls();
        if (cls != null) {
            stmt.bindString(12, cls);
        }

        String dept_no = entity.getDept_no();
        if (dept_no != null) {
            stmt.bindString(13, dept_no);
        }

        String saleway = entity.getSaleway();
        if (saleway != null) {
            stmt.bindString(14, saleway);
        }

        String sup = entity.getSup();
        if (sup != null) {
            stmt.bindString(15, sup);
        }

        String img_url = entity.getImg_url();
        if (img_url != null) {
            stmt.bindString(16, img_url);
        }
    }

    /**
     * Reads the _id column, the first of this entity's columns starting at offset, and returns
     * null for a NULL key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Rebuilds an entity from sixteen consecutive columns starting at offset; with offset 0,
     * SALEPRICE is column 6. Nullable text columns map NULL to null. The NOT NULL price and flag
     * columns are read straight into primitives with no isNull check.
     */
    @Override
    public newgoods readEntity(Cursor cursor, int offset) {
        newgoods entity = new newgoods( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // itemno
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // itemsubno
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // itemname
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // spec
            cursor.getDouble(offset + 5), // inprice
            cursor.getDouble(offset + 6), // saleprice
            cursor.getInt(offset + 7), // flag
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // py
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // area
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // unitno
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // cls
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // dept_no
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // saleway
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // sup
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // img_url
        );
        return entity;
    }

    /**
     * Same column mapping as the constructor-based readEntity, applied through setters to an
     * existing instance. Every field, including id, is overwritten.
     */
    @Override
    public void readEntity(Cursor cursor, newgoods entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setItemno(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setItemsubno(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setItemname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSpec(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setInprice(cursor.getDouble(offset + 5));
        entity.setSaleprice(cursor.getDouble(offset + 6));
        entity.setFlag(cursor.getInt(offset + 7));
        entity.setPy(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setArea(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUnitno(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCls(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDept_no(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSaleway(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSup(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setImg_url(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
    }

    /**
     * _id is INTEGER PRIMARY KEY, so it is the rowid, and the rowId returned by the insert is
     * exactly the new key. Storing it lets later key-based updates and deletes find the row.
     */
    @Override
    protected final Long updateKeyAfterInsert(newgoods entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * A null entity yields a null key rather than failing.
     */
    @Override
    public Long getKey(newgoods entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Keyed only once id is non-null, whether it was set by the caller, loaded from a row or
     * filled in after an insert.
     */
    @Override
    public boolean hasKey(newgoods entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
