/*
 * Builds and holds one greenDAO DAO for each of 32 local entity tables, all sharing one database
 * handle. The constructor first clones each DAO's template configuration from the supplied map and
 * sets up its identity scope. It then creates each DAO with its clone and this session, and
 * registers each DAO under its entity class. Callers get a DAO through its getter; clear() empties
 * every identity scope without touching stored rows. All configurations and DAOs are final and set
 * once, so the set of tables is fixed for the session's lifetime.
 */
package com.zalmeno.ronghui.localdb.gen;

import com.zalmeno.ronghui.localdb.model.barcode;
import com.zalmeno.ronghui.localdb.model.batchno;
import com.zalmeno.ronghui.localdb.model.bigpack;
import com.zalmeno.ronghui.localdb.model.billindex;
import com.zalmeno.ronghui.localdb.model.branchinfo;
import com.zalmeno.ronghui.localdb.model.caigoudingdan;
import com.zalmeno.ronghui.localdb.model.caigoudingdanmx;
import com.zalmeno.ronghui.localdb.model.caigoujinjia;
import com.zalmeno.ronghui.localdb.model.depart;
import com.zalmeno.ronghui.localdb.model.itembarcode;
import com.zalmeno.ronghui.localdb.model.itemcls;
import com.zalmeno.ronghui.localdb.model.items;
import com.zalmeno.ronghui.localdb.model.itemsup;
import com.zalmeno.ronghui.localdb.model.itemunit;
import com.zalmeno.ronghui.localdb.model.menus;
import com.zalmeno.ronghui.localdb.model.multiplepack;
import com.zalmeno.ronghui.localdb.model.newcolorinfo;
import com.zalmeno.ronghui.localdb.model.newgoods;
import com.zalmeno.ronghui.localdb.model.newitembarcode;
import com.zalmeno.ronghui.localdb.model.newsizeinfo;
import com.zalmeno.ronghui.localdb.model.offLineStock;
import com.zalmeno.ronghui.localdb.model.orderdetail;
import com.zalmeno.ronghui.localdb.model.ordermain;
import com.zalmeno.ronghui.localdb.model.policy;
import com.zalmeno.ronghui.localdb.model.priceflowdetail;
import com.zalmeno.ronghui.localdb.model.promotions;
import com.zalmeno.ronghui.localdb.model.shelves;
import com.zalmeno.ronghui.localdb.model.shelvesitems;
import com.zalmeno.ronghui.localdb.model.supplierinfo;
import com.zalmeno.ronghui.localdb.model.synclogs;
import com.zalmeno.ronghui.localdb.model.sysoperator;
import com.zalmeno.ronghui.localdb.model.tend;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Each config is this session's own clone of the template for one DAO and carries that DAO's
     * identity scope, so caches are never shared with another session built from the same map.
     */
    private final DaoConfig barcodeDaoConfig;
    private final DaoConfig batchnoDaoConfig;
    private final DaoConfig bigpackDaoConfig;
    private final DaoConfig billindexDaoConfig;
    private final DaoConfig branchinfoDaoConfig;
    private final DaoConfig caigoudingdanDaoConfig;
    private final DaoConfig caigoudingdanmxDaoConfig;
    private final DaoConfig caigoujinjiaDaoConfig;
    private final DaoConfig departDaoConfig;
    private final DaoConfig itembarcodeDaoConfig;
    private final DaoConfig itemclsDaoConfig;
    private final DaoConfig itemsDaoConfig;
    private final DaoConfig itemsupDaoConfig;
    private final DaoConfig itemunitDaoConfig;
    private final DaoConfig menusDaoConfig;
    private final DaoConfig multiplepackDaoConfig;
    private final DaoConfig newcolorinfoDaoConfig;
    private final DaoConfig newgoodsDaoConfig;
    private final DaoConfig newitembarcodeDaoConfig;
    private final DaoConfig newsizeinfoDaoConfig;
    private final DaoConfig offLineStockDaoConfig;
    private final DaoConfig orderdetailDaoConfig;
    private final DaoConfig ordermainDaoConfig;
    private final DaoConfig policyDaoConfig;
    private final DaoConfig priceflowdetailDaoConfig;
    private final DaoConfig promotionsDaoConfig;
    private final DaoConfig shelvesDaoConfig;
    private final DaoConfig shelvesitemsDaoConfig;
    private final DaoConfig supplierinfoDaoConfig;
    private final DaoConfig synclogsDaoConfig;
    private final DaoConfig sysoperatorDaoConfig;
    private final DaoConfig tendDaoConfig;

    /**
     * One DAO per entity type, each bound to the matching config above and to this session, and
     * kept for the session's whole lifetime.
     */
    private final barcodeDao barcodeDao;
    private final batchnoDao batchnoDao;
    private final bigpackDao bigpackDao;
    private final billindexDao billindexDao;
    private final branchinfoDao branchinfoDao;
    private final caigoudingdanDao caigoudingdanDao;
    private final caigoudingdanmxDao caigoudingdanmxDao;
    private final caigoujinjiaDao caigoujinjiaDao;
    private final departDao departDao;
    private final itembarcodeDao itembarcodeDao;
    private final itemclsDao itemclsDao;
    private final itemsDao itemsDao;
    private final itemsupDao itemsupDao;
    private final itemunitDao itemunitDao;
    private final menusDao menusDao;
    private final multiplepackDao multiplepackDao;
    private final newcolorinfoDao newcolorinfoDao;
    private final newgoodsDao newgoodsDao;
    private final newitembarcodeDao newitembarcodeDao;
    private final newsizeinfoDao newsizeinfoDao;
    private final offLineStockDao offLineStockDao;
    private final orderdetailDao orderdetailDao;
    private final ordermainDao ordermainDao;
    private final policyDao policyDao;
    private final priceflowdetailDao priceflowdetailDao;
    private final promotionsDao promotionsDao;
    private final shelvesDao shelvesDao;
    private final shelvesitemsDao shelvesitemsDao;
    private final supplierinfoDao supplierinfoDao;
    private final synclogsDao synclogsDao;
    private final sysoperatorDao sysoperatorDao;
    /**
     * Adding an entity type means adding a config field, a DAO field, the clone and init pair, the
     * construction and registerDao lines in the constructor, a clearIdentityScope line in clear()
     * and a getter. Missing the clear() line leaves that type's cache untouched when the session
     * is cleared.
     */
    private final tendDao tendDao;

    /**
     * The map supplies one template config per DAO class. The type argument decides whether each
     * cloned config gets an entity cache, and it applies to all 32 tables alike.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        // The base class keeps the database for the session's generic insert, load, query and
        // transaction methods, so it must be passed before any DAO is built.
        super(db);

        // Cloning keeps the identity scope created on the next line private to this session. If
        // the map has no entry for a DAO class, get returns null and clone throws a
        // NullPointerException, so construction fails at the first missing table.
        barcodeDaoConfig = daoConfigMap.get(barcodeDao.class).clone();
        // With IdentityScopeType.Session, this creates a cache in which loading the same row twice
        // yields the same object; with IdentityScopeType.None, no cache is kept.
        barcodeDaoConfig.initIdentityScope(type);

        batchnoDaoConfig = daoConfigMap.get(batchnoDao.class).clone();
        batchnoDaoConfig.initIdentityScope(type);

        bigpackDaoConfig = daoConfigMap.get(bigpackDao.class).clone();
        bigpackDaoConfig.initIdentityScope(type);

        billindexDaoConfig = daoConfigMap.get(billindexDao.class).clone();
        billindexDaoConfig.initIdentityScope(type);

        branchinfoDaoConfig = daoConfigMap.get(branchinfoDao.class).clone();
        branchinfoDaoConfig.initIdentityScope(type);

        caigoudingdanDaoConfig = daoConfigMap.get(caigoudingdanDao.class).clone();
        caigoudingdanDaoConfig.initIdentityScope(type);

        caigoudingdanmxDaoConfig = daoConfigMap.get(caigoudingdanmxDao.class).clone();
        caigoudingdanmxDaoConfig.initIdentityScope(type);

        caigoujinjiaDaoConfig = daoConfigMap.get(caigoujinjiaDao.class).clone();
        caigoujinjiaDaoConfig.initIdentityScope(type);

        departDaoConfig = daoConfigMap.get(departDao.class).clone();
        departDaoConfig.initIdentityScope(type);

        itembarcodeDaoConfig = daoConfigMap.get(itembarcodeDao.class).clone();
        itembarcodeDaoConfig.initIdentityScope(type);

        itemclsDaoConfig = daoConfigMap.get(itemclsDao.class).clone();
        itemclsDaoConfig.initIdentityScope(type);

        itemsDaoConfig = daoConfigMap.get(itemsDao.class).clone();
        itemsDaoConfig.initIdentityScope(type);

        itemsupDaoConfig = daoConfigMap.get(itemsupDao.class).clone();
        itemsupDaoConfig.initIdentityScope(type);

        itemunitDaoConfig = daoConfigMap.get(itemunitDao.class).clone();
        itemunitDaoConfig.initIdentityScope(type);

        menusDaoConfig = daoConfigMap.get(menusDao.class).clone();
        menusDaoConfig.initIdentityScope(type);

        multiplepackDaoConfig = daoConfigMap.get(multiplepackDao.class).clone();
        multiplepackDaoConfig.initIdentityScope(type);

        newcolorinfoDaoConfig = daoConfigMap.get(newcolorinfoDao.class).clone();
        newcolorinfoDaoConfig.initIdentityScope(type);

        newgoodsDaoConfig = daoConfigMap.get(newgoodsDao.class).clone();
        newgoodsDaoConfig.initIdentityScope(type);

        newitembarcodeDaoConfig = daoConfigMap.get(newitembarcodeDao.class).clone();
        newitembarcodeDaoConfig.initIdentityScope(type);

        newsizeinfoDaoConfig = daoConfigMap.get(newsizeinfoDao.class).clone();
        newsizeinfoDaoConfig.initIdentityScope(type);

        offLineStockDaoConfig = daoConfigMap.get(offLineStockDao.class).clone();
        offLineStockDaoConfig.initIdentityScope(type);

        orderdetailDaoConfig = daoConfigMap.get(orderdetailDao.class).clone();
        orderdetailDaoConfig.initIdentityScope(type);

        ordermainDaoConfig = daoConfigMap.get(ordermainDao.class).clone();
        ordermainDaoConfig.initIdentityScope(type);

        policyDaoConfig = daoConfigMap.get(policyDao.class).clone();
        policyDaoConfig.initIdentityScope(type);

        priceflowdetailDaoConfig = daoConfigMap.get(priceflowdetailDao.class).clone();
        priceflowdetailDaoConfig.initIdentityScope(type);

        promotionsDaoConfig = daoConfigMap.get(promotionsDao.class).clone();
        promotionsDaoConfig.initIdentityScope(type);

        shelvesDaoConfig = daoConfigMap.get(shelvesDao.class).clone();
        shelvesDaoConfig.initIdentityScope(type);

        shelvesitemsDaoConfig = daoConfigMap.get(shelvesitemsDao.class).clone();
        shelvesitemsDaoConfig.initIdentityScope(type);

        supplierinfoDaoConfig = daoConfigMap.get(supplierinfoDao.class).clone();
        supplierinfoDaoConfig.initIdentityScope(type);

        synclogsDaoConfig = daoConfigMap.get(synclogsDao.class).clone();
        synclogsDaoConfig.initIdentityScope(type);

        sysoperatorDaoConfig = daoConfigMap.get(sysoperatorDao.class).clone();
        sysoperatorDaoConfig.initIdentityScope(type);

        tendDaoConfig = daoConfigMap.get(tendDao.class).clone();
        tendDaoConfig.initIdentityScope(type);

        // DAOs are created only after all 32 configs are cloned and initialised, because each DAO
        // takes its config, and the cache inside it, at construction.
        barcodeDao = new barcodeDao(barcodeDaoConfig, this);
        batchnoDao = new batchnoDao(batchnoDaoConfig, this);
        bigpackDao = new bigpackDao(bigpackDaoConfig, this);
        billindexDao = new billindexDao(billindexDaoConfig, this);
        branchinfoDao = new branchinfoDao(branchinfoDaoConfig, this);
        caigoudingdanDao = new caigoudingdanDao(caigoudingdanDaoConfig, this);
        caigoudingdanmxDao = new caigoudingdanmxDao(caigoudingdanmxDaoConfig, this);
        caigoujinjiaDao = new caigoujinjiaDao(caigoujinjiaDaoConfig, this);
        departDao = new departDao(departDaoConfig, this);
        itembarcodeDao = new itembarcodeDao(itembarcodeDaoConfig, this);
        itemclsDao = new itemclsDao(itemclsDaoConfig, this);
        itemsDao = new itemsDao(itemsDaoConfig, this);
        itemsupDao = new itemsupDao(itemsupDaoConfig, this);
        itemunitDao = new itemunitDao(itemunitDaoConfig, this);
        menusDao = new menusDao(menusDaoConfig, this);
        multiplepackDao = new multiplepackDao(multiplepackDaoConfig, this);
        newcolorinfoDao = new newcolorinfoDao(newcolorinfoDaoConfig, this);
        newgoodsDao = new newgoodsDao(newgoodsDaoConfig, this);
        newitembarcodeDao = new newitembarcodeDao(newitembarcodeDaoConfig, this);
        newsizeinfoDao = new newsizeinfoDao(newsizeinfoDaoConfig, this);
        offLineStockDao = new offLineStockDao(offLineStockDaoConfig, this);
        orderdetailDao = new orderdetailDao(orderdetailDaoConfig, this);
        ordermainDao = new ordermainDao(ordermainDaoConfig, this);
        policyDao = new policyDao(policyDaoConfig, this);
        priceflowdetailDao = new priceflowdetailDao(priceflowdetailDaoConfig, this);
        promotionsDao = new promotionsDao(promotionsDaoConfig, this);
        shelvesDao = new shelvesDao(shelvesDaoConfig, this);
        shelvesitemsDao = new shelvesitemsDao(shelvesitemsDaoConfig, this);
        supplierinfoDao = new supplierinfoDao(supplierinfoDaoConfig, this);
        synclogsDao = new synclogsDao(synclogsDaoConfig, this);
        sysoperatorDao = new sysoperatorDao(sysoperatorDaoConfig, this);
        tendDao = new tendDao(tendDaoConfig, this);

        // Registration maps each entity class to its DAO. Generic session calls such as
        // insert(entity) or load(Class, key) then find the DAO from the entity's class. An entity
        // type left out here can still be used through its getter, but not through those generic
        // calls.
        registerDao(barcode.class, barcodeDao);
        registerDao(batchno.class, batchnoDao);
        registerDao(bigpack.class, bigpackDao);
        registerDao(billindex.class, billindexDao);
        registerDao(branchinfo.class, branchinfoDao);
        registerDao(caigoudingdan.class, caigoudingdanDao);
        registerDao(caigoudingdanmx.class, caigoudingdanmxDao);
        registerDao(caigoujinjia.class, caigoujinjiaDao);
        registerDao(depart.class, departDao);
        registerDao(itembarcode.class, itembarcodeDao);
        registerDao(itemcls.class, itemclsDao);
        registerDao(items.class, itemsDao);
        registerDao(itemsup.class, itemsupDao);
        registerDao(itemunit.class, itemunitDao);
        registerDao(menus.class, menusDao);
        registerDao(multiplepack.class, multiplepackDao);
        registerDao(newcolorinfo.class, newcolorinfoDao);
        registerDao(newgoods.class, newgoodsDao);
        registerDao(newitembarcode.class, newitembarcodeDao);
        registerDao(newsizeinfo.class, newsizeinfoDao);
        registerDao(offLineStock.class, offLineStockDao);
        registerDao(orderdetail.class, orderdetailDao);
        registerDao(ordermain.class, ordermainDao);
        registerDao(policy.class, policyDao);
        registerDao(priceflowdetail.class, priceflowdetailDao);
        registerDao(promotions.class, promotionsDao);
        registerDao(shelves.class, shelvesDao);
        registerDao(shelvesitems.class, shelvesitemsDao);
        registerDao(supplierinfo.class, supplierinfoDao);
        registerDao(synclogs.class, synclogsDao);
        registerDao(sysoperator.class, sysoperatorDao);
        registerDao(tend.class, tendDao);
    }
    
    /**
     * Empties every entity cache so that later loads rebuild objects from the database; no rows
     * are changed. Objects already handed out stay valid but are no longer returned from the
     * cache. After rows change by means that bypass these DAOs, call this or cached objects may
     * keep showing old values.
     */
    public void clear() {
        barcodeDaoConfig.clearIdentityScope();
        batchnoDaoConfig.clearIdentityScope();
        bigpackDaoConfig.clearIdentityScope();
        billindexDaoConfig.clearIdentityScope();
        branchinfoDaoConfig.clearIdentityScope();
        caigoudingdanDaoConfig.clearIdentityScope();
        caigoudingdanmxDaoConfig.clearIdentityScope();
        caigoujinjiaDaoConfig.clearIdentityScope();
        departDaoConfig.clearIdentityScope();
        itembarcodeDaoConfig.clearIdentityScope();
        itemclsDaoConfig.clearIdentityScope();
        itemsDaoConfig.clearIdentityScope();
        itemsupDaoConfig.clearIdentityScope();
        itemunitDaoConfig.clearIdentityScope();
        menusDaoConfig.clearIdentityScope();
        multiplepackDaoConfig.clearIdentityScope();
        newcolorinfoDaoConfig.clearIdentityScope();
        newgoodsDaoConfig.clearIdentityScope();
        newitembarcodeDaoConfig.clearIdentityScope();
        newsizeinfoDaoConfig.clearIdentityScope();
        offLineStockDaoConfig.clearIdentityScope();
        orderdetailDaoConfig.clearIdentityScope();
        ordermainDaoConfig.clearIdentityScope();
        policyDaoConfig.clearIdentityScope();
        priceflowdetailDaoConfig.clearIdentityScope();
        promotionsDaoConfig.clearIdentityScope();
        shelvesDaoConfig.clearIdentityScope();
        shelvesitemsDaoConfig.clearIdentityScope();
        supplierinfoDaoConfig.clearIdentityScope();
        synclogsDaoConfig.clearIdentityScope();
        sysoperatorDaoConfig.clearIdentityScope();
        tendDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the single instance made in the constructor, so repeated calls share one
     * DAO and one cache within this session.
     */
    public barcodeDao getBarcodeDao() {
        return barcodeDao;
    }

    public batchnoDao getBatchnoDao() {
        return batchnoDao;
    }

    public bigpackDao getBigpackDao() {
        return bigpackDao;
    }

    public billindexDao getBillindexDao() {
        return billindexDao;
    }

    public branchinfoDao getBranchinfoDao() {
        return branchinfoDao;
    }

    public caigoudingdanDao getCaigoudingdanDao() {
        return caigoudingdanDao;
    }

    public caigoudingdanmxDao getCaigoudingdanmxDao() {
        return caigoudingdanmxDao;
    }

    public caigoujinjiaDao getCaigoujinjiaDao() {
        return caigoujinjiaDao;
    }

    public departDao getDepartDao() {
        return departDao;
    }

    public itembarcodeDao getItembarcodeDao() {
        return itembarcodeDao;
    }

    public itemclsDao getItemclsDao() {
        return itemclsDao;
    }

    public itemsDao getItemsDao() {
        return itemsDao;
    }

    public itemsupDao getItemsupDao() {
        return itemsupDao;
    }

    public itemunitDao getItemunitDao() {
        return itemunitDao;
    }

    public menusDao getMenusDao() {
        return menusDao;
    }

    public multiplepackDao getMultiplepackDao() {
        return multiplepackDao;
    }

    public newcolorinfoDao getNewcolorinfoDao() {
        return newcolorinfoDao;
    }

    public newgoodsDao getNewgoodsDao() {
        return newgoodsDao;
    }

    public newitembarcodeDao getNewitembarcodeDao() {
        return newitembarcodeDao;
    }

    public newsizeinfoDao getNewsizeinfoDao() {
        return newsizeinfoDao;
    }

    public offLineStockDao getOffLineStockDao() {
        return offLineStockDao;
    }

    public orderdetailDao getOrderdetailDao() {
        return orderdetailDao;
    }

    public ordermainDao getOrdermainDao() {
        return ordermainDao;
    }

    public policyDao getPolicyDao() {
        return policyDao;
    }

    public priceflowdetailDao getPriceflowdetailDao() {
        return priceflowdetailDao;
    }

    public promotionsDao getPromotionsDao() {
        return promotionsDao;
    }

    public shelvesDao getShelvesDao() {
        return shelvesDao;
    }

    public shelvesitemsDao getShelvesitemsDao() {
        return shelvesitemsDao;
    }

    public supplierinfoDao getSupplierinfoDao() {
        return supplierinfoDao;
    }

    public synclogsDao getSynclogsDao() {
        return synclogsDao;
    }

    public sysoperatorDao getSysoperatorDao() {
        return sysoperatorDao;
    }

    /**
     * The last getter is like the others: a field read with no lazy creation, so it never returns
     * null once the constructor has finished.
     */
    public tendDao getTendDao() {
        return tendDao;
    }

}
