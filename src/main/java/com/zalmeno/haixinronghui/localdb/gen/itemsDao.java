/*
 * Maps rows of the ITEMS SQLite table to items entities and back for the greenDAO AbstractDao base
 * class, which owns the statements and cursors and calls these methods. createTable and dropTable
 * manage the schema. bindValues copies an entity's 34 fields into a prepared insert or update
 * statement by 1-based parameter index, and readEntity and readKey read them back from a cursor by
 * 0-based column index plus an offset. Both directions rely on one shared column order, the
 * ordinals in Properties, so the DDL, the binding, the reading and Properties must change
 * together. After an insert, the base class passes the new row id to updateKeyAfterInsert, which
 * stores it on the entity as its key.
 */
package com.zalmeno.haixinronghui.localdb.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalmeno.ronghui.localdb.model.items;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ITEMS".
*/
public class itemsDao extends AbstractDao<items, Long> {

    /**
     * The DDL and DROP statements below spell the quoted name out instead of reading this
     * constant, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "ITEMS";

    /**
     * Properties of entity items.<br/>
     * Can be used for QueryBuilder and for referencing column names.*/
    public static class Properties {
        /**
         * Ordinal 0 is the key: the fourth argument true marks it as primary key, and its column
         * is "_id", not ITEM_ID. Each ordinal equals the cursor column index used in readEntity,
         * and is one less than the parameter index used in bindValues.
         */
        public final static Property Item_id = new Property(0, Long.class, "item_id", true, "_id");
        /**
         * Ordinals 1 to 11 are nullable String fields stored in TEXT columns; a null value is
         * written and read back as SQL NULL.
         */
        public final static Property PluType = new Property(1, String.class, "pluType", false, "PLU_TYPE");
        public final static Property Soncode = new Property(2, String.class, "soncode", false, "SONCODE");
        public final static Property Sup_no = new Property(3, String.class, "sup_no", false, "SUP_NO");
        public final static Property Supplier = new Property(4, String.class, "supplier", false, "SUPPLIER");
        public final static Property Item_no = new Property(5, String.class, "item_no", false, "ITEM_NO");
        public final static Property Item_subno = new Property(6, String.class, "item_subno", false, "ITEM_SUBNO");
        public final static Property Item_name = new Property(7, String.class, "item_name", false, "ITEM_NAME");
        public final static Property Item_clsno = new Property(8, String.class, "item_clsno", false, "ITEM_CLSNO");
        public final static Property Item_size = new Property(9, String.class, "item_size", false, "ITEM_SIZE");
        public final static Property Unit_no = new Property(10, String.class, "unit_no", false, "UNIT_NO");
        public final static Property Depcode = new Property(11, String.class, "depcode", false, "DEPCODE");
        /**
         * Ordinals 12 to 26 are nullable Double fields stored in REAL columns, with the same null
         * handling as the strings.
         */
        public final static Property Price = new Property(12, Double.class, "price", false, "PRICE");
        public final static Property Base_price = new Property(13, Double.class, "base_price", false, "BASE_PRICE");
        public final static Property Sale_price = new Property(14, Double.class, "sale_price", false, "SALE_PRICE");
        public final static Property Vip_price = new Property(15, Double.class, "vip_price", false, "VIP_PRICE");
        public final static Property Pf_price = new Property(16, Double.class, "pf_price", false, "PF_PRICE");
        public final static Property Scheme_price = new Property(17, Double.class, "scheme_price", false, "SCHEME_PRICE");
        public final static Property Cost_price = new Property(18, Double.class, "cost_price", false, "COST_PRICE");
        public final static Property Base_price1 = new Property(19, Double.class, "base_price1", false, "BASE_PRICE1");
        public final static Property Base_price2 = new Property(20, Double.class, "base_price2", false, "BASE_PRICE2");
        public final static Property Base_price3 = new Property(21, Double.class, "base_price3", false, "BASE_PRICE3");
        public final static Property Base_price4 = new Property(22, Double.class, "base_price4", false, "BASE_PRICE4");
        public final static Property Purchase_rate = new Property(23, Double.class, "purchase_rate", false, "PURCHASE_RATE");
        public final static Property Sale_rate = new Property(24, Double.class, "sale_rate", false, "SALE_RATE");
        public final static Property Purchase_spec = new Property(25, Double.class, "purchase_spec", false, "PURCHASE_SPEC");
        public final static Property Sale_spec = new Property(26, Double.class, "sale_spec", false, "SALE_SPEC");
        /**
         * Ordinals 27, 28, 31 and 33 are nullable TEXT columns too; they sit between the double
         * columns.
         */
        public final static Property Itemtype = new Property(27, String.class, "itemtype", false, "ITEMTYPE");
        public final static Property Sale_way = new Property(28, String.class, "sale_way", false, "SALE_WAY");
        /**
         * Validdays, Unitfactor and Netjprice use primitive double.class. This matches their NOT
         * NULL columns and the binds and reads below that skip null checks for them.
         */
        public final static Property Validdays = new Property(29, double.class, "validdays", false, "VALIDDAYS");
        public final static Property Unitfactor = new Property(30, double.class, "unitfactor", false, "UNITFACTOR");
        public final static Property Stock = new Property(31, String.class, "stock", false, "STOCK");
        public final static Property Netjprice = new Property(32, double.class, "netjprice", false, "NETJPRICE");
        /**
         * Ordinal 33 is the last one. A new property would take ordinal 34 and must be added at
         * the same position in the DDL, in both bindValues methods and in both readEntity methods.
         */
        public final static Property Prodarea = new Property(33, String.class, "prodarea", false, "PRODAREA");
    }


    /**
     * Passes only the config to the base class, so no session is attached to this DAO.
     */
    public itemsDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the owning session to the base class.
     */
    public itemsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement begins CREATE TABLE IF NOT EXISTS "ITEMS", so
        // running it on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here follows the Property ordinals. _id as INTEGER PRIMARY KEY is SQLite's
        // rowid alias, so inserting a NULL key lets SQLite choose the id. The three NOT NULL
        // columns hold the primitive double fields.
        db.execSQL("CREATE TABLE " + constraint + "\"ITEMS\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: item_id
                "\"PLU_TYPE\" TEXT," + // 1: pluType
                "\"SONCODE\" TEXT," + // 2: soncode
                "\"SUP_NO\" TEXT," + // 3: sup_no
                "\"SUPPLIER\" TEXT," + // 4: supplier
                "\"ITEM_NO\" TEXT," + // 5: item_no
                "\"ITEM_SUBNO\" TEXT," + // 6: item_subno
                "\"ITEM_NAME\" TEXT," + // 7: item_name
                "\"ITEM_CLSNO\" TEXT," + // 8: item_clsno
                "\"ITEM_SIZE\" TEXT," + // 9: item_size
                "\"UNIT_NO\" TEXT," + // 10: unit_no
                "\"DEPCODE\" TEXT," + // 11: depcode
                "\"PRICE\" REAL," + // 12: price
                "\"BASE_PRICE\" REAL," + // 13: base_price
                "\"SALE_PRICE\" REAL," + // 14: sale_price
                "\"VIP_PRICE\" REAL," + // 15: vip_price
                "\"PF_PRICE\" REAL," + // 16: pf_price
                "\"SCHEME_PRICE\" REAL," + // 17: scheme_price
                "\"COST_PRICE\" REAL," + // 18: cost_price
                "\"BASE_PRICE1\" REAL," + // 19: base_price1
                "\"BASE_PRICE2\" REAL," + // 20: base_price2
                "\"BASE_PRICE3\" REAL," + // 21: base_price3
                "\"BASE_PRICE4\" REAL," + // 22: base_price4
                "\"PURCHASE_RATE\" REAL," + // 23: purchase_rate
                "\"SALE_RATE\" REAL," + // 24: sale_rate
                "\"PURCHASE_SPEC\" REAL," + // 25: purchase_spec
                "\"SALE_SPEC\" REAL," + // 26: sale_spec
                "\"ITEMTYPE\" TEXT," + // 27: itemtype
                "\"SALE_WAY\" TEXT," + // 28: sale_way
                "\"VALIDDAYS\" REAL NOT NULL ," + // 29: validdays
                "\"UNITFACTOR\" REAL NOT NULL ," + // 30: unitfactor
                "\"STOCK\" TEXT," + // 31: stock
                "\"NETJPRICE\" REAL NOT NULL ," + // 32: netjprice
                "\"PRODAREA\" TEXT);"); // 33: prodarea
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this gives DROP TABLE IF EXISTS "ITEMS", which passes quietly when
        // the table is absent; with false, execSQL fails on a missing table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ITEMS\"";
        db.execSQL(sql);
    }

    /**
     * Binds one entity for insert or update through greenDAO's Database statement wrapper. The
     * SQLiteStatement overload below does the same work with the Android type, and the two must
     * stay identical.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, items entity) {
        // Statements are reused across entities, so old values are cleared first. Without this, a
        // null field would keep the previous entity's value instead of being written as NULL.
        stmt.clearBindings();
 
        // A null key leaves parameter 1 unbound, so it is NULL. On insert, SQLite then assigns the
        // rowid, which updateKeyAfterInsert stores on the entity.
        Long item_id = entity.getItem_id();
        if (item_id != null) {
            stmt.bindLong(1, item_id);
        }
 
        // String fields follow one rule: they are bound only when non-null, so an unset field
        // stays NULL in the row after clearBindings.
        String pluType = entity.getPluType();
        if (pluType != null) {
            stmt.bindString(2, pluType);
        }
 
        String soncode = entity.getSoncode();
        if (soncode != null) {
            stmt.bindString(3, soncode);
        }
 
        String sup_no = entity.getSup_no();
        if (sup_no != null) {
            stmt.bindString(4, sup_no);
        }
 
        String supplier = entity.getSupplier();
        if (supplier != null) {
            stmt.bindString(5, supplier);
        }
 
        String item_no = entity.getItem_no();
        if (item_no != null) {
            stmt.bindString(6, item_no);
        }
 
        String item_subno = entity.getItem_subno();
        if (item_subno != null) {
            stmt.bindString(7, item_subno);
        }
 
        String item_name = entity.getItem_name();
        if (item_name != null) {
            stmt.bindString(8, item_name);
        }
 
        String item_clsno = entity.getItem_clsno();
        if (item_clsno != null) {
            stmt.bindString(9, item_clsno);
        }
 
        String item_size = entity.getItem_size();
        if (item_size != null) {
            stmt.bindString(10, item_size);
        }
 
        String unit_no = entity.getUnit_no();
        if (unit_no != null) {
            stmt.bindString(11, unit_no);
        }
 
        String depcode = entity.getDepcode();
        if (depcode != null) {
            stmt.bindString(12, depcode);
        }
 
        // Each parameter index is the Property ordinal plus one. For example, Price has ordinal 12
        // and binds at parameter 13.
        Double price = entity.getPrice();
        if (price != null) {
            stmt.bindDouble(13, price);
        }
 
        Double base_price = entity.getBase_price();
        if (base_price != null) {
            stmt.bindDouble(14, base_price);
        }
 
        Double sale_price = entity.getSale_price();
        if (sale_price != null) {
            stmt.bindDouble(15, sale_price);
        }
 
        Double vip_price = entity.getVip_price();
        if (vip_price != null) {
            stmt.bindDouble(16, vip_price);
        }
 
        Double pf_price = entity.getPf_price();
        if (pf_price != null) {
            stmt.bindDouble(17, pf_price);
        }
 
        Double scheme_price = entity.getScheme_price();
        if (scheme_price != null) {
            stmt.bindDouble(18, scheme_price);
        }
 
        Double cost_price = entity.getCost_price();
        if (cost_price != null) {
            stmt.bindDouble(19, cost_price);
        }
 
        Double base_price1 = entity.getBase_price1();
        if (base_price1 != null) {
            stmt.bindDouble(20, base_price1);
        }
 
        Double base_price2 = entity.getBase_price2();
        if (base_price2 != null) {
            stmt.bindDouble(21, base_price2);
        }
 
        Double base_price3 = entity.getBase_price3();
        if (base_price3 != null) {
            stmt.bindDouble(22, base_price3);
        }
 
        Double base_price4 = entity.getBase_price4();
        if (base_price4 != null) {
            stmt.bindDouble(23, base_price4);
        }
 
        Double purchase_rate = entity.getPurchase_rate();
        if (purchase_rate != null) {
            stmt.bindDouble(24, purchase_rate);
        }
 
        Double sale_rate = entity.getSale_rate();
        if (sale_rate != null) {
            stmt.bindDouble(25, sale_rate);
        }
 
        Double purchase_spec = entity.getPurchase_spec();
        if (purchase_spec != null) {
            stmt.bindDouble(26, purchase_spec);
        }
 
        Double sale_spec = entity.getSale_spec();
        if (sale_spec != null) {
            stmt.bindDouble(27, sale_spec);
        }
 
        String itemtype = entity.getItemtype();
        if (itemtype != null) {
            stmt.bindString(28, itemtype);
        }
 
        String sale_way = entity.getSale_way();
        if (sale_way != null) {
            stmt.bindString(29, sale_way);
        }
        // There is no null check here because these getters return primitive doubles, so a value
        // is always written to the NOT NULL columns at parameters 30 and 31.
        stmt.bindDouble(30, entity.getValiddays());
        stmt.bindDouble(31, entity.getUnitfactor());
 
        String stock = entity.getStock();
        if (stock != null) {
            stmt.bindString(32, stock);
        }
        // Netjprice, ordinal 32, is bound the same way at parameter 33.
        stmt.bindDouble(33, entity.getNetjprice());
 
        // This is the last parameter, 34. The statement the base class prepares must have exactly
        // this many placeholders, in this order.
        String prodarea = entity.getProdarea();
        if (prodarea != null) {
            stmt.bindString(34, prodarea);
        }
    }

    /**
     * This is the Android SQLiteStatement form of the binding above, with the same indices and
     * null handling. A change to one must be copied to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, items entity) {
        // Cleared for the same reason as above: a reused statement would otherwise carry the
        // previous entity's bindings.
        stmt.clearBindings();
 
        Long item_id = entity.getItem_id();
        if (item_id != null) {
            stmt.bindLong(1, item_id);
        }
 
        String pluType = entity.getPluType();
        if (pluType != null) {
            stmt.bindString(2, pluType);
        }
 
        String soncode = entity.getSoncode();
        if (soncode != null) {
            stmt.bindString(3, soncode);
        }
 
        String sup_no = entity.getSup_no();
        if (sup_no != null) {
            stmt.bindString(4, sup_no);
        }
 
        String supplier = entity.getSupplier();
        if (supplier != null) {
            stmt.bindString(5, supplier);
        }
 
        String item_no = entity.getItem_no();
        if (item_no != null) {
            stmt.bindString(6, item_no);
        }
 
        String item_subno = entity.getItem_subno();
        if (item_subno != null) {
            stmt.bindString(7, item_subno);
        }
 
        String item_name = entity.getItem_name();
        if (item_name != null) {
            stmt.bindString(8, item_name);
        }
 
        String item_clsno = entity.getItem_clsno();
        if (item_clsno != null) {
            stmt.bindString(9, item_clsno);
        }
 
        String item_size = entity.getItem_size();
        if (item_size != null) {
            stmt.bindString(10, item_size);
        }
 
        String unit_no = entity.getUnit_no();
        if (unit_no != null) {
            stmt.bindString(11, unit_no);
        }
 
        String depcode = entity.getDepcode();
        if (depcode != null) {
            stmt.bindString(12, depcode);
        }
 
        Double price = entity.getPrice();
        if (price != null) {
            stmt.bindDouble(13, price);
        }
 
        Double base_price = entity.getBase_price();
        if (base_price != null) {
            stmt.bindDouble(14, base_price);
        }
 
        Double sale_price = entity.getSale_price();
        if (sale_price != null) {
            stmt.bindDouble(15, sale_price);
        }
 
        Double vip_price = entity.getVip_price();
        if (vip_price != null) {
            stmt.bindDouble(16, vip_price);
        }
 
        Double pf_price = entity.getPf_price();
        if (pf_price != null) {
            stmt.bindDouble(17, pf_price);
        }
 
        Double scheme_price = entity.getScheme_price();
        if (scheme_price != null) {
            stmt.bindDouble(18, scheme_price);
        }
 
        Double cost_price = entity.getCost_price();
        if (cost_price != null) {
            stmt.bindDouble(19, cost_price);
        }
 
        Double base_price1 = entity.getBase_price1();
        if (base_price1 != null) {
            stmt.bindDouble(20, base_price1);
        }
 
        Double base_price2 = entity.getBase_price2();
        if (base_price2 != null) {
            stmt.bindDouble(21, base_price2);
        }
 
        Double base_price3 = entity.getBase_price3();
        if (base_price3 != null) {
            stmt.bindDouble(22, base_price3);
        }
 
        Double base_price4 = entity.getBase_price4();
        if (base_price4 != null) {
            stmt.bindDouble(23, base_price4);
        }
 
        Double purchase_rate = entity.getPurchase_rate();
        if (purchase_rate != null) {
            stmt.bindDouble(24, purchase_rate);
        }
 
        Double sale_rate = entity.getSale_rate();
        if (sale_rate != null) {
            stmt.bindDouble(25, sale_rate);
        }
 
        Double purchase_spec = entity.getPurchase_spec();
        if (purchase_spec != null) {
            stmt.bindDouble(26, purchase_spec);
        }
 
        Double sale_spec = entity.getSale_spec();
        if (sale_spec != null) {
            stmt.bindDouble(27, sale_spec);
        }
 
        String itemtype = entity.getItemtype();
        if (itemtype != null) {
            stmt.bindString(28, itemtype);
        }
 
        String sale_way = entity.getSale_way();
        if (sale_way != null) {
            stmt.bindString(29, sale_way);
        }
        // The primitive double fields are again bound unconditionally.
        stmt.bindDouble(30, entity.getValiddays());
        stmt.bindDouble(31, entity.getUnitfactor());
 
        String stock = entity.getStock();
        if (stock != null) {
            stmt.bindString(32, stock);
        }
        stmt.bindDouble(33, entity.getNetjprice());
 
        String prodarea = entity.getProdarea();
        if (prodarea != null) {
            stmt.bindString(34, prodarea);
        }
    }

    /**
     * Reads only the key column. offset is where this entity's columns start in the cursor row; it
     * is 0 for a plain query on ITEMS.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id gives null rather than 0, so a row without a key is not mistaken for id 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public items readEntity(Cursor cursor, int offset) {
        // Constructor arguments are positional and must follow Property ordinal order, because
        // column offset+n holds ordinal n. For example, with offset 5, price is read from column
        // 17.
        items entity = new items(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // item_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pluType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // soncode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // sup_no
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // supplier
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // item_no
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // item_subno
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // item_name
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // item_clsno
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // item_size
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // unit_no
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // depcode
            cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12), // price
            cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13), // base_price
            cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14), // sale_price
            cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15), // vip_price
            cursor.isNull(offset + 16) ? null : cursor.getDouble(offset + 16), // pf_price
            cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17), // scheme_price
            cursor.isNull(offset + 18) ? null : cursor.getDouble(offset + 18), // cost_price
            cursor.isNull(offset + 19) ? null : cursor.getDouble(offset + 19), // base_price1
            cursor.isNull(offset + 20) ? null : cursor.getDouble(offset + 20), // base_price2
            cursor.isNull(offset + 21) ? null : cursor.getDouble(offset + 21), // base_price3
            cursor.isNull(offset + 22) ? null : cursor.getDouble(offset + 22), // base_price4
            cursor.isNull(offset + 23) ? null : cursor.getDouble(offset + 23), // purchase_rate
            cursor.isNull(offset + 24) ? null : cursor.getDouble(offset + 24), // sale_rate
            cursor.isNull(offset + 25) ? null : cursor.getDouble(offset + 25), // purchase_spec
            cursor.isNull(offset + 26) ? null : cursor.getDouble(offset + 26), // sale_spec
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // itemtype
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // sale_way
            cursor.getDouble(offset + 29), // validdays
            cursor.getDouble(offset + 30), // unitfactor
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // stock
            cursor.getDouble(offset + 32), // netjprice
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33) // prodarea
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, items entity, int offset) {
        // Fills an existing entity in place, using the same column mapping as the constructor form
        // above. The key is overwritten as well.
        entity.setItem_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPluType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSoncode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSup_no(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSupplier(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setItem_no(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setItem_subno(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setItem_name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setItem_clsno(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setItem_size(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUnit_no(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDepcode(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // A NULL REAL column comes back as a null Double, which matches what bindValues writes for
        // a null field.
        entity.setPrice(cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12));
        entity.setBase_price(cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13));
        entity.setSale_price(cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14));
        entity.setVip_price(cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15));
        entity.setPf_price(cursor.isNull(offset + 16) ? null : cursor.getDouble(offset + 16));
        entity.setScheme_price(cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17));
        entity.setCost_price(cursor.isNull(offset + 18) ? null : cursor.getDouble(offset + 18));
        entity.setBase_price1(cursor.isNull(offset + 19) ? null : cursor.getDouble(offset + 19));
        entity.setBase_price2(cursor.isNull(offset + 20) ? null : cursor.getDouble(offset + 20));
        entity.setBase_price3(cursor.isNull(offset + 21) ? null : cursor.getDouble(offset + 21));
        entity.setBase_price4(cursor.isNull(offset + 22) ? null : cursor.getDouble(offset + 22));
        entity.setPurchase_rate(cursor.isNull(offset + 23) ? null : cursor.getDouble(offset + 23));
        entity.setSale_rate(cursor.isNull(offset + 24) ? null : cursor.getDouble(offset + 24));
        entity.setPurchase_spec(cursor.isNull(offset + 25) ? null : cursor.getDouble(offset + 25));
        entity.setSale_spec(cursor.isNull(offset + 26) ? null : cursor.getDouble(offset + 26));
        entity.setItemtype(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setSale_way(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        // These three columns are read without isNull, relying on the NOT NULL constraint from
        // createTable.
        entity.setValiddays(cursor.getDouble(offset + 29));
        entity.setUnitfactor(cursor.getDouble(offset + 30));
        entity.setStock(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setNetjprice(cursor.getDouble(offset + 32));
        entity.setProdarea(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(items entity, long rowId) {
        // rowId is the id SQLite gave the new row. Because _id aliases the rowid, this is the key,
        // and setting it keeps the entity in step with its row.
        entity.setItem_id(rowId);
        // The same value is returned to the base class as the entity's key.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(items entity) {
        // A null entity yields null rather than throwing.
        if(entity != null) {
            return entity.getItem_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(items entity) {
        // Unlike getKey, this needs a non-null entity. false means no id has been assigned yet, as
        // for an entity that has not been inserted.
        return entity.getItem_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class's update methods write changes for this entity type,
        // since every stored row has a key.
        return true;
    }
    
}
