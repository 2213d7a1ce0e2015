/*
 * Lets the operator set a promotion price for items on the current bill held in GlobalParmeters. A
 * scanned or typed code reaches addRecord, which resolves it to an item from local tables or,
 * failing that, by downloading it on a worker thread. One match is displayed with its sale price
 * prefilled into the price field; several matches open a picker whose choice returns through
 * onActivityResult. Pressing Enter in the price field runs saveRecord, which updates or inserts
 * the order line for that item, then refreshes the summary and resets for the next scan.
 * currentProduct is the state these steps share, and the current bill must be set before the
 * screen starts.
 */
package com.zalmeno.ronghui.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.zalmeno.ronghui.R;
import com.zalmeno.ronghui.application.AppContext;
import com.zalmeno.ronghui.application.GlobalParmeters;
import com.zalmeno.ronghui.jdbc.SyncBaseDataService;
import com.zalmeno.ronghui.localdb.gen.itemclsDao;
import com.zalmeno.ronghui.localdb.gen.itemsDao;
import com.zalmeno.ronghui.localdb.gen.newitembarcodeDao;
import com.zalmeno.ronghui.localdb.gen.orderdetailDao;
import com.zalmeno.ronghui.localdb.gen.supplierinfoDao;
import com.zalmeno.ronghui.localdb.model.bigpack;
import com.zalmeno.ronghui.localdb.model.itemcls;
import com.zalmeno.ronghui.localdb.model.items;
import com.zalmeno.ronghui.localdb.model.newitembarcode;
import com.zalmeno.ronghui.localdb.model.orderdetail;
import com.zalmeno.ronghui.localdb.model.ordermain;
import com.zalmeno.ronghui.localdb.model.supplierinfo;
import com.zalmeno.ronghui.util.KeyboardUtils;
import com.zalmeno.ronghui.util.ToastUtil;
import com.zalmeno.ronghui.util.device.NetWorkUtils;

import java.util.List;

import zuo.biao.library.ui.TextClearSuit;
import zuo.biao.library.util.SettingUtil;
import zuo.biao.library.util.StringUtil;
import zuo.biao.library.util.TimeUtil;

/**
 * Extends the scan base screen, which supplies etBarcode, context, dialogs, threading helpers and
 * the call into addRecord.
 */
public class CuXiaoActivity extends BaseScanActivity {
    @Bind(R.id.tvdetail)
    TextView tvdetail;
    @Bind(R.id.rlDemoMainTopbar)
    RelativeLayout rlDemoMainTopbar;
    @Bind(R.id.ibtnSearchBarClear)
    ImageButton ibtnSearchBarClear;
    @Bind(R.id.ibtnSearchBarMenu)
    ImageButton ibtnSearchBarMenu;
    @Bind(R.id.llSearchBarSearchBar)
    LinearLayout llSearchBarSearchBar;
    @Bind(R.id.tvpopup)
    TextView tvpopup;
    @Bind(R.id.tv_item)
    TextView tvItem;
    @Bind(R.id.ivkunbang)
    ImageButton ivkunbang;
    @Bind(R.id.tv_barcode)
    TextView tvBarcode;
    @Bind(R.id.tv_unifactor)
    TextView tvUnifactor;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_specification)
    TextView tvSpecification;
    @Bind(R.id.tv_unit)
    TextView tvUnit;
    @Bind(R.id.tv_saleprice)
    TextView tvSaleprice;
    @Bind(R.id.tv_pfprice)
    TextView tvPfprice;
    @Bind(R.id.tv_vipprice)
    TextView tvVipprice;
    @Bind(R.id.tv_specprice)
    TextView tvSpecprice;
    @Bind(R.id.tv_stock)
    TextView tvStock;
    @Bind(R.id.tv_purchaseprice)
    TextView tvPurchaseprice;
    @Bind(R.id.tv_producetime)
    TextView tvProducetime;
    @Bind(R.id.ibinputproducetime)
    ImageButton ibinputproducetime;
    @Bind(R.id.rowproducetime)
    TableRow rowproducetime;
    @Bind(R.id.tv_supplier)
    TextView tvSupplier;
    @Bind(R.id.tv_class)
    TextView tvClass;
    @Bind(R.id.etQtyBar)
    EditText etQtyBar;
    @Bind(R.id.cb_auto_scan_add)
    CheckBox cbAutoScanAdd;
    @Bind(R.id.tvnotification)
    TextView tvnotification;
    @Bind(R.id.llqty)
    LinearLayout llqty;
    @Bind(R.id.tvsldes)
    TextView tvsldes;
    @Bind(R.id.tvlxsm)
    TextView tvlxsm;
    /**
     * currentProduct is the item being priced. The lookup paths and the picker result set it, and
     * ResetStatus clears it. saveRecord refuses to write while it is null or has a blank item
     * number.
     */
    private items currentProduct;
    /**
     * tmpSource holds the last local lookup result. When it has more than one row, the whole list
     * is sent to the picker as JSON.
     */
    private List<items> tmpSource;
    /**
     * tvTotalQty is looked up by hand in initView because it has no ButterKnife binding.
     * UpdateBillSummary writes to it, so initView must run before initData.
     */
    private TextView tvTotalQty;
    /**
     * REQUEST_TO_SEARCH_GOODS is the request code for the goods picker. The bill detail screen
     * uses the literal 30, and both are handled in onActivityResult.
     */
    private static final int REQUEST_TO_SEARCH_GOODS = 10;
    /**
     * dscRate is parsed from the bill's pay_way value. When it is 0, the summary shows "指定价格"
     * (fixed price) instead of a rate.
     */
    double dscRate = 0;
    /**
     * dscType is copied from the bill's pszx value. "0" labels the rate as a discount rate, and
     * any other value labels it as a markup rate.
     */
    String dscType = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cu_xiao);

        // Binding has to come before initView, which already reads bound fields such as tvsldes
        // and etQtyBar. initData then relies on tvTotalQty, which initView assigned.
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
    }

    @Override
    public void initView() {
        super.initView();
        tvTotalQty = findViewById(R.id.tvSummary);
        // The layout is shared with quantity entry, so the quantity label and hint are relabelled
        // as the promotion price. The production-time label, the auto-add checkbox and the type
        // label are hidden.
        tvsldes.setText("促销价");
        tvlxsm.setVisibility(View.GONE);
        tvProducetime.setVisibility(View.GONE);
        cbAutoScanAdd.setVisibility(View.GONE);
        etQtyBar.setHint("促销价");

        // etBarcode is assigned here, before initEvent attaches the clear button to it and before
        // any scan reaches addRecord.
        etBarcode = findViewById(R.id.etSearchBar);
        etBarcode.setHint("请扫描或输入条码");
        etBarcode.requestFocus();
        etQtyBar.setText("");
        dscType = GlobalParmeters.getGlobalParas().getCurrentBillMain().getPszx();
        // pay_way is parsed only when it is non-blank. Otherwise dscRate stays at 0 and the
        // summary shows the fixed-price text.
        if (StringUtil.isNotEmpty(GlobalParmeters.getGlobalParas().getCurrentBillMain().getPay_way(), true)) {
            dscRate = Double.parseDouble(GlobalParmeters.getGlobalParas().getCurrentBillMain().getPay_way());
        }
    }

    @Override
    public void initData() {
        super.initData();
        // UpdateBillSummary also blanks the item labels and stores the line count in the bill, so
        // the screen opens with an empty item panel.
        UpdateBillSummary();
    }

    @Override
    public void initEvent() {
        super.initEvent();
        new TextClearSuit().addClearListener(etBarcode, findViewById(R.id.ibtnSearchBarClear));
        // Only the key-down event of Enter triggers a save and is consumed, which keeps the field
        // from doing its default Enter handling. Every other key, including Enter's key-up,
        // returns false and passes through.
        etQtyBar.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 如果是回车键去掉系统默认处理
                if (event != null) {
                    if (KeyEvent.KEYCODE_ENTER == event.getKeyCode() &&
                            event.getAction() == KeyEvent.ACTION_DOWN) {
                        saveRecord();
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * Prepares for the next scan by clearing the code box, refocusing it and forgetting
     * currentProduct. The "1" placed in the price field is replaced by the sale price as soon as
     * gotoQty runs for the next item.
     */
    private void ResetStatus() {
        etBarcode.setText("");
        etQtyBar.setText("1");
        etBarcode.setFocusableInTouchMode(true);
        etBarcode.requestFocus();
        currentProduct = null;
        KeyboardUtils.hideKeyboard(etQtyBar);
    }

    /**
     * Saves the typed promotion price for currentProduct. The checks run in order: a product is
     * present, the text is not blank, it parses as a number, it is not zero, and it is not above
     * 50000. Example: price 12.5, unit factor 6 and sale price 20 give realqty 75, subamt 1500 and
     * totalsalecost 250, on either the update or the insert path.
     */
    private void saveRecord() {
        if (currentProduct == null || !StringUtil.isNotEmpty(currentProduct.getItem_no(), true)) {
            ToastUtil.showWarning(context, "请先扫描产品信息");
            etBarcode.selectAll();
            etBarcode.requestFocus();
            return;
        }
        String qty = etQtyBar.getText().toString().trim();
        if (!StringUtil.isNotEmpty(qty, true)) {
            ToastUtil.showWarning(context, "促销价不能为空");
            return;
        }
        // The input is taken as typed. Text that is not a number is refused, and a
        // negative value passes both checks below.
        Double qty2;
        try {
            qty2 = Double.parseDouble(qty);
        } catch (NumberFormatException e) {
            etQtyBar.selectAll();
            ToastUtil.showWarning(context, "促销价格式不正确");
            return;
        }
        // qty2 is unboxed for this comparison, so both 0.0 and -0.0 are refused.
        if (qty2 == 0) {
            ToastUtil.showWarning(context, "数量不能为0");
            return;
        }
        // The message treats a value above 50000 as a barcode scanned into the price field by
        // mistake. For example, a 13-digit barcode parses to a number in the trillions and stops
        // here.
        if (qty2 > 50000) {
            etQtyBar.selectAll();
            ToastUtil.showWarning(context, "价格过大,误扫条码!!!");
            return;
        }

        // Matches on both item number and order number, so lines of other bills are untouched.
        // Only the first match is changed when several rows share the pair.
        List<orderdetail> findFile = AppContext.getInstance().getDaoSession().getOrderdetailDao().queryBuilder().
                where(orderdetailDao.Properties.Itemno.eq(currentProduct.getItem_no())).
                where(orderdetailDao.Properties.Orderno.eq(GlobalParmeters.getGlobalParas().getCurrentBillMain().getOrderno())).list();
        if (findFile != null && findFile.size() > 0) {
            orderdetail orderdetail = findFile.get(0);
            orderdetail.setRealqty(qty2* currentProduct.getUnitfactor());
            // subamt is computed from the current sale price and the unit factor, the same way as
            // for a new line.
            orderdetail.setSubamt(currentProduct.getSale_price()*qty2*currentProduct.getUnitfactor());
            orderdetail.setValidprice(currentProduct.getSale_price());
            orderdetail.setNetjpricecost(currentProduct.getNetjprice()*qty2*currentProduct.getUnitfactor());
            // validprice was set to the sale price just above, so this works out to sale_price ×
            // (1 − unitfactor) × qty2. With a unit factor of 1 it is 0; with factor 6, sale price
            // 20 and qty2 12.5 it is −1250.
            orderdetail.setJxpricecost((currentProduct.getSale_price()-orderdetail.getValidprice()*currentProduct.getUnitfactor())*qty2*1);
            orderdetail.setTotalsalecost(currentProduct.getSale_price()*qty2*1);
            AppContext.getInstance().getDaoSession().getOrderdetailDao().update(orderdetail);
            // After the row is written, UpdateBillSummary recounts the bill's lines and blanks the
            // labels, and ResetStatus returns focus to the code box.
            UpdateBillSummary();
            ResetStatus();
        } else {
            // A new line for this item and order. uploadflag 0 marks it as not yet uploaded, and
            // scantime records when it was entered.
            orderdetail add = new orderdetail();
            add.setOrderno(GlobalParmeters.getGlobalParas().getCurrentBillMain().getOrderno());
            add.setItemno(currentProduct.getItem_no());
            add.setItemno(currentProduct.getItem_no());
            add.setItemsubno(currentProduct.getItem_subno());
            add.setItemname(currentProduct.getItem_name());
            add.setValiddate(TimeUtil.getDateTimeByPattern(""));//有效期
            add.setValidprice(currentProduct.getSale_price());
            add.setProducedate(TimeUtil.getDateTimeByPattern(""));//生产日期
            add.setSubamt(add.getValidprice()*qty2);
            add.setRealqty(qty2);
            // This second setRealqty replaces the first, so the stored realqty is qty2 times the
            // unit factor, as on the update path.
            add.setRealqty(qty2* currentProduct.getUnitfactor());//真正需要出库的数量
            // packageqty 1 means updateTotalCount's SUM(REALQTY*PACKAGEQTY) counts this line's
            // realqty unchanged.
            add.setPackageqty(1d);//包装系数
            add.setGiveqty(0D);//赠送数量
            add.setUploadflag(0);//上传标记0-未上传1已上传
            add.setScantime(TimeUtil.getDateTimeByPattern("yyyy-MM-dd HH:mm:ss"));

            // This replaces the subamt set above, so the stored value includes the unit factor.
            // For example, sale price 20, qty2 12.5 and factor 6 give 1500 instead of 250.
            add.setSubamt(add.getValidprice()*qty2*currentProduct.getUnitfactor());
            add.setNetjpricecost(currentProduct.getNetjprice()*qty2*currentProduct.getUnitfactor());
            add.setJxpricecost((currentProduct.getSale_price()-add.getValidprice()*currentProduct.getUnitfactor())*qty2*1);
            add.setTotalsalecost(currentProduct.getSale_price()*qty2*1);
            AppContext.getInstance().getDaoSession().getOrderdetailDao().insert(add);
            UpdateBillSummary();
            ResetStatus();
        }
    }

    @Override
    protected void addRecord() {
        final String item_code = etBarcode.getText().toString();
        if (!StringUtil.isNotEmpty(item_code, true)) {
            return;
        }
        // The bundle icon and unit factor are hidden and the quantity panel is reset to white
        // before any lookup, so nothing from the previous item stays styled.
        ivkunbang.setVisibility(View.GONE);
        tvUnifactor.setVisibility(View.GONE);
        llqty.setBackgroundColor(context.getResources().getColor(R.color.white));
        itemsDao itemDao = AppContext.getInstance().getDaoSession().getItemsDao();
        // A six-character code matches an exact item number or any subcode ending in it, through
        // LIKE "%" + code. Example: "123456" matches the subcode "6901234123456".
        if (item_code.length() == 6) {
            String barcode_six = "%" + item_code;
            // Unless SettingUtil.isCheckUnit is set, items with PluType "4" are left out of the
            // local result.
            if (SettingUtil.isCheckUnit) {
                tmpSource = itemDao.queryBuilder().
                        whereOr(itemsDao.Properties.Item_no.eq(item_code), itemsDao.Properties.Item_subno.like(barcode_six)).list();
            } else {
                tmpSource = itemDao.queryBuilder().
                        whereOr(itemsDao.Properties.Item_no.eq(item_code), itemsDao.Properties.Item_subno.like(barcode_six)).
                        where(itemsDao.Properties.PluType.notEq("4")).list();//排除复核装
            }
        } else {
            if (SettingUtil.isCheckUnit) {
                tmpSource = itemDao.queryBuilder().
                        whereOr(itemsDao.Properties.Item_no.eq(item_code), itemsDao.Properties.Item_subno.eq(item_code)).list();
            } else {
                tmpSource = itemDao.queryBuilder().
                        whereOr(itemsDao.Properties.Item_no.eq(item_code), itemsDao.Properties.Item_subno.eq(item_code)).
                        where(itemsDao.Properties.PluType.notEq("4")).list();//排除复核装
            }
        }

        if (tmpSource != null && tmpSource.size() > 0) {
            // One match is shown at once. Several matches open the picker, whose choice is loaded
            // by id in onActivityResult.
            if (tmpSource.size() == 1) {
                currentProduct = tmpSource.get(0);
                DisplayProudct(currentProduct);
                gotoQty();
            } else {
                Intent showMutiItem2 = GoodsSearchByMoreConditionActivity.createIntent(context, 0).putExtra("INTENT_ID", 1);
                showMutiItem2.putExtra("ITEMS", new Gson().toJson(tmpSource));
                toActivity(showMutiItem2, REQUEST_TO_SEARCH_GOODS);
            }
        } else {
            // With no item match, the local barcode table is tried next. The first barcode row
            // gives the item number, and its name, spec and the scanned code are copied onto the
            // loaded item so the display shows the barcode's own data.
            List<newitembarcode> find_barcode = AppContext.getInstance().getDaoSession().getNewitembarcodeDao().
                    queryBuilder().where(newitembarcodeDao.Properties.Itembarcode.eq(item_code)).list();
            if (find_barcode != null && find_barcode.size() > 0) {
                String itemno = find_barcode.get(0).getItemno();
                List<items> items_list = AppContext.getInstance().getDaoSession().getItemsDao().queryBuilder().where(
                        itemsDao.Properties.Item_no.eq(itemno)).list();
                // When the barcode's item number has no local item, nothing is displayed, no
                // message is shown, and currentProduct keeps its earlier value.
                if (items_list != null && items_list.size() > 0) {
                    currentProduct = items_list.get(0);
                    currentProduct.setItem_name(find_barcode.get(0).getPluname());
                    currentProduct.setItem_size(find_barcode.get(0).getSpec());
                    currentProduct.setItem_subno(item_code);

                    DisplayProudct(currentProduct);
                    gotoQty();
                }
            } else {
                // Last resort is an online lookup on a worker thread behind a progress dialog.
                // currentProduct is written on that thread and read in the UI callback at the end.
                showProgressDialog("在线查询");
                runThread("downLoadItemsInfo", new Runnable() {
                    @Override
                    public void run() {
                        SyncBaseDataService dataService = new SyncBaseDataService();
                        currentProduct = dataService.downLoadItemsInfo(item_code);
                        if (currentProduct != null) {
                            // For PluType "4", the item named by soncode is also downloaded and
                            // stored. For "3", the bigpack record is stored, its item number and
                            // unit factor are copied onto currentProduct, and that child item is
                            // downloaded too.
                            if (currentProduct.getPluType().equals("4")) {
                                //复核装de子存货档案都下载
                                items items = dataService.downLoadItemsInfo(currentProduct.getSoncode());
                                if (items != null) {
                                    AppContext.getInstance().getDaoSession().getItemsDao().insertOrReplace(items);
                                }
                            } else if (currentProduct.getPluType().equals("3")) {
                                //打包装对应的子存货档案和包装信息都下载
                                bigpack bigpack = dataService.downBigpack(currentProduct.getItem_no());
                                if (bigpack != null) {
                                    AppContext.getInstance().getDaoSession().getBigpackDao().insertOrReplace(bigpack);
                                    currentProduct.setSoncode(bigpack.getItem_no());
                                    currentProduct.setUnitfactor(bigpack.getUnit_factor());

                                    items sonItems = dataService.downLoadItemsInfo(bigpack.getItem_no());
                                    if (sonItems != null) {
                                        AppContext.getInstance().getDaoSession().getItemsDao().insertOrReplace(sonItems);
                                    }
                                }
                            }

                            // This uses insertOrReplace, since the local lookup above may have
                            // excluded an item that is already stored.
                            AppContext.getInstance().getDaoSession().getItemsDao().insertOrReplace(currentProduct);
                        } else {
                            // 按条码下载,再取对应的存货档案(本地没有时在线下载)
                            newitembarcode downBarcode = dataService.downLoadBarcode(item_code);
                            if (downBarcode != null) {
                                AppContext.getInstance().getDaoSession().getNewitembarcodeDao().insert(downBarcode);
                                List<items> localItems = AppContext.getInstance().getDaoSession().getItemsDao().queryBuilder()
                                        .where(itemsDao.Properties.Item_no.eq(downBarcode.getItemno())).list();
                                if (localItems.isEmpty()) {
                                    currentProduct = dataService.downLoadItemsInfo(downBarcode.getItemno());
                                    if (currentProduct != null) {
                                        AppContext.getInstance().getDaoSession().getItemsDao().insert(currentProduct);
                                    }
                                } else {
                                    currentProduct = localItems.get(0);
                                }
                            }
                        }
                        // View updates have to run on the UI thread, so the dialog is dismissed
                        // and the result shown from here. A null product gives a warning and
                        // reselects the code for re-entry.
                        runUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                                if (currentProduct == null) {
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
            }
        }
    }

    /**
     * A null argument resets every label to its bare caption and selects the code text. Otherwise
     * the item's fields are shown, and the supplier and class names are looked up by code in local
     * tables.
     */
    private void DisplayProudct(items items) {
        if (items == null) {
            tvItem.setText("编号:");
            tvBarcode.setText("条码:");
            tvName.setText("名称:");
            tvSpecification.setText("规格:");
            tvUnit.setText(" 单位:");
            tvPurchaseprice.setText(" 进价:");
            tvSaleprice.setText("零售价:");
            tvPfprice.setText(" 批发价");
            tvStock.setText("库存:");
            tvSupplier.setText("供应商:");
            tvUnifactor.setText("");
            tvSpecprice.setText(" 特价:");
            tvVipprice.setText("会员价:");
            etBarcode.selectAll();
        } else {
            // The code box is emptied so the next scan starts clean while the item stays on
            // screen.
            etBarcode.setText("");
            tvItem.setText("编号:" + items.getItem_no());
            tvBarcode.setText("条码:" + items.getItem_subno());
            tvUnifactor.setText("系数:" + items.getUnitfactor());
            tvName.setText(items.getItem_name());
            tvSpecification.setText("规格:" + items.getItem_size());
            tvUnit.setText(" 单位:" + items.getUnit_no());
            // Prices are shown with two decimals, for example 3.5 becomes "3.50".
            tvPurchaseprice.setText(String.format(" 进价:%.2f", items.getPrice()));
            tvSaleprice.setText(String.format("零售价:%.2f", items.getSale_price()));
            tvPfprice.setText(String.format(" 批发价:%.2f", items.getBase_price()));
            tvStock.setText("库存:"+items.getStock());

            List<supplierinfo> find_supplierinfo = AppContext.getInstance().getDaoSession().getSupplierinfoDao().queryBuilder()
                    .where(supplierinfoDao.Properties.Supcust_no.eq(items.getSupplier())).list();

            List<itemcls> find_cls = AppContext.getInstance().getDaoSession().getItemclsDao().queryBuilder()
                    .where(itemclsDao.Properties.Item_clsno.eq(items.getItem_clsno())).list();

            if (find_cls != null && find_cls.size() > 0) {
                tvClass.setText(String.format("类别:%s[%s]", find_cls.get(0).getItem_clsname(), find_cls.get(0).getItem_clsno()));
            } else {
                tvClass.setText("类别:无");
            }

            // The special price label is left without a value. It is only overwritten below when
            // prices are hidden.
            tvSpecprice.setText(" 特价:");
            tvVipprice.setText("会员价:" + items.getVip_price());

            // When an operator is set and jinjia_visible is 0, the purchase price, special
            // purchase price and stock are shown as ***. Any other value, or no operator, leaves
            // them visible.
            if (GlobalParmeters.getGlobalParas().getCurrentoperator() != null) {
                if (GlobalParmeters.getGlobalParas().getCurrentoperator().getJinjia_visible() == 0) {
                    tvPurchaseprice.setText(" 进价: ***");
                    tvSpecprice.setText(" 特进价: ***");
                }
                if (GlobalParmeters.getGlobalParas().getCurrentoperator().getJinjia_visible() == 0) {
                    tvStock.setText("库存: ***");
                }
            }

            // Only the first supplier row is used. When there is none, the label reads "无" (none);
            // the class label follows the same rule above.
            if (find_supplierinfo != null && find_supplierinfo.size() > 0) {
                tvSupplier.setText(String.format("供应商:[%s]%s", find_supplierinfo.get(0).getSupcust_no(), find_supplierinfo.get(0).getSupcust_name()));
            } else {
                tvSupplier.setText("供应商:无");
            }
        }
    }

    /**
     * Requires currentProduct to be non-null. The sale price is prefilled, for example 12.0 as
     * "12.0", so pressing Enter without typing saves the sale price. selectAll makes typing
     * replace it.
     */
    private void gotoQty() {
        etQtyBar.setText(String.valueOf(currentProduct.getSale_price()));
        etQtyBar.selectAll();
        etQtyBar.requestFocus();
        if (SettingUtil.isAutoKeyBoard) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    KeyboardUtils.showInput(etQtyBar);
                }
            });
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                back();
                return true;
            default:
                return super.onKeyUp(keyCode, event);
        }
    }

    /**
     * Recomputes the current bill's header from its lines with three sums: net cost, REALQTY ×
     * PACKAGEQTY and total sale cost. The results are written into the in-memory bill and then
     * saved with an ordermain update.
     */
    public void updateTotalCount() {
        double cost = 0;
        // The column names come from the generated properties. The quantity query below writes the
        // column names out directly. The order number is passed as a bind argument.
        String sql2 = "SELECT SUM(" + orderdetailDao.Properties.Netjpricecost.columnName + ") FROM ORDERDETAIL WHERE " +
                orderdetailDao.Properties.Orderno.columnName + "=?";
        Cursor c2 = AppContext.getInstance().getDb().rawQuery(sql2, new String[]{String.valueOf(GlobalParmeters.getGlobalParas().getCurrentBillMain().getOrderno())});
        c2.moveToFirst();
        cost = c2.getDouble(0);
        c2.close();

        double countQty = 0;
        String sql4 = "SELECT SUM(REALQTY*PACKAGEQTY) FROM ORDERDETAIL WHERE ORDERNO=?";
        Cursor c4 = AppContext.getInstance().getDb().rawQuery(sql4, new String[]{String.valueOf(GlobalParmeters.getGlobalParas().getCurrentBillMain().getOrderno())});
        c4.moveToFirst();
        countQty = c4.getDouble(0);
        c4.close();

        double totalSaleCost = 0;
        String sql5 = "SELECT SUM(" + orderdetailDao.Properties.Totalsalecost.columnName + ") FROM ORDERDETAIL WHERE " +
                orderdetailDao.Properties.Orderno.columnName + "=?";
        Cursor c5 = AppContext.getInstance().getDb().rawQuery(sql5, new String[]{String.valueOf(GlobalParmeters.getGlobalParas().getCurrentBillMain().getOrderno())});
        c5.moveToFirst();
        totalSaleCost = c5.getDouble(0);
        c5.close();


        GlobalParmeters.getGlobalParas().getCurrentBillMain().setMaintotal(totalSaleCost);
        GlobalParmeters.getGlobalParas().getCurrentBillMain().setMainnetcost(cost);
        GlobalParmeters.getGlobalParas().getCurrentBillMain().setCounts(countQty);

        AppContext.getInstance().getDaoSession().getOrdermainDao().update(GlobalParmeters.getGlobalParas().getCurrentBillMain());

    }

    private void back() {
        // Totals are refreshed first, so the bill row is current whichever button is chosen.
        // Cancel only closes the dialog and leaves the screen open.
        updateTotalCount();
        final QMUIDialog.CheckBoxMessageDialogBuilder builder = new QMUIDialog.CheckBoxMessageDialogBuilder(context);
        builder.setMessage("是否直接上传业务单据.")
                .setChecked(false)
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(final QMUIDialog dialog, int index) {
                        // The checkbox state is read before dismiss, while the builder still
                        // reflects the user's choice.
                        boolean checked = builder.isChecked();
                        dialog.dismiss();
                        if (checked) {
                            runThread("checkNetWork", new Runnable() {
                                @Override
                                public void run() {

                                    // When the server is reachable and the bill has lines, the
                                    // bill is marked status 1, saved, handed to
                                    // UploadProgressActivity through its static field, and this
                                    // screen closes. A bill with no lines only shows a message and
                                    // closes. When the server is unreachable, a warning is shown
                                    // and the screen stays open.
                                    if (NetWorkUtils.isHostConnectable(SettingUtil.SERVER_IP_ADDRESS, Integer.parseInt(SettingUtil.DB_SERVER_PORT), 1000, getActivity().getApplicationContext())) {
                                        //直接上传
                                        ordermain main = GlobalParmeters.getGlobalParas().getCurrentBillMain();
                                        if (main != null && StringUtil.isNotEmpty(main.getOrderno(), true)) {
                                            if (main.getTotalqty() > 0) {
                                                main.setOrderStatus(1);//完成单，可以上传
                                                AppContext.getInstance().getDaoSession().getOrdermainDao().update(main);
                                                UploadProgressActivity.OrderInfo = GlobalParmeters.getGlobalParas().getCurrentBillMain();
                                                Intent toUpload = new Intent(CuXiaoActivity.this, UploadProgressActivity.class);
                                                startActivity(toUpload);
                                                finish();
                                            } else {
                                                ToastUtil.showInfo(context, "未扫描任何明细数据.");
                                                finish();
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
                            //直接保存
                            returnCheck();
                            finish();
                        }
                    }
                }).show();
    }

    private void returnCheck() {
        updateBillInfo();
    }

    /**
     * The bill is marked finished and saved only when it has an order number and totalqty above 0;
     * totalqty is the line count stored by UpdateBillSummary. The global current bill is cleared
     * unconditionally, which is why callers finish right after.
     */
    public void updateBillInfo() {
        ordermain curbill = GlobalParmeters.getGlobalParas().getCurrentBillMain();
        if (curbill != null && StringUtil.isNotEmpty(curbill.getOrderno(), true) && curbill.getTotalqty() > 0) {
            curbill.setOrderStatus(1);
            AppContext.getInstance().getDaoSession().getOrdermainDao().update(curbill);
        }
        GlobalParmeters.getGlobalParas().setCurrentBillMain(null);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onReturnClick(View v) {
        back();
    }

    @OnClick({R.id.tvdetail})
    public void onClick(View v) {
        if (v.getId() == R.id.tvdetail) {
            toActivity(BrowseBillDetailActivity.createIntent(context, 0).putExtra("INTENT_ID", GlobalParmeters.getGlobalParas().getCurrentBillMain().getOrderno()).putExtra("INTENT_TYPE", GlobalParmeters.getGlobalParas().getCurrentBillMain().getOrdertype()), 30);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 30) {
            UpdateBillSummary();
            ResetStatus();
        } else if (requestCode == REQUEST_TO_SEARCH_GOODS && data != null) {
            AppContext.getInstance().getDaoSession().clear();
            currentProduct = AppContext.getInstance().getDaoSession().getItemsDao().load(data.getLongExtra(GoodsSearchByMoreConditionActivity.PRODUCT_ID_TAG, 1));
            DisplayProudct(currentProduct);
            gotoQty();
        }
    }

    /**
     * count is the number of lines on the bill, not a quantity sum. Example: dscType "0" with
     * dscRate 5 gives "折扣率:5.0". A dscRate of 0 shows "指定价格" whatever the type. The count is also
     * stored as the bill's totalqty in memory only, which the finish and upload checks read.
     */
    private void UpdateBillSummary() {
        long count = AppContext.getInstance().getDaoSession().getOrderdetailDao().queryBuilder().
                where(orderdetailDao.Properties.Orderno.eq(GlobalParmeters.getGlobalParas().getCurrentBillMain().getOrderno())).count();
        String dsyType = "折扣率:";
        if (dscType.equals("0")) {
            dsyType = "折扣率:";
        } else {
            dsyType = "顺加率:";
        }

        dsyType = dsyType + dscRate;
        if (dscRate == 0) {
            dsyType = "指定价格";
        }

        String summary = String.format("单品总数:%d  %s", count, dsyType);
        tvTotalQty.setText(summary);
        Clear();
        GlobalParmeters.getGlobalParas().getCurrentBillMain().setTotalqty(count);
    }

    /**
     * Resets the item labels to their captions. It leaves the unit factor and special price labels
     * unchanged and also resets the hidden production-time label.
     */
    public void Clear() {
        tvItem.setText("编号:");
        tvBarcode.setText("条码:");
        tvName.setText("名称:");
        tvSpecification.setText("规格:");
        tvUnit.setText(" 单位:");
        tvPurchaseprice.setText(" 进价:");
        tvSaleprice.setText("零售价:");
        tvPfprice.setText(" 批发价");
        tvStock.setText("库存 ");
        tvVipprice.setText("会员价");
        tvClass.setText("类别");
        tvSupplier.setText("供应商");

        tvProducetime.setText(" 生产日期");
    }
}
