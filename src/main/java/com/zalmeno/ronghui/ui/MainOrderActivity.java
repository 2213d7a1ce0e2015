/*
 * Collects the header of one bill (its number, partner, warehouse, operator, dates or shelf) and
 * then opens the screen that edits that bill's lines. The bill type arrives as the INTENT_ID extra
 * and decides which rows are shown, which selector each row opens, what dosave checks and which
 * activity comes next. No bill data is kept in fields. Every choice is written into
 * GlobalParmeters' current bill main, an ordermain that initData creates, so the next activity
 * reads the same object. Selectors return through onActivityResult keyed by request code.
 * saveOrder inserts a new bill main or updates an opened one in the greenDAO session, then
 * finishes this screen.
 */
package com.zalmeno.ronghui.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.zalmeno.ronghui.R;
import com.zalmeno.ronghui.application.AppContext;
import com.zalmeno.ronghui.application.GlobalParmeters;
import com.zalmeno.ronghui.localdb.gen.billindexDao;
import com.zalmeno.ronghui.localdb.gen.caigoudingdanDao;
import com.zalmeno.ronghui.localdb.gen.departDao;
import com.zalmeno.ronghui.localdb.gen.newcolorinfoDao;
import com.zalmeno.ronghui.localdb.gen.newsizeinfoDao;
import com.zalmeno.ronghui.localdb.gen.ordermainDao;
import com.zalmeno.ronghui.localdb.gen.supplierinfoDao;
import com.zalmeno.ronghui.localdb.gen.sysoperatorDao;
import com.zalmeno.ronghui.localdb.model.billindex;
import com.zalmeno.ronghui.localdb.model.caigoudingdan;
import com.zalmeno.ronghui.localdb.model.depart;
import com.zalmeno.ronghui.localdb.model.newcolorinfo;
import com.zalmeno.ronghui.localdb.model.newsizeinfo;
import com.zalmeno.ronghui.localdb.model.ordermain;
import com.zalmeno.ronghui.localdb.model.supplierinfo;
import com.zalmeno.ronghui.localdb.model.sysoperator;
import com.zalmeno.ronghui.model.Enums.ESearchWhat;
import com.zalmeno.ronghui.util.HzPyUtil;
import com.zalmeno.ronghui.util.ToastUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lrq.com.addpopmenu.PopMenu;
import lrq.com.addpopmenu.PopMenuItem;
import lrq.com.addpopmenu.PopMenuItemListener;

import org.greenrobot.greendao.query.QueryBuilder;

import q.rorbin.badgeview.QBadgeView;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.ui.AlertDialog;
import zuo.biao.library.ui.BottomMenuView;
import zuo.biao.library.ui.DatePickerWindow;
import zuo.biao.library.ui.TextClearSuit;
import zuo.biao.library.util.SettingUtil;
import zuo.biao.library.util.StringUtil;
import zuo.biao.library.util.TimeUtil;

/**
 * The screen's state is split between views and the shared bill main. Each handler that takes a
 * choice updates the label and the matching ordermain field, so the checks in dosave see what the
 * user picked.
 */
public class MainOrderActivity extends BaseActivity implements View.OnClickListener, BottomMenuView.OnBottomMenuItemClickListener, AlertDialog.OnDialogButtonClickListener {
    /**
     * Callers must also put INTENT_ID and INTENT_TITLE on this intent, because onCreate reads both
     * and switches on the INTENT_ID value.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, MainOrderActivity.class);
    }

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult. The literal
     * codes 34, 35, 47 and 351 are also used there, so a new constant must not take any of those
     * values.
     */
    private static final int REQUEST_TO_BOTTOM_MENU = 1;
    private static final int REQUEST_TO_SUPPLIER = 11;
    private static final int REQUEST_TO_OPERATOR = 12;
    private static final int REQUEST_TO_WAREHOUSE = 13;
    private static final int REQUEST_TO_DEPART = 14;
    private static final int REQUEST_TO_VIEW_BILLS = 15;
    private static final int REQUEST_TO_SELECT_CAIGOUDAN = 16;
    private static final int REQUEST_TO_SELECT_GOODS_FOR_SUPPLIER = 17;
    private static final int REQUEST_TO_ZHIDIAO_WAREHOUSE = 18;
    private static final int REQUEST_TO_UPDATE_START_TIME = 19;
    private static final int REQUEST_TO_UPDATE_END_TIME = 20;

    private ViewGroup llUserBottomMenuContainer;
    private BottomMenuView bottomMenuView;
    private EditText etUserRemark;
    private EditText etBillOrder;
    /**
     * Discount rate text. It is read only for type "1000" in saveOrder, and it is refilled from
     * pay_way when a "1000" bill is reopened.
     */
    @Bind(R.id.etDscRate)
    EditText etDscRate;
    /**
     * Bill type code. onCreate replaces the default with INTENT_ID, and a tag click can switch it
     * between "4" and "45". Layout, pickers, validation and the next activity all branch on it.
     */
    private String typeid = "0";
    private String name = "";
    private TextView tvtype, tvgys, tvck, tvdd, tvczy;
    /**
     * Tag labels for the flow layout. Index 0 maps to type "4" and index 1 to type "45", both in
     * the tag click listener and when a bill is reopened.
     */
    private String[] mVals = new String[]
            {"实盘", "复盘"};
    /**
     * Stock location labels. Each label's array index equals the cfdd value (0 or 1) stored on the
     * bill main, so initData and the llcfdd chooser can move between label and value by index.
     */
    private String[] cfdd=new String[]{"0-卖场","1-仓库"};
    /**
     * Shelf codes built in dosave and read by index in the shelf chooser's callback. They have to
     * stay the same while that dialog is open.
     */
    String[] cardcodes=new String[0];
    @Bind(R.id.DscGroup)
    RadioGroup dscGroup;
    @Bind(R.id.dscZheKou)
    RadioButton zheKou;
    @Bind(R.id.dscShunJia)
    RadioButton shunJia;
    @Bind(R.id.id_flowlayout)
    TagFlowLayout mFlowLayout;
    /**
     * Label of the last clicked tag. It starts as the first tag, matching the preselection in
     * initEvent.
     */
    private String currentCondition = "实盘";
    @Bind(R.id.llCgy)
    LinearLayout llCgy;
    @Bind(R.id.llGys)
    LinearLayout llGys;
    @Bind(R.id.llCk)
    LinearLayout llCk;
    @Bind(R.id.llzhekou)
    LinearLayout llzhekou;
    @Bind(R.id.llstore)
    LinearLayout llstore;
    @Bind(R.id.llddh)
    LinearLayout llddh;
    @Bind(R.id.tvddh)
    TextView tvddh;
    @Bind(R.id.tvpromot)
    TextView tvpromot;
    @Bind(R.id.tvddhpromote)
    TextView tvddhpromote;
    @Bind(R.id.tvgysorkh)
    TextView tvgysorkh;
    @Bind(R.id.tvcangkuprompt)
    TextView tvcangkuprompt;
    @Bind(R.id.tvmd)
    TextView tvmd;
    @Bind(R.id.tvstore)
    TextView tvstore;

    @Bind(R.id.tv_task_center)
    TextView tvTaskCenter;
    @Bind(R.id.rl_add_bill)
    RelativeLayout rlAddBill;
    @Bind(R.id.rl_browse_bill)
    RelativeLayout rlBrowseBill;
    /**
     * Created in initData. The static GetBillNo builds its own HzPyUtil because it cannot reach
     * this field.
     */
    private HzPyUtil hpUtil;
    @Bind(R.id.llhjname)
    LinearLayout llhjname;
    @Bind(R.id.llhjno)
    LinearLayout llhjno;
    @Bind(R.id.tvhjno)
    TextView tvhjno;
    /**
     * Declared as an EditText, so the shelf name can be typed or filled from the shelf selector.
     * For type "47" saveOrder copies it into the bill main.
     */
    @Bind(R.id.tvhjname)
    EditText tvhjname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife binds the annotated fields, because binding
        // looks up views in the content view.
        setContentView(R.layout.activity_main_order);
        autoSetTitle();
        // Binding has to happen before initView, which uses the bound rows such as mFlowLayout and
        // llddh.
        ButterKnife.bind(MainOrderActivity.this);
        intent = getIntent();
        typeid = intent.getStringExtra("INTENT_ID");
        name = intent.getStringExtra("INTENT_TITLE");
        // The global bill type and name are set before initData, because its badge count and later
        // GetBillNo calls filter billindex and ordermain rows by getBillType.
        GlobalParmeters.getGlobalParas().setBillType(typeid);
        GlobalParmeters.getGlobalParas().setBillName(name);
        // The order matters: initEvent writes the order type and discount mode into the bill main
        // that initData creates, so swapping them would write into a stale or null object.
        initView();
        initData();
        initEvent();

    }

    @Override
    public void initView() {
        // Plain findViewById lookups for the views that are not bound. After them, the switch
        // shows or hides rows per bill type; a type with no case keeps the layout's default
        // visibility.
        tvtype = (TextView) findViewById(R.id.tvbilltype);
        tvgys = (TextView) findViewById(R.id.tvSupplier);
        tvck = (TextView) findViewById(R.id.tvCk);
        tvdd = (TextView) findViewById(R.id.tvdd);
        tvczy = (TextView) findViewById(R.id.tvop);
        etUserRemark = (EditText) findViewById(R.id.etRemark);
        etBillOrder = (EditText) findViewById(R.id.etOrderNo);
        // This label is provisional. initData overwrites it with "[no]name" when the login user is
        // found in sysoperator.
        if (GlobalParmeters.getGlobalParas().getCurrentoperator() != null)
            tvczy.setText(GlobalParmeters.getGlobalParas().getCurrentoperator().getOper_name());
        tvtype.setText(name);
        // Switching on a String throws NullPointerException when it is null, so an intent without
        // INTENT_ID fails here.
        switch (typeid) {
            // Type "9" relabels the partner and warehouse rows. In onClick its partner row opens a
            // DatePicker and its warehouse row opens the DepartMent selector.
            case "9":
                mFlowLayout.setVisibility(View.GONE);
                llddh.setVisibility(View.GONE);
                tvgysorkh.setText("计划调价:");
                tvcangkuprompt.setText("组织机构:");
                llstore.setVisibility(View.GONE);
                break;
            case "2":
                mFlowLayout.setVisibility(View.GONE);
                // For "2" the partner row is a supplier, and dosave refuses to save until supno is
                // set.
                llGys.setVisibility(View.VISIBLE);
                llddh.setVisibility(View.GONE);
                tvgysorkh.setText("供应商:");
                llstore.setVisibility(View.GONE);

                break;
            case "1":
                // Type "1" keeps the order-number row. Tapping it (llddh) opens
                // SelectCaigoudanActivity, and the chosen order fills supno, branch and
                // refsystemno.
                mFlowLayout.setVisibility(View.GONE);
                tvddhpromote.setText("订单号:");
                llGys.setVisibility(View.VISIBLE);
                tvgysorkh.setText("供应商:");
                llstore.setVisibility(View.GONE);
                break;
            case "12":
            case "21":
            case "22":
            case "23":
                // These types share the supplier row. dosave requires a supplier for "12", "21",
                // "22" and "23".
                mFlowLayout.setVisibility(View.GONE);
                llddh.setVisibility(View.GONE);
                llGys.setVisibility(View.VISIBLE);
                tvgysorkh.setText("供应商:");
                llstore.setVisibility(View.GONE);
                break;
            case "24":
                // Type "24" hides the supplier row, and dosave has no case for it, so only the
                // bill number and operator are required.
                mFlowLayout.setVisibility(View.GONE);
                llddh.setVisibility(View.GONE);
                llGys.setVisibility(View.GONE);
                tvgysorkh.setText("供应商:");
                llstore.setVisibility(View.GONE);
                break;
            case "3":
            case "30":
                // For "3" and "30" the partner row is a customer. onClick opens the Supplier
                // selector directly, and reopened bills resolve the name from newcolorinfo.
                mFlowLayout.setVisibility(View.GONE);
                tvddhpromote.setText("订单号:");
                llGys.setVisibility(View.VISIBLE);
                tvgysorkh.setText("客    户:");
                llddh.setVisibility(View.GONE);
                llstore.setVisibility(View.GONE);
                break;
            //实盘、复盘
            case "4":
            case "45":
                // Counting types show the two tags. The order-number row holds the counting task
                // picked from SelectCaigoudanActivity, and dosave requires it.
                mFlowLayout.setVisibility(View.VISIBLE);
                tvddhpromote.setText("盘点任务:");
                llddh.setVisibility(View.VISIBLE);
                llGys.setVisibility(View.GONE);
                llstore.setVisibility(View.GONE);
                break;
            case "46":
            // Type "46" hides every optional row, leaving the bill number, remark and operator.
            mFlowLayout.setVisibility(View.GONE);
            llddh.setVisibility(View.GONE);
            llGys.setVisibility(View.GONE);
            llCk.setVisibility(View.GONE);
            llstore.setVisibility(View.GONE);

            break;
            //货架
            case "47":
                // The shelf types show the shelf number and name rows. ivhjno opens the Shelves
                // selector with request code 47, and dosave requires both texts.
                mFlowLayout.setVisibility(View.GONE);
                llddh.setVisibility(View.GONE);
                llGys.setVisibility(View.GONE);
                llCk.setVisibility(View.GONE);
                llstore.setVisibility(View.GONE);
                llhjno.setVisibility(View.VISIBLE);
                llhjname.setVisibility(View.VISIBLE);

                break;
            case "33":
                // For "33" the partner row picks into pszx through the Customer selector, and the
                // store row picks into storeno. dosave requires both.
                mFlowLayout.setVisibility(View.GONE);
                llddh.setVisibility(View.GONE);
                tvgysorkh.setText("配送中心:");
                llstore.setVisibility(View.VISIBLE);
                break;
            case "34":
                // For "34" the same two rows hold the sending and receiving store. dosave also
                // refuses the bill when both are equal.
                mFlowLayout.setVisibility(View.GONE);
                llddh.setVisibility(View.GONE);
                tvgysorkh.setText("调出门店:");
                tvstore.setText("调入门店:");
                llstore.setVisibility(View.VISIBLE);

                break;
            case "35":
                // For "35" the store row opens the Customer selector with request code 351 instead
                // of the Branch selector.
                mFlowLayout.setVisibility(View.GONE);
                llddh.setVisibility(View.GONE);
                tvgysorkh.setText("调出方:");
                tvstore.setText("调入方:");
                llstore.setVisibility(View.VISIBLE);
                break;
            //开始、结束日期
            case "1000":
                // For "1000" the order-number row picks the start date into refsystemno and the
                // partner row picks the end date into supno. The discount row is shown as well.
                mFlowLayout.setVisibility(View.GONE);
                tvddhpromote.setText("开始日期:");
                llGys.setVisibility(View.VISIBLE);
                tvgysorkh.setText("结束日期:");
                llstore.setVisibility(View.GONE);
                llzhekou.setVisibility(View.VISIBLE);
                break;

        }

    }

    @Override
    public void initData() {
        // A fresh ordermain replaces whatever bill main the globals held before, so a previous
        // screen's bill does not leak in. Branch and operator start from the login settings, and
        // refsystemno starts empty, not null.
        GlobalParmeters.getGlobalParas().setCurrentBillMain(new ordermain());
        GlobalParmeters.getGlobalParas().getCurrentBillMain().setBranchno(SettingUtil.WAREHOUSE_ID);
        GlobalParmeters.getGlobalParas().getCurrentBillMain().setOperno(SettingUtil.LOGIN_USER_NO);
        GlobalParmeters.getGlobalParas().getCurrentBillMain().setRefsystemno("");
        // Takes the first matching operator row and shows it as "[no]name". With no row the label
        // keeps what initView set, but operno is still the login number.
        List<sysoperator> operatorlist = AppContext.getInstance().getDaoSession().getSysoperatorDao().queryBuilder().where(sysoperatorDao.Properties.Oper_no.eq(SettingUtil.LOGIN_USER_NO)).build().list();
        if (operatorlist != null && operatorlist.size() > 0) {
            String opertor = String.format("[%s]%s", SettingUtil.LOGIN_USER_NO, operatorlist.get(0).getOper_name());
            tvczy.setText(opertor);
        }
        // The warehouse label is resolved from the depart table by WAREHOUSE_ID. The bill main's
        // branch is already set above, whether a row matches or not.
        List<depart> departList = AppContext.getInstance().getDaoSession().getDepartDao().queryBuilder().where(departDao.Properties.Branch_no.eq(SettingUtil.WAREHOUSE_ID)).list();
        if (departList != null && departList.size() > 0) {
            String depart = String.format("[%s]%s", SettingUtil.WAREHOUSE_ID, departList.get(0).getDepart_name());
            tvck.setText(depart);
        }
        // Type "9" swaps the warehouse for the shop: the label and branchno become SHOP_ID when a
        // newsizeinfo row matches it. With no match both keep the warehouse values.
        if (typeid.equals("9")) {
            List<newsizeinfo> newsizeinfoList = AppContext.getInstance().getDaoSession().getNewsizeinfoDao().queryBuilder().where(newsizeinfoDao.Properties.Sizeid.eq(SettingUtil.SHOP_ID)).list();
            if (newsizeinfoList != null && newsizeinfoList.size() > 0) {
                String shop = String.format("[%s]%s", SettingUtil.SHOP_ID, newsizeinfoList.get(0).getSizename());
                tvck.setText(shop);
                GlobalParmeters.getGlobalParas().getCurrentBillMain().setBranchno(SettingUtil.SHOP_ID);
            }
        }
        hpUtil = new HzPyUtil();
        // Counts the bills of this type whose uploadflag is not 2 and shows the count as a badge
        // on tvpromot. A zero count adds no badge.
        long count = AppContext.getInstance().getDaoSession().getOrdermainDao().queryBuilder().where(ordermainDao.Properties.Ordertype.eq(GlobalParmeters.getGlobalParas().getBillType())).where(ordermainDao.Properties.Uploadflag.notEq(2)).count();
        if (count > 0) {
            new QBadgeView(context).bindTarget(tvpromot).setBadgeGravity(Gravity.CENTER).setBadgeNumber((int) count);

        }
        //判断区域店的仓库地点
        if (SettingUtil.isShopSingle)
        {
            tvdd.setText(cfdd[0]);
            GlobalParmeters.getGlobalParas().getCurrentBillMain().setCfdd(0);
        }
        else
        {
            // A chain shop whose SHOP_ID contains "C" starts at location 1 ("1-仓库"). Any other
            // chain shop, and every single shop, starts at 0.
            if (SettingUtil.SHOP_ID.contains("C")) {
                tvdd.setText(cfdd[1]);
                GlobalParmeters.getGlobalParas().getCurrentBillMain().setCfdd(1);
            } else {
                tvdd.setText(cfdd[0]);
                GlobalParmeters.getGlobalParas().getCurrentBillMain().setCfdd(0);
            }
        }
    }

    @Override
    public void initEvent() {
        //供应商来源选择
        findViewById(R.id.llGys).setOnClickListener(this);
        //仓库地点
        findViewById(R.id.llCk).setOnClickListener(this);
        //操作员
        findViewById(R.id.llCgy).setOnClickListener(this);
        // The next button runs dosave, which checks the header and then saves and moves on.
        findViewById(R.id.btnnext).setOnClickListener(this);
        findViewById(R.id.llstore).setOnClickListener(this);
        findViewById(R.id.llcfdd).setOnClickListener(this);
        findViewById(R.id.ivhjno).setOnClickListener(this);
        // 添加清空事件
        new TextClearSuit().addClearListener(etUserRemark, findViewById(R.id.ivRemarkClear));
        new TextClearSuit().addClearListener(tvhjname, findViewById(R.id.ivhjnameClear));
        new TextClearSuit().addClearListener(etBillOrder, findViewById(R.id.ivOrderNoClear));
        final LayoutInflater mInflater = LayoutInflater.from(context);
        // Each tag is a TextView inflated from R.layout.tv without being attached, so the flow
        // layout places it itself.
        mFlowLayout.setAdapter(new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv,
                        mFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        });
        // A tag click changes the bill main's type and name as well as the globals, so saveOrder
        // and GetBillNo use the new type. A bill number made before the switch keeps the prefix
        // and counter of the earlier type. Returning true consumes the click.
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                currentCondition = mVals[position];
                if (position==0)
                {
                    GlobalParmeters.getGlobalParas().getCurrentBillMain().setOrdertype("4");
                    GlobalParmeters.getGlobalParas().getCurrentBillMain().setOrdername("实盘单");
                    GlobalParmeters.getGlobalParas().setBillType("4");
                    GlobalParmeters.getGlobalParas().setBillName("实盘单");
                    typeid="4";
                }
                else if (position==1)
                {
                    GlobalParmeters.getGlobalParas().getCurrentBillMain().setOrdertype("45");
                    GlobalParmeters.getGlobalParas().getCurrentBillMain().setOrdername("复盘单");
                    GlobalParmeters.getGlobalParas().setBillType("45");
                    GlobalParmeters.getGlobalParas().setBillName("复盘单");
                    typeid="45";
                }
                return true;
            }
        });
        mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
            }
        });
        // Preselects the first tag visually. The type only changes when a tag is clicked or in the
        // block below.
        mFlowLayout.getAdapter().setSelectedList(0);
        // Entering as "4" writes the type and name into the fresh bill main so they match the
        // preselected tag. Entering as "45" skips this block, and the globals stay "45" until a
        // tag is clicked.
        if (typeid.equals("4"))
        {
            GlobalParmeters.getGlobalParas().getCurrentBillMain().setOrdertype("4");
            GlobalParmeters.getGlobalParas().getCurrentBillMain().setOrdername("实盘单");
            GlobalParmeters.getGlobalParas().setBillType("4");
            GlobalParmeters.getGlobalParas().setBillName("实盘单");
            typeid="4";
        }
        // The discount mode is stored in pszx: "0" for zheKou and "1" for shunJia. saveOrder sets
        // it again from the radio state for new "1000" bills.
        dscGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == zheKou.getId()) {
                    GlobalParmeters.getGlobalParas().getCurrentBillMain().setPszx("0");
                } else if (checkedId == shunJia.getId()) {
                    GlobalParmeters.getGlobalParas().getCurrentBillMain().setPszx("1");
                }

            }
        });
    }


    @Override
    public void onForwardClick(View v) {
        // The title bar's forward button opens the two-item popup: look up a bill, or create a new
        // number.
        showPopupMenu();
    }

    /**
     * Reached from the popup's second item. The type and name of the new bill main come from the
     * globals, so a tag switch made earlier in initEvent carries over into the new bill.
     */
    private void generateOrder() {
        // A second number is refused while the number field still holds text. Generating a number
        // replaces the whole bill main, keeping only the branch, operator and stock location shown.
        if (GlobalParmeters.getGlobalParas().getCurrentBillMain() != null && StringUtil.isNotEmpty(etBillOrder.getText().toString(), true)) {
            ToastUtil.showWarning(context, "请勿重复生成单号");
        } else {
            ordermain prev = GlobalParmeters.getGlobalParas().getCurrentBillMain();
            GlobalParmeters.getGlobalParas().setCurrentBillMain(new ordermain());
            if (prev != null) {
                GlobalParmeters.getGlobalParas().getCurrentBillMain().setBranchno(prev.getBranchno());
                GlobalParmeters.getGlobalParas().getCurrentBillMain().setOperno(prev.getOperno());
                GlobalParmeters.getGlobalParas().getCurrentBillMain().setCfdd(prev.getCfdd());
            }
            GlobalParmeters.getGlobalParas().getCurrentBillMain().setOrdertype(GlobalParmeters.getGlobalParas().getBillType());
            GlobalParmeters.getGlobalParas().getCurrentBillMain().setOrdername(GlobalParmeters.getGlobalParas().getBillName());
            // A fixed text is stored as the user remark. saveOrder later sets memo from the remark
            // field, not userremark.
            GlobalParmeters.getGlobalParas().getCurrentBillMain().setUserremark("pda dw2180");
            // Every GetBillNo call advances the stored counter, even if the number is later
            // discarded. An empty result leaves the field and the bill main without a number, and
            // dosave then refuses to save.
            String orderno = GetBillNo();
            if (StringUtil.isNotEmpty(orderno, true)) {
                etBillOrder.setText(orderno);
                GlobalParmeters.getGlobalParas().setWorkStatus(1);
                GlobalParmeters.getGlobalParas().getCurrentBillMain().setOrderno(orderno);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are applied. Cancelled selectors leave the labels and the bill
        // main unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case REQUEST_TO_BOTTOM_MENU:
                if (data != null) {
                    // A missing RESULT_ITEM_ID is forwarded as -1.
                    onBottomMenuItemClick(data.getIntExtra("RESULT_ITEM_ID", -1));
                }
                break;

            case REQUEST_TO_SUPPLIER: {
                // For type "9" a supplier result is ignored, because that type keeps a picked date
                // in supno.
                if (!typeid.equals("9")) {
                    String supno = data.getStringExtra(SelectBaseInfoDataActivity.NO_TAG);
                    String supname = data.getStringExtra(SelectBaseInfoDataActivity.NAME_TAG);
                    int idx = data.getIntExtra(SelectBaseInfoDataActivity.ID_TAG, 1);
                    String gys = String.format("[%s]%s", supno, supname);
                    tvgys.setText(gys);
                    GlobalParmeters.getGlobalParas().getCurrentBillMain().setSupno(supno);
                }
            }
            break;
            case REQUEST_TO_OPERATOR: {
                String supno = data.getStringExtra(SelectBaseInfoDataActivity.NO_TAG);
                String supname = data.getStringExtra(SelectBaseInfoDataActivity.NAME_TAG);
                int idx = data.getIntExtra(SelectBaseInfoDataActivity.ID_TAG, 1);
                String opertor = String.format("[%s]%s", supno, supname);
                tvczy.setText(opertor);
                GlobalParmeters.getGlobalParas().getCurrentBillMain().setOperno(supno);
            }
            break;
            // Both warehouse and department selections land here, the DepartMent selector being
            // used for type "9". Either way the chosen number becomes branchno.
            case REQUEST_TO_WAREHOUSE: {
                String supno = data.getStringExtra(SelectBaseInfoDataActivity.NO_TAG);
                String supname = data.getStringExtra(SelectBaseInfoDataActivity.NAME_TAG);
                int idx = data.getIntExtra(SelectBaseInfoDataActivity.ID_TAG, 1);
                if (typeid.equals("40")) {
                    tvck.setText(String.format("[%s]%s", supno, supname));
                    GlobalParmeters.getGlobalParas().getCurrentBillMain().setBranchno(supno);
                } else {
                    tvck.setText(String.format("[%s]%s", supno, supname));
                    GlobalParmeters.getGlobalParas().getCurrentBillMain().setBranchno(supno);
                }
            }
            break;
            case REQUEST_TO_ZHIDIAO_WAREHOUSE: {
                String supno = data.getStringExtra(SelectBaseInfoDataActivity.NO_TAG);
                String supname = data.getStringExtra(SelectBaseInfoDataActivity.NAME_TAG);
                int idx = data.getIntExtra(SelectBaseInfoDataActivity.ID_TAG, 1);
                // These are two separate ifs, not else-if. "40" stores the choice as supno, "33"
                // stores it as pszx, and any other type only discards it.
                if (typeid.equals("40")) {
                    tvgys.setText(String.format("[%s]%s", supno, supname));
                    GlobalParmeters.getGlobalParas().getCurrentBillMain().setSupno(supno);
                } if (typeid.equals("33"))
                {
                    tvgys.setText(String.format("[%s]%s", supno, supname));
                    GlobalParmeters.getGlobalParas().getCurrentBillMain().setPszx(supno);
                }
            }
            break;
            case REQUEST_TO_VIEW_BILLS: {
                // ID_TAG carries the ordermain key, which defaults to 1 when absent. A loaded row
                // without an order number is ignored, and the current bill main stays as it was.
                int idx = data.getIntExtra(SelectBaseInfoDataActivity.ID_TAG, 1);
                ordermain m = AppContext.getInstance().getDaoSession().getOrdermainDao().load((long) idx);
                if (m != null && StringUtil.isNotEmpty(m.getOrderno(), true)) {
                    // Making the loaded row current gives the bill main a non-null id, so
                    // saveOrder takes its update branch for this bill.
                    GlobalParmeters.getGlobalParas().setCurrentBillMain(m);
                    etUserRemark.setText(m.getMemo());
                    if (StringUtil.isNotEmpty(m.getOperno(), true)) {
                        List<sysoperator> operatorlist = AppContext.getInstance().getDaoSession().getSysoperatorDao().queryBuilder()
                                .where(sysoperatorDao.Properties.Oper_no.eq(m.getOperno())).build().list();
                        if (operatorlist != null && operatorlist.size() > 0) {
                            String opertor = String.format("[%s]%s", m.getOperno(), operatorlist.get(0).getOper_name());
                            tvczy.setText(opertor);
                        }
                    }
                    // For "33", "34" and "35" pszx holds a store or centre number, and its name is
                    // read from newsizeinfo.
                    if (StringUtil.isNotEmpty(m.getPszx(), true) && (typeid.equals("33") ||typeid.equals("34")|| typeid.equals("35"))) {
                        List<newsizeinfo> newsizeinfoList = AppContext.getInstance().getDaoSession().getNewsizeinfoDao().queryBuilder()
                                .where(newsizeinfoDao.Properties.Sizeid.eq(m.getPszx())).list();

                        if (newsizeinfoList != null && newsizeinfoList.size() > 0) {
                            String cangku = String.format("[%s]%s", m.getPszx(), newsizeinfoList.get(0).getSizename());
                            tvgys.setText(cangku);
                        }
                    }
                    //门店
                    if (StringUtil.isNotEmpty(m.getStoreno(), true) && (typeid.equals("33") || typeid.equals("34")|| typeid.equals("35"))) {
                        List<newsizeinfo> newsizeinfoList = AppContext.getInstance().getDaoSession().getNewsizeinfoDao().queryBuilder()
                                .where(newsizeinfoDao.Properties.Sizeid.eq(m.getStoreno())).list();
                        if (newsizeinfoList != null && newsizeinfoList.size() > 0) {
                            String menhao = String.format("[%s]%s", m.getStoreno(), newsizeinfoList.get(0).getSizename());
                            tvmd.setText(menhao);
                        }
                    }
                    //仓库地点
                    if (StringUtil.isNotEmpty(m.getBranchno(), true)) {
                        List<depart> departList = AppContext.getInstance().getDaoSession().getDepartDao().queryBuilder()
                                .where(departDao.Properties.Branch_no.eq(m.getBranchno())).list();
                        if (departList != null && departList.size() > 0) {
                            String depart = String.format("[%s]%s", m.getBranchno(), departList.get(0).getDepart_name());
                            tvck.setText(depart);
                        }
                    }
                    //供应商
                    if (StringUtil.isNotEmpty(m.getSupno(), true)) {
                        // Types "9" and "1000" show supno as plain text, because it holds a date.
                        if (typeid.equals("9")) {
                            tvgys.setText(m.getSupno());
                        }
                        if (typeid.equals("1000")) {
                            tvgys.setText(m.getSupno());
                            // The reopened bill main is m. Its pay_way is shown as the discount
                            // rate, and a pszx of "1" checks shunJia.
                            etDscRate.setText(GlobalParmeters.getGlobalParas().getCurrentBillMain().getPay_way());
                            if ("1".equals(GlobalParmeters.getGlobalParas().getCurrentBillMain().getPszx()))
                            {
                                shunJia.setChecked(true);
                            }

                        }
                        // Customers for "3" and "30" are looked up in newcolorinfo. Every other
                        // type, "9" and "1000" included, queries supplierinfo and replaces the
                        // plain text only when a row matches.
                        if (typeid.equals("3")||typeid.equals("30")) {
                            List<newcolorinfo> supplierinfoList = AppContext.getInstance().getDaoSession().getNewcolorinfoDao().queryBuilder()
                                    .where(newcolorinfoDao.Properties.Colorid.eq(m.getSupno())).list();
                            if (supplierinfoList != null && supplierinfoList.size() > 0) {
                                String gongyingshang = String.format("[%s]%s", m.getSupno(), supplierinfoList.get(0).getColorname());
                                tvgys.setText(gongyingshang);
                            }
                        }
                        else {
                            List<supplierinfo> supplierinfoList = AppContext.getInstance().getDaoSession().getSupplierinfoDao().queryBuilder()
                                    .where(supplierinfoDao.Properties.Supcust_no.eq(m.getSupno())).list();
                            if (supplierinfoList != null && supplierinfoList.size() > 0) {
                                String gongyingshang = String.format("[%s]%s", m.getSupno(), supplierinfoList.get(0).getSupcust_name());
                                tvgys.setText(gongyingshang);
                            }
                        }
                    }
                    //实复盘
                    if (typeid.equals("4")) {
                        // Reselects the tag that matches the reopened type: index 0 for "4" and
                        // index 1 for "45".
                        Set<Integer> choose = new HashSet<Integer>();
                        choose.add(0);
                        mFlowLayout.getAdapter().setSelectedList(choose);
                    }
                    if (typeid.equals("45")) {
                        Set<Integer> choose = new HashSet<Integer>();
                        choose.add(1);
                        mFlowLayout.getAdapter().setSelectedList(choose);
                    }
                    if (StringUtil.isNotEmpty(m.getOrderno(), true)) {
                        etBillOrder.setText(m.getOrderno());
                    }
                    if (StringUtil.isNotEmpty(m.getRefsystemno(), true)) {
                        tvddh.setText(m.getRefsystemno());

                    }
                    if (typeid.equals("47")) {
                        tvhjno.setText(m.getHjno());
                        tvhjname.setText(m.getHjname());
                    }
                    // This recount counts every bill of the type, without the uploadflag filter
                    // that initData applies.
                    long upCount = AppContext.getInstance().getDaoSession().getOrdermainDao().queryBuilder().where(ordermainDao.Properties.Ordertype.eq(GlobalParmeters.getGlobalParas().getBillType())).count();
                    new QBadgeView(context).bindTarget(tvpromot).setBadgeGravity(Gravity.CENTER).setBadgeNumber((int) upCount);

                }

            }
            break;
            case REQUEST_TO_DEPART: {
                String supno = data.getStringExtra(SelectBaseInfoDataActivity.NO_TAG);
                String supname = data.getStringExtra(SelectBaseInfoDataActivity.NAME_TAG);
                int idx = data.getIntExtra(SelectBaseInfoDataActivity.ID_TAG, 1);

                // The store choice is kept only for "33" and "34". Type "35" reaches its store row
                // through request code 351.
                if (typeid.equals("33") || typeid.equals("34")) {
                    tvmd.setText(String.format("[%s]%s", supno, supname));
                    GlobalParmeters.getGlobalParas().getCurrentBillMain().setStoreno(supno);
                }
            }
            break;

            case REQUEST_TO_SELECT_CAIGOUDAN: {
                String orderno = data.getStringExtra(SelectCaigoudanActivity.NO_TAG);
                // The first order with the chosen number supplies the reference, partner and
                // branch. The two rows are then disabled so the header stays tied to that order.
                List<caigoudingdan> caigoudingdanlist = AppContext.getInstance().getDaoSession().getCaigoudingdanDao().queryBuilder()
                        .where(caigoudingdanDao.Properties.Orderno.eq(orderno)).list();
                if (caigoudingdanlist != null && caigoudingdanlist.size() > 0) {
                    caigoudingdan order = caigoudingdanlist.get(0);
                    GlobalParmeters.getGlobalParas().getCurrentBillMain().setRefsystemno(order.getOrderno());
                    GlobalParmeters.getGlobalParas().getCurrentBillMain().setSupno(order.getSupno());
                    // A null branch on the order falls back to WAREHOUSE_ID on the bill main. The
                    // label is still built from the order's own branch fields.
                    if (order.getBranchno() == null) {
                        GlobalParmeters.getGlobalParas().getCurrentBillMain().setBranchno(SettingUtil.WAREHOUSE_ID);
                    } else {
                        GlobalParmeters.getGlobalParas().getCurrentBillMain().setBranchno(order.getBranchno());
                    }
                    tvgys.setText(String.format("[%s]%s", order.getSupno(), order.getSupname()));
                    tvck.setText(String.format("[%s]%s", order.getBranchno(), order.getBranchname()));
                    tvddh.setText(order.getOrderno());
                    llCk.setEnabled(false);
                    llGys.setEnabled(false);
                }

            }
            break;
            case REQUEST_TO_SELECT_GOODS_FOR_SUPPLIER: {
                String supno = data.getStringExtra("INTENT_USER_ID");
                String supname = data.getStringExtra("INTENT_DATA");
                // An empty supplier from the goods search clears both the label and supno and
                // warns, so dosave's supplier check fails until a new choice is made.
                if (StringUtil.isNotEmpty(supno, true)) {
                    tvgys.setText(String.format("[%s]%s", supno, supname));
                    GlobalParmeters.getGlobalParas().getCurrentBillMain().setSupno(supno);
                } else {
                    tvgys.setText("");
                    GlobalParmeters.getGlobalParas().getCurrentBillMain().setSupno("");
                    ToastUtil.showWarning(context, "未找到供应商信息.");
                }

            }
            break;
            case REQUEST_TO_UPDATE_START_TIME:
                if (data != null) {
                    // The list holds year, month and day, and a shorter or missing list is
                    // ignored.
                    ArrayList<Integer> result = data.getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
                    if (result == null || result.size() < 3) {
                        return;
                    }
                    int[] startTime = new int[]{1971, 0, 1};
                    int size = result.size();
                    startTime = new int[size];
                    for (int i = 0; i < size; i++) {
                        startTime[i] = result.get(i);
                    }
                    // The month is zero-based and gets +1, and both parts are padded to two
                    // digits. A list whose second and third items are 4 and 9 yields a string
                    // ending "-05-09", so all dates share one length and compare in order as
                    // strings.
                    String time = startTime[0] + "-" + String.format("%02d", startTime[1] + 1) + "-" + String.format("%02d", startTime[2]);
                    tvddh.setText(time);
                    GlobalParmeters.getGlobalParas().getCurrentBillMain().setRefsystemno(time);
                }
                break;
            case REQUEST_TO_UPDATE_END_TIME:
                if (data != null) {
                    ArrayList<Integer> result = data.getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
                    if (result == null || result.size() < 3) {
                        return;
                    }
                    int[] startTime = new int[]{1971, 0, 1};
                    int size = result.size();
                    startTime = new int[size];
                    for (int i = 0; i < size; i++) {
                        startTime[i] = result.get(i);
                    }
                    String time = startTime[0] + "-" + String.format("%02d", startTime[1] + 1) + "-" + String.format("%02d", startTime[2]);
                    tvgys.setText(time);
                    // The end date is stored in supno, and dosave compares it with refsystemno.
                    GlobalParmeters.getGlobalParas().getCurrentBillMain().setSupno(time);
                }
                break;
            case 47: {
                // The result of the Shelves selector, opened from ivhjno with request code 47,
                // fills both the shelf fields and the bill main.
                String hjno = data.getStringExtra(SelectBaseInfoDataActivity.NO_TAG);
                String hjname = data.getStringExtra(SelectBaseInfoDataActivity.NAME_TAG);
                GlobalParmeters.getGlobalParas().getCurrentBillMain().setHjno(hjno);
                GlobalParmeters.getGlobalParas().getCurrentBillMain().setHjname(hjname);
                tvhjno.setText(hjno);
                tvhjname.setText(hjname);
            }
            break;
            case 351: {
                // A store chosen for type "35" through the Customer selector (code 351) becomes
                // storeno.
                String supno = data.getStringExtra(SelectBaseInfoDataActivity.NO_TAG);
                String supname = data.getStringExtra(SelectBaseInfoDataActivity.NAME_TAG);
                int idx = data.getIntExtra(SelectBaseInfoDataActivity.ID_TAG, 1);
                tvmd.setText(String.format("[%s]%s", supno, supname));
                GlobalParmeters.getGlobalParas().getCurrentBillMain().setStoreno(supno);
            }
            break;
            case 34:
            case 35: {
                // The partner row for "34" (Branch) and "35" (Customer) returns under its own type
                // code and is stored as pszx.
                String supno = data.getStringExtra(SelectBaseInfoDataActivity.NO_TAG);
                String supname = data.getStringExtra(SelectBaseInfoDataActivity.NAME_TAG);
                int idx = data.getIntExtra(SelectBaseInfoDataActivity.ID_TAG, 1);
                tvgys.setText(String.format("[%s]%s", supno, supname));
                GlobalParmeters.getGlobalParas().getCurrentBillMain().setPszx(supno);
            }
            break;
        }
    }

    @Override
    public void onBottomMenuItemClick(int position) {
    }

    private void showPopupMenu() {
        // Two columns, two items. Position 0 browses saved bills and position 1 runs
        // generateOrder.
        PopMenu popMenu = new PopMenu.Builder().attachToActivity(context)
                .addMenuItem(new PopMenuItem("查询单号", getResources().getDrawable(R.mipmap.tabbar_compose_more)))
                .addMenuItem(new PopMenuItem("新增单号", getResources().getDrawable(R.mipmap.tabbar_compose_idea)))
                .columnCount(2).setOnItemClickListener(new PopMenuItemListener() {
                    @Override
                    public void onItemClick(PopMenu popMenu, int position) {
                        if (position == 0) {
                            openSlecotr(ESearchWhat.ViewBills, REQUEST_TO_VIEW_BILLS);
                        } else if (position == 1) {
                            generateOrder();
                        }
                    }
                })
                .build();
        popMenu.show();

    }

    /**
     * 打开基础资料选择界面
     */
    protected void openSlecotr(ESearchWhat what, int requestCode) {
        // The selector gets the kind of data to list under selectTypeKey, and its result comes
        // back to onActivityResult under requestCode.
        Intent suplistAct = new Intent(context, SelectBaseInfoDataActivity.class);
        suplistAct.putExtra(SelectBaseInfoDataActivity.selectTypeKey, what);
        startActivityForResult(suplistAct, requestCode);
    }

    /**
     * 获取新的业务单号
     */
    static String GetBillNo() {
        // Keeps one billindex counter per bill type that restarts each day, and formats it into
        // "<prefix>-<yyyyMMdd>-<index>", with the prefix from HzPyUtil.getAllFirstLetter on the
        // bill name. The first call of a day gives index 1 and the next gives 2. Empty is returned
        // only if the row cannot be read back.
        String billno = "";
        String yyyymmdd = TimeUtil.getDateTimeByPattern("yyyyMMdd");
        billindexDao indexDao = AppContext.getInstance().getDaoSession().getBillindexDao();
        QueryBuilder<billindex> qb = indexDao.queryBuilder();
        qb.where(billindexDao.Properties.Billtype.eq(GlobalParmeters.getGlobalParas().getBillType()));
        List<billindex> list = qb.list();
        if (list != null && list.size() > 0) {
            billindex ind = list.get(0);
            List<billindex> list2 = indexDao.queryBuilder().where(billindexDao.Properties.Billtype.eq(GlobalParmeters.getGlobalParas().getBillType()))
                    .where(billindexDao.Properties.Datastr.eq(yyyymmdd)).list();
            // A row already dated today is incremented. Otherwise the type's first row is reset to
            // 1 and re-dated to today. A counter left at 5 on an earlier day becomes 1, not 6.
            if (list2 != null && list2.size() > 0) {
                billindex indexdate = list2.get(0);
                indexdate.setMaxIndex(indexdate.getMaxIndex() + 1);
                indexDao.update(indexdate);
            } else {
                ind.setMaxIndex(1);
                ind.setDatastr(yyyymmdd);
                indexDao.update(ind);
            }
        } else {

            // The first number ever made for a type creates its counter row with index 1.
            billindex ind = new billindex();
            ind.setBilltype(GlobalParmeters.getGlobalParas().getBillType());
            ind.setDatastr(yyyymmdd);
            ind.setMaxIndex(1);
            indexDao.insert(ind);
        }
        // The row is read back after the write so the formatted index is the stored one.
        List<billindex> list2 = indexDao.queryBuilder().where(billindexDao.Properties.Billtype.eq(GlobalParmeters.getGlobalParas().getBillType()))
                .where(billindexDao.Properties.Datastr.eq(yyyymmdd)).list();
        if (list2 != null && list2.size() > 0) {
            // %04d pads to at least four digits: index 7 gives "0007", and index 12345 prints all
            // five digits.
            billno = String.format("%s-%s-%04d", new HzPyUtil().getAllFirstLetter(GlobalParmeters.getGlobalParas().getBillName()), yyyymmdd, list2.get(0).getMaxIndex());
        }
        return billno;
    }

    // UI消息提示框点击回调
    @Override
    public void onDialogButtonClick(int requestCode, boolean isPositive) {
        // Only a positive button on request code 0 acts, by closing the screen.
        if (!isPositive) {
            return;
        }

        switch (requestCode) {
            case 0:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * Butter Knife routes these three views here. The other clickable rows use onClick.
     */
    @OnClick({R.id.rl_add_bill, R.id.rl_browse_bill,R.id.llddh})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.rl_add_bill: {
                // Unlike generateOrder, this path neither checks the number field nor replaces the
                // bill main. Each tap takes the next index and overwrites the order number.
                String orderno = GetBillNo();
                if (StringUtil.isNotEmpty(orderno, true)) {
                    etBillOrder.setText(orderno);
                    GlobalParmeters.getGlobalParas().setWorkStatus(1);
                    GlobalParmeters.getGlobalParas().getCurrentBillMain().setOrderno(orderno);
                }
            }
            break;
            case R.id.rl_browse_bill: {
                openSlecotr(ESearchWhat.ViewBills, REQUEST_TO_VIEW_BILLS);
            }
            break;
            case R.id.llddh:{
                // For "1000" this row picks the start date, with a range from 1970-1-1 to the
                // current date. Other types pick an order or counting task, and the type is passed
                // as INTENT_ID.
                if (typeid.equals("1000")){
                    startActivityForResult(DatePickerWindow
                            .createIntent(context, new int[]{1970, 1, 1}
                                    , TimeUtil.getDateDetail(System.currentTimeMillis())), REQUEST_TO_UPDATE_START_TIME);
                }else {
                    startActivityForResult(new Intent(context, SelectCaigoudanActivity.class)
                            .putExtra("INTENT_ID", typeid), REQUEST_TO_SELECT_CAIGOUDAN);
                }
            }
            break;
        }
    }

    @Override
    public void onReturnClick(View v) {
        back();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key is consumed and goes through the same confirmation as the title bar's
        // return button.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                back();
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    private void back() {
        // The screen closes only after "确定". "取消" just dismisses the dialog, and the bill main
        // stays in the globals.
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

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onClick(View view) {
        // Each row's click opens the selector or picker that its later onActivityResult case
        // expects, chosen by typeid.
        switch (view.getId()) {
            case R.id.llGys: {
                if (typeid.equals("1000")){
                    startActivityForResult(DatePickerWindow
                            .createIntent(context, new int[]{1970, 1, 1}
                                    , TimeUtil.getDateDetail(System.currentTimeMillis())), REQUEST_TO_UPDATE_END_TIME);
                }else if (typeid.equals("9")) {
                    // Type "9" uses an in-place DatePicker limited to one year either side of
                    // today, and writes "year-month-day", as the picker gives the parts, into
                    // supno.
                    DatePicker picker = new DatePicker(this);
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
                            String date = year + "-" + month + "-" + day;
                            tvgys.setText(date);
                            GlobalParmeters.getGlobalParas().getCurrentBillMain().setSupno(date);
                        }
                    });
                    // The wheel listeners rebuild the title from the one part just moved plus the
                    // current selection of the other two.
                    picker.setOnWheelListener(new DatePicker.OnWheelListener() {
                        @Override
                        public void onYearWheeled(int index, String year) {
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
                else if (typeid.equals("33")) {
                    openSlecotr(ESearchWhat.Customer, REQUEST_TO_ZHIDIAO_WAREHOUSE);
                }  else if (typeid.equals("34")) {
                    openSlecotr(ESearchWhat.Branch, 34);

                }else if (typeid.equals("35")) {
                    openSlecotr(ESearchWhat.Customer, 35);

                } else if (typeid.equals("3") || typeid.equals("30")) {
                    openSlecotr(ESearchWhat.Supplier, REQUEST_TO_SUPPLIER);
                } else {
                    // For the remaining types the user picks a supplier directly, or finds one by
                    // scanning goods. The scan path returns under
                    // REQUEST_TO_SELECT_GOODS_FOR_SUPPLIER.
                    final String[] items = new String[]{"知道供应商》直接选择", "扫描商品匹配供应商"};
                    new QMUIDialog.MenuDialogBuilder(context)
                            .addItems(items, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // 第 which 项被选择了
                                    if (which == 0) {
                                        openSlecotr(ESearchWhat.Supplier, REQUEST_TO_SUPPLIER);
                                    } else if (which == 1) {
                                        // 扫描商品匹配供应商
                                        Intent suplistAct = new Intent(MainOrderActivity.this, SearchGoodsActivity.class);
                                        suplistAct.putExtra("INTENT_ID", "gys");
                                        startActivityForResult(suplistAct, REQUEST_TO_SELECT_GOODS_FOR_SUPPLIER);
                                    }
                                }
                            })
                            .show();
                }
            }
            break;
            case R.id.llCk: {
                // Type "9" lists departments instead of warehouses. Both return under
                // REQUEST_TO_WAREHOUSE.
                if (typeid.equals("9")) {
                    openSlecotr(ESearchWhat.DepartMent, REQUEST_TO_WAREHOUSE);
                } else {
                    openSlecotr(ESearchWhat.WareHouse, REQUEST_TO_WAREHOUSE);
                }
            }
            break;

            case R.id.llCgy:
                openSlecotr(ESearchWhat.Operator, REQUEST_TO_OPERATOR);
                break;
            case R.id.btnnext: {
                dosave();
            }
            break;
            case R.id.llstore: {
                // Type "35" chooses its receiving side from the Customer selector under code 351.
                // Other types use the Branch selector, whose result is kept only for "33" and
                // "34".
                if (typeid.equals("35")) {
                    openSlecotr(ESearchWhat.Customer, 351);

                } else {
                    openSlecotr(ESearchWhat.Branch, REQUEST_TO_DEPART);

                }
            }
            break;
            //更改仓库地点
            case R.id.llcfdd: {
                //仅单店可修改仓库地点
                if (SettingUtil.isShopSingle) {
                    // The chooser starts on the bill's current cfdd. The picked index is written
                    // back as cfdd, and its label is shown on the UI thread.
                    new QMUIDialog.CheckableDialogBuilder(getActivity())
                            .setCheckedIndex(GlobalParmeters.getGlobalParas().getCurrentBillMain().getCfdd())
                            .addItems(cfdd, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int index) {

                            final String data=cfdd[index];
                            runUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    GlobalParmeters.getGlobalParas().getCurrentBillMain().setCfdd(index);
                                    tvdd.setText(data);
                                }
                            });
                            dialog.dismiss();
                        }
                    }).show();
                } else {
                    ToastUtil.showInfo(context,"连锁店不可修改");
                }
            }
            break;
            case R.id.ivhjno:
                // The shelf selector returns under the literal code 47, handled in
                // onActivityResult.
                openSlecotr(ESearchWhat.Shelves, 47);
            break;
        }
    }

    /**
     * Runs the checks in order and stops at the first failure with a warning: a bill number first,
     * then the type's own rules, then the operator. Only when all pass does it call saveOrder.
     */
    private void dosave() {
        //验证
        if (GlobalParmeters.getGlobalParas().getCurrentBillMain() == null || !StringUtil.isNotEmpty(GlobalParmeters.getGlobalParas().getCurrentBillMain().getOrderno(), true)) {
            ToastUtil.showWarning(context, "请新建单据或者打开已有单据");
            return;
        }
        switch (typeid) {
            case "21":
            case "22":
            case "23":
            case "1":
            case "2":
            case "12":
                if (!StringUtil.isNotEmpty(GlobalParmeters.getGlobalParas().getCurrentBillMain().getSupno(), true)) {
                    ToastUtil.showWarning(context, "请先选择供应商");
                    return;
                }
                break;
            case "30":
            case "3":
                if (!StringUtil.isNotEmpty(GlobalParmeters.getGlobalParas().getCurrentBillMain().getSupno(), true)) {
                    ToastUtil.showWarning(context, "请先选择客户");
                    return;
                }
                break;
            case "45":
            case "4":
                // Counting bills never keep a partner, so supno is cleared before the checks.
                GlobalParmeters.getGlobalParas().getCurrentBillMain().setSupno("");
                if (!StringUtil.isNotEmpty(GlobalParmeters.getGlobalParas().getCurrentBillMain().getRefsystemno(), true)) {
                    ToastUtil.showWarning(context, "请先选择盘点任务.");
                    return;
                } else {
                    List<caigoudingdan> caigoudingdanlist = AppContext.getInstance().getDaoSession().getCaigoudingdanDao().queryBuilder()
                            .where(caigoudingdanDao.Properties.Orderno.eq(GlobalParmeters.getGlobalParas().getCurrentBillMain().getRefsystemno())).list();
                    if (caigoudingdanlist != null && caigoudingdanlist.size() > 0) {
                        caigoudingdan cgddob = caigoudingdanlist.get(0);
                        // A task whose opno is "2" needs a shelf. With none chosen, the shelf
                        // chooser is shown and the save stops. The hjno picked there lets the next
                        // press of the button pass this check.
                        if (cgddob.getOpno().equals("2") && !StringUtil.isNotEmpty(GlobalParmeters.getGlobalParas().getCurrentBillMain().getHjno(), true))
                        {
                            cardcodes=cgddob.getBranchname().split(";");
                            // The array is sized to the number of ";"-separated entries in the
                            // task's branchname, then filled by the loop below.
                            cardcodes=new String[cardcodes.length];
                            int i=0;
                            for (String item:cgddob.getBranchname().split(";")) {
                                // Each entry keeps the text before its first "(", so "A01(front)"
                                // becomes "A01". An entry with no "(" is kept whole.
                                int p=item.indexOf("(");
                                cardcodes[i]=p>=0?item.substring(0,p):item;
                                i++;

                            }
                            new QMUIDialog.CheckableDialogBuilder(getActivity())
                                    .setCheckedIndex(GlobalParmeters.getGlobalParas().getCurrentBillMain().getCfdd())
                                    .addItems(cardcodes, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int index) {

                                            final String data = cardcodes[index];
                                            runUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    GlobalParmeters.getGlobalParas().getCurrentBillMain().setHjno(data);
                                                    ToastUtil.showInfo(getBaseContext(), "盘点货架号："+ data);

                                                }
                                            });
                                            dialog.dismiss();
                                        }
                                    }).show();
                            // Returning here skips both the operator check and saveOrder until the
                            // shelf is chosen.
                            return;
                        }
                    }

                }
                break;
            case "47":
                // The shelf type checks the two text fields, not the bill main, because saveOrder
                // copies them in for new bills.
                if (!StringUtil.isNotEmpty(tvhjno.getText().toString(), true)) {
                    ToastUtil.showWarning(context, "请选择或者输入货架");
                    return;
                }
                if (!StringUtil.isNotEmpty(tvhjname.getText().toString(), true)) {
                    ToastUtil.showWarning(context, "请选择或者输入货架名称");
                    return;
                }
                break;
            case "1000":
                String khrq = GlobalParmeters.getGlobalParas().getCurrentBillMain().getRefsystemno();
                String jzrq = GlobalParmeters.getGlobalParas().getCurrentBillMain().getSupno();
                if (StringUtil.isNotEmpty(khrq, true) && StringUtil.isNotEmpty(jzrq, true)) {
                    // Both dates are zero-padded "yyyy-MM-dd" strings, so string order is date
                    // order. A start ending "-05-09" against an end ending "-04-30" in the same
                    // year gives a positive compareTo and is refused.
                    if (khrq.compareTo(jzrq) > 0) {
                        ToastUtil.showWarning(context, "开始日期不能大于结束日期.");
                        return;
                    }
                } else {
                    ToastUtil.showWarning(context, "开始日期|结束日期不能为空.");
                    return;
                }
                break;
            case "33":
                if (!StringUtil.isNotEmpty(GlobalParmeters.getGlobalParas().getCurrentBillMain().getPszx(), true)) {
                    ToastUtil.showWarning(context, "请选择配送中心.");
                    return;
                }
                if (!StringUtil.isNotEmpty(GlobalParmeters.getGlobalParas().getCurrentBillMain().getStoreno(), true)) {
                    ToastUtil.showWarning(context, "请选择门店.");
                    return;
                }
                break;
            case "34":
                if (!StringUtil.isNotEmpty(GlobalParmeters.getGlobalParas().getCurrentBillMain().getPszx(), true)) {
                    ToastUtil.showWarning(context, "请选择调出门店.");
                    return;
                }
                if (!StringUtil.isNotEmpty(GlobalParmeters.getGlobalParas().getCurrentBillMain().getStoreno(), true)) {
                    ToastUtil.showWarning(context, "请选择调入门店.");
                    return;
                }
                // The equality test runs only after both non-empty checks, so getStoreno cannot be
                // null here.
                if (GlobalParmeters.getGlobalParas().getCurrentBillMain().getStoreno().equals(GlobalParmeters.getGlobalParas().getCurrentBillMain().getPszx())) {
                    ToastUtil.showWarning(context, "调出、调入门店不能相同.");
                    return;
                }
                break;
            case "35":
                if (!StringUtil.isNotEmpty(GlobalParmeters.getGlobalParas().getCurrentBillMain().getPszx(), true)) {
                    ToastUtil.showWarning(context, "请选择调出方.");
                    return;
                }
                if (!StringUtil.isNotEmpty(GlobalParmeters.getGlobalParas().getCurrentBillMain().getStoreno(), true)) {
                    ToastUtil.showWarning(context, "请选择调入方.");
                    return;
                }
                if (GlobalParmeters.getGlobalParas().getCurrentBillMain().getStoreno().equals(GlobalParmeters.getGlobalParas().getCurrentBillMain().getPszx())) {
                    ToastUtil.showWarning(context, "调出、调入中心不能相同.");
                    return;
                }
                break;
        }
        if (!StringUtil.isNotEmpty(GlobalParmeters.getGlobalParas().getCurrentBillMain().getOperno(), true)) {
            ToastUtil.showWarning(context, "请先选择操作员");
            return;
        }
        saveOrder();
    }

    /**
     * 保存单据
     */
    private void saveOrder() {
        // A null id marks a bill main that has never been stored. Bills opened from the list have
        // an id and go to the update branch.
        if (GlobalParmeters.getGlobalParas().getCurrentBillMain().getId() == null) {
            // 仅1000类单据设置折扣
            if (typeid.equals("1000")) {
                String dscrate = etDscRate.getText().toString();
                // Non-numeric discount text is stored as "0".
                if (StringUtil.isNumer(dscrate)) {
                    GlobalParmeters.getGlobalParas().getCurrentBillMain().setPay_way(dscrate);
                } else {
                    GlobalParmeters.getGlobalParas().getCurrentBillMain().setPay_way("0");
                }
                if (zheKou.isChecked()) {
                    GlobalParmeters.getGlobalParas().getCurrentBillMain().setPszx("0");
                } else {
                    GlobalParmeters.getGlobalParas().getCurrentBillMain().setPszx("1");
                }

            }
            // A new bill starts with status 0 and zero totals. Type and name are copied from the
            // globals, so a late tag switch is honoured.
            GlobalParmeters.getGlobalParas().getCurrentBillMain().setOrderStatus(0);
            GlobalParmeters.getGlobalParas().getCurrentBillMain().setOrdertype(GlobalParmeters.getGlobalParas().getBillType());
            GlobalParmeters.getGlobalParas().getCurrentBillMain().setOrdername(GlobalParmeters.getGlobalParas().getBillName());
            GlobalParmeters.getGlobalParas().getCurrentBillMain().setTotalamt(0.0);
            GlobalParmeters.getGlobalParas().getCurrentBillMain().setTotalqty(0.0);
            GlobalParmeters.getGlobalParas().getCurrentBillMain().setTotalmoney(0.0);
            // When supno matches a supplierinfo row, that supplier's sale_way replaces pay_way,
            // including a rate set just above. An empty supno is stored as "", not null.
            if (StringUtil.isNotEmpty(GlobalParmeters.getGlobalParas().getCurrentBillMain().getSupno(), true)) {
                List<supplierinfo> list = AppContext.getInstance().getDaoSession().getSupplierinfoDao().queryBuilder()
                        .where(supplierinfoDao.Properties.Supcust_no.eq(GlobalParmeters.getGlobalParas().getCurrentBillMain().getSupno())).build().list();
                if (list != null && list.size() > 0) {
                    supplierinfo s = list.get(0);
                    GlobalParmeters.getGlobalParas().getCurrentBillMain().setPay_way(s.getSale_way());
                }
            } else {
                GlobalParmeters.getGlobalParas().getCurrentBillMain().setSupno("");
            }
          //保存时间
        GlobalParmeters.getGlobalParas().getCurrentBillMain().setOptime(TimeUtil.getDateTimeByPattern("yyyy-MM-dd HH:mm:ss"));
            ordermainDao nOM = AppContext.getInstance().getDaoSession().getOrdermainDao();
            // The remark field goes into memo, which the reopen path reads back into the same
            // field.
            GlobalParmeters.getGlobalParas().getCurrentBillMain().setMemo(etUserRemark.getText().toString());
            if (typeid.equals("47")) {
                GlobalParmeters.getGlobalParas().getCurrentBillMain().setHjno(tvhjno.getText().toString());
                GlobalParmeters.getGlobalParas().getCurrentBillMain().setHjname(tvhjname.getText().toString());
            }
            // The insert stores the new row, and the same object is then written again with
            // update.
            nOM.insert(GlobalParmeters.getGlobalParas().getCurrentBillMain());
            nOM.update(GlobalParmeters.getGlobalParas().getCurrentBillMain());
            // The bill type chooses the next screen, each given the bill name as INTENT_TITLE. A
            // type with no case opens nothing, but the screen still finishes.
            switch (typeid) {
                case "1":
                case "2":
                case "3":
                case "12":
                case "21":
                case "22":
                case "23":
                case "24":
                case "30":
                case "33":
                case "34":
                case "35":
                case "46":
                    toActivity(new Intent(this, DetailOrderActivity.class).putExtra("INTENT_TITLE", GlobalParmeters.getGlobalParas().getBillName()));
                    break;
                case "1000":
                    toActivity(new Intent(this, CuXiaoActivity.class).putExtra("INTENT_TITLE", GlobalParmeters.getGlobalParas().getBillName()));
                    break;
                case "47":
                    toActivity(new Intent(this, DetailOrderActivityHuoJia.class).putExtra("INTENT_TITLE", GlobalParmeters.getGlobalParas().getBillName()));
                    break;
                //实盘、复盘
                case "4":
                case "45":
                    toActivity(new Intent(this, PandianBatchScanActivity.class).putExtra("INTENT_TITLE", GlobalParmeters.getGlobalParas().getBillName()));
                    break;
                case "9":
                    toActivity(new Intent(this, UpdatePriceActivity.class).putExtra("INTENT_TITLE", GlobalParmeters.getGlobalParas().getBillName()));
                    break;
            }
            finish();
        } else {
            // An opened bill is only refreshed: pay_way from the supplier, supno and memo. Type,
            // totals, save time and the shelf fields keep their stored values.
            if (StringUtil.isNotEmpty(GlobalParmeters.getGlobalParas().getCurrentBillMain().getSupno(), true)) {
                List<supplierinfo> list = AppContext.getInstance().getDaoSession().getSupplierinfoDao().queryBuilder()
                        .where(supplierinfoDao.Properties.Supcust_no.eq(GlobalParmeters.getGlobalParas().getCurrentBillMain().getSupno())).build().list();
                if (list != null && list.size() > 0) {
                    supplierinfo s = list.get(0);
                    GlobalParmeters.getGlobalParas().getCurrentBillMain().setPay_way(s.getSale_way());
                }
            } else {
                GlobalParmeters.getGlobalParas().getCurrentBillMain().setSupno("");
            }
            GlobalParmeters.getGlobalParas().getCurrentBillMain().setMemo(etUserRemark.getText().toString());
            // Writes the reopened bill main back under its existing id.
            AppContext.getInstance().getDaoSession().getOrdermainDao().update(GlobalParmeters.getGlobalParas().getCurrentBillMain());
            switch (typeid) {
                case "1":
                case "2":
                case "3":
                case "12":
                case "21":
                case "22":
                case "23":
                case "24":
                case "30":
                case "33":
                case "34":
                case "35":
                case "46":
                    toActivity(new Intent(this, DetailOrderActivity.class).putExtra("INTENT_TITLE", GlobalParmeters.getGlobalParas().getBillName()));
                    break;
                case "1000":
                    toActivity(new Intent(this, CuXiaoActivity.class).putExtra("INTENT_TITLE", GlobalParmeters.getGlobalParas().getBillName()));
                    break;
                case "47":
                    toActivity(new Intent(this, DetailOrderActivityHuoJia.class).putExtra("INTENT_TITLE", GlobalParmeters.getGlobalParas().getBillName()));
                    break;
                //实盘、复盘
                case "4":
                case "45":
                    toActivity(new Intent(this, PandianBatchScanActivity.class).putExtra("INTENT_TITLE", GlobalParmeters.getGlobalParas().getBillName()));
                    break;
                case "9":
                    toActivity(new Intent(this, UpdatePriceActivity.class).putExtra("INTENT_TITLE", GlobalParmeters.getGlobalParas().getBillName()));
                    break;
            }
            // This screen closes after every save, so returning from the next screen does not land
            // back on it.
            finish();
        }

    }
}
