/*
 * Lets the user fill in a bill header for the bill that GlobalParmeters holds as current: bill
 * number, supplier, warehouse, operator and remark. Edits made here go into that current bill. The
 * lifecycle runs initView, initData and initEvent in that order. initData may write a generated
 * number into the field that initView looked up, and the watchers added in initEvent copy field
 * text into the bill that initData has just made current. Supplier, warehouse, operator and
 * saved-bill choices come from SelectBaseInfoDataActivity, which is started with a request code
 * and read back in onActivityResult. Bill numbers come from GetBillNo, which keeps a daily counter
 * per bill type in the local billindex table.
 */
package com.zalmeno.ronghui.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zalmeno.ronghui.R;
import com.zalmeno.ronghui.application.AppContext;
import com.zalmeno.ronghui.application.GlobalParmeters;
import com.zalmeno.ronghui.localdb.gen.billindexDao;
import com.zalmeno.ronghui.localdb.gen.ordermainDao;
import com.zalmeno.ronghui.localdb.model.billindex;
import com.zalmeno.ronghui.localdb.model.ordermain;
import com.zalmeno.ronghui.model.Enums;
import com.zalmeno.ronghui.util.HzPyUtil;
import com.zalmeno.ronghui.util.ToastUtil;

import java.util.List;

import lrq.com.addpopmenu.PopMenu;
import lrq.com.addpopmenu.PopMenuItem;
import lrq.com.addpopmenu.PopMenuItemListener;

import org.greenrobot.greendao.query.QueryBuilder;

import zuo.biao.library.base.BaseFragment;
import zuo.biao.library.ui.AlertDialog;
import zuo.biao.library.ui.BottomMenuView;
import zuo.biao.library.ui.TextClearSuit;
import zuo.biao.library.util.SettingUtil;
import zuo.biao.library.util.StringUtil;
import zuo.biao.library.util.TimeUtil;

public class  OrderMainFragment extends BaseFragment implements View.OnClickListener ,BottomMenuView.OnBottomMenuItemClickListener ,AlertDialog.OnDialogButtonClickListener{

    /**
     * Request codes passed to startActivityForResult. Each must be distinct, because
     * onActivityResult tells the returning screen apart only by this value.
     */
    private static final int REQUEST_TO_BOTTOM_MENU = 1;//	接口请求码
    private static final int REQUEST_TO_SUPPLIER = 11;//	接口请求码
    private static final int REQUEST_TO_OPERATOR = 12;//	接口请求码
    private static final int REQUEST_TO_WAREHOUSE = 13;//	接口请求码
    private static final int REQUEST_TO_DEPART = 14;//	接口请求码
    private static final int REQUEST_TO_VIEW_BILLS = 15;
    private BottomMenuView bottomMenuView;
    private EditText etUserRemark;  //备注信息
    private EditText  etBillOrder;  //入库单号
    private TextView tvgys,tvck,tvczy;
    /**
     * Turns the bill name into its first letters for the bill-number prefix. It is created in
     * initData, so GetBillNo must not run before then.
     */
    private HzPyUtil hpUtil;

    private ViewGroup llUserBottomMenuContainer;

    public static OrderMainFragment createInstance(){

        OrderMainFragment fragment=new OrderMainFragment();

        return fragment;

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);//必须调用
        setContentView(R.layout.fragment_order_main);

        initView();
        initData();
        initEvent();

        return view;
    }

    @Override
    public void initView() {

        tvgys = (TextView) findViewById(R.id.tvSupplier);
        tvck = (TextView) findViewById(R.id.tvCk);
        tvczy = (TextView) findViewById(R.id.tvop);
        etUserRemark = (EditText) findViewById(R.id.etRemark);
        etBillOrder =  (EditText) findViewById(R.id.etOrderNo);

        // Prefills the operator with the name of the globally current operator, so this field
        // starts filled while supplier and warehouse start empty.
        tvczy.setText(GlobalParmeters.getGlobalParas().getCurrentoperator().getOper_name());

    }


    @Override
    public void initData() {

        hpUtil = new HzPyUtil();
        // A fresh, empty bill becomes current first, because the text watchers and generateOrder
        // both write into whatever bill is current.
        GlobalParmeters.getGlobalParas().setCurrentBillMain(new ordermain());
        //自动产生单号
        if(SettingUtil.isAutoGenerateBillNo){
            generateOrder();
        }

    }

    private void generateOrder() {
        // Bills of the current type that are not uploaded (flag 0) and have a total quantity of 0
        // count as unfinished, and any one of them blocks creating another.
        List<ordermain> list = AppContext.getInstance().getDaoSession().getOrdermainDao().queryBuilder()
                .where(ordermainDao.Properties.Ordertype.eq(GlobalParmeters.getGlobalParas().getBillType()))
                .where(ordermainDao.Properties.Uploadflag.eq(0))
                .where(ordermainDao.Properties.Totalqty.eq(0))
                .list();

        if (list != null && list.size() > 0){
            ToastUtil.showWarning(context,"存在未输入(数量为0)的单据");
            return;
        }

        // initData always leaves a non-null current bill, so this check in practice turns on
        // whether the number field already holds text; a second call on a filled form only warns.
        if (GlobalParmeters.getGlobalParas().getCurrentBillMain() != null && StringUtil.isNotEmpty(etBillOrder.getText().toString(),true)){
            ToastUtil.showWarning(context,"请勿重复生成单号");
        } else {
            GlobalParmeters.getGlobalParas().setCurrentBillMain(new ordermain());
            GlobalParmeters.getGlobalParas().getCurrentBillMain().setOrdertype(GlobalParmeters.getGlobalParas().getBillType());
            GlobalParmeters.getGlobalParas().getCurrentBillMain().setOrdername(GlobalParmeters.getGlobalParas().getBillName());
            GlobalParmeters.getGlobalParas().getCurrentBillMain().setUserremark("pda dw2180");

            // An empty result leaves the field, the work status and the bill's number unchanged.
            String billNo = GetBillNo();
            if (StringUtil.isNotEmpty(billNo,true)){
                etBillOrder.setText(billNo);
                GlobalParmeters.getGlobalParas().setWorkStatus(1);//设置录入状态
                GlobalParmeters.getGlobalParas().getCurrentBillMain().setOrderno(billNo);
            }

        }

    }


    @Override
    public void initEvent() {
       findViewById(R.id.llGys).setOnClickListener(this);
       findViewById(R.id.llCk).setOnClickListener(this);
       findViewById(R.id.llCgy).setOnClickListener(this);

        findViewById(R.id.ibPopupMenu).setOnClickListener(this);

       // These watchers mirror each change into the current bill, so typed numbers and remarks
       // reach it without a separate step.
       etBillOrder.addTextChangedListener(textWatcher);
       etUserRemark.addTextChangedListener(memoTextWatcher);

       // Each clear icon is paired with its own field through a separate suit.
       TextClearSuit clearSuit1 = new TextClearSuit();
        clearSuit1.addClearListener(etUserRemark, findViewById(R.id.ivRemarkClear));
        TextClearSuit clearSuit2 = new TextClearSuit();
        clearSuit2.addClearListener(etBillOrder, findViewById(R.id.ivOrderNoClear));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);//必须调用
        // -1 is Activity.RESULT_OK, so cancelled picker screens leave the form untouched.
        if (resultCode != -1) {
            return;
        }
        switch (requestCode) {
            case REQUEST_TO_BOTTOM_MENU:
                if (data == null) {
                    return;
                }
                // A missing item id gives -1, which matches no case in onBottomMenuItemClick and
                // does nothing.
                onBottomMenuItemClick(data.getIntExtra("RESULT_ITEM_ID", -1));
                break;
            case REQUEST_TO_SUPPLIER:

               String sGys = data.getStringExtra(SelectBaseInfoDataActivity.NAME_TAG);
               // The picker returns a display name under NAME_TAG and an id under ID_TAG; 1 is
               // used when no id is sent.
               int gysid = data.getIntExtra(SelectBaseInfoDataActivity.ID_TAG,1);
               tvgys.setText(sGys);
               break;
            case REQUEST_TO_OPERATOR:

                String sOp= data.getStringExtra(SelectBaseInfoDataActivity.NAME_TAG);
                int opid = data.getIntExtra(SelectBaseInfoDataActivity.ID_TAG,1);
                tvczy.setText(sOp);
                break;
            case REQUEST_TO_WAREHOUSE:

                String sCangKu = data.getStringExtra(SelectBaseInfoDataActivity.NAME_TAG);
                int ckid = data.getIntExtra(SelectBaseInfoDataActivity.ID_TAG,1);
                tvck.setText(sCangKu);
                break;
            case REQUEST_TO_DEPART:
                break;

            case REQUEST_TO_VIEW_BILLS:
                // Without an id, the default 1 loads the bill whose key is 1.
                int billid = data.getIntExtra(SelectBaseInfoDataActivity.ID_TAG,1);

                ordermain bill = AppContext.getInstance().getDaoSession().getOrdermainDao().load((long)billid);
                // A bill that is missing or has no number is ignored, and the current bill stays
                // as it was.
                if (bill != null && StringUtil.isNotEmpty(bill.getOrderno(),true)) {
                    // The loaded bill becomes current before the fields are set, because setting
                    // their text fires the watchers, which copy the text into the current bill. In
                    // the other order, the loaded number and remark would be written into the
                    // previous bill.
                    GlobalParmeters.getGlobalParas().setCurrentBillMain(bill);
                    etBillOrder.setText(bill.getOrderno());
                    etUserRemark.setText(bill.getUserremark());
                }

                break;
            default:
                break;
        }

    }

    @Override
    public void onBottomMenuItemClick(int menuItem) {
        switch (menuItem) {
            case 1:
                //新建单据并产生单号
                GlobalParmeters.getGlobalParas().setCurrentBillMain(new ordermain());
                GlobalParmeters.getGlobalParas().getCurrentBillMain().setOrdertype(GlobalParmeters.getGlobalParas().getBillType());
                GlobalParmeters.getGlobalParas().getCurrentBillMain().setOrdername(GlobalParmeters.getGlobalParas().getBillName());
                tvgys.setText("");
                tvczy.setText("");
                tvck.setText("");
                String billNo = GetBillNo();
                if (StringUtil.isNotEmpty(billNo,true)){
                    // Once initEvent has run, this setText already copies the number into the new
                    // bill through the watcher, and the explicit setOrderno below sets it again.
                    etBillOrder.setText(billNo);
                    GlobalParmeters.getGlobalParas().setWorkStatus(1);//设置录入状态
                    GlobalParmeters.getGlobalParas().getCurrentBillMain().setOrderno(billNo);
                }
                break;
            case 10:
                // Checks run in this order and stop at the first empty field, so only one message
                // shows at a time.
                if (!StringUtil.isNotEmpty(etBillOrder.getText().toString(),true)) {
                    showShortToast("请先产生单号.");
                    return;
                }
                if (!StringUtil.isNotEmpty(tvck.getText().toString(),true)){
                    showShortToast("请先选择仓库信息.");
                    return;
                }
                if (!StringUtil.isNotEmpty(tvgys.getText().toString(),true)){
                    showShortToast("请先选择供应商.");
                    return;
                }
                if (!StringUtil.isNotEmpty(tvczy.getText().toString(),true)){
                    showShortToast("请先选择操作员信息.");
                    return;
                }

                // The fragment itself receives the button press through onDialogButtonClick.
                AlertDialog dialog = new AlertDialog(getContext(), "系统提示", "确定保存数据吗？", true, 0, this);
                dialog.show();

                break;
            case 2:
                showShortToast("search");
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Each header row opens the picker for its kind with the matching request code, so the
        // result lands in the right branch of onActivityResult.
        switch (v.getId()) {
            case R.id.llGys:
                openSlecotr(Enums.ESearchWhat.Supplier,REQUEST_TO_SUPPLIER);
                break;
            case R.id.llCk:
                openSlecotr(Enums.ESearchWhat.WareHouse,REQUEST_TO_WAREHOUSE);
                break;
            case R.id.llCgy:
                openSlecotr(Enums.ESearchWhat.Operator,REQUEST_TO_OPERATOR);
                break;
            case R.id.ibPopupMenu:
                showPopupMenu(); //显示右角menu
                break;
            default:
                break;
        }
    }

    //显示右角菜单
    private void showPopupMenu() {

        PopMenu popMenu = new PopMenu.Builder().attachToActivity(context)
                .addMenuItem(new PopMenuItem("查询", getResources().getDrawable(R.mipmap.tabbar_compose_more)))
                .addMenuItem(new PopMenuItem("新增", getResources().getDrawable(R.mipmap.tabbar_compose_idea)))
                .columnCount(2)
                .setOnItemClickListener(new PopMenuItemListener() {
                    @Override
                    public void onItemClick(PopMenu popMenu, int position) {
                        // Position 0 is the first item added, the query entry, which opens the
                        // saved-bill list. Position 1, the add entry, goes through generateOrder,
                        // so it respects the unfinished-bill and existing-number checks.
                        if (position == 0)
                            openSlecotr(Enums.ESearchWhat.ViewBills,REQUEST_TO_VIEW_BILLS);
                        else if (position == 1){
                            generateOrder();
                        }

                    }
                })
                .build();
        popMenu.show();

    }

    //打开信息选择窗口
    protected  void openSlecotr(Enums.ESearchWhat what,int dwRequestCode){
        //显示类型
        Intent dInent = new Intent(context,SelectBaseInfoDataActivity.class)
                .putExtra(SelectBaseInfoDataActivity.selectTypeKey,what);
        // The choice comes back to this fragment's onActivityResult under dwRequestCode.
        startActivityForResult(dInent, dwRequestCode);

    }

    @Override
    public void onDialogButtonClick(int requestCode, final boolean isPositive) {
        // A negative answer ends here.
        if(!isPositive){
            return;
        }
    }


    /**------------------状态处理------------------**/
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
        }
        @Override
        public void afterTextChanged(Editable text) {
            // Runs after every change to the number field, including programmatic setText, and
            // relies on a non-null current bill.
            GlobalParmeters.getGlobalParas().getCurrentBillMain().setOrderno(etBillOrder.getText().toString());
        }
    };

    private TextWatcher memoTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence text, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable text) {
            // Same as the number watcher: every change, typed or set, lands in the current bill's
            // remark.
            GlobalParmeters.getGlobalParas().getCurrentBillMain().setUserremark(etUserRemark.getText().toString());
        }
    };


    private String GetBillNo(){
        String result = "";
        billindexDao dao = AppContext.getInstance().getDaoSession().getBillindexDao();
        QueryBuilder<billindex> qb = dao.queryBuilder();
        // All index rows for this bill type are read; only the first is used when there is no row
        // for today.
        qb.where(billindexDao.Properties.Billtype.eq(GlobalParmeters.getGlobalParas().getBillType()));
        List<billindex> list = qb.list();

        String currentDate = TimeUtil.getDateTimeByPattern("yyyyMMdd");

        // If today's row exists, its counter goes up by one. Otherwise the first row for the type
        // is moved to today and reset to 1, so the count restarts each day. If the type has no row
        // at all, one is inserted with counter 1.
        if (list != null && list.size() > 0){
            billindex item = list.get(0);
            List<billindex> listday = dao.queryBuilder()
                    .where(billindexDao.Properties.Billtype.eq(GlobalParmeters.getGlobalParas().getBillType()))
                    .where(billindexDao.Properties.Datastr.eq(currentDate))
                    .list();
            if (listday != null && listday.size() > 0){
                billindex itemday = listday.get(0);
                itemday.setMaxIndex(itemday.getMaxIndex() + 1);
                dao.update(itemday);
            } else {
                item.setMaxIndex(1);
                item.setDatastr(currentDate);
                dao.update(item);
            }
        }else {

            billindex newbillIndex = new billindex();
            newbillIndex.setBilltype(GlobalParmeters.getGlobalParas().getBillType());
            newbillIndex.setDatastr(currentDate);
            newbillIndex.setMaxIndex(1);
            dao.insert(newbillIndex);
        }

        // Today's row is read back after the update or insert, so the number reflects the stored
        // counter.
        List<billindex> listday = dao.queryBuilder()
                .where(billindexDao.Properties.Billtype.eq(GlobalParmeters.getGlobalParas().getBillType()))
                .where(billindexDao.Properties.Datastr.eq(currentDate))
                .list();
        if (listday != null && listday.size() > 0){
            // The number is the bill name's first letters, the date as yyyyMMdd, and the counter
            // padded to four digits. With letters AB and counter 7 this gives AB-yyyyMMdd-0007
            // with the date filled in. A counter of 12345 prints all five digits.
            result =  String.format("%s-%s-%04d",
                    hpUtil.getAllFirstLetter(GlobalParmeters.getGlobalParas().getBillName()),
                    currentDate,
                    listday.get(0).getMaxIndex());
        }

        // Stays empty when today's row could not be read back, and callers then leave the form as
        // it was.
        return result;

    }

}
