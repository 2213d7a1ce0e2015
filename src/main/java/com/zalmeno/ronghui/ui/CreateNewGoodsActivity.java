/*
 * Builds new goods records from a form and stores them in the local database. addRecord checks an
 * entered item code against the local items table. It then checks the server on a worker thread
 * and may prefill name, area, unit and size from a reference item, with the UI thread applying the
 * result. Category, supplier and department come back from a selector screen through
 * onActivityResult, and the image from a pick-and-crop flow; all of them are written into the
 * shared currentGoods record. Saving validates the form, inserts currentGoods and replaces it with
 * a new record that keeps supplier, category, department and sale way.
 */
package com.zalmeno.ronghui.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.zalmeno.ronghui.R;
import com.zalmeno.ronghui.application.AppContext;
import com.zalmeno.ronghui.application.GlobalParmeters;
import com.zalmeno.ronghui.jdbc.BussinessDataHelper;
import com.zalmeno.ronghui.localdb.gen.itemsDao;
import com.zalmeno.ronghui.localdb.gen.supplierinfoDao;
import com.zalmeno.ronghui.localdb.model.items;
import com.zalmeno.ronghui.localdb.model.newgoods;
import com.zalmeno.ronghui.localdb.model.supplierinfo;
import com.zalmeno.ronghui.model.Enums;
import com.zalmeno.ronghui.model.RefrenceItemInfo;
import com.zalmeno.ronghui.util.HzPyUtil;
import com.zalmeno.ronghui.util.ImageUtil;
import com.zalmeno.ronghui.util.ToastUtil;
import com.zalmeno.ronghui.util.device.NetWorkUtils;

import java.io.File;
import java.util.List;

import zuo.biao.library.ui.SelectPictureActivity;
import zuo.biao.library.ui.TextClearSuit;
import zuo.biao.library.util.SettingUtil;
import zuo.biao.library.util.StringUtil;
import zuo.biao.library.util.TimeUtil;
import zuo.biao.library.widget.CheckNullEdittext;

/**
 * Relies on members it does not declare, such as etBarcode, intent, context, runThread,
 * runUiThread, startPhotoZoom and the temp file paths, from its superclass.
 */
public class CreateNewGoodsActivity extends BaseScanActivity {
    
    /**
     * Request codes used to route results in onActivityResult; they must differ from each other
     * and from the literal codes 15 to 18 used by the image flow.
     */
    private static final int REQUEST_TO_SUPPLIER = 11;
    private static final int REQUEST_TO_CLS=12;
    private static final int REQUEST_TO_SHOW_DETAIL=13;
    private static final int REQUEST_TO_DEPT=14;

    @Bind(R.id.ll_itemno)
    LinearLayout ll_itemno;
    @Bind(R.id.ll_barcode)
    LinearLayout ll_barcode;
    @Bind(R.id.etitemsubno)
    CheckNullEdittext etitemsubno;
    @Bind(R.id.etitemname)
    CheckNullEdittext etitemname;
    @Bind(R.id.tvSupplier)
    TextView tvSupplier;
    @Bind(R.id.llGys)
    LinearLayout llGys;
    @Bind(R.id.tvcls)
    TextView tvcls;
    @Bind(R.id.llcls)
    LinearLayout llcls;
    @Bind(R.id.lldept)
    LinearLayout lldept;
    @Bind(R.id.tvdept)
    TextView tvdept;
    @Bind(R.id.etinprice)
    CheckNullEdittext etinprice;
    @Bind(R.id.etsaleprice)
    CheckNullEdittext etsaleprice;
    @Bind(R.id.etitemsize)
    EditText etitemsize;
    @Bind(R.id.etitemarea)
    EditText etitemarea;
    @Bind(R.id.etitemunitno)
    EditText etitemunitno;
    @Bind(R.id.img_url)
    ImageView image;
    @Bind(R.id.btn_choice_img)
    Button btn_choice_img;
    /**
     * Kept as a field so the worker thread started in addRecord can read the code captured there.
     */
    String barcode;

    /**
     * Warning marker drawn at the end of the category or supplier label when that choice is
     * missing.
     */
    private Drawable right;
    /**
     * The record being built; selector results and the image path are written into it, and save
     * inserts it and then swaps in a new one.
     */
    private newgoods currentGoods;
    /**
     * Reference item found on the server. It is written by the worker thread in addRecord and read
     * on the UI thread to prefill fields; save resets it to null.
     */
    private RefrenceItemInfo currentProduct;
    private BussinessDataHelper dbHelper;
    /**
     * Copies of the settings flags taken in initEvent; when one is set, the matching input row is
     * hidden and the save button skips that field's empty check.
     */
    boolean autoItemNo = false;
    boolean autoBarCode = false;

    /**
     * Plain intent with no extras, so onCreate reads null for INTENT_ID and INTENT_TITLE and
     * stores those nulls as the global bill type and name.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, CreateNewGoodsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_new_goods);
        intent = getIntent();
        String title = intent.getStringExtra("INTENT_ID");
        String name = intent.getStringExtra("INTENT_TITLE");
        GlobalParmeters.getGlobalParas().setBillType(title);
        GlobalParmeters.getGlobalParas().setBillName(name);

        // Binding must come before the init methods, because initEvent reads ll_itemno, ll_barcode
        // and other bound fields, which are null until this call.
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
    }

    @Override
    public void initView() {
        super.initView();
        // etBarcode is the inherited input field, pointed here at the item number box etitemno,
        // which this class does not bind through ButterKnife.
        etBarcode=(EditText) findViewById(R.id.etitemno);
        right = getResources().getDrawable(R.drawable.exclamation);
        // setCompoundDrawables draws with the bounds already set on the drawable, so they are
        // fixed here to its natural size; with empty bounds the marker would not show.
        right.setBounds(0, 0, right.getIntrinsicWidth(), right.getIntrinsicHeight());
    }

    @Override
    public void initData() {
        super.initData();
        // These starting prices are always replaced by the parsed price text before any insert,
        // since save is only reached from the save button.
        currentGoods = new newgoods();
        currentGoods.setInprice(0.00);
        currentGoods.setSaleprice(0.00);
        currentGoods.setFlag(0);
        dbHelper = new BussinessDataHelper();
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // The settings are read once here, so a change made while the screen is open has no effect
        // until it is created again.
        autoItemNo = SettingUtil.isAutoItemNo;
        autoBarCode = SettingUtil.isAutoBarcode;
        if (autoItemNo)
            ll_itemno.setVisibility(View.GONE);
        if (autoBarCode)
            ll_barcode.setVisibility(View.GONE);
        //添加清空按钮
        new TextClearSuit().addClearListener(etBarcode, this.findViewById(R.id.ivitemnoClear));
        new TextClearSuit().addClearListener(etinprice,  this.findViewById(R.id.ivinpriceClear));
        new TextClearSuit().addClearListener(etitemname,  this.findViewById(R.id.ivitemnameClear));
        new TextClearSuit().addClearListener(etitemsize, this.findViewById(R.id.ivitemsizeClear));
        new TextClearSuit().addClearListener(etitemsubno, this.findViewById(R.id.ivitemsubnoClear));
        new TextClearSuit().addClearListener(etsaleprice, this.findViewById(R.id.ivsalepriceClear));
        new TextClearSuit().addClearListener(etitemarea, this.findViewById(R.id.ivitemareaClear));
        new TextClearSuit().addClearListener(etitemunitno, this.findViewById(R.id.ivunitnoClear));
        //设置选择照片按钮
        btn_choice_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowPickImageDialog();
            }
        });
        // checkNull is called on the four inputs the save button also requires: both prices, the
        // item number box and the name.
        etinprice.checkNull();
        etsaleprice.checkNull();
        ((CheckNullEdittext)etBarcode).checkNull();
        etitemname.checkNull();
    }

    @Override
    protected void addRecord() {
        // The subcode box is cleared first, so each new code starts with an empty subcode even
        // when the lookup below stops early.
        etitemsubno.setText("");
        barcode = etBarcode.getText().toString();
        // A blank code ends here; when autoBarCode is on, nothing after the subcode clear runs at
        // all.
        if (!StringUtil.isNotEmpty(barcode,true))
            return;
        if (!autoBarCode) {
            // Duplicate check against the local items table: the code is refused if it matches
            // either a stored item number or a stored subcode.
            List<items> itemsList = AppContext.getInstance().getDaoSession().getItemsDao().queryBuilder()
                    .whereOr(itemsDao.Properties.Item_no.eq(barcode), itemsDao.Properties.Item_subno.eq(barcode)).list();
            if (itemsList != null && itemsList.size() > 0) {
                ToastUtil.showWarning(context, "当前编码/自编码已经存在.");
                return;
            }
            // Network and server calls run off the UI thread; each early exit inside dismisses the
            // progress dialog itself, and the normal path dismisses it on the UI thread at the
            // end.
            runThread("checkNetWork", new Runnable() {
                @Override
                public void run() {
                    // The server queries run only when the configured host and port pass the
                    // reachability check; otherwise the user is asked to type the data by hand and
                    // the lookup skips straight to the UI step.
                    if (NetWorkUtils.isHostConnectable(SettingUtil.SERVER_IP_ADDRESS, Integer.parseInt(SettingUtil.DB_SERVER_PORT), 1000, getActivity().getApplicationContext())) {
                        try {
                            String checkSvr = dbHelper.CheckItemExist(barcode);
                            // A non-empty answer means the code already exists on the server; the
                            // reference item is cleared so nothing gets prefilled.
                            if (StringUtil.isNotEmpty(checkSvr,true)){
                                currentProduct=null;
                                ToastUtil.showWarning(context, "当前编码/自编码已经存在服务器.");
                                dismissProgressDialog();
                                return;
                            }
                            RefrenceItemInfo itemInfo = dbHelper.GetRefrenceItem(barcode);
                            // A reference item without an item number counts as not found, the
                            // same as null.
                            if (itemInfo == null || !StringUtil.isNotEmpty(itemInfo.getItemno(),true)) {
                                ToastUtil.showWarning(context, "系统库未找到此条码信息.");
                            } else {
                                currentProduct =itemInfo;
                            }
                        } catch (Exception e) {
                            // A failure in either query shows the exception message and returns
                            // without touching the form.
                            ToastUtil.showError(context, "在线获取码信息异常:"+e.getMessage());
                            dismissProgressDialog();
                            return;
                        }
                    } else {
                        ToastUtil.showWarning(context, "网络不可用,请手动输入.");
                    }
                    // Widgets may only be changed on the UI thread, so the prefill is posted
                    // there.
                    runUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (currentProduct != null) {
                                etitemname.setText(currentProduct.getItemname());
                                etitemarea.setText(currentProduct.getProductarea());
                                etitemunitno.setText(currentProduct.getUnitno());
                                etitemsize.setText(currentProduct.getItemsize());
                            }
                            dismissProgressDialog();
                        }
                    });
                }
            });
        }
    }

    /**
     * Starts the shared selector screen for one kind of base data; reqCode tells onActivityResult
     * which label and record field receive the choice.
     */
    protected void openSlecotr(Enums.ESearchWhat searchWhat,int reqCode) {
        startActivityForResult(new Intent(context, SelectBaseInfoDataActivity.class)
                .putExtra(SelectBaseInfoDataActivity.selectTypeKey, searchWhat),reqCode);
    }

    @OnClick({R.id.btn_delete_all, R.id.llGys, R.id.llcls,R.id.btn_browse_detail,R.id.btsave,R.id.lldept})
    public void onViewClicked(View view) {
        // All six bound clicks arrive here and are told apart by view id.
        switch (view.getId()) {
            case R.id.btn_delete_all:
                // The clear button also drops category, supplier, department and image from the
                // record and clears their labels, but it leaves the image view as it is. Only save()
                // clears the image view.
                currentGoods = new newgoods();
                tvcls.setText("");
                tvSupplier.setText("");
                tvdept.setText("");
                etinprice.setText("");
                etitemname.setText("");
                etBarcode.setText("");
                etitemsize.setText("");
                etsaleprice.setText("");
                etitemsubno.setText("");
                etitemarea.setText("");
                etitemunitno.setText("");
                break;
            case R.id.llGys:
                openSlecotr(Enums.ESearchWhat.Supplier,REQUEST_TO_SUPPLIER);
                break;
            case R.id.llcls:
                openSlecotr(Enums.ESearchWhat.ItemClass,REQUEST_TO_CLS);
                break;
            case R.id.lldept:
                openSlecotr(Enums.ESearchWhat.Depart,REQUEST_TO_DEPT);
                break;
            case R.id.btsave:
                // Required checks run in a fixed order and stop at the first failure, so each tap
                // shows one warning; the item number and subcode checks are skipped when the
                // matching auto setting is on.
                if (etBarcode.getText().length() == 0&&!autoItemNo) {
                    ToastUtil.showWarning(context, "编码不能为空.");
                    return;
                }
                if (etitemsubno.getText().length() == 0&&!autoBarCode) {
                    ToastUtil.showWarning(context, "条码不能为空.");
                    return;
                }
                if (etitemname.getText().length() == 0) {
                    ToastUtil.showWarning(context, "品名不能为空.");
                    return;
                }
                if (etinprice.getText().length()==0||etsaleprice.getText().length()==0){
                    ToastUtil.showWarning(context, "进价/售价不能为空.");
                    return;
                }
                // Category and supplier are checked by their label text, which onActivityResult
                // fills as [no]name. An empty label shows the warning marker, and passing the
                // check removes it. Department is not required here.
                if (tvcls.getText().length() == 0) {
                    tvcls.setCompoundDrawables(null,null,right ,null);
                    ToastUtil.showWarning(context, "请选择分类信息.");
                    return;
                }
                tvcls.setCompoundDrawables(null,null,null ,null);
                if (tvSupplier.getText().length() == 0) {
                    tvSupplier.setCompoundDrawables(null,null,right ,null);
                    ToastUtil.showWarning(context, "请选择供应商信息.");
                    return;
                }
                tvSupplier.setCompoundDrawables(null,null,null ,null);

                if (currentGoods == null) {
                    currentGoods = new newgoods();
                }
                // Text fields are copied into the record now; category, supplier, department, sale
                // way and image were already set by the result handlers.
                currentGoods.setItemno(etBarcode.getText().toString());
                currentGoods.setItemsubno(etitemsubno.getText().toString());
                currentGoods.setItemname(etitemname.getText().toString());
                currentGoods.setSpec(etitemsize.getText().toString());
                // A non-numeric price text is refused with a warning.
                try {
                    currentGoods.setInprice(Double.parseDouble(etinprice.getText().toString()));
                    currentGoods.setSaleprice(Double.parseDouble(etsaleprice.getText().toString()));
                } catch (NumberFormatException e) {
                    ToastUtil.showWarning(context, "进价/售价格式不正确.");
                    return;
                }
                // Only an exact zero is refused: "0" or "0.00" parse to 0.0 and stop here, while
                // "0.01" passes.
                if (currentGoods.getInprice()==0||currentGoods.getSaleprice()==0){
                    ToastUtil.showWarning(context, "进价和售价不能为0");
                    return;
                }
                // The py field gets the first-letter string that HzPyUtil derives from the item
                // name just copied.
                currentGoods.setPy(new HzPyUtil().getAllFirstLetter(currentGoods.getItemname()));
                currentGoods.setArea(etitemarea.getText().toString());
                currentGoods.setUnitno(etitemunitno.getText().toString());
                save();
                break;
            case R.id.btn_browse_detail:
                // Opens the screen listing records saved locally, under its own request code.
                startActivityForResult(new Intent(context, BrowseNewGoodsActivity.class),REQUEST_TO_SHOW_DETAIL);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass sees every result first; the switch then handles only the codes it lists.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case REQUEST_TO_CLS:
                // A result with no data leaves both the label and the record unchanged.
                if (data == null) {
                    return;
                }
                String search=data.getStringExtra(SelectBaseInfoDataActivity.NO_TAG);
                String selName=data.getStringExtra(SelectBaseInfoDataActivity.NAME_TAG);
                // For example, number 01 and name Food give the label [01]Food; the save button
                // later checks this label, not the record field.
                tvcls.setText(String.format("[%s]%s",search,selName));
                currentGoods.setCls(search);
                break;
            case REQUEST_TO_DEPT:
                if (data == null) {
                    return;
                }
                String deptNo=data.getStringExtra(SelectBaseInfoDataActivity.NO_TAG);
                String deptName=data.getStringExtra(SelectBaseInfoDataActivity.NAME_TAG);
                tvdept.setText(String.format("[%s]%s",deptNo,deptName));
                currentGoods.setDept_no(deptNo);
                break;
            case REQUEST_TO_SUPPLIER:
                if (data == null) {
                    return;
                }
                String supSearch=data.getStringExtra(SelectBaseInfoDataActivity.NO_TAG);
                String supSelName=data.getStringExtra(SelectBaseInfoDataActivity.NAME_TAG);
                data.getIntExtra(SelectBaseInfoDataActivity.ID_TAG,1);
                tvSupplier.setText(String.format("[%s]%s",supSearch,supSelName));
                // The sale way is copied from the first local supplierinfo row whose number
                // matches; with no match the record keeps whatever sale way it already had.
                List<supplierinfo> list = AppContext.getInstance().getDaoSession().getSupplierinfoDao().queryBuilder()
                        .where(supplierinfoDao.Properties.Supcust_no.eq(supSearch)).list();
                if (list != null && list.size() > 0) {
                    currentGoods.setSaleway(list.get(0).getSale_way());
                }
                currentGoods.setSup(supSearch);
                break;
            case 16:
                if (data == null) {
                    return;
                }
                // Passes the image URI from the returned data to startPhotoZoom with true, where
                // request 17 passes false.
                startPhotoZoom(data.getData(),true);
                break;
            case 17:
                // Request 17 reads no data, so the file is rebuilt from external storage plus
                // TempFilePath.
                File destFile = new File(Environment.getExternalStorageDirectory() + TempFilePath);
                // 启动裁剪
                Uri uri = null;
                if (Build.VERSION.SDK_INT >= 24) {
                    uri = FileProvider.getUriForFile(context, "com.zalmeno.ronghui.provider", destFile);
                } else {
                    uri = Uri.fromFile(destFile);
                }
                startPhotoZoom(uri,false);
                break;
            case 18:
                // The image is read back from SmallTempFilePath; if nothing decodes, the result is
                // dropped without a message.
                Bitmap bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + SmallTempFilePath);
                if (bitmap != null) {
                    String resMsg = ImageUtil.saveBitmap2file(bitmap, context);
                    // saveBitmap2file returns text that is either an error or the stored location.
                    // An error is recognised only by the failure word in that text and is shown;
                    // any other text becomes the record's image URL, and the preview shows the
                    // bitmap.
                    if (resMsg.contains("失败")) {
                        ToastUtil.showError(context, resMsg);
                    } else {
                        currentGoods.setImg_url(resMsg);
                        image.setImageBitmap(bitmap);
                    }
                }
                break;
        }
    }

    private void save() {
        try {
            // With autoItemNo on, the item number is generated here from the current time in the
            // given pattern, overwriting the empty box value copied earlier.
            if (autoItemNo){
                currentGoods.setItemno(TimeUtil.getDateTimeByPattern("yyyyMMddHHssmm"));
            }
            // Department is optional on the form; a blank one is stored as 000000.
            if (!StringUtil.isNotEmpty(currentGoods.getDept_no(),true)){
                currentGoods.setDept_no("000000");
            }
            // If insert or any step before the success message throws, the catch only shows an
            // error. The form and currentGoods stay as typed, so the user can correct them and
            // save again.
            AppContext.getInstance().getDaoSession().getNewgoodsDao().insert(currentGoods);
            String sup=currentGoods.getSup();
            String cls=currentGoods.getCls();
            String deptno=currentGoods.getDept_no();
            // A fresh record is needed after insert, because reusing the inserted entity would
            // later change or reinsert the same row. Supplier, category, department and sale
            // method are carried over.
            newgoods saved=currentGoods;
            currentGoods = new newgoods();
            currentGoods.setSup(sup);
            currentGoods.setSaleway(saved.getSaleway());
            currentGoods.setCls(cls);
            currentGoods.setDept_no(deptno);
            // Input boxes and the preview are cleared, but the category, supplier and department
            // labels stay, matching the values carried into the new record.
            etinprice.setText("");
            etitemname.setText("");
            etBarcode.setText("");
            etitemsize.setText("");
            etsaleprice.setText("");
            etitemsubno.setText("");
            etitemarea.setText("");
            etitemunitno.setText("");
            image.setImageBitmap(null);
            currentProduct=null;
            ToastUtil.showSuccess(context,"新增成功,点击右上角【明细】上传.");
        } catch (Exception e) {
            ToastUtil.showError(context,"数据保存异常:"+e.getMessage());
        }
    }

    @Override
    public void onReturnClick(View v) {
        // The toolbar return button and the hardware back key both go through the same
        // confirmation.
        back();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Returning true consumes the back key on release, which keeps Activity's own back
        // handling from finishing the screen without asking.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            back();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    private void back() {
        // Only the confirm action finishes the activity; cancel just closes the dialog and leaves
        // the form untouched.
        new QMUIDialog.MessageDialogBuilder(getActivity()).setMessage("确定要返回吗？").addAction("取消", new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    dialog.dismiss();
                }
            }).addAction("确定", new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    dialog.dismiss();
                    finish();
                }
            }).show();
    }

    public void openAlbum(){
        // Opens the library's picture selector under request code 15.
        startActivityForResult(new Intent(context,SelectPictureActivity.class),15);
    }

    /**
     * 4.4及以上系统使用这个方法处理图片
     */

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void handleImageOnkitKat(Intent data){
        // Resolves the picked URI to a file path in one of three ways and passes it to
        // displayImage; a URI that fits none of them leaves the path null, which displayImage
        // reports as an error.
        String imagePath =null;
        Uri uri=data.getData();
        if (DocumentsContract.isDocumentUri(this,uri)){
            //如果是document类型的uri,则通过document id 处理
            String docId=DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())){
                // A media document id has the form type:number; for example image:42 gives id 42
                // and the selection _id=42.
                String id=docId.split(":")[1];//解析出数字格式id
                String selection= MediaStore.Images.Media._ID+"="+id;
                imagePath=getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,selection);
            }else if ("com.android,providers.downloads.documents".equals(uri.getAuthority())){
                // The downloads document id is parsed as a long and appended to the public
                // downloads URI; a non-numeric id throws NumberFormatException.
                Uri contentUri=ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),Long.valueOf(docId));
                imagePath=getImagePath(contentUri,null);
            }
        }else if ("content".equalsIgnoreCase(uri.getScheme())){
            //如果是content类型的uri,则使用普通方式处理
            imagePath=getImagePath(uri,null);
        }
        displayImage(imagePath);//根据图片路径显示图片
    }

    private void handleImageBeforeKitKat(Intent data){
        Uri uri=data.getData();
        // Here the returned URI is queried directly, with no selection.
        String imagePath=getImagePath(uri,null);
        displayImage(imagePath);
    }

    public String getImagePath(Uri uri,String selection){
        // The result is the DATA column of the first matching row, or null when the query returns
        // no row.
        String path =null;
        //通过Uri和selection来获取真实的路径
        Cursor cursor=getContentResolver().query(uri,null,selection,null,null);
        if (cursor!=null){
            if (cursor.moveToFirst()){
                path=cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
        }
        cursor.close();
        return path;
    }

    private void displayImage(String imagePath){
        if (imagePath!=null){
            // The bitmap is decoded at full size, and the path itself, not a copy of the file,
            // becomes the record's image URL.
            Bitmap bitmap=BitmapFactory.decodeFile(imagePath);
            image.setImageBitmap(bitmap);
            currentGoods.setImg_url(imagePath);
        }else{
            ToastUtil.showError(context,"获取图片失败");
        }
    }

    /**
     * 获取当前Activity
     */
    @Override
    public Activity getActivity() {
        // Returns this activity, so code that calls getActivity, such as the dialog in back and
        // the network check in addRecord, uses it directly.
        return this;
    }

}
