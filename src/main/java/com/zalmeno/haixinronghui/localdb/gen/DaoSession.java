/*
 * Builds and holds one data-access object for each of 32 local-database entity classes, all
 * sharing the one Database handed to the constructor. The constructor copies a template DaoConfig
 * for each DAO class from the given map, sets up that copy's identity scope with the requested
 * IdentityScopeType, builds the DAO on the copy with this session as its owner, and registers the
 * DAO under its entity class. Callers then reach a table either through the typed getters or
 * through the entity-class lookups of AbstractDaoSession, and both paths lead to the same
 * instances. clear() empties the cached entities of every table without touching stored rows or
 * the DAOs themselves.
 */
package com.zalmeno.haixinronghui.localdb.gen;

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

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the map's templates; each one holds the identity scope of its table,
     * which is why clear() works through these fields and not through the DAOs.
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
     * One DAO per table, each built on the config field of the same name, set once in the
     * constructor and kept for the life of the session; the getters hand out these same instances.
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
    private final tendDao tendDao;

    /**
     * Precondition: daoConfigMap must hold an entry for every one of the 32 DAO classes used
     * below; a missing entry makes get return null, the clone call on it throws
     * NullPointerException, and the constructor stops before any DAO exists. The type argument
     * sets caching for all tables at once, for example IdentityScopeType.None leaves every DAO
     * without a cache while Session gives each table its own.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Gives the base session the connection and the registry that the registerDao calls at the
        // end of this constructor fill in.
        super(db);

        // Cloning leaves the caller's template untouched, so several sessions built from one map
        // each get their own identity scope; setting up the template itself would make them share
        // one cache and let one session's clear() empty another's.
        barcodeDaoConfig = daoConfigMap.get(barcodeDao.class).clone();
        // Must come after the clone and before the DAO is built below, because each DAO picks up
        // the identity scope from the config it is given when it is constructed.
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

        // Same copy-then-scope step as every block above; a new table needs its own config field,
        // block here, DAO construction, registration and clear() line, or it drops out of one of
        // these paths.
        tendDaoConfig = daoConfigMap.get(tendDao.class).clone();
        tendDaoConfig.initIdentityScope(type);

        // DAOs are built only after all configs are ready; each receives its own config plus a
        // reference back to this session, so every DAO works against the same Database.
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
        // Every DAO field is set before the first registration below, so no null is ever
        // registered.
        tendDao = new tendDao(tendDaoConfig, this);

        // Registration maps each entity class to its DAO inside AbstractDaoSession, which lets
        // generic session calls such as insert(entity) find the right table by the entity's class;
        // pairing a class with the wrong DAO would route those calls to another table.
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
     * Drops every cached entity from all 32 identity scopes, for example after rows were changed
     * behind the DAOs' backs, so later loads build fresh objects from the database instead of
     * returning cached ones; stored rows and the DAO instances stay as they are.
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
        // Last of the 32 configs; a table whose config is left off this list keeps its cached
        // entities after clear().
        tendDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the single instance built in the constructor, the same one registered for
     * barcode.class, so calls through either path share one identity scope.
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
     * Like every getter here, returns a non-null DAO once the constructor has finished, because
     * each DAO field is final and assigned there.
     */
    public tendDao getTendDao() {
        return tendDao;
    }

}
