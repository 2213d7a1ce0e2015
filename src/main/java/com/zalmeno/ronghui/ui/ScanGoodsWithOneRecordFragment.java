/*
 * Records scanned goods as detail lines of the bill held in GlobalParmeters as the current bill
 * main. Input in the barcode field is matched against the local items table, then against the
 * barcode table. A single hit is shown and focus moves to the quantity field, while several hits
 * open the search activity. Saving a quantity inserts a new order detail or merges it into the
 * existing line for the same item, then recomputes the totals and resets for the next scan. Bottom
 * menu entries stage a price or date edit in modifyColumn, which applies only to the next save.
 */
package com.zalmeno.ronghui.ui;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalmeno.ronghui.R;
import com.zalmeno.ronghui.application.AppContext;
import com.zalmeno.ronghui.application.GlobalParmeters;
import com.zalmeno.ronghui.control.floatingaction.FloatingActionWidget;
import com.zalmeno.ronghui.localdb.gen.barcodeDao;
import com.zalmeno.ronghui.localdb.gen.itemclsDao;
import com.zalmeno.ronghui.localdb.gen.itemsDao;
import com.zalmeno.ronghui.localdb.gen.orderdetailDao;
import com.zalmeno.ronghui.localdb.gen.supplierinfoDao;
import com.zalmeno.ronghui.localdb.model.barcode;
import com.zalmeno.ronghui.localdb.model.itemcls;
import com.zalmeno.ronghui.localdb.model.items;
import com.zalmeno.ronghui.localdb.model.orderdetail;
import com.zalmeno.ronghui.localdb.model.supplierinfo;
import com.zalmeno.ronghui.model.GoodsModifyColumn;
import com.zalmeno.ronghui.util.KeysUtil;
import com.zalmeno.ronghui.util.MenuUtil;
import com.zalmeno.ronghui.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import zuo.biao.library.base.BaseFragment;
import zuo.biao.library.ui.BottomMenuView;
import zuo.biao.library.ui.DatePickerWindow;
import zuo.biao.library.ui.EditTextInfoActivity;
import zuo.biao.library.ui.TextClearSuit;
import zuo.biao.library.util.StringUtil;
import zuo.biao.library.util.TimeUtil;

/**
 * 一张单的扫描
 */
public class ScanGoodsWithOneRecordFragment extends BaseFragment implements View.OnClickListener, BottomMenuView.OnBottomMenuItemClickListener {
  private TextView        tvItemNo;
  private TextView        tvName;
  private TextView        tvSpecification;
  private TextView        tvUnit;
  private TextView        tvPurchasePrice;
  private TextView        tvSalePrice;
  private TextView        tvPfPrice;
  private TextView        tvStock;
  private TextView        tvSupplier;
  /**
   * Shows the line count, quantity total and amount total written by UpdateBillSummary.
   */
  TextView tvTotalQty;
  private TextView tvVipPrice;
  private TextView tvSpecPrice;
  private TextView tvClass;

  ScrollView scrollView;

  /**
   * Holds the latest items query from searchItem. With more than one match it is serialized to
   * JSON and handed to the search activity.
   */
  private List<items> tmpSource; /*模糊查询的结果*/

  private ViewGroup llUserBottomMenuContainer;
  private BottomMenuView bottomMenuView;

  private EditText etBarcode;/*条码Barcode*/
  /**
   * Shared by both the barcode and quantity Enter listeners. An Enter press normally reaches an
   * OnKeyListener as a down event and an up event, so acting on every second call runs the action
   * once per press and puts the counter back to 1.
   */
  private int enterCount = 1;/*回车次数*/
  private CheckBox cbAutoScan;/*是否启用自动递增1*/
  private CheckBox cbInvisible;/*是否隐藏菜单*/
  private EditText etQty; /*条码Qty*/

  /**
   * Set by a scan or by a search result, and cleared by ResetStatus. saveRecord and menu entries
   * 31 to 33 refuse to run unless it is non-null with a positive item id.
   */
  private items currentProduct;/*当前商品对象*/

  private boolean autoScanAddOne = false;
  /**
   * Kept current by the focus listeners in initEvent.
   */
  private boolean barcodeFocus = true;
  private boolean qtyFocus = false;

  /**
   * Passed to BottomMenuView. A result with this code is forwarded to onBottomMenuItemClick.
   */
  private static final int REQUEST_TO_BOTTOM_MENU = 1;

  private static final int REQUEST_TO_SEARCH_GOODS = 10;
  private static final int REQUEST_TO_UPDATE_PRICE = 7;
  private static final int REQUEST_TO_UPDATE_PRODUCE_TIME = 8;
  private static final int REQUEST_TO_UPDATE_VALID_TIME = 9;

  public static ScanGoodsWithOneRecordFragment createInstance() {
    return new ScanGoodsWithOneRecordFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    // Order matters: initData binds menu items into the BottomMenuView created in initView, and
    // initEvent attaches listeners to views found there.
    setContentView(R.layout.fragment_scan_goods_with_one_record);
    //初始化视图
    initView();
    //初始化数据
    initData();
    //初始化事件
    initEvent();
    return view;
  }

  @Override
  public void initView() {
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
    tvClass = (TextView) findViewById(R.id.tv_class);

    etBarcode = (EditText) findViewById(R.id.etSearchBar);
    etQty = (EditText) findViewById(R.id.etQtyBar);
    etBarcode.setHint("请扫描条码");
    // The barcode field starts focused so the first scan lands in it, and the quantity defaults to
    // 1.
    etBarcode.requestFocus();
    etQty.setText("1");
    cbAutoScan = (CheckBox) findViewById(R.id.cb_auto_scan_add);
    cbInvisible = (CheckBox) findViewById(R.id.cb_invisible_bottom_menu);


    ///浮动按钮
    FloatingActionWidget floatingActionWidget = new FloatingActionWidget(context);
    floatingActionWidget.setMainButtonIcon(R.mipmap.ic_submitted);
    floatingActionWidget.build();

    // The floating button fires KEYCODE_ENTER through KeysUtil, so what it does depends on the
    // Enter listeners in initEvent and on which field holds focus.
    floatingActionWidget.getFloatingActionButton().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        //扫描Barcode
        KeysUtil.sendKeyEvent(KeyEvent.KEYCODE_ENTER);
      }
    });

    //底部菜单
    llUserBottomMenuContainer = (ViewGroup) findViewById(R.id.llUserBottomMenuContainer);
    // Emptied first so the container holds only the menu view created here.
    llUserBottomMenuContainer.removeAllViews();
    bottomMenuView = new BottomMenuView(context, getResources(), REQUEST_TO_BOTTOM_MENU);
    llUserBottomMenuContainer.addView(bottomMenuView.createView(getActivity().getLayoutInflater()));
  }

  @Override
  public void initData() {
    // Menu item ids delivered by this view are handled in onBottomMenuItemClick (30 to 33).
    bottomMenuView.bindView(MenuUtil.getMenuList(3));
  }

  @Override
  public void initEvent() {
    //事件处理
    findViewById(R.id.ibtnSearchBarMenu).setOnClickListener(this);
    cbAutoScan.setOnClickListener(this);
    findViewById(R.id.ibtnSearchGoodsBar).setOnClickListener(this);
    cbInvisible.setOnClickListener(this);

    //菜单事件
    bottomMenuView.setOnMenuItemClickListener(this);

    //清除
    new TextClearSuit().addClearListener(etBarcode, findViewById(R.id.ibtnSearchBarClear));
    new TextClearSuit().addClearListener(etQty, findViewById(R.id.ibtnQtyBarClear));

    etBarcode.setOnKeyListener(new View.OnKeyListener() {
      @Override
      public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Other keys return false so normal text entry still reaches the field. Returning true for
        // Enter consumes the event.
        if (KeyEvent.KEYCODE_ENTER == keyCode) {
          if (enterCount == 2) {
            searchItem();
            enterCount = 1;
          } else {
            enterCount++;
          }
          return true;
        }
        return false;
      }
    });

    etQty.setOnKeyListener(new View.OnKeyListener() {
      @Override
      public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (KeyEvent.KEYCODE_ENTER == keyCode) {
          if (enterCount == 2) {
            saveRecord();
            enterCount = 1;
          } else {
            enterCount++;
          }
          return true;
        }
        return false;
      }
    });

    etQty.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View view, boolean b) {
        qtyFocus = b;
      }
    });

    etBarcode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View view, boolean b) {
        barcodeFocus = b;
      }
    });
  }

  @Override
  public void onClick(View v) {
    Intent intent;
    switch (v.getId()) {
      case R.id.ibtnSearchBarMenu:
        //查找商品
        searchItem();
        //Barcode产品查询
        break;
      case R.id.cb_auto_scan_add:
        //自动加1
        autoScanAddOne = cbAutoScan.isChecked();
        // Toggling resets the quantity to 1. When the box is checked the quantity field is
        // disabled and stays at 1.
        etQty.setText("1");
        //设置是否可编辑状态
        etQty.setEnabled(!autoScanAddOne);
        break;
      case R.id.cb_invisible_bottom_menu:
        //是否隐藏底层菜单
        if (cbInvisible.isChecked()) {
          bottomMenuView.setVisibility(View.GONE);
        } else {
          bottomMenuView.setVisibility(View.VISIBLE);
        }
        break;
      case R.id.ibtnSearchGoodsBar:
        //进入商品查找
        intent = GoodsSearchByMoreConditionActivity.createIntent(context, 0).putExtra("INTENT_ID", 0);
        toActivity(intent, REQUEST_TO_SEARCH_GOODS);
        break;
    }
  }

  /**
   * 查找产品
   */
  private void searchItem() {
    String barcode = etBarcode.getText().toString();
    // Empty input does nothing and leaves the previous product on screen.
    if (StringUtil.isNotEmpty(barcode, true) == false) {
      return;
    }
    // Matches the input against both the item number and the item sub-number in one OR query, so
    // one barcode can hit several items.
    tmpSource = AppContext.getInstance().getDaoSession().getItemsDao().queryBuilder()
        .whereOr(itemsDao.Properties.Item_no.eq(barcode), itemsDao.Properties.Item_subno.eq(barcode)).list();
    if (tmpSource != null && tmpSource.size() > 0) {
      //判断找到几个
      int count = tmpSource.size();
      if (count == 1) {
        currentProduct = tmpSource.get(0);
        DisplayProudct(currentProduct);
        //进入Qty录入
        gotoQty();
      } else if (count > 1) {
        //进入搜索界面
        Intent intent = GoodsSearchByMoreConditionActivity.createIntent(context, 0).putExtra("INTENT_ID", 1);
        intent.putExtra("ITEMS", new Gson().toJson(tmpSource));
        toActivity(intent, REQUEST_TO_SEARCH_GOODS);
      }
    } else {
      //Barcode中进行查找
      barcode barcodeRecord = AppContext.getInstance().getDaoSession().getBarcodeDao().queryBuilder().where(barcodeDao.Properties.Item_subno.eq(barcode)).unique();
      if (barcodeRecord != null) {
        //查找到
        Long itemId = barcodeRecord.getItem_id();
        //查询Item
        currentProduct = AppContext.getInstance().getDaoSession().getItemsDao().load(itemId);
        // The loaded item gets the scanned barcode as its sub-number, so a new detail line saved
        // from it records that barcode as itemsubno.
        currentProduct.setItem_subno(barcode);
        DisplayProudct(currentProduct);
        //进入Qty录入
        gotoQty();
      }
    }
  }

  /**
   * 展示产品信息
   *
   * @param itemProduct
   */
  private void DisplayProudct(items itemProduct) {
    // A null product resets every label to its bare caption.
    if (itemProduct == null) {
      tvItemNo.setText("编码:");
      tvName.setText("名称:");
      tvSpecification.setText("规格:");
      tvUnit.setText("单位:");
      tvPurchasePrice.setText("进价:");
      tvSalePrice.setText("零售价:");
      tvPfPrice.setText("批发价");
      tvStock.setText("库存:");
      tvSupplier.setText("供应商:");
      tvClass.setText("类别:");
      tvSpecPrice.setText("特价:");
      tvVipPrice.setText("VIP价");
    } else {
      tvItemNo.setText("编码:" + itemProduct.getItem_no());
      tvName.setText(itemProduct.getItem_name());
      tvSpecification.setText("规格:" + itemProduct.getItem_size());
      tvUnit.setText("单位:" + itemProduct.getUnit_no());
      tvPurchasePrice.setText("进价:" + itemProduct.getPrice());
      tvSalePrice.setText("零售价:" + itemProduct.getSale_price());
      tvPfPrice.setText("批发价:" + itemProduct.getPf_price());
      //查找供应商
      List<supplierinfo> supplierinfos = AppContext.getInstance().getDaoSession().getSupplierinfoDao()
          .queryBuilder().where(supplierinfoDao.Properties.Supcust_no.eq(itemProduct.getSup_no())).list();
      if (supplierinfos != null && supplierinfos.size() > 0) {
        tvSupplier.setText("供应商:" + supplierinfos.get(0).getSupcust_name());
      } else {
        tvSupplier.setText("供应商:" + "无");
      }
      //查找类别
      List<itemcls> itemclss = AppContext.getInstance().getDaoSession().getItemclsDao().queryBuilder().where(itemclsDao.Properties.Item_clsno.eq(itemProduct.getItem_clsno())).list();
      if (itemclss != null && itemclss.size() > 0) {
        tvClass.setText("类别:" + itemclss.get(0).getItem_clsname());
      } else {
        tvClass.setText("类别:" + "无");
      }
      // The special price is always shown as the bare label, and no value is read for it.
      tvSpecPrice.setText("特价:");
      tvVipPrice.setText("VIP价:" + itemProduct.getVip_price());
    }
  }

  /**
   * 进入数量录入
   */
  private void gotoQty() {
    // selectAll lets the next typed digits replace the default 1 instead of appending to it.
    etQty.setText("1");
    etQty.selectAll();
    etQty.requestFocus();
  }

  /**
   * 保存条码记录
   */
  private void saveRecord() {
    //保存记录
    if (currentProduct == null || currentProduct.getItem_id() <= 0) {
      ToastUtil.showWarning(context, "请先扫描产品信息");
      return;
    }
    String qty = etQty.getText().toString();
    // The quantity text must be a number. Empty or non-numeric text is rejected with a warning.
    // A negative value passes the zero check and is saved.
    Double realQty;
    try {
      realQty = Double.parseDouble(qty);
    } catch (NumberFormatException e) {
      ToastUtil.showWarning(context, "数量必须是数字.");
      return;
    }
    //判断是否为0
    if (realQty.doubleValue() == 0) {
      ToastUtil.showWarning(context, "数量不能为0");
      return;
    }
    //判断是否合并数量
    List<orderdetail> orderdetails = AppContext.getInstance().getDaoSession().getOrderdetailDao().queryBuilder()
        .where(orderdetailDao.Properties.Itemno.eq(this.currentProduct.getItem_no()))
        .where(orderdetailDao.Properties.Orderno.eq(GlobalParmeters.getGlobalParas().getCurrentBillMain().getOrderno()))
        .list();
    if (orderdetails != null && orderdetails.size() > 0) {
      orderdetail orderdetail = orderdetails.get(0);
      //更新单据明细
      realQty += orderdetail.getRealqty();
      orderdetail.setRealqty(realQty);
      //判断是否有商品修改项
      if (modifyColumn != null) {
        if (StringUtil.isNotEmpty(modifyColumn.getProductTime(), true)) {
          orderdetail.setProducedate(modifyColumn.getProductTime());
        }
        if (StringUtil.isNotEmpty(modifyColumn.getValidTime(), true)) {
          orderdetail.setValiddate(modifyColumn.getValidTime());
        }
        if (modifyColumn.getValidPrice() != null) {
          orderdetail.setValidprice(modifyColumn.getValidPrice());
        }
      }
      orderdetail.setSubamt(orderdetail.getValidprice() * realQty);
      AppContext.getInstance().getDaoSession().getOrderdetailDao().update(orderdetail);
    } else {
      //新增单据明细
      orderdetail orderdetail = new orderdetail();
      orderdetail.setOrderno(GlobalParmeters.getGlobalParas().getCurrentBillMain().getOrderno());
      orderdetail.setItemno(this.currentProduct.getItem_no());
      orderdetail.setItemsubno(this.currentProduct.getItem_subno());
      orderdetail.setItemname(this.currentProduct.getItem_name());
      orderdetail.setValiddate(TimeUtil.getDateTimeByPattern("yyyy-MM-dd"));
      // The default unit price is the item's price field, the same value shown in tvPurchasePrice.
      // Both dates default to today's date.
      orderdetail.setValidprice(this.currentProduct.getPrice());
      orderdetail.setProducedate(TimeUtil.getDateTimeByPattern("yyyy-MM-dd"));
      orderdetail.setRealqty(realQty);
      orderdetail.setPackageqty(1D);
      orderdetail.setGiveqty(0D);
      orderdetail.setUploadflag(0);
      orderdetail.setScantime(TimeUtil.getDateTimeByPattern("yyyy-MM-dd HH:mm:ss"));

      //判断是否有商品修改项
      if (modifyColumn != null) {
        if (StringUtil.isNotEmpty(modifyColumn.getProductTime(), true)) {
          orderdetail.setProducedate(modifyColumn.getProductTime());
        }
        if (StringUtil.isNotEmpty(modifyColumn.getValidTime(), true)) {
          orderdetail.setValiddate(modifyColumn.getValidTime());
        }
        if (modifyColumn.getValidPrice() != null) {
          orderdetail.setValidprice(modifyColumn.getValidPrice());
        }
      }
      orderdetail.setSubamt(orderdetail.getValidprice() * realQty);
      AppContext.getInstance().getDaoSession().getOrderdetailDao().insert(orderdetail);
    }
    //更新合计
    UpdateBillSummary();
    //重新开始判断
    ResetStatus();
  }

  /**
   * 更新单据的合计
   */
  private void UpdateBillSummary() {
    // count is the number of detail rows for this order, not the quantity.
    long count = AppContext.getInstance().getDaoSession().getOrderdetailDao().queryBuilder().where(orderdetailDao.Properties.Orderno.eq(GlobalParmeters.getGlobalParas().getCurrentBillMain().getOrderno())).count();
    //数量合计
    String qtySql = "SELECT SUM(" + orderdetailDao.Properties.Realqty.columnName + ") FROM ORDERDETAIL WHERE " + orderdetailDao.Properties.Orderno.columnName + "=?";
    // Both sums run as raw SQL on the ORDERDETAIL table, with the order number bound as a
    // parameter.
    Cursor cursor = AppContext.getInstance().getDb().rawQuery(qtySql, new String[]{String.valueOf(GlobalParmeters.getGlobalParas().getCurrentBillMain().getOrderno())});
    cursor.moveToFirst();
    // With no lines, SUM is NULL and getDouble returns 0.
    double sqty = cursor.getDouble(0);
    //金额合计
    qtySql = "SELECT SUM(" + orderdetailDao.Properties.Subamt.columnName + ") FROM ORDERDETAIL WHERE " + orderdetailDao.Properties.Orderno.columnName + "=?";
    Cursor cursorAmt = AppContext.getInstance().getDb().rawQuery(qtySql, new String[]{String.valueOf(GlobalParmeters.getGlobalParas().getCurrentBillMain().getOrderno())});
    cursorAmt.moveToFirst();
    double tAmt = cursorAmt.getDouble(0);
    //更新显示情况
    String msg = String.format("单品:%d 总数:%.2f 总金额:%.2f", count, sqty, tAmt);
    tvTotalQty.setText(msg);
    /**
     * 更新主表合计
     */
    GlobalParmeters.getGlobalParas().getCurrentBillMain().setTotalamt(sqty);
    GlobalParmeters.getGlobalParas().getCurrentBillMain().setTotalqty(count);
    GlobalParmeters.getGlobalParas().getCurrentBillMain().setTotalmoney(tAmt);
  }


  /**
   * 开始添加下一条记录
   */
  private void ResetStatus() {
    etBarcode.setText("");
    etQty.setText("1");
    // Focusable in touch mode is set before requestFocus so the barcode field can take focus for
    // the next scan.
    etBarcode.setFocusableInTouchMode(true);
    etBarcode.requestFocus();
    currentProduct = null;
    // Staged edits apply to one save only. Clearing them here keeps them from carrying over to the
    // next product.
    modifyColumn = null;
  }

  /**
   * 商品修改项
   */
  private GoodsModifyColumn modifyColumn;


  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    switch (requestCode) {
      case REQUEST_TO_SEARCH_GOODS:
        if (data != null) {
          // A missing PRODUCT_ID_TAG extra falls back to id 1, which is then loaded and displayed.
          long itemId = data.getLongExtra(GoodsSearchByMoreConditionActivity.PRODUCT_ID_TAG, 1);
          currentProduct = AppContext.getInstance().getDaoSession().getItemsDao().load(itemId);
          DisplayProudct(currentProduct);
          //进入Qty录入
          gotoQty();
        }
        break;
      case REQUEST_TO_BOTTOM_MENU:
        if (data != null) {
          onBottomMenuItemClick(data.getIntExtra("RESULT_ITEM_ID", -1));
        }
        break;
      // 30 is the request code used when opening the bill browser from the menu. Lines may have
      // changed there, so totals are recomputed and the scan state is reset.
      case 30:
        //重新扫描
        UpdateBillSummary();
        ResetStatus();
        break;
      case REQUEST_TO_UPDATE_PRICE:
        if (data != null) {
          //修改销售价格
          String newPrice = data.getStringExtra("RESULT_VALUE");
          // Non-numeric text leaves any price staged earlier unchanged.
          if (StringUtil.isNumeric(newPrice)) {
            if(modifyColumn == null){
              modifyColumn = new GoodsModifyColumn();
            }
            modifyColumn.setValidPrice(Double.parseDouble(newPrice));
          } else {
            showShortToast("价格必须是数字.");
          }
        }
        break;
      case REQUEST_TO_UPDATE_PRODUCE_TIME:
        if (data != null) {
          //设置或者更新生产时间
          ArrayList<Integer> list = data.getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
          if (list != null && list.size() >= 3) {
            int[] date = new int[]{1971, 0, 1};
            int[] resultDate = new int[list.size()];
            for (int i = 0; i < list.size(); i++) {
              resultDate[i] = list.get(i);
            }
            String newDate = resultDate[0] + "-" + (resultDate[1] + 1) + "-" + resultDate[2];
            if(modifyColumn == null){
              modifyColumn = new GoodsModifyColumn();
            }
            modifyColumn.setProductTime(newDate);
          }
        }
        break;
      case REQUEST_TO_UPDATE_VALID_TIME:
        if (data != null) {
          //设置或者更新有效期
          ArrayList<Integer> list = data.getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
          // Same conversion as for the production date, stored as the valid date instead.
          if (list != null && list.size() >= 3) {
            int[] date = new int[]{1971, 0, 1};
            int[] resultDate = new int[list.size()];
            for (int i = 0; i < list.size(); i++) {
              resultDate[i] = list.get(i);
            }
            String newDate = resultDate[0] + "-" + (resultDate[1] + 1) + "-" + resultDate[2];
            if(modifyColumn == null){
              modifyColumn = new GoodsModifyColumn();
            }
            modifyColumn.setValidTime(newDate);
          }
        }
        break;
    }
  }

  @Override
  public void onBottomMenuItemClick(int id) {
    switch (id) {
      // Opens the bill browser for the current bill's order number and type. Its return comes back
      // as request code 30.
      case 30:
        //显示单据
        Intent intent = BrowseBillDetailActivity.createIntent(context, 0).putExtra("INTENT_ID",
            GlobalParmeters.getGlobalParas().getCurrentBillMain().getOrderno()).putExtra("INTENT_TYPE", GlobalParmeters.getGlobalParas().getCurrentBillMain().getOrdertype());
        toActivity(intent, 30);
        break;
      case 31:
        //修改价格
        if (currentProduct == null || currentProduct.getItem_id() <= 0) {
          ToastUtil.showWarning(context, "请先扫描商品.");
        } else {
          // The editor starts with the item's own price, not any price already staged. Its result
          // arrives as RESULT_VALUE under REQUEST_TO_UPDATE_PRICE.
          intent = EditTextInfoActivity.createIntent(context, 213, "价格修改", String.valueOf(this.currentProduct.getPrice()));
          startActivityForResult(intent, REQUEST_TO_UPDATE_PRICE);
        }
        break;
      case 32:
        //修改生产时间
        if (currentProduct == null || currentProduct.getItem_id() <= 0) {
          ToastUtil.showWarning(context, "请先扫描商品.");
        } else {
          long now = System.currentTimeMillis();
          //时间设置
          intent = DatePickerWindow.createIntent(context, new int[]{1970, 1, 1}, TimeUtil.getDateDetail(now));
          startActivityForResult(intent, REQUEST_TO_UPDATE_PRODUCE_TIME);
        }
        break;
      case 33:
        //修改生效时间
        if (currentProduct == null || currentProduct.getItem_id() <= 0) {
          ToastUtil.showWarning(context, "请先扫描商品.");
        } else {
          long now = System.currentTimeMillis();
          //时间设置
          int maxYear = Integer.parseInt(TimeUtil.getDateTimeByPattern("yyyy")) + 10;
          intent = DatePickerWindow.createIntent(context, new int[]{maxYear, 1, 1}, TimeUtil.getDateDetail(now));
          startActivityForResult(intent, REQUEST_TO_UPDATE_VALID_TIME);
        }
        break;
    }
  }
}
