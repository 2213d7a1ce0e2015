/*
 * Drives barcode entry for the bill held in GlobalParmeters. It turns each scan or typed code into
 * a row in the local orderdetail table for that bill's order number. A scan flows through
 * addRecord (lookup locally, then online), DisplayProudct (show, convert pack items to their small
 * item, pick the price by bill type), gotoQty (order and duplicate checks) and saveRecord (insert,
 * add or replace quantity). UpdateBillSummary and ResetStatus then refresh the totals and clear
 * the entry state. The product being entered lives in currentProduct, and per-item overrides such
 * as price and dates live in modifyColumn. Both are cleared after every save. Leaving through
 * back() writes the bill totals and can hand the bill to the upload screen.
 */
package com.zalmeno.ronghui.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.zalmeno.ronghui.R;
import com.zalmeno.ronghui.application.AppContext;
import com.zalmeno.ronghui.application.GlobalParmeters;
import com.zalmeno.ronghui.btprinter.BtPrinterManager;
import com.zalmeno.ronghui.control.floatingaction.FloatingActionWidget;
import com.zalmeno.ronghui.jdbc.BussinessDataHelper;
import com.zalmeno.ronghui.jdbc.SyncBaseDataService;
import com.zalmeno.ronghui.localdb.gen.bigpackDao;
import com.zalmeno.ronghui.localdb.gen.caigoudingdanmxDao;
import com.zalmeno.ronghui.localdb.gen.caigoujinjiaDao;
import com.zalmeno.ronghui.localdb.gen.itemclsDao;
import com.zalmeno.ronghui.localdb.gen.itemsDao;
import com.zalmeno.ronghui.localdb.gen.itemsupDao;
import com.zalmeno.ronghui.localdb.gen.multiplepackDao;
import com.zalmeno.ronghui.localdb.gen.newcolorinfoDao;
import com.zalmeno.ronghui.localdb.gen.newitembarcodeDao;
import com.zalmeno.ronghui.localdb.gen.newsizeinfoDao;
import com.zalmeno.ronghui.localdb.gen.orderdetailDao;
import com.zalmeno.ronghui.localdb.gen.policyDao;
import com.zalmeno.ronghui.localdb.gen.supplierinfoDao;
import com.zalmeno.ronghui.localdb.gen.sysoperatorDao;
import com.zalmeno.ronghui.localdb.model.bigpack;
import com.zalmeno.ronghui.localdb.model.branchinfo;
import com.zalmeno.ronghui.localdb.model.caigoudingdanmx;
import com.zalmeno.ronghui.localdb.model.caigoujinjia;
import com.zalmeno.ronghui.localdb.model.itemcls;
import com.zalmeno.ronghui.localdb.model.items;
import com.zalmeno.ronghui.localdb.model.itemsup;
import com.zalmeno.ronghui.localdb.model.multiplepack;
import com.zalmeno.ronghui.localdb.model.newcolorinfo;
import com.zalmeno.ronghui.localdb.model.newitembarcode;
import com.zalmeno.ronghui.localdb.model.newsizeinfo;
import com.zalmeno.ronghui.localdb.model.orderdetail;
import com.zalmeno.ronghui.localdb.model.ordermain;
import com.zalmeno.ronghui.localdb.model.policy;
import com.zalmeno.ronghui.localdb.model.supplierinfo;
import com.zalmeno.ronghui.localdb.model.sysoperator;
import com.zalmeno.ronghui.model.GoodsModifyColumn;
import com.zalmeno.ronghui.model.OldPriceInfo;
import com.zalmeno.ronghui.model.RealTimeItemInfo;
import com.zalmeno.ronghui.util.KeyboardUtils;
import com.zalmeno.ronghui.util.KeysUtil;
import com.zalmeno.ronghui.util.ToastUtil;
import com.zalmeno.ronghui.util.device.NetWorkUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import zuo.biao.library.ui.BottomMenuView;
import zuo.biao.library.ui.DatePickerWindow;
import zuo.biao.library.ui.EditTextInfoActivity;
import zuo.biao.library.ui.TextClearSuit;
import zuo.biao.library.util.SettingUtil;
import zuo.biao.library.util.StringUtil;
import zuo.biao.library.util.TimeUtil;

/**
 * Handles scanning through BaseScanActivity and bottom-menu choices through onBottomMenuItemClick.
 * The View.OnClickListener method is empty; view clicks are routed by ButterKnife to onViewClicked
 * instead.
 */
public class DetailOrderActivity extends BaseScanActivity implements View.OnClickListener, BottomMenuView.OnBottomMenuItemClickListener {
    /**
     * Created in initData and used only by the background special-price lookup in DisplayProudct,
     * so it must exist before the first product is shown.
     */
    private BussinessDataHelper dbHelper;

    /**
     * The bundle icon and the factor label are hidden at the start of every addRecord and shown
     * again only when DisplayProudct handles a pack product (PluType "3" or "4").
     */
    @Bind(R.id.ivkunbang)
    ImageButton ivkunbang;
    @Bind(R.id.tv_unifactor)
    TextView tv_unifactor;
    //---引用单号---
    @Bind(R.id.tvrefrenceno)
    TextView tvrefrenceno;
    /**
     * Shown only when the current bill carries a reference number; initView decides this once when
     * the screen opens.
     */
    @Bind(R.id.llddh)
    LinearLayout llddh;
    /**
     * Turned yellow for pack products so the user sees that the entered quantity will be
     * multiplied by a factor; addRecord sets it back to white.
     */
    @Bind(R.id.llqty)
    LinearLayout llqty;

    @Bind(R.id.tv_barcode)
    TextView tvBarcode;
    @Bind(R.id.tv_class)
    TextView tvClass;
    @Bind(R.id.tv_producetime)
    TextView tvProducetime;
    /**
     * Visible for bill types "1", "3" and "30"; hidden for "2", "21" and "22"; other types keep
     * the layout default.
     */
    @Bind(R.id.rowproducetime)
    TableRow rowproducetime;
    @Bind(R.id.tvnotification)
    TextView tvnotification;
    @Bind(R.id.ibtnSearchBarMenu)
    ImageButton ibSearchGoods;

    /**
     * Request codes used to match results in onActivityResult. The bill-detail screen uses the
     * literal 30 both when it is started and in the result switch.
     */
    private static final int REQUEST_TO_BOTTOM_MENU = 1;
    private static final int REQUEST_TO_UPDATE_PRICE = 7;
    private static final int REQUEST_TO_UPDATE_PRODUCE_TIME = 8;
    private static final int REQUEST_TO_UPDATE_VALID_TIME = 9;
    private static final int REQUEST_TO_SEARCH_GOODS = 10;

    private TextView tvItemNo;
    private TextView tvName;
    private TextView tvSpecification;
    private TextView tvUnit;
    private TextView tvPurchasePrice;
    private TextView tvSalePrice;
    private TextView tvStock;
    private TextView tvSupplier;
    private TextView tvPfPrice;
    private TextView tvTotalQty;
    private TextView tvVipPrice;
    private TextView tvSpecPrice;

    protected EditText etQty;
    private CheckBox cbAutoScan;
    /**
     * Counts ENTER key events on the barcode field; addRecord runs when it reaches 2, and the
     * count then resets to 1.
     */
    private int enterCount = 1;
    /**
     * When true, every scan saves a quantity of 1 at once, with no prompt. The quantity box is
     * locked while this is on.
     */
    private boolean autoScanAddOne = false;
    private supplierinfo currentCustomer = null;
    private branchinfo currentBranchInfo = null;

    /**
     * Holds the result of the last item lookup; when it has more than one match, it is serialized
     * to JSON and passed to the search screen.
     */
    private List<items> tmpSource;
    /**
     * The item whose quantity will be saved. Set by lookups, replaced by the small-pack item for
     * pack products, set to null by rejections, by skips and by ResetStatus, and changed in memory
     * by unit selection.
     */
    protected items currentProduct;
    //修改后的商品属性
    private GoodsModifyColumn modifyColumn;
    //修改前的旧的价格。主要兼容多包装时的转换
    private OldPriceInfo oldPriceInfo = null;
    //客户价格政策
    policy py = null;
    /**
     * Item number of the scanned item before pack conversion, read later by the background
     * special-price query.
     */
    String item_no_tmp = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife must bind before initView, which uses bound views such as llddh and
        // rowproducetime. initData must run after initView because UpdateBillSummary writes to
        // tvTotalQty and Clear writes to the found TextViews.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_order);
        autoSetTitle();
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
    }

    /*============================视图============================*/
    /**
     * 处理视图逻辑
     */
    @Override
    public void initView() {
        super.initView();

        // Finds the search button again, though ButterKnife has already bound it; both refer to
        // the same view.
        ibSearchGoods = (ImageButton) findViewById(R.id.ibtnSearchBarMenu);
        tvItemNo = (TextView) findViewById(R.id.tv_item);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvSpecification = (TextView) findViewById(R.id.tv_specification);
        tvUnit = (TextView) findViewById(R.id.tv_unit);
        tvPurchasePrice = (TextView) findViewById(R.id.tv_purchaseprice);
        tvSalePrice = (TextView) findViewById(R.id.tv_saleprice);
        tvPfPrice = (TextView) findViewById(R.id.tv_pfprice);
        tvStock = (TextView) findViewById(R.id.tv_stock);
        tvSupplier = (TextView) findViewById(R.id.tv_supplier);
        tvTotalQty = (TextView) findViewById(R.id.tvSummary);
        tvVipPrice = (TextView) findViewById(R.id.tv_vipprice);
        tvSpecPrice = (TextView) findViewById(R.id.tv_specprice);
        // etBarcode is not declared in this class; it comes from BaseScanActivity and is the field
        // the scan flow reads in addRecord.
        etBarcode = (EditText) findViewById(R.id.etSearchBar);
        etQty = (EditText) findViewById(R.id.etQtyBar);
        cbAutoScan = (CheckBox) findViewById(R.id.cb_auto_scan_add);

        etBarcode.setHint("请扫描或输入条码");
        etBarcode.requestFocus();


        // Quantity starts at 1 so a plain scan followed by ENTER saves one unit.
        etQty.setText("1");

        //有引用单号时显示引用单号，否则隐藏
        String refsystemno = GlobalParmeters.getGlobalParas().getCurrentBillMain().getRefsystemno();
        // A blank or whitespace-only reference number counts as absent because isNotEmpty is
        // called with trimming enabled.
        if (StringUtil.isNotEmpty(refsystemno, true)) {
            llddh.setVisibility(View.VISIBLE);
            tvrefrenceno.setText(refsystemno);
        } else {
            llddh.setVisibility(View.GONE);
        }

        // Bill type is a string code from the global parameters; each case here only changes the
        // production-date row and, for "3"/"30", loads a price policy.
        switch (GlobalParmeters.getGlobalParas().getBillType()) {
            case "1":
                rowproducetime.setVisibility(View.VISIBLE);
                break;
            case "2":
            case "22":
                //禁止修改生产日期
                rowproducetime.setVisibility(View.GONE);
                break;
            case "21":
                //禁止修改生产日期
                rowproducetime.setVisibility(View.GONE);
                break;
            case "3":
            case "30":
                rowproducetime.setVisibility(View.VISIBLE);
                //查找客户对应的价格政策
                List<newcolorinfo> newcolorinfoList = AppContext.getInstance().getDaoSession().getNewcolorinfoDao().queryBuilder().where(newcolorinfoDao.Properties.Colorid.eq(GlobalParmeters.getGlobalParas().getCurrentBillMain().getSupno())).list();
                if (newcolorinfoList != null && newcolorinfoList.size() > 0) {
                    newcolorinfo cusvsp = newcolorinfoList.get(0);
                    List<policy> listzc = AppContext.getInstance().getDaoSession().getPolicyDao().queryBuilder().where(policyDao.Properties.Zccode.eq(cusvsp.getFlag())).list();
                    if (listzc != null && listzc.size() > 0) {
                        py = listzc.get(0);
                    }
                }
                break;

            default:
                break;
        }
        // With the camera option on, a floating button sends an ENTER key event, so a camera scan
        // can be confirmed without a hardware key.
        if (SettingUtil.isShowCamera) {
            //悬浮按钮模拟回车键
            FloatingActionWidget widget = new FloatingActionWidget(context);
            widget.setMainButtonIcon(R.mipmap.ic_submitted);
            widget.build();
            widget.getFloatingActionButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    KeysUtil.sendKeyEvent(KeyEvent.KEYCODE_ENTER);
                }
            });
        }
    }

    @Override
    public void initData() {
        super.initData();
        // UpdateBillSummary here shows the counts and sums of rows already saved for the current
        // order number, so an existing bill opens with its totals.
        dbHelper = new BussinessDataHelper();
        //更新统计信息
        UpdateBillSummary();
    }

    @Override
    public void initEvent() {
        // Each physical ENTER press usually reports a key-down and a key-up event. Counting to 2
        // makes addRecord run once per press, on the second event. Returning true for every ENTER
        // event keeps the field from acting on it.
        etBarcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (enterCount == 2) {
                        //不校验条码规则
                        addRecord();
                        enterCount = 1;
                    } else {
                        enterCount++;
                    }
                    return true;
                }
                return false;
            }
        });
        new TextClearSuit().addClearListener(etBarcode, findViewById(R.id.ibtnSearchBarClear));
        //数量框
        etQty.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        saveRecord();
                        return true;
                    }
                }
                return false;
            }
        });

        // Switching auto-add in either direction resets the quantity to 1. The box is locked while
        // auto-add is on, so each scan saves exactly one unit through gotoQty.
        cbAutoScan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tvnotification.setVisibility(View.VISIBLE);
                    tvnotification.setText("累加");
                } else {
                    tvnotification.setVisibility(View.GONE);
                    tvnotification.setText("");
                }
                autoScanAddOne = isChecked;
                //强制数量为1
                etQty.setText("1");
                etQty.setEnabled(!autoScanAddOne);
            }
        });
    }


    /**
     * 增加或修改明细数据
     */
    @Override
    protected void addRecord() {
        // Looks the input up in the items table, then in the barcode table, then on the server
        // when online. It leaves currentProduct set and calls DisplayProudct and gotoQty, or shows
        // a warning. Blank input returns at once.
        String inputCode = etBarcode.getText().toString();
        if (!StringUtil.isNotEmpty(inputCode, true)) {
            return;
        }

        //装箱信息默认隐藏
        ivkunbang.setVisibility(View.GONE);
        tv_unifactor.setVisibility(View.GONE);
        llqty.setBackgroundColor(context.getResources().getColor(R.color.white));


        // Clears greenDAO's identity scope. Earlier scans change item entities in memory (unit
        // factor, prices, names), and without this those changed cached objects would come back
        // from the new query.
        AppContext.getInstance().getDaoSession().clear();
        // Starts each scan with zero base prices; DisplayProudct replaces them with the shown
        // product's prices, and unit switching multiplies from these values.
        oldPriceInfo = new OldPriceInfo(0.0d, 0.0d, 0.0d);
        //按照货号或条码检索商品，6位输入按条码后缀匹配
        itemsDao goodsDao = AppContext.getInstance().getDaoSession().getItemsDao();
        // A 6-character input matches either an exact item number or any item_subno ending in
        // those characters, through LIKE '%' + input. Any other length needs an exact match on
        // item number or item_subno.
        if (inputCode.length() == 6) {
            // With isCheckUnit off, items with PluType "4" are removed from the results, so they
            // can only be reached through their own code when the setting is on.
            if (SettingUtil.isCheckUnit) {
                tmpSource = goodsDao.queryBuilder().whereOr(itemsDao.Properties.Item_no.eq(inputCode), itemsDao.Properties.Item_subno.like("%" + inputCode)).list();
            } else {
                tmpSource = goodsDao.queryBuilder().whereOr(itemsDao.Properties.Item_no.eq(inputCode), itemsDao.Properties.Item_subno.like("%" + inputCode)).where(itemsDao.Properties.PluType.notEq("4")).list();
            }

        } else {
            if (SettingUtil.isCheckUnit) {
                tmpSource = goodsDao.queryBuilder().whereOr(itemsDao.Properties.Item_no.eq(inputCode), itemsDao.Properties.Item_subno.eq(inputCode)).list();
            } else {
                tmpSource = goodsDao.queryBuilder().whereOr(itemsDao.Properties.Item_no.eq(inputCode), itemsDao.Properties.Item_subno.eq(inputCode)).where(itemsDao.Properties.PluType.notEq("4")).list();
            }

        }

        // Exactly one match goes straight to display and quantity entry. Several matches open the
        // search screen filled with these items; its chosen id comes back under
        // REQUEST_TO_SEARCH_GOODS.
        if (tmpSource != null && tmpSource.size() > 0) {
            if (tmpSource.size() == 1) {
                currentProduct = tmpSource.get(0);
                DisplayProudct(currentProduct);
                gotoQty();
            } else {
                Intent intent = GoodsSearchByMoreConditionActivity.createIntent(context, 0).putExtra("INTENT_ID", 1);
                intent.putExtra("ITEMS", new Gson().toJson(tmpSource));
                toActivity(intent, REQUEST_TO_SEARCH_GOODS);
            }
        } else {
            //在商品表中未找到则在条码表找一遍
            List<newitembarcode> ibas = AppContext.getInstance().getDaoSession().getNewitembarcodeDao().queryBuilder().where(newitembarcodeDao.Properties.Itembarcode.eq(inputCode)).list();
            if (ibas == null || ibas.size() <= 0) {
                // Offline with no barcode row, the code is reported as missing and selected so the
                // next scan replaces it.
                if (SettingUtil.online) {
                    //在线查询服务器
                    showProgressDialog("在线查询");
                    // Server calls run on a worker thread. currentProduct is assigned there, and
                    // the UI is touched only inside runUiThread.
                    runThread("downLoadItemsInfo", new Runnable() {
                        @Override
                        public void run() {
                            SyncBaseDataService syncBaseDataService = new SyncBaseDataService();
                            currentProduct = syncBaseDataService.downLoadItemsInfo(inputCode);
                            if (currentProduct != null) {
                                //是多包装则额外查询
                                if (currentProduct.getPluType().equals("4")) {
                                    items bigItem = syncBaseDataService.downLoadItemsInfo(currentProduct.getSoncode());
                                    if (bigItem != null) {
                                        AppContext.getInstance().getDaoSession().getItemsDao().insertOrReplace(bigItem);
                                    }
                                } else if (currentProduct.getPluType().equals("3")) {
                                    bigpack bp = syncBaseDataService.downBigpack(currentProduct.getItem_no());
                                    if (bp != null) {
                                        //保存大包装信息
                                        AppContext.getInstance().getDaoSession().getBigpackDao().insertOrReplace(bp);
                                        currentProduct.setSoncode(bp.getItem_no());
                                        currentProduct.setUnitfactor(bp.getUnit_factor());
                                        //查询小包装商品信息
                                        items bigItem = syncBaseDataService.downLoadItemsInfo(bp.getItem_no());
                                        if (bigItem != null) {
                                            AppContext.getInstance().getDaoSession().getItemsDao().insertOrReplace(bigItem);
                                        }
                                    }
                                }
                                //插入本地数据库
                                AppContext.getInstance().getDaoSession().getItemsDao().insertOrReplace(currentProduct);

                            } else {
                                //查询条码
                                newitembarcode nib = syncBaseDataService.downLoadBarcode(inputCode);
                                if (nib != null) {
                                    AppContext.getInstance().getDaoSession().getNewitembarcodeDao().insertOrReplace(nib);
                                    List<items> its = AppContext.getInstance().getDaoSession().getItemsDao().queryBuilder().where(itemsDao.Properties.Item_no.eq(nib.getItemno())).list();
                                    if (its.isEmpty()) {
                                        currentProduct = syncBaseDataService.downLoadItemsInfo(nib.getItemno());
                                        if (currentProduct != null) {
                                            //插入本地数据库
                                            AppContext.getInstance().getDaoSession().getItemsDao().insertOrReplace(currentProduct);
                                        }
                                    } else {
                                        currentProduct = its.get(0);
                                    }
                                }

                            }
                            // Back on the UI thread the progress dialog closes, and the result is
                            // either shown and sent to quantity entry or reported as not found.
                            runUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissProgressDialog();
                                    if (currentProduct == null) {
                                        //未找到商品
                                        ToastUtil.showWarning(context, "==条码/编号不存在==");
                                        etBarcode.selectAll();
                                        etBarcode.requestFocus();
                                    } else {
                                        DisplayProudct(currentProduct);
                                        gotoQty();
                                    }
                                }
                            });
                        }
                    });
                } else {
                    //未找到商品
                    ToastUtil.showWarning(context, "==条码/编号不存在==");
                    etBarcode.selectAll();
                    etBarcode.requestFocus();
                }
            } else {
                //根据条码对应的货号查找商品
                String mpluno = ibas.get(0).getItemno();
                List<items> siList = AppContext.getInstance().getDaoSession().getItemsDao().queryBuilder().where(itemsDao.Properties.Item_no.eq(mpluno)).list();
                if (siList != null && siList.size() > 0) {
                    currentProduct = siList.get(0);
                    currentProduct.setItem_name(ibas.get(0).getPluname());
                    currentProduct.setItem_size(ibas.get(0).getSpec());
                    currentProduct.setItem_subno(inputCode);
                    DisplayProudct(currentProduct);
                    gotoQty();
                }
            }
        }
    }

    /**
     * 显示选中的商品
     *
     * @param product
     */
    private void DisplayProudct(items product) {
        // With null, resets every label to its bare caption, selects the barcode text and drops
        // oldPriceInfo. Bill type "40" captions the wholesale label differently.
        if (product == null) {
            tvItemNo.setText("编号:");
            tvBarcode.setText("条码:");
            tvName.setText("名称:");
            tvSpecification.setText("规格:");
            tvUnit.setText(" 单位:");
            tvPurchasePrice.setText(" 进价:");
            tvSalePrice.setText("零售价:");
            tvPfPrice.setText(" 批发价");
            switch (GlobalParmeters.getGlobalParas().getBillType()) {
                case "40":
                    tvPfPrice.setText(" 配送价");
                    break;
            }
            tvStock.setText("库存:");
            tvSupplier.setText("供应商:");
            tv_unifactor.setText("");
            tvSpecPrice.setText(" 特价:");
            tvVipPrice.setText("会员价:");
            etBarcode.selectAll();
            oldPriceInfo = null;
        } else {
            // Clears the barcode box, so the next scan starts empty, and shows the identity fields
            // of the product as scanned before any pack conversion.
            etBarcode.setText("");
            tvItemNo.setText("编号:" + product.getItem_no());
            tvBarcode.setText("条码:" + product.getItem_subno());
            tvName.setText(product.getItem_name());
            // Kept before conversion so the special-price query uses the scanned item number, not
            // the small-pack item.
            item_no_tmp = product.getItem_no();

            //多包装或大包装商品，转换为小包装商品进行录入
            items realProduct = product;
            // Pack products are replaced by their small item, with the pack factor stored as
            // unitfactor. Example: a PluType "3" item whose bigpack row has factor 12 becomes the
            // small item with unitfactor 12, so entering 2 later saves a real quantity of 24.
            if (product.getPluType().equals("4") || product.getPluType().equals("3")) {
                String tempItemNo = "";
                double tmpfactor = 1.0;

                //显示装箱信息
                ivkunbang.setVisibility(View.VISIBLE);
                tv_unifactor.setVisibility(View.VISIBLE);
                llqty.setBackgroundColor(0xffffff00);

                // For "4" the small item number and factor come from currentProduct's soncode and
                // unitfactor; for "3" they come from the first bigpack row whose Pack_no is the
                // item number.
                if (product.getPluType().equals("4")) {
                    //取关联的小包装货号和系数
                    tempItemNo = currentProduct.getSoncode();
                    tmpfactor = currentProduct.getUnitfactor();
                } else if (product.getPluType().equals("3")) {
                    //大包装
                    List<bigpack> packs = AppContext.getInstance().getDaoSession().getBigpackDao().queryBuilder().where(bigpackDao.Properties.Pack_no.eq(currentProduct.getItem_no())).list();
                    if (packs != null && packs.size() > 0) {
                        //默认只能关联1条，取第一个元素
                        tempItemNo = packs.get(0).getItem_no();
                        tmpfactor = packs.get(0).getUnit_factor();
                    } else {
                        ToastUtil.showError(context, "商品的小包装未找到，请同步资料试试");
                    }
                }
                // If no small item is found, realProduct stays the pack item itself and only an
                // error toast is shown, so entry continues with the pack item's own prices and
                // factor.
                List<items> children = AppContext.getInstance().getDaoSession().getItemsDao().queryBuilder().where(itemsDao.Properties.Item_no.eq(tempItemNo)).list();
                if (children != null && children.size() > 0) {
                    currentProduct = children.get(0);
                    //转换单位
                    currentProduct.setUnitfactor(tmpfactor);
                    realProduct = currentProduct;
                    ToastUtil.showWarning(context, "多包装商品，将根据细数自动转换为小包装");
                } else {
                    ToastUtil.showError(context, "多包装商品的小包装未找到，请同步资料试试");
                }
            }
            //装箱系数
            tv_unifactor.setText("系数:" + realProduct.getUnitfactor());

            tvSpecification.setText("规格:" + realProduct.getItem_size());
            tvUnit.setText(" 单位:" + realProduct.getUnit_no());
            tvPurchasePrice.setText(String.format(" 进价:%.2f", realProduct.getPrice()));
            tvSalePrice.setText(String.format("零售价:%.2f", realProduct.getSale_price()));
            tvPfPrice.setText(String.format(" 批发价:%.2f", realProduct.getBase_price()));

            //保存原价，供多包装换算价格使用
            double price = realProduct.getPrice() == null ? 0.0d : realProduct.getPrice();
            double saleprice = realProduct.getSale_price() == null ? 0.0d : realProduct.getSale_price();
            double basePrice = realProduct.getPf_price() == null ? 0.0d : realProduct.getPf_price();
            OldPriceInfo priceInfo = new OldPriceInfo(price, saleprice, basePrice);
            oldPriceInfo = priceInfo;

            // Each bill type picks the price stored as modifyColumn's validPrice. saveRecord
            // prefers that price over the product's purchase price when it is non-zero. Bill types
            // without a case keep the purchase price.
            switch (GlobalParmeters.getGlobalParas().getBillType()) {
                case "2":
                    if (modifyColumn == null) {
                        modifyColumn = new GoodsModifyColumn();
                    }

                    // Chooses the price for bill type "2": the thHeightPrice setting uses
                    // base_price3, otherwise thNewPrice uses the current purchase price, otherwise
                    // base_price4. The label then shows the chosen value.
                    if (SettingUtil.thHeightPrice) {
                        //高价退货 最高价
                        modifyColumn.setValidPrice(realProduct.getBase_price3());
                    } else if (SettingUtil.thNewPrice) {
                        //最新价退货
                        modifyColumn.setValidPrice(realProduct.getPrice());
                    } else {
                        modifyColumn.setValidPrice(realProduct.getBase_price4());
                    }

                    tvPurchasePrice.setText("退价:" + modifyColumn.getValidPrice());
                    break;
                case "33":
                    tvPurchasePrice.setText(String.format("配送价:%.2f", realProduct.getPrice()));
                    break;
                case "3":
                case "30":
                    // For "3"/"30" the wholesale price starts from base_price. It is then replaced
                    // by the last price recorded for this item and the bill's supno, if an itemsup
                    // row exists, and finally recalculated by the customer policy when py is set.
                    double originBasePrice = realProduct.getBase_price();
                    //判断是否有最新价格 如果存在则使用最新价格
                    List<itemsup> itemsupList = AppContext.getInstance().getDaoSession().getItemsupDao().queryBuilder().where(itemsupDao.Properties.Item_no.eq(realProduct.getItem_no()), itemsupDao.Properties.Branch_no.eq(GlobalParmeters.getGlobalParas().getCurrentBillMain().getSupno())).list();
                    if (itemsupList != null && itemsupList.size() > 0) {
                        //取第一个元素
                        originBasePrice = itemsupList.get(0).getLast_price();
                    }

                    realProduct.setBase_price(originBasePrice);

                    //再按价格政策计算批发价
                    if (py != null) {
                        double cost = 0.0;
                        // priceref picks the base: 0 retail, 1 wholesale, 2 and 3 purchase, 4
                        // pf_price. Any other value leaves cost at 0.0.
                        switch (py.getPriceref()) {
                            case 0:
                                //商品零售价
                                cost = realProduct.getSale_price();
                                break;
                            case 1:
                                //商品批发价
                                cost = realProduct.getBase_price();
                                break;
                            case 2:
                                //商品进价
                                cost = realProduct.getPrice();
                                break;
                            case 3:
                                //商品供应商进价
                                cost = realProduct.getPrice();
                                break;
                            case 4:
                                //商品配送价
                                cost = realProduct.getPf_price();
                                break;
                        }
                        // computemode 1 lowers cost by computerate percent, and any other mode
                        // raises it. Example: cost 9.99 raised by 10 gives about 10.989.
                        if (py.getComputemode() == 1) {
                            //减价
                            cost = cost * (1 - py.getComputerate() / 100.0);
                        } else {
                            //加价
                            cost = cost * (1 + py.getComputerate() / 100.0);
                        }
                        // pricedot sets the decimal places (0 to 4, default 2), and DecimalFormat
                        // rounds to them before parsing back. The 10.989 from above becomes 10.99
                        // with two places.
                        String tmpFmt = "#0.00";
                        switch (py.getPricedot()) {
                            case 0:
                                tmpFmt = "#0";
                                break;
                            case 1:
                                tmpFmt = "#0.0";
                                break;
                            case 2:
                                tmpFmt = "#0.00";
                                break;
                            case 3:
                                tmpFmt = "#0.000";
                                break;
                            case 4:
                                tmpFmt = "#0.0000";
                                break;
                        }
                        DecimalFormat df = new DecimalFormat(tmpFmt);
                        //尾差处理
                        double newCost = Double.parseDouble(df.format(cost));
                        realProduct.setBase_price(newCost);

                    }

                    tvPfPrice.setText("批发价:" + realProduct.getBase_price());

                    // The policy-adjusted wholesale price becomes the unit price that saveRecord
                    // writes for these bill types.
                    if (modifyColumn == null) {
                        modifyColumn = new GoodsModifyColumn();
                    }
                    modifyColumn.setValidPrice(realProduct.getBase_price());
                    break;
                case "12":
                    //查询采购进价
                    List<caigoujinjia> caigoujinjias = AppContext.getInstance().getDaoSession().getCaigoujinjiaDao().queryBuilder().where(caigoujinjiaDao.Properties.Plucode.eq(realProduct.getItem_no())).where(caigoujinjiaDao.Properties.Vendorcode.eq(realProduct.getSup_no())).where(caigoujinjiaDao.Properties.Orgcode.eq(SettingUtil.SHOP_ID)).list();
                    if (caigoujinjias != null && caigoujinjias.size() > 0) {
                        caigoujinjia tmpJinJia = caigoujinjias.get(0);
                        realProduct.setPrice(tmpJinJia.getJprice());
                        realProduct.setNetjprice(tmpJinJia.getNetjprice());
                        tvPurchasePrice.setText("进价:" + realProduct.getPrice());
                        if (modifyColumn == null) {
                            modifyColumn = new GoodsModifyColumn();
                        }
                        modifyColumn.setValidPrice(realProduct.getPrice());
                    }
                    break;
            }
            tvStock.setText("库存:" + realProduct.getStock());


            //添加类别显示
            List<itemcls> itemclsList = AppContext.getInstance().getDaoSession().getItemclsDao().queryBuilder().where(itemclsDao.Properties.Item_clsno.eq(realProduct.getItem_clsno())).list();
            if (itemclsList != null && itemclsList.size() > 0) {
                tvClass.setText(String.format("类别:%s[%s]", itemclsList.get(0).getItem_clsname(), itemclsList.get(0).getItem_clsno()));
            } else {
                tvClass.setText("类别:无");
            }

            tvSpecPrice.setText(" 特价:");
            tvVipPrice.setText("会员价:" + realProduct.getVip_price());
            // Operators with jinjia_visible 0 see purchase price, special purchase price and stock
            // masked. The real values still drive saving.
            if (GlobalParmeters.getGlobalParas().getCurrentoperator() != null) {
                if (GlobalParmeters.getGlobalParas().getCurrentoperator().getJinjia_visible() == 0) {
                    tvPurchasePrice.setText(" 进价: ***");
                    tvSpecPrice.setText(" 特进价: ***");
                }
                //库存显示控制
                if (GlobalParmeters.getGlobalParas().getCurrentoperator().getJinjia_visible() == 0) {
                    tvStock.setText("库存: ***");
                }
            }
            // Supplier is looked up from the product's supplier field. The mismatch check below
            // runs only when that supplier exists locally.
            List<supplierinfo> supplierinfoList = AppContext.getInstance().getDaoSession().getSupplierinfoDao().queryBuilder().where(supplierinfoDao.Properties.Supcust_no.eq(realProduct.getSupplier())).list();
            if (supplierinfoList != null && supplierinfoList.size() > 0) {
                tvSupplier.setText(String.format("供应商:[%s]%s", supplierinfoList.get(0).getSupcust_no(), supplierinfoList.get(0).getSupcust_name()));
                try {
                    //验证供应商
                    String ordertype = GlobalParmeters.getGlobalParas().getBillType();
                    // For bill types "1" and "2", a product from a different supplier than the
                    // bill's supno raises a prompt. gotoQty has already run by the time it shows.
                    // Choosing reject nulls currentProduct, so the next saveRecord refuses with
                    // its scan warning; choosing accept keeps everything as is.
                    switch (ordertype) {
                        case "1":
                        case "2":
                            //判断当前商品的供应商是否为单据中设置的供应商，如果不是则提示
                            String supno = GlobalParmeters.getGlobalParas().getCurrentBillMain().getSupno();
                            if (!supplierinfoList.get(0).getSupcust_no().equals(supno)) {
                                List<supplierinfo> suppliers = AppContext.getInstance().getDaoSession().getSupplierinfoDao().queryBuilder().where(supplierinfoDao.Properties.Supcust_no.eq(supno)).list();
                                String suppliername = "";
                                if (suppliers != null && suppliers.size() > 0) {
                                    suppliername = suppliers.get(0).getSupcust_name();
                                }
                                new QMUIDialog.MessageDialogBuilder(getActivity()).setMessage(String.format("单据供应商【%s】当前商品供应商【%s】,继续吗？", suppliername, supplierinfoList.get(0).getSupcust_name())).addAction(0, "拒收", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        dialog.dismiss();
                                        currentProduct = null;
                                        etBarcode.setText("");
                                        etBarcode.requestFocus();
                                    }
                                }).addAction("收货", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        dialog.dismiss();
                                    }
                                }).show();
                            }
                    }
                } catch (Exception e) {

                }

            } else {
                tvSupplier.setText("供应商:无");
            }

            // When online, the promotional price is fetched in the background. The host is probed
            // first with a 1000 ms timeout; if it cannot be reached, the label keeps its plain
            // caption and only the progress dialog is closed.
            if (SettingUtil.online) {
                showProgressDialog("获取促销售价...");
                runThread("checkNetWork", new Runnable() {
                    @Override
                    public void run() {
                        boolean isConnectable = NetWorkUtils.isHostConnectable(SettingUtil.SERVER_IP_ADDRESS, Integer.parseInt(SettingUtil.DB_SERVER_PORT), 1000, getActivity().getApplicationContext());
                        if (isConnectable) {
                            final RealTimeItemInfo rtii_new = dbHelper.querySpecPrice(item_no_tmp, SettingUtil.SHOP_ID);

                            runUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A missing result or a special price of 0 both show as no
                                    // promotion.
                                    if (rtii_new != null && rtii_new.getSpecsale() != 0) {
                                        tvSpecPrice.setText("促销售价:" + rtii_new.getSpecsale());
                                    } else {
                                        tvSpecPrice.setText("促销售价:无");
                                    }
                                }
                            });
                        }
                        dismissProgressDialog();
                    }
                });
            }
        }
    }

    //尝试转换到输入数量阶段
    protected void gotoQty() {

        // The quantity proposed for the item, 1 unless a referenced purchase order supplies one.
        String qty = "1";
        if (GlobalParmeters.getGlobalParas().getBillType().equals("1")) {
            String refsystemno = GlobalParmeters.getGlobalParas().getCurrentBillMain().getRefsystemno();
            // On bill type "1" with a reference number, the item must appear in that purchase
            // order's detail rows. Otherwise the scan is dropped with a warning, the summary is
            // refreshed and the entry state is reset.
            if (StringUtil.isNotEmpty(refsystemno, true)) {
                //检查采购订单明细中是否有此商品，如果没有则提示
                QueryBuilder<caigoudingdanmx> builder = AppContext.getInstance().getDaoSession().getCaigoudingdanmxDao().queryBuilder();
                builder.where(caigoudingdanmxDao.Properties.Orderno.eq(refsystemno)).where(caigoudingdanmxDao.Properties.Itemno.eq(currentProduct.getItem_no()));
                List<caigoudingdanmx> caigoudingdanmxList = builder.list();
                if (caigoudingdanmxList == null || caigoudingdanmxList.size() == 0) {
                    ToastUtil.showWarning(context, "当前商品不存在采购订单中.");
                    //更新统计信息
                    UpdateBillSummary();
                    ResetStatus();
                    //结束方法
                    return;
                } else {
                    //自动填入订单数量
                    qty = String.format("%.2f", caigoudingdanmxList.get(0).getQty());
                    if (modifyColumn == null) {
                        modifyColumn = new GoodsModifyColumn();
                    }
                    modifyColumn.setOrderQty(caigoudingdanmxList.get(0).getQty());
                }
            }
        }

        //非可采购商品禁止采购进货
        if (!currentProduct.getItemtype().equals("1")) {
            if (GlobalParmeters.getGlobalParas().getBillType().equals("1") || GlobalParmeters.getGlobalParas().getBillType().equals("12")) {
                currentProduct = null;
                ToastUtil.showError(context, "商品禁止采购进货");
                return;
            }
        }
        //在这里进行检查是累加,还是弹窗提示修改
        List<orderdetail> orderdetails = AppContext.getInstance().getDaoSession().getOrderdetailDao().queryBuilder().where(orderdetailDao.Properties.Itemno.eq(currentProduct.getItem_no())).where(orderdetailDao.Properties.Orderno.eq(GlobalParmeters.getGlobalParas().getCurrentBillMain().getOrderno())).list();
        //数量检查
        if (orderdetails == null || orderdetails.size() <= 0 || autoScanAddOne == true) {
            // Reached when this order has no row for the item yet, or auto-add is on. The proposed
            // quantity is placed and selected so typing replaces it.
            etQty.setText(qty);
            etQty.selectAll();
            etQty.requestFocus();
            // Auto-add saves immediately with the proposed quantity. With auto-add on, the box
            // holds 1, or the order quantity when a reference order supplied one.
            if (autoScanAddOne) {
                saveRecord();
            } else {
                //根据配置是否自动弹出虚拟键盘
                if (SettingUtil.isAutoKeyBoard) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            KeyboardUtils.showInput(etQty);
                        }
                    });
                }
            }
        } else {

            // The item already has a row in this order, so the user chooses first. Skip drops the
            // product and returns to the barcode. Continue puts 1 in the quantity box, and
            // saveRecord then asks whether to add or replace.
            new QMUIDialog.MessageDialogBuilder(getActivity()).setMessage(String.format("商品已录入数量%.2f,继续吗？", orderdetails.get(0).getRealqty())).addAction(0, "跳过", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    dialog.dismiss();
                    currentProduct = null;
                    etBarcode.selectAll();
                    etBarcode.requestFocus();
                    //根据配置是否自动弹出虚拟键盘
                    if (SettingUtil.isAutoKeyBoard) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                KeyboardUtils.showInput(etQty);
                            }
                        });
                    }
                }
            }).addAction("继续", new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    dialog.dismiss();
                    etQty.setText("1");
                    etQty.selectAll();
                    etQty.requestFocus();
                    //根据配置是否自动弹出虚拟键盘
                    if (SettingUtil.isAutoKeyBoard) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                KeyboardUtils.showInput(etQty);
                            }
                        });
                    }
                }
            }).show();
        }


    }

    /**
     * 保存录入
     */
    protected void saveRecord() {
        // Saving needs a current product with an item number and a quantity that parses as a
        // number. It must be non-zero and at most 50000; negative values pass these checks.
        if (currentProduct == null || !StringUtil.isNotEmpty(currentProduct.getItem_no(), true)) {
            ToastUtil.showWarning(context, "请扫描产品信息");
            etBarcode.selectAll();
            etBarcode.requestFocus();
            return;
        }

        String tmpQty = etQty.getText().toString();
        if (!StringUtil.isNotEmpty(tmpQty, true)) {
            ToastUtil.showWarning(context, "数量不能为空");
            return;
        }

        // Text that is not a number, for example "1.2.3", is refused with a warning.
        Double qty;
        try {
            qty = Double.parseDouble(tmpQty);
        } catch (NumberFormatException e) {
            etQty.selectAll();
            ToastUtil.showWarning(context, "数量必须是数字.");
            return;
        }
        // The 50000 cap catches a barcode scanned into the quantity box by mistake. For example,
        // an EAN-length number parses to a value far above it.
        if (qty == 0) {
            ToastUtil.showWarning(context, "数量不能为0");
            return;
        } else if (qty > 50000) {
            etQty.selectAll();
            ToastUtil.showWarning(context, "数量过大,误扫条码!!!");
            return;
        }

        //查询同一单据中是否已有此商品：无则新增明细，有则弹窗选择增加或修改数量
        List<orderdetail> ods = AppContext.getInstance().getDaoSession().getOrderdetailDao().queryBuilder().where(orderdetailDao.Properties.Itemno.eq(currentProduct.getItem_no())).where(orderdetailDao.Properties.Orderno.eq(GlobalParmeters.getGlobalParas().getCurrentBillMain().getOrderno())).list();
        // One row per item per order. If one exists, the user chooses to replace or add to its
        // quantity. Cancel leaves the row and the entry state untouched.
        if (ods != null && ods.size() > 0) {
            //修改
            new QMUIDialog.MessageDialogBuilder(getActivity()).setCancelable(false).setCanceledOnTouchOutside(false).setMessage(String.format("已扫:%.2f,输入:%.2f\r\n请选择增加还是修改数量", ods.get(0).getRealqty(), qty * currentProduct.getUnitfactor())).addAction("取消", new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    dialog.dismiss();
                }
            }).addAction(0, "修改", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    //更新订单明细
                    orderdetail od = ods.get(0);
                    od.setRealqty(qty * currentProduct.getUnitfactor());
                    // Subtotal is computed with the row's existing price, then again after
                    // modifyColumn may have changed the price, so the stored subtotal always uses
                    // the final price.
                    od.setSubamt(od.getValidprice() * od.getRealqty());


                    //处理扩展信息
                    if (modifyColumn != null) {
                        if (StringUtil.isNotEmpty(modifyColumn.getProductTime(), true)) {
                            od.setProducedate(modifyColumn.getProductTime());
                        }
                        if (StringUtil.isNotEmpty(modifyColumn.getValidTime(), true)) {
                            od.setValiddate(modifyColumn.getValidTime());
                        }
                        if (modifyColumn.getValidPrice() != null) {
                            if (modifyColumn.getValidPrice() != 0) {
                                od.setValidprice(modifyColumn.getValidPrice());
                            }
                        }
                        od.setOrderqty(modifyColumn.getOrderQty());
                    }
                    od.setSubamt(od.getValidprice() * od.getRealqty());

                    // Derived costs use the product's net price and retail price times the real
                    // quantity. The margin is (retail price minus unit price) times real quantity.
                    od.setNetjpricecost(currentProduct.getNetjprice() * od.getRealqty());
                    //差价毛利
                    od.setJxpricecost((currentProduct.getSale_price() - od.getValidprice()) * od.getRealqty() * 1.0);
                    od.setTotalsalecost(currentProduct.getSale_price() * od.getRealqty() * 1.0);
                    AppContext.getInstance().getDaoSession().getOrderdetailDao().update(od);

                    dialog.dismiss();
                    //更新统计信息
                    UpdateBillSummary();
                    ResetStatus();
                }
            }).addAction("增加", new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    //更新订单明细
                    orderdetail od = ods.get(0);
                    // Add: the new input times the factor is added to the stored quantity.
                    // Example: 24 stored, input 2 with factor 12 gives 48.
                    od.setRealqty(od.getRealqty() + qty * currentProduct.getUnitfactor());
                    od.setSubamt(od.getValidprice() * od.getRealqty());
                    //处理扩展信息
                    if (modifyColumn != null) {
                        if (StringUtil.isNotEmpty(modifyColumn.getProductTime(), true)) {
                            od.setProducedate(modifyColumn.getProductTime());
                        }
                        if (StringUtil.isNotEmpty(modifyColumn.getValidTime(), true)) {
                            od.setValiddate(modifyColumn.getValidTime());
                        }
                        if (modifyColumn.getValidPrice() != null) {
                            if (modifyColumn.getValidPrice() != 0) {
                                od.setValidprice(modifyColumn.getValidPrice());
                            }
                        }
                        od.setOrderqty(modifyColumn.getOrderQty());
                    }
                    od.setSubamt(od.getValidprice() * od.getRealqty());

                    od.setNetjpricecost(currentProduct.getNetjprice() * od.getRealqty());
                    //差价毛利
                    od.setJxpricecost((currentProduct.getSale_price() - od.getValidprice()) * od.getRealqty());
                    od.setTotalsalecost(currentProduct.getSale_price() * od.getRealqty() * 1.0);
                    AppContext.getInstance().getDaoSession().getOrderdetailDao().update(od);

                    dialog.dismiss();
                    //更新统计信息
                    UpdateBillSummary();
                    ResetStatus();
                }
            }).show();

        } else {
            //保存订单明细
            orderdetail orderdetail = new orderdetail();
            orderdetail.setOrderno(GlobalParmeters.getGlobalParas().getCurrentBillMain().getOrderno());
            orderdetail.setItemno(currentProduct.getItem_no());
            orderdetail.setItemsubno(currentProduct.getItem_subno());
            orderdetail.setItemname(currentProduct.getItem_name());
            // Valid date defaults to today, formatted yyyy-MM-dd; a valid time chosen earlier in
            // modifyColumn replaces it.
            orderdetail.setValiddate(TimeUtil.getDateTimeByPattern("yyyy-MM-dd"));


            // The purchase price is the default unit price. The bill-type price stored in
            // modifyColumn by DisplayProudct, or a price the user typed, wins when non-zero.
            orderdetail.setValidprice(currentProduct.getPrice());

            orderdetail.setProducedate(TimeUtil.getDateTimeByPattern(""));
            orderdetail.setPackageqty(1D);
            orderdetail.setRealqty(qty * currentProduct.getUnitfactor());

            orderdetail.setGiveqty(0D);
            // New rows start with upload flag 0 and package quantity 1, which updateTotalCount
            // multiplies into its count.
            orderdetail.setUploadflag(0);
            //扫描时间
            orderdetail.setScantime(TimeUtil.getDateTimeByPattern("yyyy-MM-dd HH:mm:ss"));

            //处理扩展信息
            if (modifyColumn != null) {
                if (StringUtil.isNotEmpty(modifyColumn.getProductTime(), true)) {
                    orderdetail.setProducedate(modifyColumn.getProductTime());
                }
                if (StringUtil.isNotEmpty(modifyColumn.getValidTime(), true)) {
                    orderdetail.setValiddate(modifyColumn.getValidTime());
                }
                if (modifyColumn.getValidPrice() != null) {
                    if (modifyColumn.getValidPrice() != 0) {
                        orderdetail.setValidprice(modifyColumn.getValidPrice());
                    }
                }
                orderdetail.setOrderqty(modifyColumn.getOrderQty());
            }
            // Subtotal is unit price times real quantity, computed after all price overrides.
            // Example: 24 units at 1.50 give 36.00.
            orderdetail.setSubamt(orderdetail.getValidprice() * orderdetail.getRealqty());

            orderdetail.setNetjpricecost(currentProduct.getNetjprice() * orderdetail.getRealqty());
            //差价毛利
            orderdetail.setJxpricecost((currentProduct.getSale_price() - orderdetail.getValidprice()) * orderdetail.getRealqty());
            orderdetail.setTotalsalecost(currentProduct.getSale_price() * orderdetail.getRealqty());

            // insertOrReplace writes the row; the summary refresh that follows also clears the
            // product display before ResetStatus clears the entry state.
            AppContext.getInstance().getDaoSession().getOrderdetailDao().insertOrReplace(orderdetail);
            //更新统计信息
            UpdateBillSummary();
            ResetStatus();
        }
    }

    /**
     * 更新当前录入单据相关后统计信息
     */
    private void UpdateBillSummary() {
        // Shows rows, total real quantity and total subtotal for the current order number. It
        // reads them fresh from the database after every change.
        QueryBuilder<orderdetail> builder = AppContext.getInstance().getDaoSession().getOrderdetailDao().queryBuilder().where(orderdetailDao.Properties.Orderno.eq(GlobalParmeters.getGlobalParas().getCurrentBillMain().getOrderno()));

        long counts = builder.count();

        // The order number is bound as a query argument, and the column names come from the
        // generated DAO properties; the table name is written out as ORDERDETAIL.
        Cursor c = AppContext.getInstance().getDb().rawQuery("SELECT SUM(" + orderdetailDao.Properties.Realqty.columnName + ") FROM " + "ORDERDETAIL" + " WHERE " + orderdetailDao.Properties.Orderno.columnName + "=?", new String[]{String.valueOf(GlobalParmeters.getGlobalParas().getCurrentBillMain().getOrderno())});
        c.moveToFirst();
        // With no rows, SQL SUM returns NULL, which the SQLite cursor reads as 0.0, so an empty
        // bill shows 0.00 rather than failing.
        double totalqty = c.getDouble(0);
        c.close();

        Cursor c1 = AppContext.getInstance().getDb().rawQuery("SELECT SUM(" + orderdetailDao.Properties.Subamt.columnName + ") FROM " + "ORDERDETAIL" + " WHERE " + orderdetailDao.Properties.Orderno.columnName + "=?", new String[]{String.valueOf(GlobalParmeters.getGlobalParas().getCurrentBillMain().getOrderno())});
        c1.moveToFirst();
        double totalamt = c1.getDouble(0);
        c1.close();
        String tmpProfix = "单品:%d 数:%.2f 金额:%.2f";
        String summary = String.format(tmpProfix, counts, totalqty, totalamt);
        tvTotalQty.setText(summary);
        //清空商品显示
        Clear();
        //保存当前单据相关统计
        GlobalParmeters.getGlobalParas().getCurrentBillMain().setTotalamt(totalqty);
        // These setters change only the in-memory bill header; updateTotalCount is what writes the
        // header row to the database.
        GlobalParmeters.getGlobalParas().getCurrentBillMain().setTotalqty(counts);
        GlobalParmeters.getGlobalParas().getCurrentBillMain().setTotalmoney(totalamt);
    }

    /**
     * Prepares for the next scan. It clears both inputs, puts 1 back as quantity, focuses the
     * barcode and drops currentProduct and modifyColumn, so price and date overrides never carry
     * over to another item.
     */
    protected void ResetStatus() {
        etBarcode.setText("");
        etQty.setText("1");
        etBarcode.setFocusableInTouchMode(true);
        etBarcode.requestFocus();
        currentProduct = null;
        modifyColumn = null;
        //关闭键盘
        KeyboardUtils.hideKeyboard(etQty);
    }

    /*============================关联方法============================*/

    @Override
    public void onClick(View v) {

    }

    /**
     * Dispatches results from the bottom menu, price editor, date pickers, goods search and
     * bill-detail screens by request code. Each branch ignores a null result intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            //底部菜单返回值
            case REQUEST_TO_BOTTOM_MENU:
                if (data != null) {
                    onBottomMenuItemClick(data.getIntExtra("RESULT_ITEM_ID", -1));
                }
                break;
            case REQUEST_TO_UPDATE_PRICE:
                if (data != null) {
                    // A numeric returned price becomes the override price for the current item;
                    // other text only shows a toast.
                    final String price = data.getStringExtra("RESULT_VALUE");
                    if (StringUtil.isNumeric(price)) {
                        if (modifyColumn == null) {
                            modifyColumn = new GoodsModifyColumn();
                        }
                        modifyColumn.setValidPrice(Double.parseDouble(price));
                    } else {
                        showShortToast("价格必须是数字.");
                    }
                }

                break;
            case REQUEST_TO_UPDATE_PRODUCE_TIME:
                if (data != null) {
                    // The picker returns year, zero-based month and day, with at least three
                    // values required. The month is shifted by one, so month index 0 is stored as
                    // 1.
                    ArrayList<Integer> detail = data.getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
                    if (detail != null) {
                        if (detail.size() >= 3) {
                            int[] DEFAULT_DATE = new int[]{1971, 0, 1};
                            int[] dateArray = new int[detail.size()];
                            for (int i = 0; i < detail.size(); i++) {
                                dateArray[i] = detail.get(i);
                            }

                            String dateStr = dateArray[0] + "-" + (dateArray[1] + 1) + "-" + dateArray[2];
                            if (modifyColumn == null) {
                                modifyColumn = new GoodsModifyColumn();
                            }
                            modifyColumn.setProductTime(dateStr);
                        }
                    }
                }

                break;
            case REQUEST_TO_UPDATE_VALID_TIME:
                if (data != null) {
                    ArrayList<Integer> detail = data.getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
                    if (detail != null) {
                        if (detail.size() >= 3) {
                            int[] DEFAULT_DATE = new int[]{1971, 0, 1};
                            int[] dateArray = new int[detail.size()];
                            for (int i = 0; i < detail.size(); i++) {
                                dateArray[i] = detail.get(i);
                            }

                            String dateStr = dateArray[0] + "-" + (dateArray[1] + 1) + "-" + dateArray[2];
                            if (modifyColumn == null) {
                                modifyColumn = new GoodsModifyColumn();
                            }
                            modifyColumn.setValidTime(dateStr);
                        }
                    }
                }
                break;
            case REQUEST_TO_SEARCH_GOODS:
                if (data != null) {
                    // The search screen returns an item id, which falls back to 1 when the extra
                    // is absent. The session is cleared first so the loaded entity is read fresh.
                    long itemid = data.getLongExtra(GoodsSearchByMoreConditionActivity.PRODUCT_ID_TAG, 1);
                    AppContext.getInstance().getDaoSession().clear();
                    currentProduct = AppContext.getInstance().getDaoSession().getItemsDao().load(itemid);
                    DisplayProudct(currentProduct);
                    gotoQty();
                }
                break;
            // Returning from the bill-detail screen, opened with code 30, recomputes the summary
            // and resets entry.
            case 30:
                UpdateBillSummary();
                ResetStatus();
                break;
        }
    }

    /*底部菜单协议回调*/
    @Override
    public void onBottomMenuItemClick(int position) {
        // Menu positions 31 to 33 edit the current item and need a scanned product with a positive
        // id; 30 opens the bill detail list.
        switch (position) {
            case 31:
                //价格修改
                if (currentProduct == null || currentProduct.getItem_id() <= 0) {
                    ToastUtil.showWarning(context, "请先扫描商品.");
                } else {
                    startActivityForResult(EditTextInfoActivity.createIntent(context, 213, "价格修改", String.valueOf(currentProduct.getPrice())), REQUEST_TO_UPDATE_PRICE);
                }
                break;
            case 32:
                //生产日期修改
                if (currentProduct == null || currentProduct.getItem_id() <= 0) {
                    ToastUtil.showWarning(context, "请先扫描商品.");
                } else {
                    // The production-date picker is opened with today as the selected date and a
                    // bound of 1970-1-1.
                    startActivityForResult(DatePickerWindow.createIntent(context, new int[]{1970, 1, 1}, TimeUtil.getDateDetail(System.currentTimeMillis())), REQUEST_TO_UPDATE_PRODUCE_TIME);
                }
                break;
            case 33:
                //保质期
                if (currentProduct == null || currentProduct.getItem_id() <= 0) {
                    ToastUtil.showWarning(context, "请先扫描商品.");
                } else {
                    //保质期可选到十年后
                    int maxYear = Integer.parseInt(TimeUtil.getDateTimeByPattern("yyyy")) + 10;
                    startActivityForResult(DatePickerWindow.createIntent(context, new int[]{maxYear, 1, 1}, TimeUtil.getDateDetail(System.currentTimeMillis())), REQUEST_TO_UPDATE_VALID_TIME);
                }
                break;
            case 30:
                //单据明细
                toActivity(BrowseBillDetailActivity.createIntent(context, 0).putExtra("INTENT_ID", GlobalParmeters.getGlobalParas().getCurrentBillMain().getOrderno()).putExtra("INTENT_TYPE", GlobalParmeters.getGlobalParas().getCurrentBillMain().getOrdertype()), 30);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is taken on key-up so the bill is summarized and the upload question shown instead
        // of closing at once.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                back();
                return true;
            default:
                return super.onKeyUp(keyCode, event);
        }
    }

    @Override
    public void onReturnClick(View v) {
        back();
    }

    /**
     * Writes the bill header totals to the database: the net cost sum, the sum of real quantity
     * times package quantity, and the total retail value. Bill types "3"/"30" also get the margin
     * sum.
     */
    public void updateTotalCount() {

        Cursor c = AppContext.getInstance().getDb().rawQuery("SELECT SUM(" + orderdetailDao.Properties.Netjpricecost.columnName + ") FROM " + "ORDERDETAIL" + " WHERE " + orderdetailDao.Properties.Orderno.columnName + "=?", new String[]{String.valueOf(GlobalParmeters.getGlobalParas().getCurrentBillMain().getOrderno())});
        c.moveToFirst();
        double netjpricecost = c.getDouble(0);
        c.close();

        // Counts weight each row by its package quantity. New rows use package quantity 1, so for
        // them this equals the sum of real quantities.
        Cursor c2 = AppContext.getInstance().getDb().rawQuery("SELECT SUM(REALQTY*PACKAGEQTY) FROM ORDERDETAIL WHERE ORDERNO=?", new String[]{String.valueOf(GlobalParmeters.getGlobalParas().getCurrentBillMain().getOrderno())});
        c2.moveToFirst();
        double counts = c2.getDouble(0);
        c2.close();


        //从订单明细表总体计算金额
        Cursor c3 = AppContext.getInstance().getDb().rawQuery("SELECT SUM(" + orderdetailDao.Properties.Totalsalecost.columnName + ") FROM " + "ORDERDETAIL" + " WHERE " + orderdetailDao.Properties.Orderno.columnName + "=?", new String[]{String.valueOf(GlobalParmeters.getGlobalParas().getCurrentBillMain().getOrderno())});
        c3.moveToFirst();
        double totalmoney = c3.getDouble(0);
        c3.close();
        if (GlobalParmeters.getGlobalParas().getBillType().equals("3") || GlobalParmeters.getGlobalParas().getBillType().equals("30")) {
            Cursor c5 = AppContext.getInstance().getDb().rawQuery("SELECT SUM(" + orderdetailDao.Properties.Jxpricecost.columnName + ") FROM " + "ORDERDETAIL" + " WHERE " + orderdetailDao.Properties.Orderno.columnName + "=?", new String[]{String.valueOf(GlobalParmeters.getGlobalParas().getCurrentBillMain().getOrderno())});
            c5.moveToFirst();
            double jxcost = c5.getDouble(0);
            GlobalParmeters.getGlobalParas().getCurrentBillMain().setMaincost(jxcost);
            c5.close();
        }


        GlobalParmeters.getGlobalParas().getCurrentBillMain().setMaintotal(totalmoney);
        GlobalParmeters.getGlobalParas().getCurrentBillMain().setMainnetcost(netjpricecost);
        GlobalParmeters.getGlobalParas().getCurrentBillMain().setCounts(counts);
        // The header row is updated here, before the user answers the upload question, so the
        // totals are saved whichever choice is made.
        AppContext.getInstance().getDaoSession().getOrdermainDao().update(GlobalParmeters.getGlobalParas().getCurrentBillMain());
    }

    /**
     * Saves totals, then asks whether to upload now. Confirming with the box ticked checks the
     * server and opens the upload screen. Confirming without it marks the bill and closes. Cancel
     * stays on this screen.
     */
    private void back() {

        //更新商品集合金额
        updateTotalCount();

        //提交当前单据
        final QMUIDialog.CheckBoxMessageDialogBuilder builder = new QMUIDialog.CheckBoxMessageDialogBuilder(context);
        builder.setMessage("是否直接上传业务单据.").setChecked(false).addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        }).addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                boolean isChecked = builder.isChecked();
                dialog.dismiss();
                if (isChecked) {
                    // Connectivity and the status update run on a worker thread. Without a
                    // reachable server, the bill stays local with a warning and the screen stays
                    // open.
                    runThread("checkNetWork", new Runnable() {
                        @Override
                        public void run() {
                            boolean isConnectable = NetWorkUtils.isHostConnectable(SettingUtil.SERVER_IP_ADDRESS, Integer.parseInt(SettingUtil.DB_SERVER_PORT), 1000, getActivity().getApplicationContext());
                            if (isConnectable) {
                                ordermain currentBillMain = GlobalParmeters.getGlobalParas().getCurrentBillMain();
                                if (currentBillMain != null) {
                                    // 保存操作状态信息
                                    if (StringUtil.isNotEmpty(currentBillMain.getOrderno(), true)) {
                                        // Only bills with a positive total quantity are marked
                                        // with status 1 and sent to the upload screen, passed
                                        // through its static OrderInfo field. An empty bill just
                                        // closes with a notice.
                                        if (currentBillMain.getTotalqty() > 0) {
                                            currentBillMain.setOrderStatus(1);
                                            // 更新单据状态
                                            AppContext.getInstance().getDaoSession().getOrdermainDao().update(currentBillMain);
                                            //上传到指定界面，从界面中处理
                                            UploadProgressActivity.OrderInfo = GlobalParmeters.getGlobalParas().getCurrentBillMain();
                                            Intent intent = new Intent(DetailOrderActivity.this, UploadProgressActivity.class);
                                            startActivity(intent);
                                            finish();
                                        } else {
                                            ToastUtil.showInfo(context, "未扫描任何明细数据.");
                                            finish();
                                        }
                                    }
                                }
                            } else {
                                ToastUtil.showWarning(context, "网络不可用:请到我的单据手动上传单据.");
                            }
                            runUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissProgressDialog();
                                }
                            });
                        }
                    });
                } else {
                    // updateBillInfo clears the global current bill, so it must run right before
                    // finish; nothing after it may read the bill.
                    returnCheck();
                    //结束当前的活动
                    finish();
                }
            }
        }).show();
    }

    private void returnCheck() {
        updateBillInfo();
    }

    /**
     * Marks a bill that has an order number and a positive total quantity with status 1 and writes
     * it. It then always clears the global current bill, even when nothing was written.
     */
    public void updateBillInfo() {
        ordermain currentBillMain = GlobalParmeters.getGlobalParas().getCurrentBillMain();
        if (currentBillMain != null) {
            // 保存操作状态信息
            if (StringUtil.isNotEmpty(currentBillMain.getOrderno(), true)) {
                if (currentBillMain.getTotalqty() > 0) {
                    currentBillMain.setOrderStatus(1);
                    // 更新单据状态
                    AppContext.getInstance().getDaoSession().getOrdermainDao().update(currentBillMain);
                }
            }
        }

        GlobalParmeters.getGlobalParas().setCurrentBillMain(null);
    }

    //点击事件
    @OnClick({R.id.tv_unit, R.id.tvprint, R.id.tv_purchaseprice, R.id.tv_producetime, R.id.cb_auto_scan_add,
            R.id.ibtnSearchBarMenu, R.id.ibinputproducetime, R.id.tvdetail})
    public void onViewClicked(View view) {
        // Handles the clickable labels and buttons bound by ButterKnife; item edits first check
        // that a product has been scanned.
        switch (view.getId()) {
            //生产日期
            case R.id.tv_producetime:
                if (currentProduct == null || currentProduct.getItem_id() <= 0) {
                    ToastUtil.showWarning(context, "请先扫描商品.");
                } else {
                    // Production date is picked within one year on either side of today, starting
                    // at today.
                    final DatePicker picker = new DatePicker(this);
                    picker.setCanceledOnTouchOutside(true);

                    picker.setUseWeight(true);
                    picker.setTopPadding(ConvertUtils.toPx(this, 10));
                    picker.setRangeEnd(TimeUtil.getYear() + 1, TimeUtil.getMonth(), TimeUtil.getDay());
                    picker.setRangeStart(TimeUtil.getYear() - 1, TimeUtil.getMonth(), TimeUtil.getDay());
                    picker.setSelectedItem(TimeUtil.getYear(), TimeUtil.getMonth(), TimeUtil.getDay());
                    picker.setResetWhileWheel(false);
                    picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                        @Override
                        public void onDatePicked(String year, String month, String day) {
                            // The date is built from the picker's strings as year-month-day and
                            // shown at once; saveRecord writes it to the row.
                            String dateStr = year + "-" + month + "-" + day;
                            if (modifyColumn == null) {
                                modifyColumn = new GoodsModifyColumn();
                            }
                            modifyColumn.setProductTime(dateStr);
                            tvProducetime.setText(" 生产日期:" + dateStr);
                        }
                    });
                    picker.setOnWheelListener(new DatePicker.OnWheelListener() {
                        @Override
                        public void onYearWheeled(int index, String year) {
                            // Each wheel move rebuilds the title from the moved wheel's value and
                            // the other two selected values, so the title previews the date before
                            // it is confirmed.
                            picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
                        }

                        @Override
                        public void onMonthWheeled(int index, String month) {
                            picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());
                        }

                        @Override
                        public void onDayWheeled(int index, String day) {
                            picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
                        }
                    });
                    picker.show();
                }
                break;
            //修改价格
            case R.id.tv_purchaseprice:
                if (currentProduct == null || currentProduct.getItem_id() <= 0) {
                    ToastUtil.showWarning(context, "请先扫描商品.");
                } else {

                    // The dialog starts from the purchase price. Bill type "2" starts from the
                    // return price chosen in DisplayProudct, which is stored in modifyColumn.
                    String defaultText = String.valueOf(currentProduct.getPrice());
                    if (GlobalParmeters.getGlobalParas().getCurrentBillMain().getOrdertype().equals("2")) {
                        defaultText = String.valueOf(modifyColumn.getValidPrice());
                    }
                    final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(getActivity());
                    builder.setTitle("价格修改").setPlaceholder("在此输入您的价格").setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL).setDefaultText(defaultText).addAction("取消", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    }).addAction("确定", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            // Empty or non-numeric input keeps the dialog open with a warning. A
                            // number becomes the override price and is shown on the purchase-price
                            // label.
                            CharSequence text = builder.getEditText().getText();
                            if (text != null && text.length() > 0) {
                                if (StringUtil.isNumeric(text.toString())) {
                                    if (modifyColumn == null) {
                                        modifyColumn = new GoodsModifyColumn();
                                    }
                                    modifyColumn.setValidPrice(Double.parseDouble(text.toString()));
                                    tvPurchasePrice.setText(" 进价:" + text.toString());
                                    dialog.dismiss();
                                } else {
                                    ToastUtil.showWarning(context, "价格必须是数字.");
                                }
                            } else {
                                ToastUtil.showWarning(context, "请输入修改价格");
                            }
                        }
                    }).show();

                }
                break;
            //单据明细
            case R.id.tvdetail:
                toActivity(BrowseBillDetailActivity.createIntent(context, 0).putExtra("INTENT_ID", GlobalParmeters.getGlobalParas().getCurrentBillMain().getOrderno()).putExtra("INTENT_TYPE", GlobalParmeters.getGlobalParas().getCurrentBillMain().getOrdertype()), 30);

                break;
            //清空生产日期
            case R.id.ibinputproducetime:
                // Clearing only blanks the date already kept in modifyColumn; saveRecord ignores a
                // blank date, so the row keeps its default production date.
                if (currentProduct != null && currentProduct.getItem_id() > 0) {
                    if (modifyColumn != null) {
                        modifyColumn.setProductTime("");
                        tvProducetime.setText(" 生产日期:");
                    }
                }
                break;
            case R.id.tvprint:
                // Printing is offered only when the order has at least one row.
                long detailCount = AppContext.getInstance().getDaoSession().getOrderdetailDao().queryBuilder().where(orderdetailDao.Properties.Orderno.eq(GlobalParmeters.getGlobalParas().getCurrentBillMain().getOrderno())).count();
                if (detailCount > 0) {
                    new QMUIDialog.MessageDialogBuilder(getActivity())
                            .setMessage("打印当前单据明细吗？")
                            .addAction("取消", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                }
                            })
                            .addAction("确定", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                    showProgressDialog("打印单据明细...");
                                    // Printing runs on a worker thread; any failure is shown as a
                                    // toast, and the progress dialog is closed afterwards either
                                    // way.
                                    runThread("printList", new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                //查询明细列表
                                                List<orderdetail> data = AppContext.getInstance().getDaoSession().getOrderdetailDao().queryBuilder().where(orderdetailDao.Properties.Orderno.eq(GlobalParmeters.getGlobalParas().getCurrentBillMain().getOrderno())).list();
                                                List<String> labelBodys = new ArrayList<String>();
                                                //查询操作人名字
                                                String operatorName = "管理员";
                                                List<sysoperator> operators = AppContext.getInstance().getDaoSession().getSysoperatorDao().queryBuilder().where(sysoperatorDao.Properties.Oper_no.eq(SettingUtil.LOGIN_USER_NO)).build().list();
                                                if (operators != null && operators.size() > 0) {
                                                    operatorName = operators.get(0).getOper_name();
                                                }
                                                //配送中心和目标门店
                                                String output = "无";
                                                String input = "无";
                                                //判断当前单据类型
                                                String ordertype = GlobalParmeters.getGlobalParas().getCurrentBillMain().getOrdertype();
                                                String supno = GlobalParmeters.getGlobalParas().getCurrentBillMain().getSupno();
                                                // The party line depends on bill type. "3"/"30"
                                                // print the customer name, "33" prints the
                                                // distribution centre plus a receiving-store line,
                                                // and "24" prints the local shop. All others print
                                                // the supplier, and any missing lookup leaves the
                                                // placeholder.
                                                if (ordertype.equals("3") || ordertype.equals("30")) {
                                                    if (StringUtil.isNotEmpty(supno, true)) {
                                                        List<newcolorinfo> supplierinfos = AppContext.getInstance().getDaoSession().getNewcolorinfoDao().queryBuilder().where(newcolorinfoDao.Properties.Colorid.eq(supno)).build().list();
                                                        if (supplierinfos != null && supplierinfos.size() > 0) {
                                                            output = "客户:" + supplierinfos.get(0).getColorname();
                                                        }
                                                    }
                                                } else if (ordertype.equals("33")) {
                                                    String pszx = GlobalParmeters.getGlobalParas().getCurrentBillMain().getPszx();
                                                    String storeno = GlobalParmeters.getGlobalParas().getCurrentBillMain().getStoreno();
                                                    if (StringUtil.isNotEmpty(pszx, true)) {
                                                        List<newsizeinfo> pszxs = AppContext.getInstance().getDaoSession().getNewsizeinfoDao().queryBuilder().where(newsizeinfoDao.Properties.Sizeid.eq(pszx)).build().list();
                                                        if (pszxs != null && pszxs.size() > 0) {
                                                            output = "配送中心:" + pszxs.get(0).getSizename();
                                                        }
                                                    }
                                                    if (StringUtil.isNotEmpty(storeno, true)) {
                                                        List<newsizeinfo> pszxs = AppContext.getInstance().getDaoSession().getNewsizeinfoDao().queryBuilder().where(newsizeinfoDao.Properties.Sizeid.eq(storeno)).build().list();
                                                        if (pszxs != null && pszxs.size() > 0) {
                                                            input = "收货门店:" + pszxs.get(0).getSizename();
                                                        }
                                                    }
                                                } else if (ordertype.equals("24")) {
                                                    //要货门店为本机门店
                                                    if (StringUtil.isNotEmpty(SettingUtil.SHOP_ID, true)) {
                                                        List<newsizeinfo> suppliers = AppContext.getInstance().getDaoSession().getNewsizeinfoDao().queryBuilder().where(newsizeinfoDao.Properties.Sizeid.eq(SettingUtil.SHOP_ID)).build().list();
                                                        if (suppliers != null && suppliers.size() > 0) {
                                                            output = "要货门店:" + suppliers.get(0).getSizeid() + " " + suppliers.get(0).getSizename();
                                                        }
                                                    }
                                                } else {
                                                    if (StringUtil.isNotEmpty(supno, true)) {
                                                        List<supplierinfo> suppliers = AppContext.getInstance().getDaoSession().getSupplierinfoDao().queryBuilder().where(supplierinfoDao.Properties.Supcust_no.eq(supno)).build().list();
                                                        if (suppliers != null && suppliers.size() > 0) {
                                                            output = "供应商:" + suppliers.get(0).getSupcust_name();
                                                        }
                                                    }
                                                }
                                                // Label type "1" is the wider layout: 48-character
                                                // rules and a subtotal column. Type "0" is narrower,
                                                // with 42-character rules and no subtotal. Any other
                                                // setting sends an empty line list to the printer.
                                                if (SettingUtil.PRINT_TYPE_LABEL.equals("1")) {
                                                    labelBodys.add(String.format("%24s", SettingUtil.INVOICE_TITLE + "\n"));
                                                    labelBodys.add(String.format("%24s", GlobalParmeters.getGlobalParas().getBillName()) + "\n");
                                                    labelBodys.add("日期:" + TimeUtil.getDateTimeByPattern("yyyy-MM-dd HH:mm:ss") + "\n");
                                                    String type = GlobalParmeters.getGlobalParas().getCurrentBillMain().getOrdertype();

                                                    labelBodys.add(output + "\n");
                                                    if (type.equals("33")) {
                                                        labelBodys.add(input + "\n");
                                                    }

                                                    labelBodys.add("操作员:" + operatorName + "\n");
                                                    labelBodys.add("------------------------------------------------" + "\n");
                                                    labelBodys.add(String.format("%-16s", "名称") + String.format("%-7s", "单价") + String.format("%-7s", "数量") + String.format("%-12s", "小计") + "\n");

                                                    for (int i = 0; i < data.size(); i++) {
                                                        orderdetail DETAIL = data.get(i);
                                                        labelBodys.add("------------------------------------------------" + "\n");
                                                        labelBodys.add(DETAIL.getItemname() + "\n");
                                                        double cost = DETAIL.getValidprice() * DETAIL.getRealqty();
                                                        String data2 = "";
                                                        //无进价权限时隐藏价格和金额
                                                        if ((type.equals("33") || type.equals("24")) && GlobalParmeters.getGlobalParas().getCurrentoperator() != null && GlobalParmeters.getGlobalParas().getCurrentoperator().getJinjia_visible() == 0) {
                                                            data2 = String.format("%-18s%-10s%-10s%-10s", DETAIL.getItemno(), "*", String.format("%.2f", DETAIL.getRealqty()), "*") + "\n";
                                                        } else {
                                                            data2 = String.format("%-18s%-10s%-10s%-10s", DETAIL.getItemno(), String.format("%.2f", DETAIL.getValidprice()), String.format("%.2f", DETAIL.getRealqty()), String.format("%.2f", cost)) + "\n";
                                                        }
                                                        labelBodys.add(data2);
                                                    }
                                                    labelBodys.add("------------------------------------------------" + "\n");
                                                    labelBodys.add("电话:" + SettingUtil.SUPPORT_TEL + "\n");
                                                    labelBodys.add(String.format("%24s", SettingUtil.INVOICE_END) + "\n");
                                                } else if (SettingUtil.PRINT_TYPE_LABEL.equals("0")) {
                                                    labelBodys.add(String.format("%16s", SettingUtil.INVOICE_TITLE + "\n"));
                                                    labelBodys.add(String.format("%16s", GlobalParmeters.getGlobalParas().getBillName()) + "\n");
                                                    labelBodys.add("日期:" + TimeUtil.getDateTimeByPattern("yyyy-MM-dd HH:mm:ss") + "\n");
                                                    String type = GlobalParmeters.getGlobalParas().getCurrentBillMain().getOrdertype();

                                                    labelBodys.add(output + "\n");
                                                    if (type.equals("33")) {
                                                        labelBodys.add(input + "\n");
                                                    }

                                                    labelBodys.add("操作员:" + operatorName + "\n");
                                                    labelBodys.add("------------------------------------------" + "\n");
                                                    labelBodys.add(String.format("%s", "名称            数量      单价") + "\n");

                                                    for (int i = 0; i < data.size(); i++) {
                                                        orderdetail DETAIL = data.get(i);
                                                        labelBodys.add("------------------------------------------" + "\n");
                                                        labelBodys.add(DETAIL.getItemname() + "\n");
                                                        String data2 = "";
                                                        //无进价权限时隐藏价格
                                                        if ((type.equals("33") || type.equals("24")) && GlobalParmeters.getGlobalParas().getCurrentoperator() != null && GlobalParmeters.getGlobalParas().getCurrentoperator().getJinjia_visible() == 0) {
                                                            data2 = String.format("%-18s%-7s%-7s", DETAIL.getItemno(), String.format("%.2f", DETAIL.getRealqty()), "*") + "\n";
                                                        } else {
                                                            data2 = String.format("%-18s%-7s%-7s", DETAIL.getItemno(), String.format("%.2f", DETAIL.getRealqty()), String.format("%.2f", DETAIL.getValidprice())) + "\n";
                                                        }
                                                        labelBodys.add(data2);
                                                    }
                                                    labelBodys.add("------------------------------------------" + "\n");
                                                    labelBodys.add("电话:" + SettingUtil.SUPPORT_TEL + "\n");
                                                    labelBodys.add(String.format("%16s", SettingUtil.INVOICE_END) + "\n");
                                                }
                                                BtPrinterManager.printLabel(context, labelBodys, null);
                                            } catch (Exception e) {
                                                ToastUtil.showError(context, "打印异常:" + e.getMessage());
                                            }
                                            runUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    dismissProgressDialog();
                                                }
                                            });
                                        }
                                    });

                                }
                            })
                            .show();
                }
                break;
            case R.id.tv_unit:
                // On bill type "1", an item with multiple-pack rows can be switched to another
                // unit. The chosen unit's multiplier becomes unitfactor, so saved quantities are
                // multiplied by it.
                if (GlobalParmeters.getGlobalParas().getCurrentBillMain().getOrdertype().equals("1") && currentProduct != null) {
                    //判断当前商品是否有其他包装信息 如果有则弹出选择
                    List<multiplepack> multiplepackList = AppContext.getInstance().getDaoSession().getMultiplepackDao().queryBuilder().where(multiplepackDao.Properties.Plucode.eq(currentProduct.getItem_no())).list();
                    if (multiplepackList != null && multiplepackList.size() > 0) {
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < multiplepackList.size(); i++) {
                            list.add(String.format("%s", multiplepackList.get(i).getUnitname()));
                        }
                        final String[] tmpShop = list.toArray(new String[list.size()]);
                        new QMUIDialog.CheckableDialogBuilder(getActivity())
                                .setCheckedIndex(0)
                                .addItems(tmpShop, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        String currentName = tmpShop[which];
                                        List<multiplepack> multiplepackList = AppContext.getInstance().getDaoSession().getMultiplepackDao().queryBuilder().where(multiplepackDao.Properties.Plucode.eq(currentProduct.getItem_no())).where(multiplepackDao.Properties.Unitname.eq(currentName)).list();
                                        if (multiplepackList != null && multiplepackList.size() > 0) {
                                            //再算价格
                                            double itemcnt = multiplepackList.get(0).getItemcnt();//倍率
                                            String barcode = multiplepackList.get(0).getBarcode();//条码
                                            currentProduct.setUnitfactor(itemcnt);//倍率暂时存储到unitfactor上
                                            currentProduct.setUnit_no(currentName);//本位码单位暂时存储一下
                                            currentProduct.setUnit_no(multiplepackList.get(0).getUnitname());

                                            if (!barcode.isEmpty()) {
                                                currentProduct.setItem_subno(barcode);
                                            }

                                            //按倍率换算价格
                                            currentProduct.setPrice(oldPriceInfo.getInprice() * itemcnt);
                                            currentProduct.setSale_price(multiplepackList.get(0).getMulpackprice() == 0.0d ? oldPriceInfo.getSaleprice() * itemcnt : multiplepackList.get(0).getMulpackprice());
                                        }

                                        // The labels are refreshed and gotoQty runs again, so the
                                        // duplicate-row check and quantity focus repeat with the
                                        // new unit.
                                        runUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                tvUnit.setText(" 单位:" + currentName);
                                                tvPurchasePrice.setText(String.format(" 进价:%.2f", currentProduct.getPrice()));
                                                tvSalePrice.setText(String.format("零售价:%.2f", currentProduct.getSale_price()));
                                                gotoQty();
                                            }
                                        });

                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }
                }

                break;
            //点击搜索按钮键
            case R.id.ibtnSearchBarMenu:
                // Opens goods search with no preset items; the chosen id returns through
                // REQUEST_TO_SEARCH_GOODS.
                toActivity(GoodsSearchByMoreConditionActivity.createIntent(context, 0).putExtra("INTENT_ID", 0), REQUEST_TO_SEARCH_GOODS);

                break;
            case R.id.cb_auto_scan_add:
                // Sets the same state as the checked-change listener in initEvent: auto-add
                // follows the box, quantity resets to 1 and the box is locked while it is on.
                CheckBox checkBox = (CheckBox) view;
                autoScanAddOne = checkBox.isChecked();
                //强制数量为1
                etQty.setText("1");
                etQty.setEnabled(!autoScanAddOne);
                break;
            default:
                break;
        }
    }

    /**
     * 清空商品显示
     */
    public void Clear() {
        // Blanks the product labels after each summary refresh; unlike DisplayProudct(null), it
        // leaves the special price, the factor label and oldPriceInfo alone.
        tvItemNo.setText("编号:");
        tvBarcode.setText("条码:");
        tvName.setText("名称:");
        tvSpecification.setText("规格:");
        tvUnit.setText(" 单位:");
        tvPurchasePrice.setText(" 进价:");
        tvSalePrice.setText("零售价:");
        tvPfPrice.setText(" 批发价");
        tvStock.setText("库存 ");
        tvVipPrice.setText("会员价");
        tvClass.setText("类别");
        tvSupplier.setText("供应商");
        tvProducetime.setText(" 生产日期");
    }

    //获取活动
    @Override
    public Activity getActivity() {
        // Dialog builders and the background connectivity checks use this to get the screen and
        // its application context.
        return this;
    }


}
