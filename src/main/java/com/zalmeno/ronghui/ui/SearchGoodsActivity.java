/*
 * Lets the user scan or type a goods code, finds the matching item and shows its details, prices,
 * supplier and class, plus live stock and an image fetched from the server. addRecord checks the
 * input against the local item table, then the barcode table, then an online download. A single
 * hit goes to DisplayProudct, while several hits go to a chooser activity whose choice comes back
 * through onActivityResult. DisplayProudct fills the labels from local tables, then a worker
 * thread fetches real-time data and posts it back to the UI thread. When selectSupplier is "gys"
 * it instead returns the item's supplier to the caller and finishes. currentProduct, imgBytes and
 * img_url are shared between UI and worker threads and between the lookup, image pick and upload
 * steps.
 */
package com.zalmeno.ronghui.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.zalmeno.ronghui.R;
import com.zalmeno.ronghui.application.AppContext;
import com.zalmeno.ronghui.application.GlobalParmeters;
import com.zalmeno.ronghui.control.floatingaction.FloatingActionWidget;
import com.zalmeno.ronghui.jdbc.BussinessDataHelper;
import com.zalmeno.ronghui.jdbc.SyncBaseDataService;
import com.zalmeno.ronghui.localdb.gen.bigpackDao;
import com.zalmeno.ronghui.localdb.gen.itemclsDao;
import com.zalmeno.ronghui.localdb.gen.itemsDao;
import com.zalmeno.ronghui.localdb.gen.newitembarcodeDao;
import com.zalmeno.ronghui.localdb.gen.promotionsDao;
import com.zalmeno.ronghui.localdb.gen.supplierinfoDao;
import com.zalmeno.ronghui.localdb.model.bigpack;
import com.zalmeno.ronghui.localdb.model.itemcls;
import com.zalmeno.ronghui.localdb.model.items;
import com.zalmeno.ronghui.localdb.model.newitembarcode;
import com.zalmeno.ronghui.localdb.model.promotions;
import com.zalmeno.ronghui.localdb.model.supplierinfo;
import com.zalmeno.ronghui.model.RealTimeItemInfo;
import com.zalmeno.ronghui.util.ImageUtil;
import com.zalmeno.ronghui.util.KeysUtil;
import com.zalmeno.ronghui.util.ToastUtil;
import com.zalmeno.ronghui.util.device.NetWorkUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

import zuo.biao.library.ui.TextClearSuit;
import zuo.biao.library.util.SettingUtil;
import zuo.biao.library.util.StringUtil;

public class SearchGoodsActivity extends BaseScanActivity implements View.OnClickListener{

	/**
	 * Request code for the chooser activity. onActivityResult uses it to load the chosen item by
	 * id.
	 */
	private static final int REQUEST_TO_SEARCH_GOODS = 10;
	public static Intent createIntent(Context context) {
		return new Intent(context, SearchGoodsActivity.class);
	}

	@Bind(R.id.tv_unifactor)
	TextView tv_unifactor;
	@Bind(R.id.rowproducetime)
	TableRow rowproducetime;
	/**
	 * Assigned by findViewById in initView rather than bound, so they are null until initView
	 * runs.
	 */
	private TextView tvItemNo,tvName,tvSpecification,tvUnit,tvPurchasePrice,tvSalePrice,tvPfPrice,tvStock,tvSupplier;
	private TextView tvvipprice,tvspecprice;
	private TextView tvclass;
	/**
	 * Item currently shown. It is set by addRecord, the download thread and onActivityResult, and
	 * read by the image buttons, the upload and back.
	 */
	private items currentProduct;
	/**
	 * Local query hits from the last addRecord. More than one hit is sent to the chooser as JSON.
	 */
	private List<items> tmpSource;
	@Bind(R.id.llqty)
	LinearLayout llqty ;
	@Bind(R.id.tv_barcode)
	TextView tvBarcode ;
	@Bind(R.id.ivkunbang)
	ImageButton ivkunbang;
	@Bind(R.id.tvrealtimeoutprice)
	TextView tvrealtimeoutprice;
	@Bind(R.id.llsepcout)
	LinearLayout llsepcout;
	@Bind(R.id.tvrealtimestock)
	TextView tvrealtimestock;
	@Bind(R.id.llstock)
	LinearLayout llstock;

	@Bind(R.id.img_url)
	ImageView image ;
	@Bind(R.id.btn_choice_img)
	Button btn_choice_img;//选取图片按钮
	@Bind(R.id.btn_upload_img)
	Button btn_upload_img;//上传图片按钮

	/**
	 * Created in initData and used only from worker threads, for real-time info, special price,
	 * image fetch and upload.
	 */
	private BussinessDataHelper dbHelper ;
	/**
	 * Replaced in onCreate by the INTENT_ID extra, which can be null. The value "gys" switches
	 * DisplayProudct and back into supplier-return mode.
	 */
	private String selectSupplier="selectSupplier";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_goods);
		// Binding must come before initView, which reads the bound llqty and rowproducetime.
		ButterKnife.bind(this);
		selectSupplier=getIntent().getStringExtra("INTENT_ID");
		// Order matters: initEvent uses etBarcode, which is set in initView, and later lookups
		// need the dbHelper created in initData.
		initView();
		initData();
		initEvent();
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	/**
	 * Looks up the text in etBarcode, first in the local tables and then online.
	 */
	@Override
	protected void addRecord() {
		// Clears the previous item, picked image path and image bytes, so stale data is neither
		// shown nor uploaded for the new search.
		currentProduct=null;
		img_url=null;
		imgBytes=null;
		image.setImageBitmap(null);
		String itemno = etBarcode.getText().toString();
		// Input that fails StringUtil.isNotEmpty stops here, after the old image has already been
		// cleared.
		if(!StringUtil.isNotEmpty(itemno, true))
			return;

		ivkunbang.setVisibility(View.GONE);
		tv_unifactor.setVisibility(View.GONE);
		final itemsDao itemsDao1=AppContext.getInstance().getDaoSession().getItemsDao();
		// Clears the greenDAO session cache, so the queries below build fresh entities instead of
		// reusing instances changed earlier, such as an item renamed by the barcode path.
		AppContext.getInstance().getDaoSession().clear();
		//先判断是否存在
		if(itemno.length()==6){
			//查询条件为6位末几位
			String strend="%"+itemno;
			// Six characters match item_no exactly, or any item_subno ending with them. For input
			// 123456 the like pattern is %123456, so every longer subno ending in 123456 also
			// matches and several hits are possible.
			tmpSource = itemsDao1.queryBuilder().whereOr(itemsDao.Properties.Item_no.eq(itemno),itemsDao.Properties.Item_subno.like(strend)).list();
		}else{
			//商品编码或条码
			tmpSource = itemsDao1.queryBuilder().whereOr(itemsDao.Properties.Item_no.eq(itemno),itemsDao.Properties.Item_subno.eq(itemno)).list();
		}
		// With no local item, the barcode table maps the code to an item_no. The item found is
		// shown with the barcode row's name and spec, and the scanned code set as its subno. If
		// that item_no has no item row, nothing is shown and no message appears.
		if(tmpSource==null||tmpSource.size()<=0){
			List<newitembarcode>  barcodes = AppContext.getInstance().getDaoSession().getNewitembarcodeDao().queryBuilder()
					.where(newitembarcodeDao.Properties.Itembarcode.eq(itemno)).list();
			if(barcodes!=null && barcodes.size()>0){
				String _itemno= barcodes.get(0).getItemno();
				List<items>  tmpitems = AppContext.getInstance().getDaoSession().getItemsDao().queryBuilder()
						.where(itemsDao.Properties.Item_no.eq(_itemno)).list();
				if(tmpitems!=null && tmpitems.size()>0){
					currentProduct=tmpitems.get(0);
					currentProduct.setItem_name(barcodes.get(0).getPluname());
					currentProduct.setItem_size(barcodes.get(0).getSpec());
					currentProduct.setItem_subno(itemno);
					DisplayProudct(currentProduct);
				}
			}else{
				//下载数据
				showProgressDialog("在线查询",true);
				// Copied to a final local so that the worker runnable can use it.
				final String barcode =itemno;
				runThread("downLoadItemsInfo",new Runnable() {
					@Override
					public void run() {
						// Probes the server host and port with a 1000 ms timeout. When the host is
						// unreachable nothing is downloaded and the UI only reports the network.
						final boolean result= NetWorkUtils.isHostConnectable(SettingUtil.SERVER_IP_ADDRESS,
								Integer.parseInt(SettingUtil.DB_SERVER_PORT),1000,SearchGoodsActivity.this.getActivity().getApplicationContext());
						if(result){
							SyncBaseDataService service=new SyncBaseDataService();
							currentProduct =service.downLoadItemsInfo(barcode);
							if(currentProduct!=null){
								// For plu type 4, the son item named by soncode is downloaded and
								// cached too. For type 3, the bigpack row gives the son item_no
								// and unit factor; both are copied onto the item before it is
								// saved.
								if(currentProduct.getPluType().equals("4")){
									items sonitem=service.downLoadItemsInfo(currentProduct.getSoncode());
									if(sonitem!=null){
										AppContext.getInstance().getDaoSession().getItemsDao().insertOrReplace(sonitem);
									}
								}else if(currentProduct.getPluType().equals("3")){
									bigpack bigpack =	service.downBigpack(currentProduct.getItem_no());
									if(bigpack!=null){
										AppContext.getInstance().getDaoSession().getBigpackDao().insertOrReplace(bigpack);
										currentProduct.setSoncode(bigpack.getItem_no());
										currentProduct.setUnitfactor(bigpack.getUnit_factor());
										items sonitem=service.downLoadItemsInfo(bigpack.getItem_no());
										if(sonitem!=null){
											AppContext.getInstance().getDaoSession().getItemsDao().insertOrReplace(sonitem);
										}
									}

								}
								// Saves the downloaded item so that the next scan of the same code
								// is answered locally.
								AppContext.getInstance().getDaoSession().getItemsDao().insertOrReplace(currentProduct);
							}else{
								//在线查询商品条码
								newitembarcode barcodeinfo =service.downLoadBarcode(barcode);
								// When no item exists for the code, its barcode row is fetched and
								// cached. The row's item_no is then taken from the local table, or
								// downloaded and saved.
								if(barcodeinfo!=null){
									AppContext.getInstance().getDaoSession().getNewitembarcodeDao().insertOrReplace(barcodeinfo);
									List<items>  tmpitems = AppContext.getInstance().getDaoSession().getItemsDao().queryBuilder()
											.where(itemsDao.Properties.Item_no.eq(barcodeinfo.getItemno())).list();
									if(tmpitems.isEmpty()){
										//再去下载商品信息
										currentProduct =service.downLoadItemsInfo(barcodeinfo.getItemno());
										if(currentProduct!=null){
											AppContext.getInstance().getDaoSession().getItemsDao().insertOrReplace(currentProduct);
										}
									}else{
										currentProduct=tmpitems.get(0);
									}
								}
							}
						}
						// The views may only be touched on the main thread. The barcode text is
						// reselected so that the next scan replaces it.
						runUiThread(new Runnable() {
							@Override
							public void run() {
								dismissProgressDialog();
								if(result){
									if(currentProduct==null){
										ToastUtil.showWarning(context,"==条码/编号不存在==");
									}else{
										DisplayProudct(currentProduct);
									}
									etBarcode.selectAll();
									etBarcode.requestFocus();
								}else{
									ToastUtil.showWarning(context,"网络不可用");
								}
							}
						});
					}
				});
			}
		}else{
			//只有一个则请求服务器获得最新的价格
			if(tmpSource.size()==1){
				// Exactly one local match is shown directly.
				currentProduct=tmpSource.get(0);
				DisplayProudct(currentProduct);
			}else{
				// Several matches are passed as JSON with INTENT_ID 1. The chosen item's id
				// returns under REQUEST_TO_SEARCH_GOODS.
				Intent intent=GoodsSearchByMoreConditionActivity.createIntent(context,0).putExtra("INTENT_ID", 1);
				Gson gson = new Gson();
				intent.putExtra("ITEMS",gson.toJson(tmpSource));
				toActivity(intent,REQUEST_TO_SEARCH_GOODS);
			}
		}
	}

	/**
	 * Shows an item or, in supplier mode, returns its supplier. In display mode the labels are
	 * filled at once from local tables, then a worker adds live stock, special price and image.
	 * When real-time info comes back, the worker's text replaces the promotion text set here.
	 */
	private void DisplayProudct(items item) {
		// Supplier mode needs a non-null item and selectSupplier equal to "gys". A null item falls
		// through to display mode and clears the labels.
		if(item!=null && StringUtil.isNotEmpty(selectSupplier, true)&& selectSupplier.equals("gys")){
			if(StringUtil.isNotEmpty(item.getSup_no(), true)){
				// If sup_no has no supplier row, no result is set before finish.
				List<supplierinfo> suplist= AppContext.getInstance().getDaoSession().getSupplierinfoDao().queryBuilder().where(supplierinfoDao.Properties.Supcust_no.eq(item.getSup_no())).build().list();
				Intent intent= new Intent();
				if(suplist!=null && suplist.size()>0){
					intent.putExtra("INTENT_USER_ID",item.getSup_no());
					intent.putExtra("INTENT_DATA",suplist.get(0).getSupcust_name());
					setResult(RESULT_OK, intent);
				}
			}else{
				// An empty sup_no still returns RESULT_OK, with an empty id and name.
				ToastUtil.showError(context,"商品包供应商编码为空！！！，请勿扫描商品包匹配供应商");
				Intent intent= new Intent();
				intent.putExtra("INTENT_USER_ID","");
				intent.putExtra("INTENT_DATA","");
				setResult(RESULT_OK, intent);
			}
			finish();
		}else{
			// Real-time fields are cleared first, so the previous item's values never show while
			// the worker runs.
			tvrealtimeoutprice.setText("");
			tvrealtimestock.setText("");

			// A null item, such as a failed load in onActivityResult, resets every label to its
			// bare caption.
			if(item==null){
				tvItemNo.setText("编号:");
				tvBarcode.setText("条码:");
				tvName.setText("名称:");
				tvSpecification.setText("规格:");
				tvUnit.setText(" 单位:");
				tvPurchasePrice.setText(" 进价:");
				tvSalePrice.setText("零售价:");
				tvPfPrice.setText(" 批发价");
				tvStock.setText("库存:");
				tvSupplier.setText("供应商:");
				tvclass.setText("类别:");
				tvspecprice.setText(" 特价:");
				tvvipprice.setText("会员价:");
				etBarcode.selectAll();
				tv_unifactor.setText("");
			} else {
				etBarcode.setText("");
				etBarcode.setText("");

				tvItemNo.setText("编号:"+item.getItem_no());
				tvBarcode.setText("条码:"+item.getItem_subno());
				// Items of plu type 3 or 4 show the unit factor and the ivkunbang icon, and color
				// the quantity row yellow.
				if(item.getPluType().equals("3")||item.getPluType().equals("4")){
					tv_unifactor.setVisibility(View.VISIBLE);
					llqty.setBackgroundColor(Color.YELLOW);
					ivkunbang.setVisibility(View.VISIBLE);
					if(item.getPluType().equals("3")){
						//大包需要拿到小包的码
						List<bigpack> list=AppContext.getInstance().getDaoSession().getBigpackDao().queryBuilder().where(bigpackDao.Properties.Pack_no.eq(currentProduct.getItem_no())).list();
						if(list!=null && list.size()>0){
							currentProduct.setSoncode(list.get(0).getItem_no());
							currentProduct.setUnitfactor(list.get(0).getUnit_factor());
						}else{
							ToastUtil.showError(context,"商品的小包装未找到，请同步资料试试");
						}
					}

				}
				tvName.setText(item.getItem_name());
				tv_unifactor.setText("系数:"+item.getUnitfactor());
				tvSpecification.setText("规格:"+item.getItem_size());
				tvUnit.setText(" 单位:"+item.getUnit_no());
				tvPurchasePrice.setText(" 进价:"+item.getPrice());
				tvSalePrice.setText("零售价:"+item.getSale_price());
				tvPfPrice.setText(" 批发价:"+item.getBase_price());
				tvStock.setText("库存:"+item.getStock());

				// Promotions are filtered by shop id and item, and only the first row is used. A
				// new price of 0 shows the none text; otherwise the price shows with two decimals
				// and its date range, so 5.5 becomes 5.50.
				List<promotions>  saleitems = AppContext.getInstance().getDaoSession().getPromotionsDao().queryBuilder()
						.where(promotionsDao.Properties.Branch_no.eq(SettingUtil.SHOP_ID))
						.where(promotionsDao.Properties.Item_no.eq(item.getItem_no()))
						.list();
				if(saleitems!=null && saleitems.size()>0){
					promotions promotions =saleitems.get(0);
					String str = promotions.getNew_price()==0 ?"无":String.format(("<font color='#ff5900'>%.2f</font>"+"  <font color='#009ed3'>%s</font> 到 <font color='#009ed3'>%s</font>"), promotions.getNew_price(),promotions.getStart_date(),promotions.getEnd_date());
					tvrealtimeoutprice.setText(Html.fromHtml("促销价:"+str));
				}else{
					tvrealtimeoutprice.setText("无");
				}

				// The supplier here is looked up by getSupplier, while supplier mode uses
				// getSup_no.
				List<supplierinfo>  suplist = AppContext.getInstance().getDaoSession().getSupplierinfoDao().queryBuilder()
						.where(supplierinfoDao.Properties.Supcust_no.eq(item.getSupplier()))
						.list();
				if(suplist!=null && suplist.size()>0){
					tvSupplier.setText(String.format("供应商:[%s]%s",suplist.get(0).getSupcust_no() ,suplist.get(0).getSupcust_name()));
				}else{
					tvSupplier.setText(String.format("供应商:无"));
				}
				//查找类别
				List<itemcls>  classlist = AppContext.getInstance().getDaoSession().getItemclsDao().queryBuilder()
						.where(itemclsDao.Properties.Item_clsno.eq(item.getItem_clsno()))
						.list();
				if(classlist!=null && classlist.size()>0){
					tvclass.setText(String.format("类别:%s[%s]",classlist.get(0).getItem_clsname(),classlist.get(0).getItem_clsno()));
				}else{
					tvclass.setText(String.format("类别:无"));
				}
				// The special price label is only reset here; initView keeps it hidden.
				tvspecprice.setText(" 特价:");
				tvvipprice.setText("会员价:"+item.getVip_price());

				//==============查询实时库存及切换商品包信息===============
				//查询
				showProgressDialog("获取实时信息...",true);
				// Real-time stock is queried with soncode for plu types 3 and 4, and with item_no
				// otherwise. Stock is always copied onto currentProduct, but prices are copied and
				// saved only for plu type 0. The special price is merged into the real-time info,
				// which is created if needed, and the image bytes go into imgBytes for the UI
				// runnable.
				runThread("checkNetWork",new Runnable() {
					@Override
					public void run() {
						final boolean result= NetWorkUtils.isHostConnectable(SettingUtil.SERVER_IP_ADDRESS,
								Integer.parseInt(SettingUtil.DB_SERVER_PORT),1000,SearchGoodsActivity.this.getActivity().getApplicationContext());
						RealTimeItemInfo realTimeInfo =null;
						if(result) {
							try {
								String barcode = currentProduct.getItem_no();
								if (currentProduct.getPluType().equals("4") ||currentProduct.getPluType().equals("3")) {
									barcode = currentProduct.getSoncode();
								}
								realTimeInfo = dbHelper.getRealTimeInfo(SettingUtil.SHOP_ID, SettingUtil.WAREHOUSE_ID,
										barcode);
								if (realTimeInfo != null) {
									currentProduct.setStock(String.valueOf(realTimeInfo.getStockqty()));
									//更新商品在线查询到的价格 只有普通商品更新
									if (currentProduct.getPluType().equals("0")) {
										currentProduct.setPurchase_spec(realTimeInfo.getPruchaseprice());
										currentProduct.setSale_price(realTimeInfo.getSaleprice());
										currentProduct.setBase_price(realTimeInfo.getBase_price());
										currentProduct.setPf_price(realTimeInfo.getPf_price());
										currentProduct.setVip_price(realTimeInfo.getVip_price());
										AppContext.getInstance().getDaoSession().getItemsDao().insertOrReplace(currentProduct);
									}
								}
								//得到特价
								RealTimeItemInfo specprice = dbHelper.querySpecPrice(currentProduct.getItem_no(), SettingUtil.SHOP_ID);
								// Cleared before the query, so a failed or empty fetch leaves no
								// image from the previous item.
								imgBytes=null;
								imgBytes = dbHelper.queryGoodsImage(currentProduct.getItem_no());
								if(specprice!=null){
									if(realTimeInfo==null){
										realTimeInfo=new RealTimeItemInfo();
									}
									realTimeInfo.setSpecsale(specprice.getSpecsale());
									realTimeInfo.setSalestart(specprice.getSalestart());
									realTimeInfo.setSaleend(specprice.getSaleend());
								}
							} catch (Exception ex) {
								// On any error the dialog is closed and the runnable returns, so
								// the UI update below is skipped.
								ToastUtil.showError(context, "==获取实时信息异常==\r\n" + ex.getMessage());
								dismissProgressDialog();
								return;
							}
						}
						// A final copy is needed for use inside the UI runnable.
						final RealTimeItemInfo tmp=realTimeInfo;
						runUiThread(new Runnable() {
							@Override
							public void run() {
								// tmp is null when the network was down or nothing came back,
								// which leaves the real-time fields empty. Stock shows two
								// decimals, so 12 becomes 12.00. It is masked when the operator's
								// stock_visible is 0.
								if(tmp!=null){
									String str2 = tmp.getSpecsale()==0 ?"无":String.format(("<font color='#ff5900'>%.2f</font>"+"  <font color='#009ed3'>%s</font> 到 <font color='#009ed3'>%s</font>"), tmp.getSpecsale(),tmp.getSalestart(),tmp.getSaleend());
									double stockqty=tmp.getStockqty();
									tvrealtimeoutprice.setText(Html.fromHtml("促销价:"+str2));
									tvrealtimestock.setText(Html.fromHtml( String.format(("实时库存:"+"<font color='#ff5900'>%.2f</font>"),stockqty)));
									if(GlobalParmeters.getGlobalParas().getCurrentoperator()!=null && GlobalParmeters.getGlobalParas().getCurrentoperator().getStock_visible()==0) {
										tvrealtimestock.setText("实时库存: ***");
									}
								}
								if(imgBytes!=null){
									ByteArrayInputStream imgInputStream = new ByteArrayInputStream(imgBytes);
									BitmapFactory.Options bfOptions = new BitmapFactory.Options();
									bfOptions.inPurgeable = true;
									bfOptions.inInputShareable = true;
									// A sample size of 2 decodes at half width and height, so
									// 800x600 becomes 400x300.
									bfOptions.inSampleSize=2;
									try {
										// Sets inNativeAlloc by reflection. If the field is
										// absent, the exception is printed and decoding goes on.
										BitmapFactory.Options.class.getField("inNativeAlloc").setBoolean(bfOptions, true);
									} catch (Exception e) {
										e.printStackTrace();
									}
									Bitmap bm = BitmapFactory.decodeStream(imgInputStream,null,bfOptions);
									WeakReference<Bitmap> softBmp=new WeakReference<>(bm);
									image.setImageBitmap(softBmp.get());
								}
								else{
									// When there are no bytes, including when the network was
									// down, the placeholder image is shown.
									image.setImageResource(R.mipmap.empty_img);
								}
								//网络 不可访问
								if(!result){
									ToastUtil.showError(context,"网络不可用");
								}
								dismissProgressDialog();
							}
						});
					}
				});
				//是否能看采购价
				if(GlobalParmeters.getGlobalParas().getCurrentoperator()!=null ){
					// This masking runs on the UI thread right after the worker starts. Purchase,
					// special and wholesale prices are hidden when jinjia_visible is 0, and stock
					// is hidden when stock_visible is 0.
					if(GlobalParmeters.getGlobalParas().getCurrentoperator().getJinjia_visible()==0){
						tvPurchasePrice.setText(" 进价: ***");
						tvspecprice.setText(" 特价: ***");
						tvPfPrice.setText(" 批发价: ***");
					}
					if(GlobalParmeters.getGlobalParas().getCurrentoperator().getStock_visible()==0){
						tvStock.setText("库存: ***");
					}
				}
			}
		}
	}

	@Override
	public void initView() {
		super.initView();
		// Hidden at start; nothing in this activity makes these rows visible again.
		llqty.setVisibility(View.GONE);
		rowproducetime.setVisibility(View.GONE);
		// etBarcode and ibSearchGoods are fields of the base class, assigned here before initEvent
		// uses them.
		etBarcode = (EditText) findViewById(R.id.etSearchBar);
		ibSearchGoods = (ImageButton) findViewById(R.id.ibtnSearchGoodsBar);
		tvItemNo = (TextView) findViewById(R.id.tv_item);
		tvName = (TextView) findViewById(R.id.tv_name);
		tvSpecification = (TextView) findViewById(R.id.tv_specification);
		tvUnit = (TextView) findViewById(R.id.tv_unit);
		tvPurchasePrice = (TextView) findViewById(R.id.tv_purchaseprice);
		tvSalePrice = (TextView) findViewById(R.id.tv_saleprice);
		tvPfPrice = (TextView) findViewById(R.id.tv_pfprice);
		tvStock = (TextView) findViewById(R.id.tv_stock);
		tvSupplier = (TextView) findViewById(R.id.tv_supplier);
		tvvipprice = (TextView) findViewById(R.id.tv_vipprice);
		tvspecprice = (TextView) findViewById(R.id.tv_specprice);
		tvclass = (TextView) findViewById(R.id.tv_class);


		tvspecprice.setVisibility(View.GONE);
		tvPurchasePrice.setCompoundDrawablesWithIntrinsicBounds(	null,	null,	null,	null);
		etBarcode.setHint("请扫描条码");
		etBarcode.requestFocus();
		//悬浮按钮
		if(SettingUtil.isShowCamera==true){
			FloatingActionWidget floatingActionWidget = new FloatingActionWidget(context);
			floatingActionWidget.setMainButtonIcon(R.mipmap.ic_submitted);
			floatingActionWidget.build();
			floatingActionWidget.getFloatingActionButton().setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					//此处就相当于按下回车查询按钮
					KeysUtil.sendKeyEvent(KeyEvent.KEYCODE_ENTER);
				}
			});

		}

	}

	@Override
	public void initData() {
		super.initData();
		// Must exist before DisplayProudct's worker or an upload runs.
		dbHelper = new BussinessDataHelper();
	}

	@Override
	public void initEvent() {
		super.initEvent();
		findViewById(R.id.ibtnSearchBarMenu).setOnClickListener(this);
		//清除输入按钮
		TextClearSuit clearSuit = new TextClearSuit();
		clearSuit.addClearListener(etBarcode, findViewById(R.id.ibtnSearchBarClear));

		btn_choice_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Picking needs a shown item with an item_no, because the upload is keyed by it.
				if(currentProduct!=null && StringUtil.isNotEmpty(currentProduct.getItem_no(),true) ){
					//进入图片选择
					ShowPickImageDialog();
				}else{
					ToastUtil.showError(context,"请先查询商品");
				}
			}
		});
		btn_upload_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Upload also needs img_url, which is set only after a cropped image is saved in
				// onActivityResult. The same message shows whether the item or the image is
				// missing.
				if(currentProduct!=null && StringUtil.isNotEmpty(currentProduct.getItem_no(),true)
						&&  StringUtil.isNotEmpty(img_url,true)){
					UploadGoodsImage();
				}else{
					ToastUtil.showError(context,"请先查询商品");
				}
			}
		});
	}

	/**
	 * Image bytes fetched by DisplayProudct's worker and read by its UI runnable. addRecord clears
	 * them.
	 */
	byte[] imgBytes;
	/**
	 * Count returned by the upload; zero is treated as failure.
	 */
	int successCount=0 ;
	/**
	 * Local path of the saved cropped image. Empty or null means there is nothing to upload.
	 */
	String img_url = "";
	/**
	 * Uploads img_url for currentProduct's item_no on a worker thread. successCount is reset
	 * first, so when the host is unreachable it stays 0 and both the failure and the network
	 * messages appear.
	 */
	private void UploadGoodsImage() {
		successCount=0;
		showProgressDialog("上传图片...",true);
		runThread("checkNetWork",new Runnable() {
			@Override
			public void run() {
				final boolean result= NetWorkUtils.isHostConnectable(SettingUtil.SERVER_IP_ADDRESS,
						Integer.parseInt(SettingUtil.DB_SERVER_PORT),1000,SearchGoodsActivity.this.getActivity().getApplicationContext());
				if(result){
					successCount= dbHelper.uploadGoodsImage(currentProduct.getItem_no(),img_url);
				}
				runUiThread(new Runnable() {
					@Override
					public void run() {
						if(successCount==0){
							ToastUtil.showError(context,"图片上传失败");
						}else{
							ToastUtil.showSuccess(context,"图片上传成功");
						}
						//网络 不可访问
						if(!result){
							ToastUtil.showError(context,"网络不可用");
						}
						dismissProgressDialog();
					}
				});
			}
		});
	}

	/**
	 * Handles the chooser result and the image steps. Code 16 carries a picked image URI and code
	 * 17 means a photo was written to TempFilePath; both go to startPhotoZoom. Code 18 reads the
	 * cropped file from SmallTempFilePath.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode){
			case REQUEST_TO_SEARCH_GOODS:
				if(data!=null){
					// A missing id defaults to 1. load returns null for an unknown id, which
					// DisplayProudct shows as cleared labels.
					long productId = data.getLongExtra(GoodsSearchByMoreConditionActivity.PRODUCT_ID_TAG, 1);
					currentProduct = AppContext.getInstance().getDaoSession().getItemsDao().load(productId);
					DisplayProudct(currentProduct);
				}
				break;
			case 18://读取裁剪的保存文件夹的图片
				Bitmap bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + SmallTempFilePath);
				if(bitmap!=null) {
					// saveBitmap2file returns either a path or a message containing the failure
					// text. The message is shown as an error instead of being stored.
					String img_result = ImageUtil.saveBitmap2file(bitmap,context);
					if(img_result.contains("失败")){
						ToastUtil.showError(context,img_result);
					}else {
						img_url=img_result;
						image.setImageBitmap(bitmap);  // 显示裁剪的图片
					}
				}
				break;
			case 16:
				if(data!=null) {
					startPhotoZoom(data.getData(), true);
				}
				break;
			case 17:
				File file = new File(Environment.getExternalStorageDirectory() + TempFilePath);
				Uri takephoto;
				// From Android 7.0, a file URI passed to another app is rejected, so a
				// FileProvider content URI under this app's authority is used. Older versions use
				// the plain file URI.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // 7.0 以后的版本
					takephoto = FileProvider.getUriForFile(context, "com.zalmeno.ronghui.provider", file);
				} else
					takephoto = Uri.fromFile(file);
				startPhotoZoom(takephoto, false);
				break;

			default:
				break;

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ibtnSearchBarMenu:
				// Opens the chooser with INTENT_ID 0 and no item list. The choice returns under
				// REQUEST_TO_SEARCH_GOODS.
				Intent intent=GoodsSearchByMoreConditionActivity.createIntent(context,0).putExtra("INTENT_ID", 0);
				toActivity(intent,REQUEST_TO_SEARCH_GOODS);
				break;

			default:
				break;
		}

	}
	/**
	 * Asks before leaving. On confirm, supplier mode returns the item's supplier id and name when
	 * a supplier row exists, or empty strings when sup_no is empty. Outside supplier mode, empty
	 * strings are returned with RESULT_OK.
	 */
	private void back(){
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
						if(currentProduct!=null && StringUtil.isNotEmpty(selectSupplier, true)&& selectSupplier.equals("gys")) {
							Intent intent = new Intent();
							if (StringUtil.isNotEmpty(currentProduct.getSup_no(), true)) {
								List<supplierinfo> suplist = AppContext.getInstance().getDaoSession().getSupplierinfoDao().queryBuilder().where(supplierinfoDao.Properties.Supcust_no.eq(currentProduct.getSup_no())).build().list();
								if (suplist != null && suplist.size() > 0) {
									intent.putExtra("INTENT_USER_ID", currentProduct.getSup_no());
									intent.putExtra("INTENT_DATA", suplist.get(0).getSupcust_name());
									setResult(RESULT_OK, intent);
								}
							} else {
								intent.putExtra("INTENT_USER_ID", "");
								intent.putExtra("INTENT_DATA", "");
								setResult(RESULT_OK, intent);
							}
						}else{
							Intent intent=new Intent();
							intent.putExtra("INTENT_USER_ID","");
							intent.putExtra("INTENT_DATA","");
							setResult(RESULT_OK,intent);
						}
						finish();
						dialog.dismiss();
					}
				})
				.show();
	}
	//=========按键事件==========
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Back is consumed on key-up, so the confirmation dialog shows instead of the screen
		// closing at once.
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				back();
				return true;
			default:
				return super.onKeyUp(keyCode, event);
		}

	}

	/**
	 * The return button goes through the same confirmation as the back key.
	 */
	@Override//返回键调用此方法
	public void onReturnClick(View view) {
		back();
	}

}
