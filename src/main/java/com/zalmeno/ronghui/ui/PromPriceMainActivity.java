/*
 * Collects the settings of a discount promotion on one screen and uploads them as a single
 * PromPriceMain record. onCreate binds the views and then runs initView, initData and initEvent in
 * that order. Tapped rows either open a date picker or launch a selection activity, and
 * onActivityResult writes the result into both a label and the shared promPriceMain. Clear icons
 * null those fields again. The next button runs dosave, which validates the record, asks for
 * confirmation, and uploads on a background thread once the server host answers.
 */
package com.zalmeno.ronghui.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.zalmeno.ronghui.R;
import com.zalmeno.ronghui.application.AppContext;
import com.zalmeno.ronghui.jdbc.BussinessDataHelper;
import com.zalmeno.ronghui.localdb.gen.sysoperatorDao;
import com.zalmeno.ronghui.localdb.model.PromPriceMain;
import com.zalmeno.ronghui.localdb.model.sysoperator;
import com.zalmeno.ronghui.model.Enums;
import com.zalmeno.ronghui.util.HzPyUtil;
import com.zalmeno.ronghui.util.ToastUtil;
import com.zalmeno.ronghui.util.device.NetWorkUtils;

import java.util.List;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.ui.AlertDialog;
import zuo.biao.library.ui.BottomMenuView;
import zuo.biao.library.ui.TextClearSuit;
import zuo.biao.library.util.SettingUtil;
import zuo.biao.library.util.StringUtil;
import zuo.biao.library.util.TimeUtil;

/**
 * 某日期段、 在哪几个门店内、 哪个供应商、或哪个部门、或哪个类别，商品按折扣率优惠
 */

public class PromPriceMainActivity extends BaseActivity implements View.OnClickListener, BottomMenuView.OnBottomMenuItemClickListener, AlertDialog.OnDialogButtonClickListener {

    /**
     * Request codes given to startActivityForResult and matched again in onActivityResult.
     * Together with REQUEST_TO_BRANCH below they must stay distinct, or one selector's result
     * would be stored in another's field.
     */
    private final static int REQUEST_TO_SUPPLIER = 11;
    private final static int REQUEST_TO_OPERATOR = 12;
    private final static int REQUEST_TO_DEPART = 14;
    private final static int REQUEST_TO_CLS = 4444;

    private EditText etDscName;
    /**
     * The radio buttons feed dscType only through the change listener set in initEvent; dosave
     * never reads them directly.
     */
    RadioGroup dscGroup;
    RadioButton zheKou, shunJia;
    private EditText etDscRate;
    private EditText etRemark;
    private final static int REQUEST_TO_BRANCH = 1111;
    @Bind(R.id.llBegin)
    LinearLayout llBegin;
    @Bind(R.id.llEnd)
    LinearLayout llEnd;
    @Bind(R.id.llDscBranch)
    LinearLayout llDscBranch;
    @Bind(R.id.llDscSup)
    LinearLayout llDscSup;
    @Bind(R.id.llDscDept)
    LinearLayout llDscDept;
    @Bind(R.id.llDscCls)
    LinearLayout llDscCls;
    @Bind(R.id.llUserNo)
    LinearLayout llUserNo;
    /**
     * The one record this screen builds: created in initData, filled by pickers, selectors and
     * clear icons, and handed whole to the upload in dosave.
     */
    PromPriceMain promPriceMain;
    private TextView tvBegin, tvEnd, tvDscBranch, tvSup, tvDept, tvCls, tvUserNo;
    private HzPyUtil hpUtil;

    public static Intent createIntent(Context context) {
        return new Intent(context, PromPriceMainActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_prom);
        autoSetTitle();
        // ButterKnife.bind must run before initEvent, which sets listeners on the bound rows, and
        // initView must run before initData, which writes into tvUserNo.
        ButterKnife.bind(this);

        intent = getIntent();

        initView();
        initData();
        initEvent();

    }

    @Override
    public void initView() {

        tvBegin = (TextView) findViewById(R.id.tvBegin);
        tvEnd = (TextView) findViewById(R.id.tvEnd);
        tvDscBranch = (TextView) findViewById(R.id.tvDscBranch);
        tvSup = (TextView) findViewById(R.id.tvSup);
        tvDept = (TextView) findViewById(R.id.tvDept);
        tvCls = (TextView) findViewById(R.id.tvCls);
        tvUserNo = (TextView) findViewById(R.id.tvUserNo);
        etRemark = (EditText) findViewById(R.id.etRemark);
        etDscName = (EditText) findViewById(R.id.etDscName);
        etDscRate = (EditText) findViewById(R.id.etDscRate);
        dscGroup = (RadioGroup) findViewById(R.id.DscGroup);
        zheKou = (RadioButton) findViewById(R.id.dscZheKou);
        shunJia = (RadioButton) findViewById(R.id.dscShunJia);

        findViewById(R.id.btnnext).setOnClickListener(this);
    }

    @Override
    public void initData() {
        // A fresh record each time the activity is created, so choices from an earlier visit are
        // not carried over.
        promPriceMain = new PromPriceMain();
        // Looks up the logged-in operator by number in the local database and uses only the first
        // match. When none is found, the operator label and the record's user fields stay unset
        // until chosen through llUserNo.
        List<sysoperator> sysoperators = AppContext.getInstance().getDaoSession().getSysoperatorDao()
                .queryBuilder().where(sysoperatorDao.Properties.Oper_no.eq(SettingUtil.LOGIN_USER_NO)).build().list();
        if (sysoperators != null && sysoperators.size() > 0) {
            // Label format is [number]name; for example, number 001 with name Clerk gives
            // [001]Clerk. onActivityResult uses the same format for a chosen operator.
            String userNo = String.format("[%s]%s", SettingUtil.LOGIN_USER_NO, sysoperators.get(0).getOper_name());
            tvUserNo.setText(userNo);
            promPriceMain.setUserNo(SettingUtil.LOGIN_USER_NO);
            promPriceMain.setUserName(sysoperators.get(0).getOper_name());
        }
        hpUtil = new HzPyUtil();
    }

    @Override
    public void initEvent() {
        llBegin.setOnClickListener(this);
        llEnd.setOnClickListener(this);
        llDscBranch.setOnClickListener(this);
        llDscSup.setOnClickListener(this);
        llDscDept.setOnClickListener(this);
        llDscCls.setOnClickListener(this);
        llUserNo.setOnClickListener(this);

        // Each clear icon is handled in onClick, which nulls the matching record field as well as
        // the label. The remark and name boxes use TextClearSuit instead, which acts on the text
        // only, since those values are read from the boxes at save time.
        findViewById(R.id.ivClsClear).setOnClickListener(this);
        findViewById(R.id.ivDeptClear).setOnClickListener(this);
        findViewById(R.id.ivBranchClear).setOnClickListener(this);
        findViewById(R.id.ivSupClear).setOnClickListener(this);
        new TextClearSuit().addClearListener(etRemark, findViewById(R.id.ivRemarkClear));
        new TextClearSuit().addClearListener(etDscName, findViewById(R.id.ivNameClear));

        // Maps the checked button to dscType: the zheKou button sets 0 and the shunJia button sets
        // 1. Any other id leaves the value as it was.
        dscGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == zheKou.getId()) {
                    promPriceMain.setDscType(0);
                } else if (checkedId == shunJia.getId()) {
                    promPriceMain.setDscType(1);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled selector returns without touching the record, so the previous choice stays;
        // past this check data is read without a null test.
        if (resultCode != RESULT_OK)
            return;

        // Every selector returns its choice as a code and a name under the same two keys. For the
        // branch, supplier, department and class lists only the code is kept, shown raw in the
        // label and stored as it is.
        String code = data.getStringExtra(SelectBaseInfoDataActivity.NO_TAG);
        String name = data.getStringExtra(SelectBaseInfoDataActivity.NAME_TAG);

        switch (requestCode) {
            case REQUEST_TO_OPERATOR:
                tvUserNo.setText(String.format("[%s]%s", code, name));
                promPriceMain.setUserNo(code);
                promPriceMain.setUserName(name);
                break;
            case REQUEST_TO_BRANCH:
                tvDscBranch.setText(code);
                promPriceMain.setBranchNo(code);
                break;
            case REQUEST_TO_SUPPLIER:
                tvSup.setText(code);
                promPriceMain.setSupDsc(code);
                break;
            case REQUEST_TO_DEPART:
                tvDept.setText(code);
                promPriceMain.setDeptDsc(code);
                break;
            case REQUEST_TO_CLS:
                tvCls.setText(code);
                promPriceMain.setClsDsc(code);
                break;

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Clear icons null both the record field and its label, so the emptiness checks in
            // dosave treat that choice as not made.
            case R.id.ivBranchClear:
                promPriceMain.setBranchNo(null);
                tvDscBranch.setText(null);
                break;
            case R.id.ivSupClear:
                promPriceMain.setSupDsc(null);
                tvSup.setText(null);
                break;
            case R.id.ivDeptClear:
                promPriceMain.setDeptDsc(null);
                tvDept.setText(null);
                break;
            case R.id.ivClsClear:
                promPriceMain.setClsDsc(null);
                tvCls.setText(null);
                break;
            // Both date rows share one picker setup; the pick listener tells them apart by the
            // clicked view's id.
            case R.id.llBegin:
            case R.id.llEnd:
                DatePicker picker = new DatePicker(this);
                picker.setCanceledOnTouchOutside(true);
                picker.setUseWeight(true);
                picker.setTopPadding(ConvertUtils.toPx(this, 10));
                // The selectable window runs from one year before today to one year after, with
                // today preselected. Opened in year Y, month M, day D, the wheels span Y-1/M/D to
                // Y+1/M/D.
                picker.setRangeEnd(TimeUtil.getYear() + 1, TimeUtil.getMonth(), TimeUtil.getDay());
                picker.setRangeStart(TimeUtil.getYear() - 1, TimeUtil.getMonth(), TimeUtil.getDay());
                picker.setSelectedItem(TimeUtil.getYear(), TimeUtil.getMonth(), TimeUtil.getDay());
                picker.setResetWhileWheel(false);
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // The date is stored as the picker's year, month and day joined with
                        // hyphens; dosave compares these strings as text, not as dates.
                        String datestr = year + "-" + month + "-" + day;
                        if (v.getId() == R.id.llBegin) {
                            tvBegin.setText(datestr);
                            promPriceMain.setBeginDate(datestr);
                        } else {
                            tvEnd.setText(datestr);
                            promPriceMain.setEndDate(datestr);
                        }
                    }
                });
                // Keeps the picker title showing the full current selection while any wheel turns.
                // The moving wheel's value comes from the callback and the other two from the
                // picker.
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
                break;
            // The four scope rows open the multi-select screen and pass the current code so that
            // screen receives the existing choice. The operator row uses the single-select
            // overload with no current value.
            case R.id.llDscBranch:
                openSlecotr(Enums.ESearchWhat.Branch, REQUEST_TO_BRANCH, promPriceMain.getBranchNo());
                break;
            case R.id.llDscSup:
                openSlecotr(Enums.ESearchWhat.Supplier, REQUEST_TO_SUPPLIER, promPriceMain.getSupDsc());
                break;
            case R.id.llDscDept:
                openSlecotr(Enums.ESearchWhat.DepartMent, REQUEST_TO_DEPART, promPriceMain.getDeptDsc());
                break;
            case R.id.llDscCls:
                openSlecotr(Enums.ESearchWhat.ItemClass, REQUEST_TO_CLS, promPriceMain.getClsDsc());
                break;
            case R.id.llUserNo:
                openSlecotr(Enums.ESearchWhat.Operator, REQUEST_TO_OPERATOR);
                break;
            case R.id.btnnext:
                dosave();
                break;
        }
    }

    /**
     * Runs the checks in order (name, both dates, date order, at least one of class, department or
     * supplier, branch, then the rate) and stops at the first failure with a toast. Only after
     * every check passes are rate, memo and name copied into promPriceMain.
     */
    private void dosave() {
        String begin = promPriceMain.getBeginDate();
        String end = promPriceMain.getEndDate();
        String diffName = etDscName.getText().toString();
        if (!StringUtil.isNotEmpty(diffName, true)) {
            ToastUtil.showError(context, "方案名称不能为空");
            return;
        }
        if (!StringUtil.isNotEmpty(begin, true) ||
                !StringUtil.isNotEmpty(end, true)) {
            ToastUtil.showWarning(context, "开始日期|结束日期不能为空.");
            return;
        }
        // compareTo is a character-by-character String comparison. Equal strings give 0 and pass,
        // so a promotion whose begin and end are the same day is accepted.
        if (begin.compareTo(end) > 0) {
            ToastUtil.showWarning(context, "开始日期不能大于结束日期.");
            return;
        }
        // Branch is not one of the three scope choices; it is checked separately below and is
        // always required.
        if (!StringUtil.isNotEmpty(promPriceMain.getClsDsc(), true) &&
                !StringUtil.isNotEmpty(promPriceMain.getDeptDsc(), true) &&
                !StringUtil.isNotEmpty(promPriceMain.getSupDsc(), true)) {
            ToastUtil.showError(context, "至少选择一项优惠范围");
            return;
        }
        if (!StringUtil.isNotEmpty(promPriceMain.getBranchNo(), true)) {
            ToastUtil.showError(context, "请选择生效机构");
            return;
        }
        String strDscRate = etDscRate.getText().toString();
        // Blank rate text is caught here so it gets its own message; parseDouble would otherwise
        // throw on it as well.
        if (!StringUtil.isNotEmpty(strDscRate, true)) {
            ToastUtil.showError(context, "折扣率不能为空");
            etDscRate.requestFocus();
            return;
        }
        // Text that is not numeric is refused with a message before the dialog appears.
        Double dscRate;
        try {
            dscRate = Double.parseDouble(strDscRate);
        } catch (NumberFormatException e) {
            ToastUtil.showError(context, "折扣率格式不正确");
            etDscRate.requestFocus();
            return;
        }
        // The record is filled before the confirmation dialog, so cancelling still leaves these
        // values on it; the next save overwrites them.
        promPriceMain.setDscRate(dscRate);
        promPriceMain.setMemo(etRemark.getText().toString());
        promPriceMain.setDscName(diffName);
        System.out.println(promPriceMain.toString());
        // Upload happens only through the confirm action; cancel just closes the dialog and the
        // screen keeps its entries.
        new QMUIDialog.MessageDialogBuilder(context)
                .setMessage("是否直接上传业务单据.")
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
                        showProgressDialog("上传中...");
                        // Network work runs off the UI thread; result toasts and the progress
                        // dismissal are posted back with runUiThread.
                        runThread("Upload", new Runnable() {
                            @Override
                            public void run() {
                                // Probes the configured server address and database port first,
                                // with a timeout argument of 1000. DB_SERVER_PORT must hold a
                                // parsable integer, or parseInt throws here.
                                if (NetWorkUtils.isHostConnectable(SettingUtil.SERVER_IP_ADDRESS,
                                        Integer.parseInt(SettingUtil.DB_SERVER_PORT), 1000,
                                        getActivity().getApplicationContext())) {
                                    BussinessDataHelper dataHelper = new BussinessDataHelper();
                                    try {
                                        // On success the toast shows the string returned by
                                        // uploadZuHeCuXiao as the document number. Any exception
                                        // is printed and its message shown instead.
                                        String finalResult = dataHelper.uploadZuHeCuXiao(promPriceMain);
                                        runUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUtil.showSuccess(context, "上传完成单号:" + finalResult);
                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        runUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUtil.showError(context, "出错了" + e.getMessage());
                                            }
                                        });
                                    }
                                } else {
                                    ToastUtil.showWarning(context, "网络不可用:请到我的单据手动上传单据.");
                                }
                                // Runs after both branches of the reachability check, so the
                                // progress dialog opened above closes on success, on failure and
                                // on an unreachable host.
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

    /**
     * Single-choice selector: opens SelectBaseInfoDataActivity with only the search type; used for
     * the operator.
     */
    protected void openSlecotr(Enums.ESearchWhat type, int requestCode) {
        startActivityForResult(new Intent(context,
                SelectBaseInfoDataActivity.class).putExtra(SelectBaseInfoDataActivity.selectTypeKey, type), requestCode);
    }

    /**
     * Multi-choice selector: opens SelectMutilDataActivity with the search type and the current
     * code under the key data, which is null when nothing has been chosen yet.
     */
    protected void openSlecotr(Enums.ESearchWhat type, int requestCode, String data) {
        startActivityForResult(new Intent(context,
                SelectMutilDataActivity.class).putExtra(SelectMutilDataActivity.selectTypeKey, type).putExtra("data", data), requestCode);
    }

    @Override
    public void onBottomMenuItemClick(int position) {
    }

    /**
     * Only a positive press on the button at position 0 closes the screen; other positions and
     * negative presses do nothing.
     */
    @Override
    public void onDialogButtonClick(int position, boolean isPositive) {
        if (!isPositive) {
            return;
        }
        switch (position) {
            case 0:
                finish();
                break;
        }
    }

    @Override
    public void onReturnClick(View v) {
        back();
    }

    /**
     * The back key is consumed here and routed through the confirmation in back(), so it never
     * reaches super and never closes the screen directly.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                back();
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * 返回
     */
    private void back() {
        // Both the title-bar return and the back key end here. finish runs only from the confirm
        // action, which drops the unsaved record.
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

    /**
     * Returns this activity; back and the reachability probe use it for a context.
     */
    @Override
    public Activity getActivity() {
        return this;
    }


}
