/*
 * Maps supplierinfo entities, eleven text columns plus a numeric DISCOUNT, to the SUPPLIERINFO
 * table through greenDAO's AbstractDao. No column is a primary key, so the key type is Void:
 * readKey, getKey and updateKeyAfterInsert return null, and hasKey returns false. SUPCUST_NO is
 * kept unique by an index instead. createTable and dropTable manage the schema, bindValues writes
 * an entity into statement parameters, and the readEntity variants rebuild it from a cursor.
 * Property ordinals, column order, bind indexes and cursor offsets must stay aligned.
 */
package com.zalmeno.ronghui.localdb.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalmeno.ronghui.localdb.model.supplierinfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SUPPLIERINFO".
*/
public class supplierinfoDao extends AbstractDao<supplierinfo, Void> {

    public static final String TABLENAME = "SUPPLIERINFO";

    /**
     * Properties of entity supplierinfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal i is the CREATE TABLE position and cursor offset i, and bind parameter i+1; for
         * example, Discount has ordinal 11 and is parameter 12. Discount is declared as
         * double.class, matching the primitive getter and setter.
         */
        public final static Property Supcust_no = new Property(0, String.class, "supcust_no", false, "SUPCUST_NO");
        public final static Property Supcust_flag = new Property(1, String.class, "supcust_flag", false, "SUPCUST_FLAG");
        public final static Property Supcust_name = new Property(2, String.class, "supcust_name", false, "SUPCUST_NAME");
        public final static Property Py_str = new Property(3, String.class, "py_str", false, "PY_STR");
        public final static Property Sale_way = new Property(4, String.class, "sale_way", false, "SALE_WAY");
        public final static Property Linkman = new Property(5, String.class, "linkman", false, "LINKMAN");
        public final static Property Address = new Property(6, String.class, "address", false, "ADDRESS");
        public final static Property Tel = new Property(7, String.class, "tel", false, "TEL");
        public final static Property Fax = new Property(8, String.class, "fax", false, "FAX");
        public final static Property Mobile = new Property(9, String.class, "mobile", false, "MOBILE");
        public final static Property Cust_clsno = new Property(10, String.class, "cust_clsno", false, "CUST_CLSNO");
        public final static Property Discount = new Property(11, double.class, "discount", false, "DISCOUNT");
    }


    public supplierinfoDao(DaoConfig config) {
        super(config);
    }

    public supplierinfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // DISCOUNT is REAL NOT NULL and is the only non-text column. It is fed from a primitive,
        // so bindValues always supplies it. The unique index makes inserting a second row with an
        // existing SUPCUST_NO fail, though rows whose SUPCUST_NO is NULL do not conflict. The same
        // prefix guards the index creation.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SUPPLIERINFO\" (" + //
                "\"SUPCUST_NO\" TEXT," + // 0: supcust_no
                "\"SUPCUST_FLAG\" TEXT," + // 1: supcust_flag
                "\"SUPCUST_NAME\" TEXT," + // 2: supcust_name
                "\"PY_STR\" TEXT," + // 3: py_str
                "\"SALE_WAY\" TEXT," + // 4: sale_way
                "\"LINKMAN\" TEXT," + // 5: linkman
                "\"ADDRESS\" TEXT," + // 6: address
                "\"TEL\" TEXT," + // 7: tel
                "\"FAX\" TEXT," + // 8: fax
                "\"MOBILE\" TEXT," + // 9: mobile
                "\"CUST_CLSNO\" TEXT," + // 10: cust_clsno
                "\"DISCOUNT\" REAL NOT NULL );"); // 11: discount
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_SUPPLIERINFO_SUPCUST_NO ON SUPPLIERINFO" +
                " (\"SUPCUST_NO\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUPPLIERINFO\"";
        db.execSQL(sql);
    }

    /**
     * Parameters are 1-based, one past the ordinal. clearBindings first resets all twelve to NULL
     * so that, when the statement is reused, a null text field stores NULL instead of the previous
     * entity's value.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, supplierinfo entity) {
        stmt.clearBindings();

        String supcust_no = entity.getSupcust_no();
        if (supcust_no != null) {
            stmt.bindString(1, supcust_no);
        }

        String supcust_flag = entity.getSupcust_flag();
        if (supcust_flag != null) {
            stmt.bindString(2, supcust_flag);
        }

        String supcust_name = entity.getSupcust_name();
        if (supcust_name != null) {
            stmt.bindString(3, supcust_name);
        }

        String py_str = entity.getPy_str();
        if (py_str != null) {
            stmt.bindString(4, py_str);
        }

        String sale_way = entity.getSale_way();
        if (sale_way != null) {
            stmt.bindString(5, sale_way);
        }

        String linkman = entity.getLinkman();
        if (linkman != null) {
            stmt.bindString(6, linkman);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(7, address);
        }

        String tel = entity.getTel();
        if (tel != null) {
            stmt.bindString(8, tel);
        }

        String fax = entity.getFax();
        if (fax != null) {
            stmt.bindString(9, fax);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(10, mobile);
        }

        String cust_clsno = entity.getCust_clsno();
        if (cust_clsno != null) {
            stmt.bindString(11, cust_clsno);
        }

        // The discount is a primitive double with no null state, so it is bound every time, which
        // satisfies the NOT NULL column.
        stmt.bindDouble(12, entity.getDiscount());
    }

    /**
     * Mirror for Android's SQLiteStatement; keep its indexes identical to the overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, supplierinfo entity) {
        stmt.clearBindings();

        String supcust_no = entity.getSupcust_no();
        if (supcust_no != null) {
            stmt.bindString(1, supcust_no);
        }

        String supcust_flag = entity.getSupcust_flag();
        if (supcust_flag != null) {
            stmt.bindString(2, supcust_flag);
        }

        String supcust_name = entity.getSupcust_name();
        if (supcust_name != null) {
            stmt.bindString(3, supcust_name);
        }

        String py_str = entity.getPy_str();
        if (py_str != null) {
            stmt.bindString(4, py_str);
        }

        String sale_way = entity.getSale_way();
        if (sale_way != null) {
            stmt.bindString(5, sale_way);
        }

        String linkman = entity.getLinkman();
        if (linkman != null) {
            stmt.bindString(6, linkman);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(7, address);
        }

        String tel = entity.getTel();
        if (tel != null) {
            stmt.bindString(8, tel);
        }

        String fax = entity.getFax();
        if (fax != null) {
            stmt.bindString(9, fax);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(10, mobile);
        }

        String cust_clsno = entity.getCust_clsno();
        if (cust_clsno != null) {
            stmt.bindString(11, cust_clsno);
        }

        stmt.bindDouble(12, entity.getDiscount());
    }

    /**
     * No key column exists, so null is returned without touching the cursor.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    /**
     * Reads twelve consecutive columns from offset; with offset 0, MOBILE is column 9. Text
     * columns map NULL to null, while DISCOUNT is read directly as a double because its column is
     * NOT NULL.
     */
    @Override
    public supplierinfo readEntity(Cursor cursor, int offset) {
        supplierinfo entity = new supplierinfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // supcust_no
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // supcust_flag
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // supcust_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // py_str
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sale_way
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // linkman
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // address
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // tel
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // fax
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // mobile
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // cust_clsno
            cursor.getDouble(offset + 11) // discount
        );
        return entity;
    }

    /**
     * Overwrites all twelve fields of an existing instance with the same column mapping as the
     * constructor-based readEntity.
     */
    @Override
    public void readEntity(Cursor cursor, supplierinfo entity, int offset) {
        entity.setSupcust_no(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSupcust_flag(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSupcust_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPy_str(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSale_way(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLinkman(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAddress(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTel(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFax(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMobile(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCust_clsno(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDiscount(cursor.getDouble(offset + 11));
    }

    /**
     * SQLite still assigns a rowid on insert, but with no key field to store it in, it is
     * discarded and null is returned.
     */
    @Override
    protected final Void updateKeyAfterInsert(supplierinfo entity, long rowId) {
        return null;
    }

    @Override
    public Void getKey(supplierinfo entity) {
        return null;
    }

    /**
     * Every entity reports no key, matching the Void key type and getKey returning null.
     */
    @Override
    public boolean hasKey(supplierinfo entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
