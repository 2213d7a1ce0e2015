/*
 * Runs a point-of-sale screen. A scanned or typed code is resolved against local item, barcode and
 * multipack tables and priced; when the network is up, live and special prices are fetched on a
 * worker thread. The item is then merged into itemList, the in-memory list of sale lines shown in
 * a swipe list with edit and delete actions. itemList is the state everything shares: it drives
 * the summary line, the upload in save, which returns the order number, and print, which sends
 * text lines and barcode chunks to BtPrinterManager. Scanner broadcasts and the search button both
 * enter through addRecord, and every change ends in updateSummary and an adapter refresh.
 */
package com.zalmeno.ronghui.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.zalmeno.ronghui.R;
import com.zalmeno.ronghui.adapter.SaleFromBtAdapter;
import com.zalmeno.ronghui.application.AppContext;
import com.zalmeno.ronghui.btprinter.BtPrinterManager;
import com.zalmeno.ronghui.jdbc.BussinessDataHelper;
import com.zalmeno.ronghui.localdb.gen.itemsDao;
import com.zalmeno.ronghui.localdb.gen.multiplepackDao;
import com.zalmeno.ronghui.localdb.gen.newitembarcodeDao;
import com.zalmeno.ronghui.localdb.gen.newsizeinfoDao;
import com.zalmeno.ronghui.localdb.gen.sysoperatorDao;
import com.zalmeno.ronghui.localdb.model.items;
import com.zalmeno.ronghui.localdb.model.multiplepack;
import com.zalmeno.ronghui.localdb.model.newitembarcode;
import com.zalmeno.ronghui.localdb.model.newsizeinfo;
import com.zalmeno.ronghui.localdb.model.ordermain;
import com.zalmeno.ronghui.localdb.model.sysoperator;
import com.zalmeno.ronghui.model.OrderDetailData;
import com.zalmeno.ronghui.model.RealTimeItemInfo;
import com.zalmeno.ronghui.util.ToastUtil;
import com.zalmeno.ronghui.util.device.NetworkUtil;
import com.zalmeno.ronghui.view.SaleFromBtView;

import java.util.ArrayList;
import java.util.List;

import zuo.biao.library.base.BaseHttpSwipeMenuListViewActivity;
import zuo.biao.library.interfaces.AdapterCallBackEx;
import zuo.biao.library.util.SettingUtil;
import zuo.biao.library.util.StringUtil;
import zuo.biao.library.util.TimeUtil;

/**
 * Each sale line is an OrderDetailData shown by SaleFromBtAdapter in the inherited swipe list
 * rvBaseRecycler.
 */
public class SaleFromBTPrinterActivity extends
        BaseHttpSwipeMenuListViewActivity<OrderDetailData, SaleFromBtView, SaleFromBtAdapter> {
    // UI
    @Bind(R.id.etSearchBar)
    EditText etSearchBar;
    @Bind(R.id.ibtnSearchBarClear)
    ImageButton ibtnSearchBarClear;
    @Bind(R.id.tvSummary)
    TextView tvSummary;
    @Bind(R.id.tv_branch)
    TextView tv_branch;
    @Bind(R.id.tv_operno)
    TextView tv_operno;
    @Bind(R.id.tv_posno)
    TextView tv_posno;

    /**
     * The intent carries no extras; the screen reads all its setup from SettingUtil and the local
     * database.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, SaleFromBTPrinterActivity.class);
    }

    /**
     * Order number printed on the receipt. Clearing the list resets it to the placeholder, and
     * save replaces it with the number returned by the upload.
     */
    String order_no = "空";
    /**
     * Number of barcodes per chunk handed to the printer: print flushes its buffer after every
     * 14th code.
     */
    private static final int codeNum = 14;
    // Model
    private List<OrderDetailData> itemList;
    /**
     * Row whose swipe menu was last tapped, -1 until then. The confirm callbacks in modify and
     * delete index itemList with it.
     */
    private int pos = -1;
    private List<items> tmpSource;
    /**
     * Helper for the live price queries in UpdateUi. The register list fetch and save create their
     * own instances.
     */
    private BussinessDataHelper dbHelper;

    /**
     * Register numbers loaded in initView. The list stays null until that load succeeds, and while
     * it is null tapping the register row does nothing.
     */
    public List<String> posList;
    /**
     * Register number sent with the uploaded order. It keeps this default if the loaded list is
     * null or empty.
     */
    String posNo = "99";

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //生命周期
    ////////////////////////////////////////////////////////////////////////////////////////////////
    //初始
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_from_btprinter);

        //自动生成的控件查找 必须放到 setContentView之后
        ButterKnife.bind(this);
        // initView writes to the bound text views, so it must run after ButterKnife.bind. initData
        // creates itemList and dbHelper, which UpdateUi needs, and registers the receiver that
        // delivers scans.
        initView();
        createMenu();
        initData();
        initEvent();
    }

    /**
     * Builds two swipe actions for every row, index 0 for changing the quantity and index 1 for
     * deleting, and routes taps on them by that index.
     */
    private void createMenu() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "modify" item
                SwipeMenuItem modifyItem = new SwipeMenuItem(
                        getApplicationContext());
                // set item background
                modifyItem.setBackground(new ColorDrawable(Color.rgb(0, 158, 211)));
                // set item width
                modifyItem.setWidth(dp2px(90));
                // set item title
                modifyItem.setTitle("修改");
                // set item title fontsize
                modifyItem.setTitleSize(18);
                // set item title font color
                modifyItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(modifyItem);

                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getApplicationContext());
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F,
                        0x25)));
                // set item width
                deleteItem.setWidth(dp2px(90));
                deleteItem.setTitle("删除");
                // set item title fontsize
                deleteItem.setTitleSize(18);
                // set item title font color
                deleteItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };

        // set creator
        rvBaseRecycler.setMenuCreator(creator);

        // The menu index follows the order in which items were added in create: 0 is the first, 1
        // the second.
        rvBaseRecycler.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                OrderDetailData item = adapter.getItem(position);
                switch (index) {
                    case 0://修改 数量
                        // pos is saved before the dialog opens because the confirm callback looks
                        // the row up in itemList by pos, not through the item passed in.
                        pos = position;
                        modify(item);
                        break;
                    case 1://删除
                        pos = position;
                        delete(item);
                        break;
                }
                // false : close the menu; true : not close the menu
                return false;
            }
        });

        // set SwipeListener
        rvBaseRecycler.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {

            @Override
            public void onSwipeStart(int position) {
                // swipe start
            }

            @Override
            public void onSwipeEnd(int position) {
                // swipe end
            }
        });

        // set MenuStateChangeListener
        rvBaseRecycler.setOnMenuStateChangeListener(new SwipeMenuListView.OnMenuStateChangeListener() {
            @Override
            public void onMenuOpen(int position) {
            }

            @Override
            public void onMenuClose(int position) {
            }
        });

        // Returning false leaves a long press unconsumed, so it triggers no action of its own.
        rvBaseRecycler.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                return false;
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // The header shows the shop and cashier from the static settings, and the default register
        // until the list arrives.
        tv_branch.setText("组织:" + SettingUtil.SHOP_ID);
        tv_operno.setText("收银员:" + SettingUtil.LOGIN_USER_NO);
        tv_posno.setText("收银机:" + posNo);

        showProgressDialog("获取收银机列表");
        // The register list is read on a worker thread, and both the result and any error are
        // posted back through runUiThread. On success the first entry becomes the selected
        // register.
        runThread("getPosList", new Runnable() {
            @Override
            public void run() {
                BussinessDataHelper dbHelper = new BussinessDataHelper();
                try {
                    posList = dbHelper.getPosList();
                    runUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();

                            // A null or empty list leaves posNo at its default.
                            if (posList != null && posList.size() > 0) {
                                posNo = posList.get(0);
                                tv_posno.setText("收银机:" + posNo);
                            }
                        }
                    });
                } catch (Exception e) {
                    // The message is copied into a final local so the posted runnable can show it.
                    final String msg = e.getMessage();
                    runUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                            ToastUtil.showError(context, msg);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void initData() {
        itemList = new ArrayList<>();
        dbHelper = new BussinessDataHelper();

        // Three scanner broadcast actions are accepted, and mScanDataReceiver reads a different
        // extra for each. This registration pairs with unregisterReceiver in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.android.scanservice.scancontext");
        filter.addAction("com.android.server.scannerservice.broadcast");
        //Sunmi Scan
        filter.addAction("com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED");
        registerReceiver(mScanDataReceiver, filter);
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    /**
     * Resolves the search text to one item and hands it to UpdateUi. Lookup runs through the items
     * table first, then the barcode table, then the multipack table, and only the first match in
     * each is used. Blank text returns at once.
     */
    private void addRecord() {
        String strKey = etSearchBar.getText().toString();
        if (StringUtil.isNotEmpty(strKey, true) == false) {
            return;
        }

        itemsDao sItemsDao = AppContext.getInstance().getDaoSession().getItemsDao();

        // A six-character key is matched as a suffix of item_subno. For example, key 123456
        // becomes the pattern %123456, which matches any sub number ending in those characters.
        if (strKey.length() == 6) {//称重 条码
            String subKey = "%" + strKey;
            tmpSource = sItemsDao.queryBuilder()
                    .where(itemsDao.Properties.Item_subno.like(subKey)).list();
        } else {
            // Any other key must equal the item number or the sub number exactly.
            tmpSource = sItemsDao.queryBuilder().whereOr(
                    itemsDao.Properties.Item_no.eq(strKey),
                    itemsDao.Properties.Item_subno.eq(strKey)
            ).list();
        }

        if (tmpSource != null && tmpSource.size() > 0) {
            // With several matches the first is taken, the same as with one.
            if (tmpSource.size() == 1) {
                UpdateUi(tmpSource.get(0));
            } else {
                UpdateUi(tmpSource.get(0));
            }
        } else {
            //商品条码搜索
            List<newitembarcode> currentproduct = AppContext.getInstance().getDaoSession().getNewitembarcodeDao().queryBuilder().
                    where(newitembarcodeDao.Properties.Itembarcode.eq(strKey)).list();
            // A barcode-table hit maps the code to an item number. The stored item is then changed
            // in memory only, taking the barcode's name, spec and code, so the sale line is keyed
            // by the scanned code.
            if (currentproduct != null && currentproduct.size() > 0) {
                String item_no = currentproduct.get(0).getItemno();
                //查询
                List<items> tmpItems = AppContext.getInstance().getDaoSession().getItemsDao().queryBuilder().
                        where(itemsDao.Properties.Item_no.eq(item_no)).list();
                if (tmpItems != null && tmpItems.size() > 0) {
                    items item1 = tmpItems.get(0);
                    AppContext.getInstance().getDaoSession().getItemsDao().detach(item1);// 只改本次扫描的商品, 不改本地商品档案
                    item1.setItem_name(currentproduct.get(0).getPluname());    //名称
                    item1.setItem_size(currentproduct.get(0).getSpec());   //规格
                    item1.setItem_subno(strKey);    //条码

                    UpdateUi(item1);
                }
            } else {
                // A multipack code maps to an item number plus a pack count and unit name.
                List<multiplepack> multiplepackList = AppContext.getInstance().getDaoSession().getMultiplepackDao().queryBuilder().
                        where(multiplepackDao.Properties.Barcode.eq(strKey)).list();
                if (multiplepackList != null && multiplepackList.size() > 0) {
                    String item_no = multiplepackList.get(0).getPlucode();
                    List<items> tmpItems = AppContext.getInstance().getDaoSession().getItemsDao().queryBuilder().
                            where(itemsDao.Properties.Item_no.eq(item_no)).list();
                    if (tmpItems != null && tmpItems.size() > 0) {
                        items item1 = tmpItems.get(0);
                        AppContext.getInstance().getDaoSession().getItemsDao().detach(item1);// 只改本次扫描的商品, 不改本地商品档案
                        // Prices scale by the pack count. With factor 6 and a price of 2.00, the
                        // price becomes 12.00. The sale price becomes the pack's own price when
                        // that is non-zero, and otherwise the item's sale price times 6.
                        double factor = multiplepackList.get(0).getItemcnt();
                        item1.setUnitfactor(factor); //转换系数
                        item1.setUnit_no(multiplepackList.get(0).getUnitname());   //单位名称
                        item1.setItem_subno(strKey);    //条码
                        item1.setPrice(item1.getPrice() * factor); //单价
                        item1.setSale_price(multiplepackList.get(0).getMulpackprice() == 0 ? item1.getSale_price() * factor : multiplepackList.get(0).getMulpackprice());//售价

                        UpdateUi(item1);
                    }
                } else {
                    // No table matched, so the text is selected and focused and the next scan or
                    // keystroke replaces it.
                    ToastUtil.showWarning(context, "==条码/编号不存在==");
                    etSearchBar.selectAll();
                    etSearchBar.requestFocus();
                }
            }
        }
    }

    /**
     * Adds one unit of the item to itemList. With a network, stock and prices are fetched on a
     * worker thread and the list is changed in a posted UI runnable. Without one, the same merge
     * runs at once with the item's local prices. Lines are keyed by barcode, so a repeat scan of
     * the same code raises that line's quantity instead of adding a row.
     */
    private void UpdateUi(final items currentProduct) {
        if (NetworkUtil.getInstance(context).isNetworkAvailable()) {
            showProgressDialog("获取促销价...");
            runThread("checkNetWork", new Runnable() {
                @Override
                public void run() {
                    try {
                        // Uses the shared dbHelper, so initData must have run before any scan
                        // reaches here.
                        RealTimeItemInfo realTimeInfo = dbHelper.getRealTimeInfo(SettingUtil.SHOP_ID, SettingUtil.WAREHOUSE_ID, currentProduct.getItem_no());
                        // Only the stored item itself takes the live prices: a line from another barcode or a
                        // multipack was detached in addRecord and keeps the price worked out there.
                        if (realTimeInfo != null && currentProduct == AppContext.getInstance().getDaoSession().getItemsDao().load(currentProduct.getItem_id())) {
                            currentProduct.setStock(String.valueOf(realTimeInfo.getStockqty()));
                            currentProduct.setPurchase_spec(realTimeInfo.getPruchaseprice());
                            currentProduct.setSale_price(realTimeInfo.getSaleprice());
                            currentProduct.setBase_price(realTimeInfo.getBase_price());
                            currentProduct.setPf_price(realTimeInfo.getPf_price());
                            currentProduct.setVip_price(realTimeInfo.getVip_price());

                            // The live regular prices are written to the local items table before
                            // the special price is applied, so the promotion price never reaches
                            // the database.
                            AppContext.getInstance().getDaoSession().getItemsDao().insertOrReplace(currentProduct);

                            // A special price found for this shop replaces the one in the live
                            // record. A non-zero special price then becomes the sale price of this
                            // scan only.
                            RealTimeItemInfo specprice = dbHelper.querySpecPrice(currentProduct.getItem_no(), SettingUtil.SHOP_ID);
                            if (specprice != null) {
                                realTimeInfo.setSpecsale(specprice.getSpecsale());
                            }
                            if (realTimeInfo.getSpecsale() != 0) {
                                currentProduct.setSale_price(realTimeInfo.getSpecsale());
                            }
                        }
                    } catch (Exception e) {
                        // On any query failure the method returns before posting the UI runnable,
                        // so the scan adds no line. The progress dialog is closed here instead.
                        ToastUtil.showError(context, "==获取促销价异常==\r\n" + e.getMessage());
                        dismissProgressDialog();
                        return;
                    }

                    runUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // An item without a sub number is keyed by its item number, so merging
                            // by barcode still finds it on the next scan.
                            if (StringUtil.isNotEmpty(currentProduct.getItem_subno(), true) == false) {
                                currentProduct.setItem_subno(currentProduct.getItem_no());
                            }
                            // Merge example: a line at quantity 2.00 and price 3.50, scanned
                            // again, becomes 3.00 with subtotal 10.50. The price is parsed back
                            // from its two-decimal string each time.
                            if (itemList != null && itemList.size() > 0) {
                                boolean flag = false;
                                for (int i = 0; i < itemList.size(); i++) {
                                    String barcode = itemList.get(i).getBarcode();
                                    if (barcode.equals(currentProduct.getItem_subno())) {
                                        OrderDetailData detailData = itemList.get(i);
                                        double qty = Double.parseDouble(detailData.getRealqty());
                                        double price = Double.parseDouble(detailData.getRealprice());
                                        flag = true;
                                        detailData.setRealqty(String.format("%.2f", ++qty));
                                        detailData.setSubamt(String.format("%.2f", qty * price));
                                        break;
                                    }
                                }
                                // No line has this barcode, so a new line starts at quantity 1.00
                                // with a subtotal equal to the sale price.
                                if (flag == false) {
                                    OrderDetailData detailData = new OrderDetailData();
                                    detailData.setName(currentProduct.getItem_name());
                                    detailData.setItemno(currentProduct.getItem_no());
                                    detailData.setBarcode(currentProduct.getItem_subno());
                                    detailData.setRealprice(String.format("%.2f", currentProduct.getSale_price()));
                                    detailData.setSubamt(String.format("%.2f", currentProduct.getSale_price()));
                                    detailData.setRealqty("1.00");
                                    itemList.add(detailData);
                                }

                            } else {
                                OrderDetailData detailData = new OrderDetailData();
                                detailData.setName(currentProduct.getItem_name());
                                detailData.setItemno(currentProduct.getItem_no());
                                detailData.setBarcode(currentProduct.getItem_subno());
                                detailData.setRealprice(String.format("%.2f", currentProduct.getSale_price()));
                                detailData.setSubamt(String.format("%.2f", currentProduct.getSale_price()));
                                detailData.setRealqty("1.00");

                                itemList.add(detailData);
                            }

                            // The summary and the adapter are refreshed after every change so the
                            // totals and rows match itemList.
                            updateSummary();

                            adapter.refresh(itemList);
                            adapter.notifyDataSetChanged();
                            dismissProgressDialog();
                        }
                    });
                }
            });
        } else {
            // Offline path: the same merge, run directly on the calling thread with the item's
            // locally stored prices.
            if (StringUtil.isNotEmpty(currentProduct.getItem_subno(), true) == false) {
                currentProduct.setItem_subno(currentProduct.getItem_no());
            }
            if (itemList != null && itemList.size() > 0) {
                boolean flag = false;
                for (int i = 0; i < itemList.size(); i++) {
                    String barcode = itemList.get(i).getBarcode();
                    if (barcode.equals(currentProduct.getItem_subno())) {
                        OrderDetailData detailData = itemList.get(i);
                        double qty = Double.parseDouble(detailData.getRealqty());
                        double price = Double.parseDouble(detailData.getRealprice());
                        flag = true;
                        detailData.setRealqty(String.format("%.2f", ++qty));
                        detailData.setSubamt(String.format("%.2f", qty * price));
                        break;
                    }
                }
                if (flag == false) {
                    OrderDetailData detailData = new OrderDetailData();
                    detailData.setName(currentProduct.getItem_name());
                    detailData.setItemno(currentProduct.getItem_no());
                    detailData.setBarcode(currentProduct.getItem_subno());
                    detailData.setRealprice(String.format("%.2f", currentProduct.getSale_price()));
                    detailData.setSubamt(String.format("%.2f", currentProduct.getSale_price()));
                    detailData.setRealqty("1.00");
                    itemList.add(detailData);
                }

            } else {
                OrderDetailData detailData = new OrderDetailData();
                detailData.setName(currentProduct.getItem_name());
                detailData.setItemno(currentProduct.getItem_no());
                detailData.setBarcode(currentProduct.getItem_subno());
                detailData.setRealprice(String.format("%.2f", currentProduct.getSale_price()));
                detailData.setSubamt(String.format("%.2f", currentProduct.getSale_price()));
                detailData.setRealqty("1.00");

                itemList.add(detailData);
            }

            updateSummary();

            adapter.refresh(itemList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Totals are recomputed from the string fields of every line: the quantity sum, the line count
     * and the subtotal sum. For example, lines of 2.00 × 3.50 and 1.00 × 5.00 show quantity 3.00,
     * 2 lines and a total of 12.00.
     */
    private void updateSummary() {
        if (itemList != null && itemList.size() > 0) {
            double qty = 0;
            double amt = 0;
            for (int i = 0; i < itemList.size(); i++) {
                qty += Double.parseDouble(itemList.get(i).getRealqty());
                amt += Double.parseDouble(itemList.get(i).getSubamt());
            }
            tvSummary.setText(String.format("数量:%.2f 件数:%d 合计:%.2f", qty, itemList.size(), amt));
        } else {
            // An empty list shows zeros in the same layout.
            tvSummary.setText("数量:0.00 件数:0 合计:0.00");
        }
    }

    @Override
    public void setList(final List<OrderDetailData> list) {
        // The adapter is created through the base class callback and refreshed with whatever list
        // the caller passes in.
        setList(new AdapterCallBackEx<SaleFromBtAdapter>() {

            @Override
            public SaleFromBtAdapter createAdapter() {
                return new SaleFromBtAdapter(context);
            }

            @Override
            public void refreshAdapter() {
                adapter.refresh(list);
            }
        });
    }

    //模拟请求数据<<<<<<<<<<<<<<<<<<<<<
    @Override
    public void getListAsync(final int page) {
        // Nothing is fetched here: the current itemList is shown as it is.
        showProgressDialog(R.string.loading);

        adapter.refresh(itemList);
        dismissProgressDialog();
    }

    @Override
    public List<OrderDetailData> parseArray(String json) {
        return null;
    }

    /**
     * One handler for every clickable view, chosen by view id. The generated ViewBinder routes
     * every bound click here.
     */
    @OnClick({R.id.llposlist, R.id.btn_del_all, R.id.btnnext, R.id.btnsave2, R.id.btn_return, R.id.ibtnSearchBarMenu, R.id.tvSummary})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clearing also resets order_no, so the next sale prints the placeholder number until
            // it is uploaded.
            case R.id.btn_del_all: {
                if (itemList != null && itemList.size() > 0) {
                    new QMUIDialog.MessageDialogBuilder(getActivity())
                            .setMessage("要清空商品列表吗？")
                            .addAction("取消", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                }
                            })
                            .addAction("确定", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    order_no = "空";
                                    itemList.clear();
                                    updateSummary();
                                    adapter.refresh(itemList);
                                    adapter.notifyDataSetChanged();
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
                break;
            }
            case R.id.tvSummary: {

                break;
            }
            case R.id.llposlist: {
                // The chosen entry replaces posNo, which save sends with the order header.
                if (posList != null) {
                    final String[] tmpShoparea = posList.toArray(new String[posList.size()]);

                    new QMUIDialog.CheckableDialogBuilder(getActivity())
                            .addItems(tmpShoparea, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    posNo = tmpShoparea[which];
                                    tv_posno.setText("收银机:" + posNo);
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
                break;
            }
            case R.id.btn_return: {
                back();
                break;
            }
            // Printing and uploading both need at least one line. Otherwise the search bar is
            // selected and focused, ready for a scan.
            case R.id.btnnext: {
                if (itemList != null && itemList.size() > 0) {
                    print();
                } else {
                    ToastUtil.showWarning(context, "请先扫描商品信息.");
                    etSearchBar.selectAll();
                    etSearchBar.requestFocus();
                }
                break;
            }
            case R.id.btnsave2: {
                if (itemList != null && itemList.size() > 0) {
                    save();
                } else {
                    ToastUtil.showWarning(context, "请先扫描商品信息.");
                    etSearchBar.selectAll();
                    etSearchBar.requestFocus();
                }
                break;
            }
            // The search button resolves whatever text was typed, the same way a scan does.
            case R.id.ibtnSearchBarMenu: {
                addRecord();
                break;
            }
        }
    }

    /**
     * After confirmation, builds an order header from the cashier, shop and register and uploads
     * it with every line on a worker thread. The returned string becomes order_no, and success
     * leads straight into print so the receipt carries the new number. On failure the error is
     * shown and itemList is kept.
     */
    private void save() {
        if (itemList != null && itemList.size() > 0) {
            new QMUIDialog.MessageDialogBuilder(getActivity())
                    .setMessage("上传当前收银单据吗？")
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
                            showProgressDialog(R.string.adding);
                            final ordermain main = new ordermain();
                            main.setOperno(SettingUtil.LOGIN_USER_NO);
                            main.setBranchno(SettingUtil.SHOP_ID);
                            main.setStoreno(posNo);
                            runThread("uploadSaleForm", new Runnable() {
                                @Override
                                public void run() {
                                    BussinessDataHelper dbHelper = new BussinessDataHelper();
                                    try {
                                        String result = dbHelper.uploadSaleForm(main, itemList);
                                        order_no = result;

                                        runUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                dismissProgressDialog();

                                                ToastUtil.showSuccess(context, "收银单据上传成功！单号:" + order_no);

                                                //打印明细==============================================================================
                                                print();
                                            }
                                        });
                                    } catch (Exception e) {
                                        final String msg = e.getMessage();
                                        runUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                dismissProgressDialog();
                                                ToastUtil.showError(context, msg);
                                            }
                                        });
                                    }
                                }
                            });
                        }
                    })
                    .show();
        }
    }

    /**
     * After confirmation, builds the receipt on a worker thread as text lines plus barcode chunks
     * and passes both to BtPrinterManager.printLabel. The cashier name keeps its default when the
     * operator table has no row for the login. The shop name line is left out when no size record
     * matches the shop id.
     */
    private void print() {
        if (itemList != null && itemList.size() > 0) {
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
                            runThread("printList", new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        //=====================================================================================
                                        List<String> printDataList = new ArrayList<String>();
                                        String operName = "管理员";
                                        //查询收款员
                                        List<sysoperator> currentoper = AppContext.getInstance().getDaoSession().getSysoperatorDao().queryBuilder().
                                                where(sysoperatorDao.Properties.Oper_no.eq(SettingUtil.LOGIN_USER_NO)).build().list();
                                        if (currentoper != null && currentoper.size() > 0) {
                                            operName = currentoper.get(0).getOper_name();
                                        }

                                        // %16s pads on the left to 16 characters; here the invoice
                                        // title's newline is counted inside the padded text.
                                        printDataList.add(String.format("%16s", SettingUtil.INVOICE_TITLE + "\n"));
                                        printDataList.add(String.format("%16s", "**销售清单**") + "\n");
                                        printDataList.add("单号:" + order_no + "\n");
                                        printDataList.add("日期:" + TimeUtil.getDateTimeByPattern("yyyy-MM-dd HH:mm:ss") + "\n");
                                        //查询店名======
                                        List<newsizeinfo> newsizeinfoList = AppContext.getInstance().getDaoSession().getNewsizeinfoDao().queryBuilder().
                                                where(newsizeinfoDao.Properties.Sizeid.eq(SettingUtil.SHOP_ID)).list();
                                        if (newsizeinfoList != null && newsizeinfoList.size() > 0) {
                                            String sizename = newsizeinfoList.get(0).getSizename();
                                            printDataList.add("店号:" + SettingUtil.SHOP_ID + "  " + sizename + "\n");
                                        }
                                        //收银员
                                        printDataList.add("收银员:" + operName + "\n");
                                        printDataList.add("==========================================\n");
                                        printDataList.add("名称            数量      单价\n");

                                        int listSize = itemList.size();
                                        //一维码======================================================================================
                                        StringBuilder builder = new StringBuilder();
                                        // qtyAll counts the barcodes to print: each line's
                                        // quantity cut to an integer, so 2.50 yields 2 copies and
                                        // 0.50 yields none.
                                        int qtyAll = 0;
                                        for (int i = 0; i < itemList.size(); i++) {
                                            qtyAll += (int) Double.parseDouble(itemList.get(i).getRealqty());
                                        }
                                        List<String> printBarCodeLst = new ArrayList<String>();
                                        int nTotalNum = 0;
                                        //======================================================================================
                                        double qtyValue = 0;
                                        double amtValue = 0;
                                        for (int i = 0; i < itemList.size(); i++) {
                                            OrderDetailData detailData = itemList.get(i);
                                            printDataList.add("------------------------------------------\n");//42
                                            printDataList.add(detailData.getName() + "\n");
                                            // Columns are left-aligned to 18, 12 and 10
                                            // characters. A longer value pushes the rest of the
                                            // row to the right.
                                            printDataList.add(String.format("%-18s", detailData.getBarcode())
                                                    + String.format("%-12s", String.valueOf(detailData.getRealqty()))
                                                    + String.format("%-10s", String.valueOf(detailData.getRealprice())) + "\n");
                                            qtyValue += Double.parseDouble(detailData.getRealqty());
                                            amtValue += Double.parseDouble(detailData.getSubamt());

                                            String barcode = detailData.getBarcode();
                                            int qty = (int) Double.parseDouble(detailData.getRealqty());
                                            // Each barcode is repeated once per unit. A chunk is
                                            // flushed after every 14th code and after the last
                                            // one: quantities 10 and 6 give qtyAll 16, so the
                                            // chunks hold codes 1–14 and 15–16. The substring
                                            // drops the final character of each chunk, the newline
                                            // after its last code.
                                            for (int j = 0; j < qty; j++) {
                                                builder.append(barcode + "\r\n");
                                                nTotalNum++;
                                                if (nTotalNum % codeNum == 0 || nTotalNum == qtyAll) {
                                                    printBarCodeLst.add(builder.toString().substring(0, builder.length() - 1));
                                                    builder = new StringBuilder();
                                                    if (nTotalNum == qtyAll) {
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                        printDataList.add("==========================================\n");
                                        // Footer totals are summed again from the lines and use
                                        // the same layout as the on-screen summary.
                                        printDataList.add(String.format("数量:%.2f 件数:%d", qtyValue, itemList.size()) + "\n");
                                        printDataList.add("合计:" + String.format("%.2f", amtValue) + "\n");
                                        printDataList.add("电话:" + SettingUtil.SUPPORT_TEL + "\n");
                                        printDataList.add(String.format("%16s", SettingUtil.INVOICE_END) + "\n");

                                        //=====================================================================================
                                        //print
                                        //=====================================================================
                                        BtPrinterManager.printLabel(context, printDataList, printBarCodeLst);
                                    } catch (Exception e) {
                                        // An exception is shown, then control falls through so the
                                        // progress dialog is still dismissed.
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
    }

    @Override
    public void onReturnClick(View v) {
        back();
    }

    /**
     * The hardware back key goes through the same confirmation as the return button instead of
     * closing at once.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {// 继承了Activity的onKeyUp方法
                back();
                return true;
            }
            default:
                return super.onKeyUp(keyCode, event);
        }
    }

    /**
     * Asks before finishing. Lines not yet uploaded exist only in itemList and are lost when the
     * activity finishes.
     */
    private void back() {
        new QMUIDialog.MessageDialogBuilder(getActivity())
                .setMessage("确定要返回吗？")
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
                        finish();
                    }
                })
                .show();
    }

    //菜单<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<

    private int dp2px(int dp) {
        // Converts dp to pixels using the screen density. For example, 90 dp is 270 px at density
        // 3.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    /**
     * Edits the quantity of the row at pos. The text must be non-empty, numeric and non-zero, and
     * the subtotal is recomputed from the stored price, so 4 at 2.50 gives 10.00. The typed text
     * is stored as entered, so 4 shows as 4 rather than 4.00. An empty entry keeps the dialog
     * open; every other outcome closes it.
     */
    private void modify(OrderDetailData detailData) {

        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(getActivity());
        builder.setTitle("")
                .setPlaceholder("在此输入实际数量")
                .setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL)
                .setDefaultText(String.valueOf(detailData.getRealqty()))
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        CharSequence text = builder.getEditText().getText();
                        if (StringUtil.isNotEmpty(text.toString(), true)) {
                            if (StringUtil.isNumeric(text.toString())) {
                                Double qty = Double.parseDouble(text.toString());
                                if (qty == 0) {
                                    ToastUtil.showWarning(context, "数量必须大于0.");
                                } else {
                                    OrderDetailData pData = itemList.get(pos);
                                    pData.setRealqty(text.toString());
                                    pData.setSubamt(String.format("%.2f", qty * Double.parseDouble(pData.getRealprice())));

                                    adapter.refresh(itemList);
                                    adapter.notifyDataSetChanged();

                                    updateSummary();

                                    ToastUtil.showSuccess(context, "数量修改成功.");
                                }
                            } else {
                                ToastUtil.showWarning(context, "数量必须是数字.");
                            }
                            dialog.dismiss();
                        } else {
                            ToastUtil.showWarning(context, "请输入修改数量");
                        }
                    }
                })
                .show();

    }

    /**
     * Removes the row at pos after confirmation and refreshes the list and the summary. The item
     * argument only supplies the name for the prompt.
     */
    private void delete(OrderDetailData detailData) {
        String tip = String.format("确认删除[%s]", detailData.getName());
        new QMUIDialog.MessageDialogBuilder(context)
                .setMessage(tip)
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        itemList.remove(pos);

                        adapter.refresh(itemList);
                        adapter.notifyDataSetChanged();

                        updateSummary();
                        dialog.dismiss();
                    }
                })
                .show();
    }

    //菜单>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
    //接收广播：获取扫描结果================================================================
    private BroadcastReceiver mScanDataReceiver = new BroadcastReceiver() {

        // Each scanner action carries its code in a different extra. A non-empty code is put in
        // the search bar and run through addRecord, an empty one clears the bar, and other actions
        // are ignored.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.android.scanservice.scancontext")) {
                String result = intent.getStringExtra("Scan_context");
                String type = intent.getStringExtra("Scan_type");
                if (result != null && !result.equals("")) {
                    etSearchBar.setText(result);
                    addRecord();
                } else {
                    etSearchBar.setText("");
                }
            } else if (action.equals("com.android.server.scannerservice.broadcast")) {
                String result = intent.getStringExtra("scannerdata");
                if (result != null && !result.isEmpty()) {
                    etSearchBar.setText(result);
                    addRecord();
                } else {
                    etSearchBar.setText("");
                }
            } else if (action.equals("com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED")) {
                String result = intent.getStringExtra("data");
                if (result != null && !result.isEmpty()) {
                    etSearchBar.setText(result);
                    addRecord();
                } else {
                    etSearchBar.setText("");
                }
            }
        }

    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initData, so scans stop reaching this activity once it is
        // destroyed.
        unregisterReceiver(mScanDataReceiver);
    }

    @Override
    public Activity getActivity() {
        // The dialog builders use this activity as their context.
        return this;
    }
}
