/*
 * Shows and edits the app's stored settings: on/off switches, export column lists, receipt text,
 * barcode cut positions, scale-barcode positions, the printer, the shop and the device number.
 * onCreate binds the views. initData then lists bonded Bluetooth devices and fills the views from
 * SettingUtil, and initEvent routes row taps to onClick. Switch rows and column rows save at once
 * through SettingUtil. Other rows open a menu or text editor with a request code, and
 * onActivityResult checks the returned value, shows it and stores it. The shops and printerNames
 * lists are built before a menu opens and are indexed again when its result returns.
 */
package com.zalmeno.ronghui.ui;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmeno.ronghui.R;
import com.zalmeno.ronghui.application.AppContext;
import com.zalmeno.ronghui.application.GlobalParmeters;
import com.zalmeno.ronghui.localdb.model.newsizeinfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.ui.AlertDialog;
import zuo.biao.library.ui.BottomMenuWindow;
import zuo.biao.library.ui.EditTextInfoActivity;
import zuo.biao.library.util.Log;
import zuo.biao.library.util.SettingUtil;
import zuo.biao.library.util.StringUtil;

/**
 * 功能:参数设置
 * 
 */
public class SettingActivity extends BaseActivity implements AlertDialog.OnDialogButtonClickListener ,View.OnClickListener{

	private static final String TAG = "SettingActivity";

	/**
	 * Switch icons by state: index 0 is the off image and index 1 the on image, so iniSwitch and
	 * updateStatus can pick one from a boolean.
	 */
	private int[] switchResIds = new int[]{R.mipmap.off,R.mipmap.on};
	// 声明控制变量
	private ImageView ivAutoQty;
	private ImageView ivSupplierCompare;
	private ImageView ivNeedPwd;
	private ImageView ivAutoUpload;
	private ImageView ivJQSequence;
	private ImageView ivRealTimeStock;
	private ImageView ivAllowNoGoods;
	private ImageView ivAllowZero;
	private ImageView ivRealTimeSpePrice;
	private ImageView ivAutoBillNo;
	private TextView tvJpChar;
	private TextView tvPdChar;
	private TextView tvJhChar;
	private TextView tvThChar;
	private TextView tvSplitChar;
	private TextView tvInvoiceTitle;
	private TextView tvInvoiceEnd;
	private TextView tvErpType;
	private TextView tvshopid;
	private TextView tvIP;
	private TextView tvSupportTel;
	private TextView tvPrefixIndex;
	private TextView tvSuffixIndex;
	private TextView tvPrinter;
	private TextView tvWeightFlag;
	private TextView tvWeightItemNoStart;
	private TextView tvWeightItemNoEnd;
	private TextView tvWeightPriceStart;
	private TextView tvWeightPriceEnd;

	private String sharedPreferencesPath;
	private int pathMode = Context.MODE_PRIVATE;

	/**
	 * Labels for the separator menu, in menu order. The result's item index selects a label, and
	 * that label text itself, such as 逗号, is what gets shown and stored under KEY_SPLIT_CHAR.
	 */
	private final String[] spliters = new String[]{"逗号","分号","TAB键","空格","其他"};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores the shop entries built before a shop menu was opened, so a result that arrives
		// after the activity was recreated can still be looked up by index.
		if (savedInstanceState != null) {
			shops = savedInstanceState.getStringArray("SHOPS");
		}
		setContentView(R.layout.activity_setting);
		// initView must run before initData, because initData writes to the view fields that
		// initView assigns.
		initView();
		initData();
		initEvent();
	}
	
	@Override
	public void initView() {// 初始化各布局控件
		ivAutoQty = (ImageView) findViewById(R.id.ivSettingAutoQty);
		ivSupplierCompare = (ImageView) findViewById(R.id.ivSettingSupplier);
		ivNeedPwd = (ImageView) findViewById(R.id.ivSettingNeedPwd);
		ivAutoBillNo = (ImageView) findViewById(R.id.ivAutoBillNo);
		ivAutoUpload = (ImageView) findViewById(R.id.ivSettingAutoUpload);
		ivJQSequence = (ImageView) findViewById(R.id.ivSettingJQSequence);
		
		tvJhChar = (TextView) findViewById(R.id.tvJHCols);
		tvThChar = (TextView) findViewById(R.id.tvTHCols);
		tvPdChar = (TextView) findViewById(R.id.tvPDCols);
		tvJpChar = (TextView) findViewById(R.id.tvJPCols);
		tvSplitChar = (TextView) findViewById(R.id.tvSpliter);
		tvInvoiceEnd = (TextView) findViewById(R.id.tvInvoiceEndCols);
		tvInvoiceTitle = (TextView) findViewById(R.id.tvInvoiceTitle);
		tvErpType = (TextView) findViewById(R.id.tvErpType);
		tvshopid = (TextView) findViewById(R.id.tvshopid);
		tvSupportTel = (TextView) findViewById(R.id.tvSupportTel);
		tvPrefixIndex = (TextView) findViewById(R.id.tvPrefixIndex);
		tvSuffixIndex = (TextView) findViewById(R.id.tvSuffixIndex);
		tvPrinter = (TextView) findViewById(R.id.tvprinter);
		tvWeightFlag = (TextView) findViewById(R.id.tvWeightFlag);
		tvWeightItemNoStart = (TextView) findViewById(R.id.tvWeightItemNoStart);
		tvWeightItemNoEnd = (TextView) findViewById(R.id.tvWeightItemNoEnd);
		tvWeightPriceStart = (TextView) findViewById(R.id.tvWeightWeightPriceStart);
		tvWeightPriceEnd = (TextView) findViewById(R.id.tvWeightWeightPriceEnd);
	}
	
    /**
     * Entries of the printer menu, one string per bonded device with the name followed by the
     * address in parentheses, filled by ListBluetoothDevice. The printer result's item index
     * points into this list, and the chosen string is stored as it is.
     */
    private   ArrayList<String> printerNames = new ArrayList<String>();
    public BluetoothAdapter myBluetoothAdapter;
	@Override
	public void initData() {// 初始化数据
		// Runs first so printerNames is filled before the printer row can be tapped. If Bluetooth
		// is off, it also starts the system enable request.
		ListBluetoothDevice();
		sharedPreferencesPath = "SHARE_PREFS_APP_SETTING";
		pathMode = Context.MODE_PRIVATE;		
		// Each getBoolean passes the matching SettingUtil field as the fallback, and iniSwitch
		// turns the value into the on or off icon.
		boolean isAutoIncrease = SettingUtil.getBoolean("KEY_ISAUTO_INCREASE", SettingUtil.isAutoIncrease);	
		iniSwitch(ivAutoQty, isAutoIncrease);		
		boolean isSupplierCheck = SettingUtil.getBoolean("KEY_ISSUPPLIER_CHECK", SettingUtil.isSupplierCheck);
		iniSwitch(ivSupplierCompare, isSupplierCheck);		
		boolean isNeedPassword = SettingUtil.getBoolean("KEY_ISNEED_PASSWORD", SettingUtil.isNeedPassword);
		iniSwitch(ivNeedPwd, isNeedPassword);		
		boolean isSerialRecord = SettingUtil.getBoolean("KEY_ISSERIAL_RECORD", SettingUtil.isSerialRecord);
		iniSwitch(ivJQSequence, isSerialRecord);		
		boolean isAutoUpload = SettingUtil.getBoolean("KEY_ISAUTO_UPLOAD", SettingUtil.isAutoUpload);
		iniSwitch(ivAutoUpload, isAutoUpload);
		boolean isAutoGenerateBillNo = SettingUtil.getBoolean("KEY_AUTOGENERATE_BILLNO", SettingUtil.isAutoGenerateBillNo);
		iniSwitch(ivAutoBillNo, isAutoGenerateBillNo);
		// Each text setting is read by key, with the SettingUtil constant as fallback, and passed
		// through StringUtil.getNoBlankString before it is shown.
		String jpColumns = StringUtil.getNoBlankString(SettingUtil.getConfig("KEY_JIAPAI_COLUMNS", SettingUtil.JIAPAI_COLUMNS));
		tvJpChar.setText(jpColumns);
		String pdColumns = StringUtil.getNoBlankString(SettingUtil.getConfig("KEY_PANDIAN_COLUMNS", SettingUtil.PANDIAN_COLUMNS));
		tvPdChar.setText(pdColumns);
		String jhColumns = StringUtil.getNoBlankString(SettingUtil.getConfig("KEY_JINHUO_COLUMNS", SettingUtil.JINHUO_COLUMNS));
		tvJhChar.setText(jhColumns);
		String thColumns = StringUtil.getNoBlankString(SettingUtil.getConfig("KEY_CHUHUO_COLUMNS", SettingUtil.CHUHUO_COLUMNS));
		tvThChar.setText(thColumns);
		String invoiceTitle = StringUtil.getNoBlankString(SettingUtil.getConfig("KEY_INVOICE_TITLE", SettingUtil.INVOICE_TITLE));
		tvInvoiceTitle.setText(invoiceTitle);
		String invoiceEnd = StringUtil.getNoBlankString(SettingUtil.getConfig("KEY_INVOICE_END", SettingUtil.INVOICE_END));
		tvInvoiceEnd.setText(invoiceEnd);
		String splitChar = StringUtil
				.getNoBlankString(SettingUtil.getConfig("KEY_SPLIT_CHAR", SettingUtil.SPLIT_CHAR));
		tvSplitChar.setText(splitChar);
		String erpName = StringUtil
				.getNoBlankString(SettingUtil.getConfig("KEY_ALIAS_ID", SettingUtil.ALIAS_ID));
		tvErpType.setText(erpName);
		String ShopId = StringUtil
				.getNoBlankString(SettingUtil.getConfig("KEY_SHOP_ID", SettingUtil.SHOP_ID));
		tvshopid.setText(ShopId);
		String supportTel = StringUtil
				.getNoBlankString(SettingUtil.getConfig("KEY_SUPPORT_TEL", SettingUtil.SUPPORT_TEL));
		tvSupportTel.setText(supportTel);
		String prefixIndex = StringUtil
				.getNoBlankString(SettingUtil.getConfig("KEY_BARCODE_START_IDX", SettingUtil.BARCODE_START_IDX));
		tvPrefixIndex.setText(prefixIndex);
		String  suffixIndex = StringUtil
				.getNoBlankString(SettingUtil.getConfig("KEY_BARCODE_END_IDX", SettingUtil.BARCODE_END_IDX));
		tvSuffixIndex.setText(suffixIndex);
		// The printer and scale-barcode values are shown straight from SettingUtil fields with no
		// key lookup here, while onActivityResult writes them under KEY_PRINTER_INFO and the
		// KEY_WEIGHT_ keys.
		tvPrinter.setText(SettingUtil.PRINTER_INFO);
		tvWeightFlag.setText(SettingUtil.WEIGHT_FLAG);
		tvWeightItemNoStart.setText(SettingUtil.WEIGHT_ITEMNO_START_IDX);
		tvWeightItemNoEnd.setText(SettingUtil.WEIGHT_ITEMNO_END_IDX);
		tvWeightPriceStart.setText(SettingUtil.WEIGHT_PRICE_START_IDX);
		tvWeightPriceEnd.setText(SettingUtil.WEIGHT_PRICE_END_IDX);
	}
	
	/**
	 * Sets the icon to match a state: true shows on, false shows off. Unlike updateStatus, it
	 * stores nothing.
	 */
	private void iniSwitch(ImageView iv,boolean bl){		
		iv.setImageResource(bl? switchResIds[1]:switchResIds[0]);
	}

	@Override
	public void initEvent() {// 初始化事件
		// Every row below is routed to onClick, which tells them apart by view id. Taps land on
		// the ll rows, while updateStatus later picks its key from the iv icon ids.
		findViewById(R.id.tvReturn1).setOnClickListener(this);
		findViewById(R.id.llSettingJQSequence).setOnClickListener(this);
		findViewById(R.id.llSettingAutoQty).setOnClickListener(this);
		findViewById(R.id.llSettingSupplier).setOnClickListener(this);
		findViewById(R.id.llSettingNeedPwd).setOnClickListener(this);
		findViewById(R.id.llAutoBillNo).setOnClickListener(this);
		findViewById(R.id.llSettingAutoUpload).setOnClickListener(this);
		findViewById(R.id.llSpliter).setOnClickListener(this);
		findViewById(R.id.llJHCols1).setOnClickListener(this);
		findViewById(R.id.llTHCols1).setOnClickListener(this);
		findViewById(R.id.llPDCols1).setOnClickListener(this);
		findViewById(R.id.llJPCols1).setOnClickListener(this);
		findViewById(R.id.llInvoiceCols1).setOnClickListener(this);
		findViewById(R.id.llInvoiceEndCols1).setOnClickListener(this);
		findViewById(R.id.llprinter).setOnClickListener(this);
		findViewById(R.id.llshopid).setOnClickListener(this);
		findViewById(R.id.llErpType).setOnClickListener(this);
		findViewById(R.id.llSupportTel).setOnClickListener(this);	
		
		findViewById(R.id.llWeightFlag).setOnClickListener(this);
		findViewById(R.id.llWeightItemNoStart).setOnClickListener(this);
		findViewById(R.id.llWeightItemNoEnd).setOnClickListener(this);
		findViewById(R.id.llWeightPriceStart).setOnClickListener(this);
		findViewById(R.id.llWeightPriceEnd).setOnClickListener(this);
		findViewById(R.id.llPrefixIndex).setOnClickListener(this);
		findViewById(R.id.llSuffixIndex).setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {// 事件点击处理
		// Switch rows flip at once and column rows open a dialog here. The remaining rows start an
		// activity for result and are finished in onActivityResult.
		switch (v.getId()) {
		case R.id.tvReturn1:
			// Every change is saved as it is made, so either answer closes the screen
			// (onDialogButtonClick).
			new AlertDialog(this,"系统提示", "确定退出保存吗？(取消直接返回)"
			, true, 0, this).show();
			break;
		case R.id.llSettingJQSequence:
			// Passes the SettingUtil field as the current state, and updateStatus shows and stores
			// its opposite.
			updateStatus(ivJQSequence, SettingUtil.isSerialRecord);
			break;			
		case R.id.llSettingSupplier:
			updateStatus(ivSupplierCompare, SettingUtil.isSupplierCheck);
			break;
		case R.id.llSettingNeedPwd:
			updateStatus(ivNeedPwd, SettingUtil.isNeedPassword);
			break;		
		case R.id.llSettingAutoUpload:
			updateStatus(ivAutoUpload, SettingUtil.isAutoUpload);
			break;
		case R.id.llSettingAutoQty:
			// Reloads the stored value into SettingUtil.isAutoIncrease before the flip, with the
			// field as fallback, so the toggle starts from what is saved.
			SettingUtil.isAutoIncrease = SettingUtil.getBoolean("KEY_ISAUTO_INCREASE", SettingUtil.isAutoIncrease);
			updateStatus(ivAutoQty, SettingUtil.isAutoIncrease);
			break;
		case R.id.llJHCols1:
			// The first argument selects where the result is saved (0 to 3 match the cases in
			// showOutputColumns), and the four false values open the dialog with nothing ticked.
			showOutputColumns(0,"选择进货字段",new boolean[]{false,false,false,false});
			break;
		case R.id.llTHCols1:
			showOutputColumns(1,"选择退货字段",new boolean[]{false,false,false,false});
			break;
		case R.id.llPDCols1:
			showOutputColumns(2,"选择盘点字段",new boolean[]{false,false,false,false});
			break;
		case R.id.llJPCols1:
			showOutputColumns(3,"选择价牌字段",new boolean[]{false,false,false,false});
			break;
		case R.id.llSpliter:// 选择分隔符
			// The chosen index comes back as RESULT_ITEM_ID under REQUEST_TO_SPLIT_CHAR.
			startActivityForResult(BottomMenuWindow.createIntent(context, spliters), REQUEST_TO_SPLIT_CHAR);
			break;
		case R.id.llAutoBillNo:
			updateStatus(ivAutoBillNo, SettingUtil.isAutoGenerateBillNo);		
			break;
		case R.id.llprinter: 
			// Offers the bonded devices gathered in initData. If none were found, an empty list is
			// passed.
			startActivityForResult(BottomMenuWindow.createIntent(context, printerNames), REQUEST_TO_PRINTER_BOTTOM_MENU);
			break;		
		case R.id.llInvoiceCols1:
			// Opens the text editor prefilled with the current receipt title. The edited text
			// comes back as RESULT_VALUE and is stored without a format check.
			startActivityForResult(EditTextInfoActivity.createIntent(context, 
					201, "小票抬头", 
					SettingUtil.INVOICE_TITLE), REQUEST_TO_XP_TITLE);
			break;
		case R.id.llInvoiceEndCols1:
			startActivityForResult(EditTextInfoActivity.createIntent(context, 
					201, "小票结尾", 
					SettingUtil.INVOICE_END), REQUEST_TO_XP_END);
			break;		
		case R.id.llshopid:
			// Loads every stored organisation record through the DAO to build the shop menu.
			List<newsizeinfo> mList = AppContext.getInstance().getDaoSession().getNewsizeinfoDao().queryBuilder().list();
			// The shop menu opens only when at least one organisation is stored. With none, the tap
			// does nothing.
			if (mList!=null && mList.size()>0) {
				shops = new String[mList.size()];
				for (int i=0; i<mList.size(); i++) {
					// The organisation number appears twice and the name comes last. The
					// shop-result branch depends on this format, because it parses the first
					// comma-separated field as an int.
					shops[i] = mList.get(i).getSizeid()+","+mList.get(i).getSizeid()+","+mList.get(i).getSizename();
				}
				// shops stays in the field so the result handler can map the returned index back
				// to this entry.
				startActivityForResult(BottomMenuWindow.createIntent(context, shops), REQUEST_TO_SHOP_ID);
			}
			break;
		case R.id.llErpType:
			// The device number is edited as free text and stored under KEY_ALIAS_ID with no
			// format check.
			String erpName = SettingUtil.ALIAS_ID;
			startActivityForResult(EditTextInfoActivity.createIntent(context, 
					200, "设备编号", 
					erpName), REQUEST_TO_UPDATE_DEVICENO);
			break;			
		case R.id.llSupportTel:
			String supportTel = SettingUtil.SUPPORT_TEL;
			// A blank number is replaced by a fixed sample number only to prefill the editor.
			// Nothing is saved unless the returned text passes StringUtil.isPhone.
			if(!StringUtil.isNotEmpty(supportTel,true))supportTel= "13900000000";
			startActivityForResult(EditTextInfoActivity.createIntent(context, 
					203, "服务电话", 
					supportTel), REQUEST_TO_SUPPORT_TEL);
			break;
		case R.id.llWeightFlag:
			String flag = SettingUtil.WEIGHT_FLAG;
			// A blank flag is replaced by a fixed default so the editor opens with a value, and
			// the returned value must pass StringUtil.isNumer to be saved.
			if(!StringUtil.isNotEmpty(flag,true)) flag = "24";
			startActivityForResult(EditTextInfoActivity.createIntent(context, 
					213, "散称条码标志位", 
					flag), REQUEST_TO_WEIGHT_FLAG);
			break;
		case R.id.llWeightItemNoStart:
			String ItemNoStart = SettingUtil.WEIGHT_ITEMNO_START_IDX;
			// The scale-barcode positions here and below follow the same pattern: a blank setting
			// prefills 0, and the result is saved only if it is numeric.
			if(!StringUtil.isNotEmpty(ItemNoStart,true)) ItemNoStart = "0";
			startActivityForResult(EditTextInfoActivity.createIntent(context, 
					213, "散称货号开始位", 
					ItemNoStart), REQUEST_TO_WEIGHT_ITEM_START);
			break;
		case R.id.llWeightItemNoEnd:
			String ItemNoEnd = SettingUtil.WEIGHT_ITEMNO_END_IDX;
			if(!StringUtil.isNotEmpty(ItemNoEnd,true)) ItemNoEnd = "0";
			startActivityForResult(EditTextInfoActivity.createIntent(context, 
					213, "散称货号结束位", 
					ItemNoEnd), REQUEST_TO_WEIGHT_ITEM_END);
			break;
		case R.id.llWeightPriceStart:
			String PriceStart = SettingUtil.WEIGHT_PRICE_START_IDX;
			if(!StringUtil.isNotEmpty(PriceStart,true)) PriceStart = "0";
			startActivityForResult(EditTextInfoActivity.createIntent(context, 
					203, "散称价格开始位", 
					PriceStart), REQUEST_TO_WEIGHT_PRICE_START);
			break;
		case R.id.llWeightPriceEnd:
			String PriceEnd = SettingUtil.WEIGHT_PRICE_END_IDX;
			if(!StringUtil.isNotEmpty(PriceEnd,true)) PriceEnd = "0";
			startActivityForResult(EditTextInfoActivity.createIntent(context, 
					213, "散称价格结束位", 
					PriceEnd), REQUEST_TO_WEIGHT_PRICE_END);
			break;
		case R.id.llPrefixIndex:
			String startIdx = SettingUtil.BARCODE_START_IDX;
			// The barcode cut positions also prefill 0 when blank and are saved only if numeric.
			if(!StringUtil.isNotEmpty(startIdx,true)) startIdx = "0";
			startActivityForResult(EditTextInfoActivity.createIntent(context, 
					213, "条码开始截取位", 
					startIdx), REQUEST_TO_START_INDEX);
			break;
		case R.id.llSuffixIndex:
			String endIdx = SettingUtil.BARCODE_END_IDX;
			if(!StringUtil.isNotEmpty(endIdx,true)) endIdx = "0";
			startActivityForResult(EditTextInfoActivity.createIntent(context, 
					213, "条码结束截取位", 
					endIdx), REQUEST_TO_END_INDEX);
			break;
		default:
			break;
		}
	}
	
	/**
	 * 更新状志
	 * @param iv
	 * @param isSet
	 */
	private void updateStatus(ImageView iv,boolean isSet){
		// isSet is the state before the tap. The icon shows its opposite (true gives the off
		// image), and the flipped value is what gets written.
		iv.setImageResource(isSet? switchResIds[0]:switchResIds[1]);
		isSet = !isSet;
		// Picks the preference key from the icon's id, so the ImageView passed in must be one of
		// the six switch icons. Any other view changes only its image.
		switch(iv.getId()){		
		case R.id.ivSettingAutoQty:
			SettingUtil.putBoolean("KEY_ISAUTO_INCREASE", isSet);
			break;
		case R.id.ivSettingSupplier:
			SettingUtil.putBoolean("KEY_ISSUPPLIER_CHECK", isSet);
			break;
		case R.id.ivSettingNeedPwd:
			SettingUtil.putBoolean("KEY_ISNEED_PASSWORD", isSet);
			break;		
		case R.id.ivSettingJQSequence:
			SettingUtil.putBoolean("KEY_ISSERIAL_RECORD", isSet);
			break;
		case R.id.ivSettingAutoUpload:
			SettingUtil.putBoolean("KEY_ISAUTO_UPLOAD", isSet);
			break;
		case R.id.ivAutoBillNo:
			SettingUtil.putBoolean("KEY_AUTOGENERATE_BILLNO", isSet);
		default:break;
		}
	}
	/**
	 * Indices of ticked column names in the order they were ticked. The list is reset on each
	 * showOutputColumns call and read by its OK button.
	 */
	ArrayList<Integer> yourChoices = new ArrayList<Integer>();
	/**
	 * 选择输出字段
	 * @param selectPosition 进货，退货，盘点，价牌
	 * @param title
	 */
	private void showOutputColumns(final int selectPosition,String title,boolean[] isAllChecked){
		// Used as the dialog's checked state, so the caller's array decides which boxes start
		// ticked.
		final boolean[] checkedItems = isAllChecked;	
		// Column names in dialog order. The indices in yourChoices point into this array.
		final String[] item = new String[]{"货号","条码","数量","名称"};
		yourChoices = new ArrayList<Integer>();
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle(title);
        // With cancelling off and OK as the only button, the dialog closes only through OK, so
        // every opening ends with a save.
        builder.setCancelable(false);
        builder.setMultiChoiceItems(item, checkedItems,  new DialogInterface.OnMultiChoiceClickListener()  
        {  
           @Override  
           public void onClick(DialogInterface dialog, int which,  
                 boolean isChecked)  
           {  
	        	  if(isChecked){
	        		  yourChoices.add(which);
	        	  }else{
	        		  // Integer.valueOf makes remove drop the matching value, not the element at
	        		  // position which. For example, with [3,0], unticking 0 leaves [3].
	        		  yourChoices.remove(Integer.valueOf(which)); 
	        	  }          
           }  
        });  
        
       builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {  
          @Override  
          public void onClick(DialogInterface dialog, int which){  
        	  final int selectNum = yourChoices.size();
        	  String columns = "";
        	  // Joins names in tick order, not dialog order: ticking 名称 then 货号 gives "名称,货号,"
        	  // before the trailing comma is cut.
        	  for(int i=0;i < selectNum;i++){
        		  columns += item[yourChoices.get(i)]+",";
        	  }
        	  if(StringUtil.isNotEmpty(columns,true)){
        		  columns = columns.substring(0, columns.length()-1);
        	  }
        	  // An empty choice falls back to 货号,数量, so a blank column list is never saved.
        	  if(!StringUtil.isNotEmpty(columns,true)) columns = "货号,数量"; 
        	  dialog.dismiss();
        	  // The position given by onClick picks both the view and the key: 0 进货, 1 退货, 2 盘点, 3
        	  // 价牌.
        	  switch(selectPosition){
        	  case 0:
        		  tvJhChar.setText(columns);
        		  SettingUtil.putString("KEY_JINHUO_COLUMNS", columns);
        		  break;
        	  case 1:
        		  tvThChar.setText(columns);
        		  SettingUtil.putString("KEY_CHUHUO_COLUMNS", columns);
        		  break;
        	  case 2:
        		  tvPdChar.setText(columns);
        		  SettingUtil.putString("KEY_PANDIAN_COLUMNS", columns);
        		  break;
        	  case 3:
        		  tvJpChar.setText(columns);
        		  SettingUtil.putString("KEY_JIAPAI_COLUMNS", columns);
        		  break;
        	  }
          }
       });
      Dialog selectDialog = builder.create();  
      selectDialog.show(); 
	}
	
//	蓝牙模块
		public boolean ListBluetoothDevice() {
			// A device with no Bluetooth adapter gets null here. The method then shows a toast,
			// leaves printerNames empty and returns false.
			myBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
			if (myBluetoothAdapter == null) {

				showShortToast("没有找到蓝牙适配器");

				return false;

			}
			// When Bluetooth is off, the system enable prompt is started, with its answer handled
			// under REQUEST_TO_OPEN_BLUETOOTH. Listing continues without waiting for it.
			if (!myBluetoothAdapter.isEnabled()) {
				Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
				startActivityForResult(enableBtIntent, REQUEST_TO_OPEN_BLUETOOTH);
			}

			// Each bonded device adds one entry, and printerNames keeps the order the set's
			// iterator gives.
			Set<BluetoothDevice> pairedDevices = myBluetoothAdapter.getBondedDevices();
			if (pairedDevices.size() > 0) {

				for (Iterator<BluetoothDevice> iterator = pairedDevices.iterator(); iterator.hasNext();) {
					BluetoothDevice device = iterator.next();
					Map<String, Object> map = new HashMap<String, Object>();

					map.put("DeviceName", device.getName());

					map.put("BDAddress", device.getAddress());
					printerNames.add(device.getName()+"("+ device.getAddress()+")");
				}

				// Returns true only when at least one bonded device was found.
				return true;

			} else
				return false;

		}
	
	
	@Override  
	public void onReturnClick(View v)  
	{    
		// Closes at once, without the confirm dialog that the tvReturn1 row shows.
		Log.d(TAG, "onReturnClick >>>");
	   showShortToast("return");	
	   finish();		
	}

	/**
	 * Only the exit prompt from onClick is routed here, so neither argument is checked.
	 */
	@Override
	public void onDialogButtonClick(int requestCode, boolean isPositive) {
		finish();
	}
	
	/**
	 * Shop menu entries built in onClick and read back by index in onActivityResult. The array is
	 * null until the shop menu first opens with records, and onSaveInstanceState keeps it across
	 * recreation.
	 */
	private String[] shops = null;
	/**
	 * Request codes for startActivityForResult. onActivityResult switches on them, so each must
	 * stay unique.
	 */
	private static final int REQUEST_TO_JH_COLS = 0;
	public static final int REQUEST_TO_TH_COLS = 1;
	private static final int REQUEST_TO_PD_COLS = 2;
	private static final int REQUEST_TO_JP_COLS = 3;
	private static final int REQUEST_TO_XP_TITLE = 4;
	private static final int REQUEST_TO_XP_END = 5;
	private static final int REQUEST_TO_SPLIT_CHAR = 6;
	private static final int REQUEST_TO_IP = 7;
	private static final int REQUEST_TO_BOTTOM_MENU = 8;
	private static final int REQUEST_TO_SUPPORT_TEL = 9;
	private static final int REQUEST_TO_CAMERA_SCAN = 10;
	private static final int REQUEST_TO_START_INDEX = 11;
	private static final int REQUEST_TO_END_INDEX = 12;
	private static final int REQUEST_TO_PRINTER_BOTTOM_MENU = 13;
	private static final int REQUEST_TO_WEIGHT_FLAG = 14;
	private static final int REQUEST_TO_WEIGHT_ITEM_START = 15;
	private static final int REQUEST_TO_WEIGHT_ITEM_END = 16;
	private static final int REQUEST_TO_WEIGHT_PRICE_START = 17;
	private static final int REQUEST_TO_WEIGHT_PRICE_END = 18;
	private static final int REQUEST_TO_OPEN_BLUETOOTH = 19;
	private static final int REQUEST_TO_UPDATE_DEVICENO = 20;
	private static final int REQUEST_TO_SHOP_ID = 21;
	@Override  
	public void onActivityResult(int requestCode, int resultCode, Intent data) {//处理返回数据  
		super.onActivityResult(requestCode, resultCode, data);  
		// A cancelled or failed screen returns here, leaving the view and settings as they were.
		if (resultCode != RESULT_OK) {  //没有取到返回结果  
			return;  
		}  
		String value = null;
		switch (requestCode) { 	
		// Numeric entries share one rule: a value that passes StringUtil.isNumer updates the view
		// and its key, and anything else shows a toast and stores nothing.
		case  REQUEST_TO_WEIGHT_PRICE_END:
			if (data != null) {
				value = data.getStringExtra("RESULT_VALUE");
				if(StringUtil.isNumer(value)){
					tvWeightPriceEnd.setText(value);
					SettingUtil.putString("KEY_WEIGHT_PRICE_END_IDX", value);
				}else{
					showShortToast("散称条码价格结束位必须是数字.");
				}
			}
			break;
		case  REQUEST_TO_WEIGHT_PRICE_START:
			if (data != null) {
				value = data.getStringExtra("RESULT_VALUE");
				if(StringUtil.isNumer(value)){
					tvWeightPriceStart.setText(value);
					SettingUtil.putString("KEY_WEIGHT_PRICE_START_IDX", value);
				}else{
					showShortToast("散称条码价格开始位必须是数字.");
				}
			}
			break;
		case  REQUEST_TO_WEIGHT_ITEM_END:
			if (data != null) {
				value = data.getStringExtra("RESULT_VALUE");
				if(StringUtil.isNumer(value)){
					tvWeightItemNoEnd.setText(value);
					SettingUtil.putString("KEY_WEIGHT_ITEMNO_END_IDX", value);
				}else{
					showShortToast("散称条码货号结束位必须是数字.");
				}
			}
			break;
		case  REQUEST_TO_WEIGHT_ITEM_START:
			if (data != null) {
				value = data.getStringExtra("RESULT_VALUE");
				if(StringUtil.isNumer(value)){
					tvWeightItemNoStart.setText(value);
					SettingUtil.putString("KEY_WEIGHT_ITEMNO_START_IDX", value);
				}else{
					showShortToast("散称条码货号开始位必须是数字.");
				}
			}
			break;
		case REQUEST_TO_WEIGHT_FLAG:
			if (data != null) {
				value = data.getStringExtra("RESULT_VALUE");
				if(StringUtil.isNumer(value)){
					tvWeightFlag.setText(value);
					SettingUtil.putString("KEY_WEIGHT_FLAG", value);
				}else{
					showShortToast("散称条码标志位必须是数字.");
				}
			}
			break;
		case REQUEST_TO_SPLIT_CHAR:
			if (data != null) {
				// -1 is the fallback when no item id came back. The bounds check drops it along
				// with any index outside spliters.
				int which = data.getIntExtra("RESULT_ITEM_ID", -1);
				if(which>=0 && which < spliters.length){
					tvSplitChar.setText(spliters[which]);	
					SettingUtil.putString("KEY_SPLIT_CHAR", spliters[which]);	
				}
			}
			break;
		case REQUEST_TO_XP_TITLE:
			if (data != null) {
				value = data.getStringExtra("RESULT_VALUE");
				// Receipt title and ending are stored as typed, with no format check.
				tvInvoiceTitle.setText(value);
				SettingUtil.putString("KEY_INVOICE_TITLE", value);
			}
			break;
		case REQUEST_TO_START_INDEX:
			value = null;
			if (data != null) {
				value = data.getStringExtra("RESULT_VALUE");
				if(StringUtil.isNumer(value)){
					tvPrefixIndex.setText(value);
					SettingUtil.putString("KEY_BARCODE_START_IDX", value);
				}else{
					showShortToast("开始截取位必须是数字.");
				}
			}
			break;
		case REQUEST_TO_END_INDEX:
			value = null;
			if (data != null) {
				value = data.getStringExtra("RESULT_VALUE");
				if(StringUtil.isNumer(value)){
					tvSuffixIndex.setText(value);
					SettingUtil.putString("KEY_BARCODE_END_IDX", value);
				}else{
					showShortToast("结束截取位必须是数字.");
				}
			}
			break;
		case REQUEST_TO_XP_END:
			if (data != null) {
				value = data.getStringExtra("RESULT_VALUE");
				tvInvoiceEnd.setText(value);	
				SettingUtil.putString("KEY_INVOICE_END", value);
			}
			break;
		case REQUEST_TO_SUPPORT_TEL:
			if (data != null) {
				value = data.getStringExtra("RESULT_VALUE");
				// Only values passing StringUtil.isPhone are stored. Others show a toast.
				if(StringUtil.isPhone(value)){
					tvSupportTel.setText(value);	
					SettingUtil.putString("KEY_SUPPORT_TEL", value);
				}else{
					showShortToast("非法的手机号.");
				}
			}
			break;			
		case REQUEST_TO_PRINTER_BOTTOM_MENU:
			if (data != null) {
				int which = data.getIntExtra("RESULT_ITEM_ID", -1);
				// Indexes printerNames as built in initData, so the stored printer info is the
				// full name-and-address string.
				if(which>=0 && which < printerNames.size()){
					tvPrinter.setText(printerNames.get(which));	
					SettingUtil.putString("KEY_PRINTER_INFO", printerNames.get(which));	
				}
			}
			break;			
		case REQUEST_TO_UPDATE_DEVICENO:
			if (data != null) {
				value = data.getStringExtra("RESULT_VALUE");
				tvErpType.setText(value);
				SettingUtil.putString("KEY_ALIAS_ID", value);
			}
			break;
		case REQUEST_TO_SHOP_ID:
			if (data != null) {
				int which = data.getIntExtra("RESULT_ITEM_ID", -1);
				// shops holds the entries offered in that menu, restored in onCreate if the
				// activity was recreated in the meantime.
				if(which>=0 && which < shops.length){
					tvshopid.setText(shops[which]);	
					String str = shops[which];
					// The shop entry has the form "org_no,org_no,org_name". Its first field is
					// parsed as the current shop id, for example "12,12,总店" gives 12.
					// That field must be an integer or parseInt throws.
					GlobalParmeters.getGlobalParas().setCurrentShopid(Integer.parseInt(str.split(",")[0].trim()));
					// The view shows the whole entry, such as "12,12,总店", but only "12" is stored,
					// so the next initData shows just 12.
					SettingUtil.putString("KEY_SHOP_ID", str.split(",")[0].trim());	
				}
			}
			break;
		case REQUEST_TO_OPEN_BLUETOOTH://打开蓝牙返回数据
			//成功启动(resultCode == RESULT_OK)  
			if(resultCode==RESULT_OK){
				showShortToast("Bluetooth open successful！");
			}else{//其他：未启动(resultCode == RESULT_CANCELED)  
				showShortToast("您已经拒绝了打开蓝牙...");
			}
			break;
		}
	}	

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the shop entries so a shop result can still be mapped after recreation. A null
		// array is saved when no menu was built.
		outState.putStringArray("SHOPS", shops);
	}

}
