/*
 * Lets the user tick which kinds of base data to download, optionally clear their local tables
 * first, and pass the chosen kinds to LongTimeProcessActivity as one comma-joined string under
 * INTENT_ID. The rows and their checked state live in SelectSyncDataAdapter, and three loops read
 * its check map to build that string. When BatchNoGoods is among the kinds, a worker thread
 * fetches the task list and a BottomMenuWindow lets the user pick one. onActivityResult then saves
 * that task row and starts the download with its number under BATCHNO. The fields lst and batchnos
 * carry the fetched tasks from the worker thread to that result handler.
 */
package com.zalmeno.ronghui.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalmeno.ronghui.R;
import com.zalmeno.ronghui.adapter.SelectSyncDataAdapter;
import com.zalmeno.ronghui.application.AppContext;
import com.zalmeno.ronghui.jdbc.SyncBaseDataService;
import com.zalmeno.ronghui.localdb.model.caigoudingdan;
import com.zalmeno.ronghui.model.Enums;
import com.zalmeno.ronghui.model.SyncDataBean;
import com.zalmeno.ronghui.util.ToastUtil;
import com.zalmeno.ronghui.util.device.NetworkUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.ui.BottomMenuView;
import zuo.biao.library.ui.BottomMenuWindow;
import zuo.biao.library.ui.DatePickerWindow;
import zuo.biao.library.util.StringUtil;
import zuo.biao.library.util.TimeUtil;

/**
 * 手动下载数据界面
 */

public class SyncDataFromDataBaseActivity extends BaseActivity implements

        View.OnClickListener, AdapterView.OnItemClickListener, BottomMenuView.OnBottomMenuItemClickListener

{

    /**
     * Request code whose result onActivityResult passes on to onBottomMenuItemClick as a menu item
     * id.
     */
    private final static int REQUEST_TO_BOTTOM_MENU = 1;

    /**
     * Request code for the task picker opened by syncpandian and downloadBaseInfo; the index it
     * returns selects an entry of both batchnos and lst.
     */
    private final static int REQUEST_TO_BOTTOM_MENU_SYNC_BATCHNO = 10;

    /**
     * Request code for the date picker opened by menu item 21, whose result starts a goods
     * download from the picked date.
     */
    private final static int REQUEST_TO_UPDATE_TIME = 2;

    //UI显示区(初始化),不梆定数据
    private ViewGroup llUserBottomMenuContainer;

    private BottomMenuView bottomMenuView;

    private ListView lvListView = null;

    private Button btnSelectAll;
    private SelectSyncDataAdapter adpAdapter = null;
    /**
     * Shared by the three loops that build the type string. Each loop resets both before use, and
     * first decides whether a comma goes before the next type.
     */
    private StringBuffer buffer;
    private boolean first = true;
    /**
     * Null until a task fetch has run; written on a worker thread and read later in
     * onActivityResult.
     */
    private List<String> batchnos = null;
    /**
     * Task rows from GetPanDianPiCiNos; the row the user picks is stored locally before its
     * download starts.
     */
    private List<caigoudingdan> lst;

    /**
     * Filled by the generated ViewBinder, which also sends this button's clicks to onViewClicked.
     */
    @Bind(R.id.btndownload)
    Button btndownload;
    /**
     * Decides whether downloadBaseInfo deletes the local tables of the checked types before
     * downloading.
     */
    @Bind(R.id.cb_check_delete)
    CheckBox cbCheckDelete;

    /**
     * Builds the intent that opens this screen; it carries no extras.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, SyncDataFromDataBaseActivity.class);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sync_data_from_data_base);
        ButterKnife.bind(this);
        // initView must run first: initData sets the adapter on lvListView and initEvent sets its
        // listener, and that field stays null until initView finds it.
        initView();
        initData();
        initEvent();
    }

    //UI显示区(初始化),不梆定数据

    @Override
    public void initView() {//必须调用
        btnSelectAll = (Button) findViewById(R.id.btnSelectAll);
        lvListView = (ListView) findViewById(R.id.lvTest);
    }

    /**
     * Created empty in initData and handed to the adapter together with the full row list.
     */
    List<SyncDataBean> mTempList;

    // 逻辑获取区(初始化)，写逻辑时请集中代码到这个区域内
    @Override
    public void initData() {//必须调用
        // Builds the 19 selectable rows, each starting checked. The enum on a row is what goes
        // into the type string, and a row's position is the key the loops look up in the adapter's
        // check map.
        List<SyncDataBean> mList = new ArrayList<>();
        mTempList = new ArrayList<>();
        mList.add(new SyncDataBean("商品档案", true, Enums.EDownType.Items));
        mList.add(new SyncDataBean("供应商档案", true, Enums.EDownType.Supplier));
        mList.add(new SyncDataBean("部门信息", true, Enums.EDownType.WareHouse));
        mList.add(new SyncDataBean("一品多码", true, Enums.EDownType.ItemBarcode));

        mList.add(new SyncDataBean("盘点任务", true, Enums.EDownType.BatchNoGoods));
        mList.add(new SyncDataBean("最近批发", true, Enums.EDownType.ItemSupplier));
        mList.add(new SyncDataBean("价格策略", true, Enums.EDownType.ItemUnit));
        mList.add(new SyncDataBean("操作员", true, Enums.EDownType.Operator));
        mList.add(new SyncDataBean("商品包信息", true, Enums.EDownType.BigPack));
        mList.add(new SyncDataBean("多包装", true, Enums.EDownType.MultiplePack));
        mList.add(new SyncDataBean("商品分类", true, Enums.EDownType.ItemClass));
        mList.add(new SyncDataBean("客户信息", true, Enums.EDownType.ColorInfo));
        mList.add(new SyncDataBean("批发政策", true, Enums.EDownType.Policy));
        mList.add(new SyncDataBean("组织机构", true, Enums.EDownType.SizeInfo));
        mList.add(new SyncDataBean("采购报价", true, Enums.EDownType.CaiGouBaoJia));
        mList.add(new SyncDataBean("支付方式", true, Enums.EDownType.PayType));
        mList.add(new SyncDataBean("货架信息", true, Enums.EDownType.Shelves));
        mList.add(new SyncDataBean("货架商品", true, Enums.EDownType.ShelvesItems));
        mList.add(new SyncDataBean("促销售价", true, Enums.EDownType.Promotions));

        adpAdapter = new SelectSyncDataAdapter(SyncDataFromDataBaseActivity.this,
                mList, mTempList);

        lvListView.setAdapter(adpAdapter);

        //防止界面初始化后,item进行了还原重置
        adpAdapter.configCheckMap(true);

        adpAdapter.notifyDataSetChanged();

        // The label matches the all-checked start, so the first onForwardClick unchecks every row.
        btnSelectAll.setText("全不选");

    }

    // 点击事件区
    @Override
    public void onForwardClick(View v) {

        //判断按钮的类型
        if (btnSelectAll.getText().toString().trim().equals("全选")) {

            // The button label is the only select-all state: with 全选 shown every row gets checked
            // and the label flips to 全不选; any other label unchecks all rows and shows 全选.
            // Single-row clicks leave the label unchanged.
            adpAdapter.configCheckMap(true);
            adpAdapter.notifyDataSetChanged();

            btnSelectAll.setText("全不选");

        } else {
            //设置map(key,Object) 表示
            adpAdapter.configCheckMap(false);

            adpAdapter.notifyDataSetChanged();

            btnSelectAll.setText("全选");
        }

    }

    //事件代理区

    @Override
    public void initEvent() {//必须调用

        // Only row clicks are wired here; the download button's clicks come through the
        // ViewBinder.
        lvListView.setOnItemClickListener(this);
    }

    /**
     * Toggles the checkbox held in the row's ViewHolder tag and sets the adapter's label flag to
     * false; a row whose tag is not a ViewHolder is ignored.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //切换CheckBox勾选状态
        if (view.getTag() instanceof SelectSyncDataAdapter.ViewHolder) {
            ((SelectSyncDataAdapter.ViewHolder) view.getTag()).cbCheck.toggle();
            adpAdapter.label = false;
        }

    }


    //UI显示区(显示数据)
    @Override
    public void onClick(View v) {

    }

    /**************************
     底部菜单栏
     **************************/

    @Override
    public void onBottomMenuItemClick(int which) {

        // Ids 20, 21 and 22 arrive here directly or from onActivityResult with RESULT_ITEM_ID; a
        // result without that extra comes as -1 and falls to default.
        switch (which) {
            case 20:

                // Same join as downloadBaseInfo, but with no network check, no table clearing and
                // no task picking: the checked types go straight to LongTimeProcessActivity.
                Map<Integer, Boolean> checkMap = adpAdapter.getCheckMap();
                int all = adpAdapter.getCount();
                buffer = new StringBuffer();
                first = true;
                for (int i = 0; i < all; i++) {
                    // all and getCount() are read with nothing changing in between, so the offset
                    // is 0 and location equals i. With 19 rows, i = 4 gives location 4, so
                    // check-map key i and item i name the same row.
                    final int location = i - (all - adpAdapter.getCount());
                    if (checkMap.get(i) != null
                            && checkMap.get(i) == true) {
                        SyncDataBean draw = (SyncDataBean) adpAdapter.getItem(location);
                        // first keeps a comma off the front: checked rows with types A and B give
                        // "A,B", not ",A,B".
                        if (first)
                            first = false;
                        else
                            buffer.append(",");

                        buffer.append(draw.getDownloadType());
                    }
                }
                String type = buffer.toString();
                // With nothing checked the string stays empty, so a warning is shown and no screen
                // opens.
                if (!StringUtil.isNotEmpty(type, true)) {
                    ToastUtil.showWarning(context, "请选择需要下载的基础数据类型");
                    return;
                }

                Intent intent = new Intent(this, LongTimeProcessActivity.class);
                intent.putExtra("INTENT_ID", type);
                toActivity(intent);

                break;
            //选择判断日期
            case 21:

                // The picker gets the fixed start array and today's date detail from TimeUtil; its
                // answer comes back under REQUEST_TO_UPDATE_TIME.
                int[] dateDefault = TimeUtil.getDateDetail(System.currentTimeMillis());

                startActivityForResult(DatePickerWindow.createIntent(context, new int[]{1970, 1, 1}, dateDefault), REQUEST_TO_UPDATE_TIME);

                break;

            case 22:
                //异步获取盘点任务信息 获批次信息
                syncpandian();

                break;
            default:
                break;

        }
    }

    /**
     * Fetches the task list off the UI thread, then on the UI thread opens the picker only when at
     * least one task came back. The progress dialog is dismissed in both cases. The user's pick
     * returns through REQUEST_TO_BOTTOM_MENU_SYNC_BATCHNO.
     */
    private void syncpandian() {

        showProgressDialog(R.string.loading);

        final SyncBaseDataService service = new SyncBaseDataService();

        runThread("getpandian", new Runnable() {
            @Override
            public void run() {

                // lst and batchnos are filled at the same indexes, as in downloadBaseInfo, because
                // the result handler reads both.
                lst = service.GetPanDianPiCiNos("4");
                // A fresh list is made before the loop, so a null lst leaves batchnos empty rather
                // than null, and the UI step then shows no picker.
                batchnos = new ArrayList<String>();
                for (int i = 0; lst != null && i < lst.size(); i++) {
                    batchnos.add(lst.get(i).getOrderno());
                }

                runUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (batchnos != null && batchnos.size() > 0) {
                            // BottomMenuWindow takes the labels as an array, so the order numbers
                            // are copied in list order; the returned index therefore matches
                            // batchnos and lst.
                            String[] lstbatchs = new String[batchnos.size()];
                            for (int i = 0; i < batchnos.size(); i++) {

                                lstbatchs[i] = batchnos.get(i);
                            }
                            toActivity(BottomMenuWindow.createIntent(context, lstbatchs).putExtra("INTENT_TITLE", "选择盘点任务"), REQUEST_TO_BOTTOM_MENU_SYNC_BATCHNO, false);
                        }

                        dismissProgressDialog();
                    }
                });
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results return before any case runs, so closing a picker starts
        // nothing.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_TO_BOTTOM_MENU:

                if (data != null) {
                    int which = data.getIntExtra("RESULT_ITEM_ID", -1);
                    onBottomMenuItemClick(which);
                }

                break;


            case REQUEST_TO_UPDATE_TIME:

                if (data != null) {
                    ArrayList<Integer> list = data.getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
                    // At least three entries are needed for year, month and day. The month entry
                    // is zero-based, hence the +1: a list {Y, 0, 5} gives "Y-1-5".
                    if (list != null && list.size() >= 3) {

                        int[] date_default = new int[]{1971, 0, 1};
                        int[] date = new int[list.size()];
                        for (int i = 0; i < list.size(); i++) {
                            date[i] = list.get(i);
                        }
                        String selectDate = date[0] + "-" + (date[1] + 1) + "-" + date[2];

                        // This download ignores the checked rows: INTENT_ID holds only
                        // NewOrModifyGoods, and the picked date goes under UPDATETIME.
                        Intent intent = new Intent(this, LongTimeProcessActivity.class);
                        intent.putExtra("INTENT_ID", Enums.EDownType.NewOrModifyGoods.toString())
                                .putExtra("UPDATETIME", selectDate);
                        toActivity(intent);
                    }

                }
                break;

            case REQUEST_TO_BOTTOM_MENU_SYNC_BATCHNO:
                //按选中的类型和盘点任务下载
                Map<Integer, Boolean> checkMap1 = adpAdapter.getCheckMap();
                // The type string is rebuilt from the current check map, because the one built in
                // downloadBaseInfo was a local variable that no longer exists once the picker
                // returns.
                int all1 = adpAdapter.getCount();
                buffer = new StringBuffer();
                first = true;
                for (int i = 0; i < all1; i++) {
                    final int location = i - (all1 - adpAdapter.getCount());
                    if (checkMap1.get(i) != null
                            && checkMap1.get(i) == true) {
                        SyncDataBean draw = (SyncDataBean) adpAdapter.getItem(location);
                        if (first)
                            first = false;
                        else
                            buffer.append(",");

                        buffer.append(draw.getDownloadType());

                    }
                }
                String type1 = buffer.toString();

                if (data != null) {

                    int which = data.getIntExtra("RESULT_ITEM_ID", -1);
                    // The picked index is checked against batchnos and then used on lst as well.
                    // An index out of range, including -1 when the extra is missing, starts
                    // nothing.
                    if (which>=0 && which<batchnos.size()){

                        String batchno = batchnos.get(which);
                        caigoudingdan caigoudingdan = lst.get(which);
                        // The chosen task row is saved with insertOrReplace. When the delete box
                        // was checked, downloadBaseInfo cleared this table before fetching the
                        // tasks, so this row is written after that clearing and is not lost to it.
                        AppContext.getInstance().getDaoSession().getCaigoudingdanDao().insertOrReplace(caigoudingdan);
                        Intent intent = new Intent(this, LongTimeProcessActivity.class);
                        intent.putExtra("INTENT_ID", type1);
                        intent.putExtra("BATCHNO", batchno);
                        toActivity(intent);
                    }

                }else {
                    // With no result data, the download starts for the checked types without a
                    // task number and with an empty StartDate.
                    Intent intent = new Intent(this, LongTimeProcessActivity.class);
                    intent.putExtra("INTENT_ID", type1);
                    intent.putExtra("StartDate","");
                    toActivity(intent);
                }



                break;

            default:
                break;
        }
    }








    /**
     * The download starts only while a network connection is available; otherwise only a warning
     * is shown.
     */
    @OnClick(R.id.btndownload) public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.btndownload:
                //下载
            {
                //判断网络连接畅通
                if (!NetworkUtil.getInstance(context).isNetworkAvailable()) {

                    ToastUtil.showWarning(context, "未连接网络或网络不可用");

                } else {
                    //检查当前是否选中的类型需要清除表

                    downloadBaseInfo();
                }
            }







            break;
        }
    }

    /**
     * Splits the joined string on commas and compares each trimmed entry whole with the enum's
     * name. With only "ShelvesItems" in the string, hasType(types, Shelves) is false, while
     * types.contains("Shelves") is true.
     */
    private static boolean hasType(String types, Enums.EDownType type) {
        for (String t : types.split(",")) {
            if (t.trim().equals(type.toString())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Joins the checked types and, if asked, clears their tables. It then opens the task picker
     * when BatchNoGoods is among them, or starts LongTimeProcessActivity right away.
     */
    private void downloadBaseInfo(){

        Map<Integer, Boolean> checkMap = adpAdapter.getCheckMap();
        int all = adpAdapter.getCount();
        buffer = new StringBuffer();
        first = true;
        for (int i = 0; i < all; i++) {
            final int location = i - (all - adpAdapter.getCount());
            if (checkMap.get(i) != null
                    && checkMap.get(i) == true) {
                SyncDataBean draw = (SyncDataBean) adpAdapter.getItem(location);
                if (first)
                    first = false;
                else
                    buffer.append(",");

                buffer.append(draw.getDownloadType());
            }
        }
        String type1 = buffer.toString();
        if (!StringUtil.isNotEmpty(type1, true)) {
            ToastUtil.showWarning(context, "请选择需要下载的基础数据类型");
            return;
        }
        // Tables are cleared only when the delete box is checked. This happens on the calling
        // thread, before any download starts. Each check looks for its type in the joined type
        // string.
        if (cbCheckDelete.isChecked()){

            if (hasType(type1, Enums.EDownType.Items))
            {
                // Items clears the goods table and the sync log table together.
                AppContext.getInstance().getDaoSession().getItemsDao().deleteAll();
                AppContext.getInstance().getDaoSession().getSynclogsDao().deleteAll();
            }
            if (hasType(type1, Enums.EDownType.Supplier))
            {
                AppContext.getInstance().getDaoSession().getSupplierinfoDao().deleteAll();
            }
            // contains finds a name anywhere in the string, even inside a longer entry (Items
            // inside ShelvesItems, Supplier inside ItemSupplier). The hasType checks match only
            // whole entries.
            if (type1.contains(Enums.EDownType.WareHouse.toString()))
            {
                AppContext.getInstance().getDaoSession().getBranchinfoDao().deleteAll();
                AppContext.getInstance().getDaoSession().getDepartDao().deleteAll();
            }
            if (type1.contains(Enums.EDownType.ItemBarcode.toString()))
            {
                AppContext.getInstance().getDaoSession().getNewitembarcodeDao().deleteAll();
            }
            if (type1.contains(Enums.EDownType.ItemSupplier.toString()))
            {
                AppContext.getInstance().getDaoSession().getItemsupDao().deleteAll();
            }
            if (type1.contains(Enums.EDownType.Operator.toString()))
            {
                AppContext.getInstance().getDaoSession().getSysoperatorDao().deleteAll();
            }
            // This type has no row in the list. Its table is cleared only if its name appears
            // inside the joined string.
            if (type1.contains(Enums.EDownType.OfflineStock.toString()))
            {
                AppContext.getInstance().getDaoSession().getOffLineStockDao().deleteAll();
            }
            if (type1.contains(Enums.EDownType.ItemClass.toString()))
            {
                AppContext.getInstance().getDaoSession().getItemclsDao().deleteAll();
            }
            if (type1.contains(Enums.EDownType.ColorInfo.toString()))
            {
                AppContext.getInstance().getDaoSession().getNewcolorinfoDao().deleteAll();
            }
            if (type1.contains(Enums.EDownType.Policy.toString()))
            {
                AppContext.getInstance().getDaoSession().getPolicyDao().deleteAll();
            }
            if (type1.contains(Enums.EDownType.SizeInfo.toString()))
            {
                AppContext.getInstance().getDaoSession().getNewsizeinfoDao().deleteAll();
            }
            if (type1.contains(Enums.EDownType.CaiGouBaoJia.toString()))
            {
                AppContext.getInstance().getDaoSession().getCaigoujinjiaDao().deleteAll();
            }
            if (type1.contains(Enums.EDownType.MultiplePack.toString()))
            {
                AppContext.getInstance().getDaoSession().getMultiplepackDao().deleteAll();
            }
            if (type1.contains(Enums.EDownType.BigPack.toString()))
            {
                AppContext.getInstance().getDaoSession().getBigpackDao().deleteAll();
            }
            if (type1.contains(Enums.EDownType.BatchNoGoods.toString()))
            {
                // BatchNoGoods clears both the task headers and their detail rows.
                AppContext.getInstance().getDaoSession().getCaigoudingdanDao().deleteAll();
                AppContext.getInstance().getDaoSession().getCaigoudingdanmxDao().deleteAll();
            }
            if (type1.contains(Enums.EDownType.PayType.toString()))
            {
                AppContext.getInstance().getDaoSession().getTendDao().deleteAll();
            }
            if (hasType(type1, Enums.EDownType.Shelves))
            {
                AppContext.getInstance().getDaoSession().getShelvesDao().deleteAll();
            }
            if (type1.contains(Enums.EDownType.ShelvesItems.toString()))
            {
                AppContext.getInstance().getDaoSession().getShelvesitemsDao().deleteAll();
            }
            if (type1.contains(Enums.EDownType.Promotions.toString()))
            {
                AppContext.getInstance().getDaoSession().getPromotionsDao().deleteAll();
            }
        }


        //包含盘点任务时先选择盘点任务单
        if (type1.contains(Enums.EDownType.BatchNoGoods.toString())){
            // BatchNoGoods needs a task number, so the task list is fetched first. The download
            // then starts from onActivityResult once a task is picked, or starts here without a
            // number when no tasks come back.
            showProgressDialog("开始获取盘点任务...");
            final SyncBaseDataService dbHelper = new SyncBaseDataService();

            runThread("syncdata", new Runnable() {
                @Override
                public void run() {
                    try {


                        lst = dbHelper
                                .GetPanDianPiCiNos("4");
                        if (lst != null && lst.size() > 0) {
                            String[] lstbatchs = new String[lst.size()];
                            batchnos = new ArrayList<String>();
                            for (int i = 0; i < lst.size(); i++) {

                                lstbatchs[i] = lst.get(i).getOrderno();
                                batchnos.add(lst.get(i).getOrderno());

                            }
                            toActivity(BottomMenuWindow.createIntent(context, lstbatchs).putExtra("INTENT_TITLE", "选择盘点任务"), REQUEST_TO_BOTTOM_MENU_SYNC_BATCHNO, false);

                        }
                        else {
                            Intent intent = new Intent(SyncDataFromDataBaseActivity.this, LongTimeProcessActivity.class);
                            intent.putExtra("INTENT_ID", type1);
                            intent.putExtra("StartDate","");

                            toActivity(intent);
                        }



                    } catch (Exception ex) {

                        // A failed fetch shows its message in a warning; the UI-thread step below
                        // also runs after this.
                        dismissProgressDialog();
                        ToastUtil.showWarning(context, "盘点任务单获取异常:" + ex.getMessage());

                    }
                    // Runs after either the normal path or the catch block, so the progress dialog
                    // is dismissed on the UI thread in both outcomes.
                    runUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                        }
                    });

                }
            });
        } else {
            // Without BatchNoGoods there is nothing to pick, so the download starts at once with
            // an empty StartDate.
            Intent intent = new Intent(this, LongTimeProcessActivity.class);
            intent.putExtra("INTENT_ID", type1);
            intent.putExtra("StartDate","");
            toActivity(intent);

        }

    }

}
