/*
 * Runs a price-adjustment screen. The operator scans or types a product code, and addRecord
 * resolves it from the local item table, the local barcode table or an online download.
 * DisplayProudct then fills the labels and starts a priceflowdetail whose old and new prices are
 * equal. The purchase, sale and VIP price dialogs in onViewClicked change only the new prices, and
 * saveRecord stores or updates the detail under the global current bill, recounts the bill and
 * clears the current product and detail. Leaving through back() either uploads the bill or marks
 * it and clears it.
 */
package com.zalmeno.ronghui.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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
import com.zalmeno.ronghui.control.floatingaction.FloatingActionWidget;
import com.zalmeno.ronghui.jdbc.BussinessDataHelper;
import com.zalmeno.ronghui.jdbc.SyncBaseDataService;
import com.zalmeno.ronghui.localdb.gen.itemsDao;
import com.zalmeno.ronghui.localdb.gen.newitembarcodeDao;
import com.zalmeno.ronghui.localdb.gen.offLineStockDao;
import com.zalmeno.ronghui.localdb.gen.priceflowdetailDao;
import com.zalmeno.ronghui.localdb.gen.supplierinfoDao;
import com.zalmeno.ronghui.localdb.model.bigpack;
import com.zalmeno.ronghui.localdb.model.items;
import com.zalmeno.ronghui.localdb.model.newitembarcode;
import com.zalmeno.ronghui.localdb.model.offLineStock;
import com.zalmeno.ronghui.localdb.model.ordermain;
import com.zalmeno.ronghui.localdb.model.priceflowdetail;
import com.zalmeno.ronghui.localdb.model.supplierinfo;
import com.zalmeno.ronghui.util.KeysUtil;
import com.zalmeno.ronghui.util.ToastUtil;
import com.zalmeno.ronghui.util.device.NetWorkUtils;

import java.util.List;

import zuo.biao.library.ui.TextClearSuit;
import zuo.biao.library.util.SettingUtil;
import zuo.biao.library.util.StringUtil;

/**
 * 物价更改功能
 */
public class UpdatePriceActivity extends BaseScanActivity {
    /**
     * Request code for the goods search screen; onActivityResult loads the product whose id that
     * screen returns under this code.
     */
    private final static int REQUEST_TO_SEARCH_GOODS = 10;
    private final static int REQUEST_TO_BRANCH = 13;

    /**
     * These labels are assigned with findViewById in initView rather than by annotation, so they
     * exist only after initView has run.
     */
    private TextView tvItemNo;//货号
    private TextView tvName;//品名
    private TextView tvSpecification;//规格
    private TextView tvUnit;//单位
    private TextView tvPurchasePrice;//进价
    private TextView tvSalePrice;//零售价
    private TextView tvPfPrice;//批发价
    private TextView tvStock;//库存
    private TextView tvSupplier;//供应商
    private TextView tvVipPrice;//会员价
    private TextView tvSpecPrice;//特价
    private TextView tvClass;//类别
    @Bind(R.id.llqty)
    LinearLayout llqty;
    @Bind(R.id.tv_barcode)
    TextView tvBarcode;
    @Bind(R.id.llspecin)
    LinearLayout llspecin;
    @Bind(R.id.tvrealtimeoutprice)
    TextView tvrealtimeoutprice;
    @Bind(R.id.llsepcout)
    LinearLayout llsepcout;
    @Bind(R.id.tvrealtimestock)
    TextView tvrealtimestock;
    @Bind(R.id.llstock)
    LinearLayout llstock;

    /**
     * Null until a product is resolved and again after ResetStatus; the price dialogs and the save
     * button check it before use.
     */
    private items currentProduct;//当前商品信息
    /**
     * Created fresh by DisplayProudct for each shown product and changed by the price dialogs; it
     * is the row saveRecord inserts when the item is new to the bill.
     */
    private priceflowdetail currentDetail;//调价明细
    @Bind(R.id.tv_unifactor)
    TextView tv_unifactor;

    private BussinessDataHelper dbHelper;
    /**
     * Holds the rows of the last local item lookup; when more than one matches, the whole list
     * goes to the search screen as JSON.
     */
    private List<items> tmpSource;
    @Bind(R.id.rowproducetime)
    TableRow rowproducetime;

    /**
     * The order matters: ButterKnife.bind must fill the annotated layouts before initView hides
     * them, and initView must assign etBarcode before initEvent attaches the clear button to it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_price);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
    }

    @Override
    public void initView() {
        super.initView();
        // The stock, special-price, quantity and production-time rows are hidden, leaving only the
        // fields this screen shows or edits.
        llstock.setVisibility(View.GONE);
        llsepcout.setVisibility(View.GONE);
        llspecin.setVisibility(View.GONE);

        // The edit icon is drawn beside the sale and VIP prices, the two labels whose clicks open
        // a price dialog through the bound onViewClicked. The purchase-price label gets no icon.
        Drawable drawable = getResources().getDrawable(R.mipmap.src_resource_images_order_edit);

        llqty.setVisibility(View.GONE);
        rowproducetime.setVisibility(View.GONE);

        //商品搜索
        etBarcode = (EditText) findViewById(R.id.etSearchBar);
        ibSearchGoods =(ImageButton)findViewById(R.id.ibtnSearchGoodsBar);
        tvItemNo = (TextView)findViewById(R.id.tv_item);
        tvName = (TextView)findViewById(R.id.tv_name);
        tvSpecification = (TextView)findViewById(R.id.tv_specification);
        tvUnit = (TextView)findViewById(R.id.tv_unit);
        tvPurchasePrice = (TextView)findViewById(R.id.tv_purchaseprice);
        tvSalePrice = (TextView)findViewById(R.id.tv_saleprice);
        tvPfPrice = (TextView)findViewById(R.id.tv_pfprice);
        tvStock = (TextView)findViewById(R.id.tv_stock);
        tvSupplier = (TextView)findViewById(R.id.tv_supplier);
        tvVipPrice = (TextView)findViewById(R.id.tv_vipprice);
        tvSpecPrice = (TextView)findViewById(R.id.tv_specprice);
        tvClass = (TextView)findViewById(R.id.tv_class);

        tvSpecPrice.setVisibility(View.GONE);
        tvPurchasePrice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        tvVipPrice.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tvSalePrice.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        etBarcode.setHint("请扫描条码");
        etBarcode.requestFocus();


        FloatingActionWidget floatingMenu = new FloatingActionWidget(this.context);
        floatingMenu.setMainButtonIcon(R.mipmap.ic_submitted);
        floatingMenu.build();
        floatingMenu.getFloatingActionButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends a synthetic Enter key event instead of calling a method, so whatever the
                // screen does on Enter also runs for this button.
                KeysUtil.sendKeyEvent(KeyEvent.KEYCODE_ENTER);
            }
        });

    }



    @Override
    public void initData() {
        super.initData();
        dbHelper = new BussinessDataHelper();
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // TextClearSuit ties the clear button to etBarcode, which initView must already have
        // assigned.
        new TextClearSuit().addClearListener(etBarcode,findViewById(R.id.ibtnSearchBarClear));

    }

    /**
     * 添加明细记录
     */
    @Override
    protected void addRecord() {

        // Blank or whitespace-only input returns at once without touching currentProduct.
        final String filter = etBarcode.getText().toString();
        if (!StringUtil.isNotEmpty(filter,true)){
            return;
        }
        //查询items表信息

        itemsDao q = AppContext.getInstance().getDaoSession().getItemsDao();
        // A 6-character code also matches any item whose sub-number ends with it. For input 123456
        // the LIKE pattern is %123456, which matches a sub-number such as 6900000123456. Codes of
        // any other length need an exact match on item number or sub-number.
        if (filter.length() == 6) {
            String temp = "%" + filter;
            tmpSource = q.queryBuilder().whereOr(itemsDao.Properties.Item_no.eq(filter), itemsDao.Properties.Item_subno.like(temp)).list();
        } else
            tmpSource = q.queryBuilder().whereOr(itemsDao.Properties.Item_no.eq(filter), itemsDao.Properties.Item_subno.eq(filter)).list();
        // One match is shown directly. Several matches go to the search screen as a JSON list with
        // INTENT_ID 1, and the chosen id comes back through onActivityResult under
        // REQUEST_TO_SEARCH_GOODS.
        if (tmpSource != null && tmpSource.size() > 0){
            if(tmpSource.size() == 1) {
                currentProduct = tmpSource.get(0);
                //显示商品信息
                DisplayProudct(currentProduct);
            }else {
                Intent intent = GoodsSearchByMoreConditionActivity.createIntent(context, 0);
                intent.putExtra("INTENT_ID", 1);//1指定搜索的源数据
                Gson gson = new Gson();
                String json = gson.toJson(tmpSource);
                intent.putExtra("ITEMS",json);
                toActivity(intent, REQUEST_TO_SEARCH_GOODS);
            }

        }else {
            // No item matched, so the code is tried as an extra barcode. The first barcode row
            // names the item, and its name, size and the scanned code replace those fields on the
            // loaded item object, with no update call here to store them. If the barcode exists
            // but its item does not, nothing is shown and no message appears.
            List<newitembarcode> barcodelst = AppContext.getInstance().getDaoSession().getNewitembarcodeDao().queryBuilder().where(newitembarcodeDao.Properties.Itembarcode.eq(filter)).list();
            if (barcodelst != null && barcodelst.size() >0){
                String itemno = barcodelst.get(0).getItemno();
                List<items> list = AppContext.getInstance().getDaoSession().getItemsDao().queryBuilder().where(itemsDao.Properties.Item_no.eq(itemno)).list();
                if (list!= null && list.size()> 0) {
                    currentProduct = list.get(0);
                    currentProduct.setItem_name(barcodelst.get(0).getPluname());
                    currentProduct.setItem_size(barcodelst.get(0).getSpec());
                    currentProduct.setItem_subno(filter);
                    //显示商品信息
                    DisplayProudct(currentProduct);
                }
            }else {
                // Neither local table knows the code, so lookup moves to a worker thread. It
                // downloads the item and caches it with any related rows before the UI is updated.
                showProgressDialog("在线查询");
                runThread("downLoadItemsInfo", new Runnable() {
                    @Override
                    public void run() {
                        SyncBaseDataService service = new SyncBaseDataService();
                        currentProduct = service.downLoadItemsInfo(filter);
                        if (currentProduct != null){
                            // For plu type 4, the item named by soncode is also downloaded and
                            // cached with insertOrReplace.
                            if (currentProduct.getPluType().equals("4")) {
                                items litem = service.downLoadItemsInfo(currentProduct.getSoncode());
                                if (litem != null)
                                    AppContext.getInstance().getDaoSession().getItemsDao().insertOrReplace(litem);
                            }else if (currentProduct.getPluType().equals("3")){//整件
                                // For a whole-pack item, the pack record supplies the single-unit
                                // item number and unit factor. These are copied onto
                                // currentProduct before it is inserted, and that single-unit item
                                // is downloaded and cached too.
                                bigpack pack = service.downBigpack(currentProduct.getItem_no());
                                if (pack != null){
                                    AppContext.getInstance().getDaoSession().getBigpackDao().insertOrReplace(pack);
                                    currentProduct.setSoncode(pack.getItem_no());
                                    currentProduct.setUnitfactor(pack.getUnit_factor());
                                    items litem = service.downLoadItemsInfo(pack.getItem_no());
                                    if (litem != null)
                                        AppContext.getInstance().getDaoSession().getItemsDao().insertOrReplace(litem);
                                }
                            }
                            // Cached locally so a later scan of the same code is resolved by the
                            // first local query.
                            AppContext.getInstance().getDaoSession().getItemsDao().insert(currentProduct);
                        } else{
                            // When no item has this code, it is tried online as a barcode. The
                            // barcode row is cached, and its item comes from the local table if
                            // present, otherwise from a further download.
                            newitembarcode code = service.downLoadBarcode(filter);
                            if (code != null){
                                AppContext.getInstance().getDaoSession().getNewitembarcodeDao().insert(code);
                                List<items> list = AppContext.getInstance().getDaoSession().getItemsDao().queryBuilder().where(itemsDao.Properties.Item_no.eq(code.getItemno())).list();
                                if (list.isEmpty()) {
                                    currentProduct = service.downLoadItemsInfo(code.getItemno());
                                    if (currentProduct != null)
                                        AppContext.getInstance().getDaoSession().getItemsDao().insert(currentProduct);
                                }else
                                    currentProduct = list.get(0);
                            }
                        }
                        //通知主线程关闭进度框
                        runUiThread(new Runnable() {
                            // Runs on the UI thread because it touches views. currentProduct is
                            // null here when no download produced an item; the text is then
                            // selected so the next scan replaces it.
                            @Override
                            public void run() {
                                dismissProgressDialog();
                                if (currentProduct == null){
                                    ToastUtil.showWarning(context, "==条码/编号不存在==");
                                    etBarcode.selectAll();
                                    etBarcode.requestFocus();
                                }else
                                    DisplayProudct(currentProduct);
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * 显示商品信息
     * @param items
     */
    private void DisplayProudct(final items items){
        // A null product resets every label to its bare caption and drops currentDetail, so
        // saveRecord will refuse to save.
        if (items == null) {
            //清空TextView内容
            currentDetail = null;
            tvItemNo.setText("编码:");
            tvBarcode.setText("条码:");
            tvName.setText("名称:");
            tvSpecification.setText("规格:");
            tvUnit.setText(" 单位:");
            tvPurchasePrice.setText(" 进价:");
            tvSalePrice.setText("零售价:");
            tvPfPrice.setText(" 批发价");
            tvStock.setText("库存:");
            tvSupplier.setText("供应商:");
            tvClass.setText("类别:");
            tvSpecPrice.setText(" 特价:");
            tvVipPrice.setText("会员价:");
            tv_unifactor.setText("");
            return;
        }
        // The detail's old and new prices start equal, read from currentProduct, which every
        // caller here passes as the argument; saveRecord treats the record as unchanged until a
        // dialog alters a new price. The bill number comes from the global current bill, which
        // must be set before any product is shown.
        currentDetail = new priceflowdetail();
        currentDetail.setOrderno(GlobalParmeters.getGlobalParas().getCurrentBillMain().getOrderno());
        currentDetail.setItemno(currentProduct.getItem_no());
        currentDetail.setItemname(currentProduct.getItem_name());
        currentDetail.setOldinprice(currentProduct.getPrice());
        currentDetail.setOldsaleprice(currentProduct.getSale_price());
        currentDetail.setOldvipprice(currentProduct.getVip_price());
        currentDetail.setNewinprice(currentProduct.getPrice());
        currentDetail.setNewsaleprice(currentProduct.getSale_price());
        currentDetail.setNewvipprice(currentProduct.getVip_price());
        tv_unifactor.setText("细数:" + String.valueOf(items.getUnitfactor()));
        tvItemNo.setText("编码:" + items.getSup_no());
        tvBarcode.setText("条码:" + items.getItem_no());
        tvName.setText(items.getItem_name());
        tvSpecification.setText("规格:" + items.getItem_size());
        tvUnit.setText(" 单位:" + items.getUnit_no());
        tvPurchasePrice.setText(" 进价:" + items.getPrice());
        tvSalePrice.setText("零售价:" + items.getSale_price());
        tvPfPrice.setText(" 批发价:" + items.getBase_price());
        //库存显示
        List<offLineStock> daoList = AppContext.getInstance()
                .getDaoSession()
                .getOffLineStockDao()
                .queryBuilder()
                .where(offLineStockDao.Properties.Item_no.eq(SettingUtil.WAREHOUSE_ID))
                .where(offLineStockDao.Properties.Plu_Code.eq(items.getItem_no()))
                .list();
        // Stock comes from the offline stock table filtered by the configured warehouse id and the
        // product's item number; with no row the label shows 0.
        if (daoList != null && daoList.size() > 0) {
            tvStock.setText("库存:" + daoList.get(0).getStock_qty());
        } else
            tvStock.setText("库存:0");

        //供应商显示
        List<supplierinfo> info = AppContext.getInstance().getDaoSession().getSupplierinfoDao().queryBuilder().where(supplierinfoDao.Properties.Supcust_no.eq(items.getSup_no())).list();
        // Shows the first supplier whose number equals the item's sup_no as [number]name, or 无
        // when there is none.
        if (info != null && info.size() > 0)
            tvSupplier.setText(String.format("供应商:[%s]%s", info.get(0).getSupcust_no(), info.get(0).getSupcust_name()));
        else
            tvSupplier.setText("供应商:无");

        tvSpecPrice.setText(" 特价:");
        tvVipPrice.setText("会员价:" + items.getVip_price());

        // With no operator set, nothing is masked. An operator whose Jinjia_visible is 0 sees ***
        // instead of the purchase price, special price, stock and real-time stock.
        if (GlobalParmeters.getGlobalParas().getCurrentoperator() != null){
            if(GlobalParmeters.getGlobalParas().getCurrentoperator().getJinjia_visible() == 0) {
                tvPurchasePrice.setText(" 进价: ***");
                tvSpecPrice.setText(" 特价: ***");
            }
            if (GlobalParmeters.getGlobalParas().getCurrentoperator().getJinjia_visible() == 0) {
                tvStock.setText("库存: ***");
                tvrealtimestock.setText("实时库存: ***");
            }
        }
    }

    /**
     * 选择窗口选中商品后，回传数据到当前界面
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_TO_SEARCH_GOODS:
                if (data != null) {
                    // The id defaults to 1 when the extra is absent. load returns null for an
                    // unknown id, and DisplayProudct then clears the labels.
                    long id = data.getLongExtra(GoodsSearchByMoreConditionActivity.PRODUCT_ID_TAG, 1);
                    currentProduct = AppContext.getInstance().getDaoSession().getItemsDao().load(id);
                    DisplayProudct(currentProduct);
                }
                break;
            // Request code 30 is the one onViewClicked uses for the bill detail screen. On return,
            // the bill totals are recounted from the stored rows and the scan state is reset.
            case 30://明细窗口返回
                UpdateBillSummary();
                ResetStatus();
                break;
            default:
                break;
        }
    }

    /**
     * One handler for the clicks bound in the view binder, told apart by view id; the price
     * dialogs and save require a product with a positive item id.
     */
    @OnClick({R.id.btnok, R.id.ibtnSearchBarMenu, R.id.tv_vipprice, R.id.tv_saleprice,R.id.tvdetail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnok://保存
                // An item id of zero or less is rejected along with a null product.
                if (currentProduct == null || currentProduct.getItem_id() <= 0){
                    ToastUtil.showWarning(context, "请先扫描商品.");
                    return;
                }
                saveRecord();
                break;
            case R.id.ibtnSearchBarMenu://打开商品搜索窗口
                Intent intent = GoodsSearchByMoreConditionActivity.createIntent(this.context, 0);
                // INTENT_ID 0 opens the search screen without an ITEMS list, unlike the value 1
                // that addRecord sends with its JSON matches.
                intent.putExtra("INTENT_ID", 0);
                toActivity(intent, REQUEST_TO_SEARCH_GOODS);
                break;
            case R.id.tv_purchaseprice:
                if (currentProduct == null || currentProduct.getItem_id() <= 0){
                    ToastUtil.showWarning(context, "请先扫描商品.");
                    return;
                }

                final QMUIDialog.EditTextDialogBuilder builder1 = new QMUIDialog.EditTextDialogBuilder(getActivity());
                builder1.setTitle("进价修改")
                        .setPlaceholder("在此输入您的价格")
                        .setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL)
                        .setDefaultText(String.valueOf(currentProduct.getPrice()))
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                CharSequence text = builder1.getEditText().getText();
                                // The dialog dismisses only after valid input, so empty or
                                // non-numeric text leaves it open with a warning. Valid input
                                // shows the old value to two decimals in grey beside the typed
                                // value, and sets only the detail's new purchase price, not the
                                // product's.
                                if (text != null && text.length() > 0) {
                                    if (StringUtil.isNumeric(text.toString())) {
                                        String info = String.format("进价:<font color='#b9b9b9'>%.2f</font>-><font color='#FF4081'>%s</font>", currentProduct.getPrice(), text.toString());
                                        tvPurchasePrice.setText(Html.fromHtml(info));
                                        currentDetail.setNewinprice(Double.parseDouble(text.toString()));
                                        dialog.dismiss();
                                    } else ToastUtil.showWarning(context, "价格必须是数字.");
                                } else {
                                    ToastUtil.showWarning(context, "请输入修改价格");
                                }
                            }
                        })
                        .show();
                // Selecting the prefilled current price lets the first keystroke replace it.
                builder1.getEditText().selectAll();
                builder1.getEditText().requestFocus();
                break;
            case R.id.tv_saleprice://修改售价
                if (currentProduct == null || currentProduct.getItem_id() <= 0){
                    ToastUtil.showWarning(context, "请先扫描商品.");
                    return;
                }

                final QMUIDialog.EditTextDialogBuilder builder2 = new QMUIDialog.EditTextDialogBuilder(getActivity());
                builder2.setTitle("售价修改")
                        .setPlaceholder("在此输入您的价格")
                        .setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL)
                        .setDefaultText(String.valueOf(currentProduct.getSale_price()))
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                CharSequence text = builder2.getEditText().getText();
                                if (text != null && text.length() > 0) {
                                    if (StringUtil.isNumeric(text.toString())) {
                                        // Example: an old sale price of 12.5 and typed text 13
                                        // render 售价:12.50->13, and the detail's new sale price
                                        // becomes 13.0.
                                        String info = String.format("售价:<font color='#b9b9b9'>%.2f</font>-><font color='#FF4081'>%s</font>", currentProduct.getSale_price(), text.toString());
                                        tvSalePrice.setText(Html.fromHtml(info));
                                        currentDetail.setNewsaleprice(Double.parseDouble(text.toString()));
                                        dialog.dismiss();
                                    } else ToastUtil.showWarning(context, "价格必须是数字.");
                                } else {
                                    ToastUtil.showWarning(context, "请输入修改价格");
                                }
                            }
                        })
                        .show();
                builder2.getEditText().selectAll();
                builder2.getEditText().requestFocus();
                break;
            case R.id.tv_vipprice://修改会员价
                if (currentProduct == null || currentProduct.getItem_id() <= 0){
                    ToastUtil.showWarning(context, "请先扫描商品.");
                    return;
                }

                final QMUIDialog.EditTextDialogBuilder builder3 = new QMUIDialog.EditTextDialogBuilder(getActivity());
                builder3.setTitle("会员价修改")
                        .setPlaceholder("在此输入您的价格")
                        .setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL)
                        .setDefaultText(String.valueOf(currentProduct.getVip_price()))
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                CharSequence text = builder3.getEditText().getText();
                                if (text != null && text.length() > 0) {
                                    if (StringUtil.isNumeric(text.toString())) {
                                        // Same flow as the sale price. The new VIP price goes only
                                        // to currentDetail, leaving the product's price as the old
                                        // value for saveRecord's comparison.
                                        String info = String.format("会员价:<font color='#b9b9b9'>%.2f</font>-><font color='#FF4081'>%s</font>", currentProduct.getVip_price(), text.toString());
                                        tvVipPrice.setText(Html.fromHtml(info));
                                        currentDetail.setNewvipprice(Double.parseDouble(text.toString()));
                                        dialog.dismiss();
                                    } else ToastUtil.showWarning(context, "价格必须是数字.");
                                } else {
                                    ToastUtil.showWarning(context, "请输入修改价格");
                                }
                            }
                        })
                        .show();
                builder3.getEditText().selectAll();
                builder3.getEditText().requestFocus();
                break;
            case R.id.tvdetail:
                // Request code 30 returns control to the recount in onActivityResult; the detail
                // screen receives the current bill's number and type.
                toActivity(BrowseBillDetailActivity.createIntent(context, 0)
                        .putExtra("INTENT_ID", GlobalParmeters.getGlobalParas().getCurrentBillMain().getOrderno())
                        .putExtra("INTENT_TYPE", GlobalParmeters.getGlobalParas().getCurrentBillMain().getOrdertype()), 30);
                break;
        }
    }

    /**
     * 保存调价明细记录
     */
    private void saveRecord() {
        // currentDetail exists only after DisplayProudct has shown a product, so this also rejects
        // a save after ResetStatus or a cleared display.
        if (currentProduct == null || currentDetail == null || !StringUtil.isNotEmpty(currentProduct.getItem_no(),true)){
            ToastUtil.showWarning(context, "请先扫描产品信息");
            return;
        }

        // Unedited new prices are copies of the old ones, so they compare exactly equal, and if
        // all three match nothing is saved. Example: old and new sale both 12.5, with the other
        // two untouched, gives this warning. Typing the same value into a dialog also counts as no
        // change.
        if (currentDetail.getNewinprice() == currentDetail.getOldinprice() &&
                currentDetail.getNewsaleprice() == currentDetail.getOldsaleprice() &&
                currentDetail.getNewvipprice() == currentDetail.getOldvipprice()){
            ToastUtil.showWarning(context,"售价/会员价/售价无任何变化.");
            return;
        }

        //查询当前单据是否已经存在该商品
        List<priceflowdetail> lst = AppContext.getInstance().getDaoSession().getPriceflowdetailDao().queryBuilder()
                .where(priceflowdetailDao.Properties.Itemno.eq(currentProduct.getItem_no()))
                .where(priceflowdetailDao.Properties.Orderno.eq(GlobalParmeters.getGlobalParas().getCurrentBillMain().getOrderno()))
                .list();
        //插入或更新数据
        if (lst != null && lst.size() > 0){
            // The same item already in this bill is updated in place. Only its three new prices
            // change, so the old prices recorded at its first save stay; otherwise currentDetail
            // itself is inserted.
            priceflowdetail detail = lst.get(0);
            detail.setNewinprice(currentDetail.getNewinprice());
            detail.setNewsaleprice(currentDetail.getNewsaleprice());
            detail.setNewvipprice(currentDetail.getNewvipprice());
            AppContext.getInstance().getDaoSession().getPriceflowdetailDao().update(detail);
        }else {
            priceflowdetail detail = currentDetail;
            AppContext.getInstance().getDaoSession().getPriceflowdetailDao().insert(detail);
        }
        //统计汇总调价单
        UpdateBillSummary();
        //清除状态
        ResetStatus();
    }

    /**
     * 统计汇总调价单
     */
    private void UpdateBillSummary(){
        // The bill's count, quantity and amount are all set to the number of detail rows in the
        // current bill, one per item; for example, three adjusted items give 3.0 in all three
        // fields. Only the in-memory bill is changed here; updateBillInfo and the upload path in
        // back() write it with update.
        long totalQty = AppContext.getInstance().getDaoSession().getPriceflowdetailDao().queryBuilder().where(priceflowdetailDao.Properties.Orderno.eq(GlobalParmeters.getGlobalParas().getCurrentBillMain().getOrderno())).count();
        GlobalParmeters.getGlobalParas().getCurrentBillMain().setTotalamt((double)totalQty);//件数
        GlobalParmeters.getGlobalParas().getCurrentBillMain().setTotalqty((double)totalQty);//数量
        GlobalParmeters.getGlobalParas().getCurrentBillMain().setTotalmoney((double)totalQty);//金额
    }

    /**
     * Clears the code box and both current fields, so the price dialogs and save warn until the
     * next product is shown; the global bill stays set.
     */
    private void ResetStatus(){
        etBarcode.setText("");
        etBarcode.setFocusableInTouchMode(true);
        etBarcode.requestFocus();
        currentProduct = null;
        currentDetail = null;
    }

    /**
     * Asks for confirmation, then marks and clears the bill through updateBillInfo before
     * finishing.
     */
    private void back2(){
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
                        updateBillInfo();
                        finish();
                        dialog.dismiss();
                    }
                })
                .show();
    }
    /**
     * 返回
     */
    private void back(){
        // The checkbox chooses between uploading now and only closing. When it is unchecked,
        // updateBillInfo marks the bill and clears it before the screen finishes.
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
                    public void onClick(QMUIDialog dialog, int index) {
                        boolean checked = builder.isChecked();
                        dialog.dismiss();
                        if (checked){
                            runThread("checkNetWork", new Runnable() {
                                @Override
                                public void run() {
                                    // Reachability of the configured server and port is tested off
                                    // the UI thread with a timeout argument of 1000. When the host
                                    // cannot be reached, the screen stays open with a warning.
                                    if (NetWorkUtils.isHostConnectable(SettingUtil.SERVER_IP_ADDRESS, Integer.parseInt(SettingUtil.DB_SERVER_PORT), 1000, getActivity().getApplicationContext())) {
                                        ordermain bill = GlobalParmeters.getGlobalParas().getCurrentBillMain();
                                        if (bill != null && StringUtil.isNotEmpty(bill.getOrderno(),true)) {
                                            // A bill with saved rows is marked status 1, stored,
                                            // and handed to UploadProgressActivity through its
                                            // static OrderInfo field; unlike updateBillInfo, this
                                            // path leaves the global current bill set. A bill with
                                            // no rows just closes the screen.
                                            if (bill.getTotalqty() > 0) {
                                                bill.setOrderStatus(1);
                                                AppContext.getInstance().getDaoSession().getOrdermainDao().update(bill);
                                                UploadProgressActivity.OrderInfo = GlobalParmeters.getGlobalParas().getCurrentBillMain();
                                                Intent intent = new Intent(UpdatePriceActivity.this, UploadProgressActivity.class);
                                                startActivity(intent);
                                                finish();
                                            } else {
                                                ToastUtil.showInfo(context, "未扫描任何明细数据.");
                                                finish();
                                            }
                                        }
                                    } else {
                                        ToastUtil.showWarning(context, "网络不可用:请重试货在我的单据手动上传单据.");
                                    }
                                    // The progress dialog is dismissed on the UI thread on every
                                    // path of this check.
                                    runUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            dismissProgressDialog();
                                        }
                                    });
                                }
                            });
                        }else {
                            updateBillInfo();
                            finish();
                        }
                    }
                })
                .show();
    }

    /**
     * Status 1 and the update happen only when totalqty is above zero, which UpdateBillSummary
     * keeps equal to the row count. The global current bill is cleared in every case, so code here
     * that reads its order number must not run afterwards.
     */
    public void updateBillInfo(){
        ordermain bill = GlobalParmeters.getGlobalParas().getCurrentBillMain();
        if (bill != null && StringUtil.isNotEmpty(bill.getOrderno(),true)) {
            //如果单据存在明细:更新单据状态
            if (bill.getTotalqty() > 0) {
                bill.setOrderStatus(1);
                AppContext.getInstance().getDaoSession().getOrdermainDao().update(bill);
            }
        }
        //清空全局当前单据信息
        GlobalParmeters.getGlobalParas().setCurrentBillMain(null);
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode){
            // Back is handled on key release and consumed, so the system's default close does not
            // run and back() decides instead.
            case KeyEvent.KEYCODE_BACK:
                back();
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onReturnClick(View v) {
        // The title bar's return button leads to the same upload-or-close choice as the back key.
        back();
    }

    @Override
    public Activity getActivity() {
        // Returns the activity itself for the dialog builders and for the reachability check's
        // application context.
        return this;
    }
}
