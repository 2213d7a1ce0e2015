/*
 * Sets up the local greenDAO schema: it registers one DAO config per entity, creates or drops the
 * entity tables, and hands out DaoSessions that share those configs. AppContext builds it on the
 * SQLite database opened through DevOpenHelper and keeps one session from newSession. The create,
 * drop and register lists name the same DAOs, so an entity added to one list must be added to all
 * three or its table or its DAO will be missing.
 */
package com.zalmeno.ronghui.localdb.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Stored as the SQLite user version by the open helper; raising it makes the helper call
     * onUpgrade on the next open.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false, as onCreate passes, creating a table that already exists fails;
        // true makes the call repeatable.
        barcodeDao.createTable(db, ifNotExists);
        batchnoDao.createTable(db, ifNotExists);
        bigpackDao.createTable(db, ifNotExists);
        billindexDao.createTable(db, ifNotExists);
        branchinfoDao.createTable(db, ifNotExists);
        caigoudingdanDao.createTable(db, ifNotExists);
        caigoudingdanmxDao.createTable(db, ifNotExists);
        caigoujinjiaDao.createTable(db, ifNotExists);
        departDao.createTable(db, ifNotExists);
        itembarcodeDao.createTable(db, ifNotExists);
        itemclsDao.createTable(db, ifNotExists);
        itemsDao.createTable(db, ifNotExists);
        itemsupDao.createTable(db, ifNotExists);
        itemunitDao.createTable(db, ifNotExists);
        menusDao.createTable(db, ifNotExists);
        multiplepackDao.createTable(db, ifNotExists);
        newcolorinfoDao.createTable(db, ifNotExists);
        newgoodsDao.createTable(db, ifNotExists);
        newitembarcodeDao.createTable(db, ifNotExists);
        newsizeinfoDao.createTable(db, ifNotExists);
        offLineStockDao.createTable(db, ifNotExists);
        orderdetailDao.createTable(db, ifNotExists);
        ordermainDao.createTable(db, ifNotExists);
        policyDao.createTable(db, ifNotExists);
        priceflowdetailDao.createTable(db, ifNotExists);
        promotionsDao.createTable(db, ifNotExists);
        shelvesDao.createTable(db, ifNotExists);
        shelvesitemsDao.createTable(db, ifNotExists);
        supplierinfoDao.createTable(db, ifNotExists);
        synclogsDao.createTable(db, ifNotExists);
        sysoperatorDao.createTable(db, ifNotExists);
        tendDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // ifExists true, as onUpgrade passes, lets each drop skip tables that are absent.
        barcodeDao.dropTable(db, ifExists);
        batchnoDao.dropTable(db, ifExists);
        bigpackDao.dropTable(db, ifExists);
        billindexDao.dropTable(db, ifExists);
        branchinfoDao.dropTable(db, ifExists);
        caigoudingdanDao.dropTable(db, ifExists);
        caigoudingdanmxDao.dropTable(db, ifExists);
        caigoujinjiaDao.dropTable(db, ifExists);
        departDao.dropTable(db, ifExists);
        itembarcodeDao.dropTable(db, ifExists);
        itemclsDao.dropTable(db, ifExists);
        itemsDao.dropTable(db, ifExists);
        itemsupDao.dropTable(db, ifExists);
        itemunitDao.dropTable(db, ifExists);
        menusDao.dropTable(db, ifExists);
        multiplepackDao.dropTable(db, ifExists);
        newcolorinfoDao.dropTable(db, ifExists);
        newgoodsDao.dropTable(db, ifExists);
        newitembarcodeDao.dropTable(db, ifExists);
        newsizeinfoDao.dropTable(db, ifExists);
        offLineStockDao.dropTable(db, ifExists);
        orderdetailDao.dropTable(db, ifExists);
        ordermainDao.dropTable(db, ifExists);
        policyDao.dropTable(db, ifExists);
        priceflowdetailDao.dropTable(db, ifExists);
        promotionsDao.dropTable(db, ifExists);
        shelvesDao.dropTable(db, ifExists);
        shelvesitemsDao.dropTable(db, ifExists);
        supplierinfoDao.dropTable(db, ifExists);
        synclogsDao.dropTable(db, ifExists);
        sysoperatorDao.dropTable(db, ifExists);
        tendDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform SQLiteDatabase in greenDAO's Database interface and delegates to the
        // other constructor.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // The base class keeps db and the schema version; each registerDaoClass adds that DAO's
        // config to daoConfigMap, which every session built here reuses.
        super(db, SCHEMA_VERSION);
        registerDaoClass(barcodeDao.class);
        registerDaoClass(batchnoDao.class);
        registerDaoClass(bigpackDao.class);
        registerDaoClass(billindexDao.class);
        registerDaoClass(branchinfoDao.class);
        registerDaoClass(caigoudingdanDao.class);
        registerDaoClass(caigoudingdanmxDao.class);
        registerDaoClass(caigoujinjiaDao.class);
        registerDaoClass(departDao.class);
        registerDaoClass(itembarcodeDao.class);
        registerDaoClass(itemclsDao.class);
        registerDaoClass(itemsDao.class);
        registerDaoClass(itemsupDao.class);
        registerDaoClass(itemunitDao.class);
        registerDaoClass(menusDao.class);
        registerDaoClass(multiplepackDao.class);
        registerDaoClass(newcolorinfoDao.class);
        registerDaoClass(newgoodsDao.class);
        registerDaoClass(newitembarcodeDao.class);
        registerDaoClass(newsizeinfoDao.class);
        registerDaoClass(offLineStockDao.class);
        registerDaoClass(orderdetailDao.class);
        registerDaoClass(ordermainDao.class);
        registerDaoClass(policyDao.class);
        registerDaoClass(priceflowdetailDao.class);
        registerDaoClass(promotionsDao.class);
        registerDaoClass(shelvesDao.class);
        registerDaoClass(shelvesitemsDao.class);
        registerDaoClass(supplierinfoDao.class);
        registerDaoClass(synclogsDao.class);
        registerDaoClass(sysoperatorDao.class);
        registerDaoClass(tendDao.class);
    }

    public DaoSession newSession() {
        // The session identity scope caches loaded entities in the session, so loading the same
        // key twice returns the same object, and in-place edits to it are seen by every reader of
        // that session.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose the identity scope, e.g. None to get a fresh object on each load.
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}. */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // Opens the named file at SCHEMA_VERSION, so a lower stored version leads to
            // onUpgrade.
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Runs once for a new database file, so plain creation without IF NOT EXISTS is enough
            // here.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        /**
         * This is the helper AppContext uses for ronghui.db.
         */
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Tables come back empty, so all locally stored rows are lost on any version rise,
            // with no data carried over.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
