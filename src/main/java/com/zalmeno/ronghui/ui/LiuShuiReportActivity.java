/*
 * Shows a sales flow report as a list with a total amount, either for today or for a chosen date
 * range. ButterKnife binds the views in onCreate, and onViewClicked switches between today mode
 * and range mode, opens date pickers that fill the start and end labels, and runs the search. Each
 * search loads rows through SyncBaseDataService on a background thread into the shared itemList
 * field. Then, on the UI thread, it refreshes the adapter and adds each row's sale total into the
 * summary label. Leaving goes through a confirmation dialog, whether from the return button or the
 * back key.
 */
package com.zalmeno.ronghui.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.zalmeno.ronghui.R;
import com.zalmeno.ronghui.adapter.LiuShuiInfoAdapter;
import com.zalmeno.ronghui.jdbc.SyncBaseDataService;
import com.zalmeno.ronghui.model.LiushuiInfo;
import com.zalmeno.ronghui.view.LiuShuiInfoView;

import java.util.List;

import zuo.biao.library.base.BaseHttpSwipeMenuListViewActivity;
import zuo.biao.library.interfaces.AdapterCallBackEx;
import zuo.biao.library.util.SettingUtil;
import zuo.biao.library.util.TimeUtil;

/**
 * Rows are LiushuiInfo items shown by LiuShuiInfoView inside a LiuShuiInfoAdapter; the inherited
 * adapter field is what both search paths refresh.
 */
public class LiuShuiReportActivity extends BaseHttpSwipeMenuListViewActivity<LiushuiInfo, LiuShuiInfoView, LiuShuiInfoAdapter> {


    /**
     * 页面跳转
     */
    public static Intent createIntent(Context context ) {
        // The intent carries no extras, because the mode and dates are all chosen on this screen.
        return new Intent(context, LiuShuiReportActivity.class);
    }

    @Bind(R.id.cb_check_today)
    CheckBox cbCheckToday;
    @Bind(R.id.tvstartdate)
    TextView tvstartdate;
    @Bind(R.id.tvenddate)
    TextView tvenddate;
    @Bind(R.id.llstartdate)
    LinearLayout llstartdate;
    @Bind(R.id.llenddate)
    LinearLayout llenddate;
    @Bind(R.id.tvSummary)
    TextView tvSummary;
    @Bind(R.id.tvorg)
    TextView tvorg;
    /**
     * True while the today box is ticked; it decides whether the search loads today's live summary
     * or the month tables for the picked range.
     */
    private boolean isTodayRpt=true;
    /**
     * Created in initData, so it is null until onCreate has run that far.
     */
    private SyncBaseDataService dbHelper;
    /**
     * Written by each search on the worker thread and read afterwards on the UI thread; it keeps
     * the last result.
     */
    private  List<LiushuiInfo> itemList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, or the binder cannot find the ids.
        setContentView(R.layout.activity_liu_shui_report);
        ButterKnife.bind(this);
        // These run after binding because initView writes to bound views, and the searches need
        // dbHelper from initData.
        initView();
        initData();
        initEvent();
    }


    @Override
    public void initView() {//必须调用
        super.initView();
        // Starts in today mode each time, so the ticked box, hidden date rows and field agree.
        isTodayRpt=true;
        cbCheckToday.setChecked(isTodayRpt);
        llstartdate.setVisibility(View.GONE);
        llenddate.setVisibility(View.GONE);
        tvSummary.setText("总金额:"+ 0 );
        // The org label is set only here, so it keeps saying today's report even after switching
        // to range mode.
        tvorg.setText(String.format("组织机构:%s 今日报表",SettingUtil.SHOP_ID));

    }


    /**设置列表
     */
    public void setList(final List<LiushuiInfo> list) {
        // Supplies the callbacks the base class uses to build the adapter and load the given list
        // into it.
        setList(new AdapterCallBackEx<LiuShuiInfoAdapter>() {

            @Override
            public LiuShuiInfoAdapter createAdapter() {
                return new LiuShuiInfoAdapter(context);
            }

            @Override
            public void refreshAdapter() {
                adapter.refresh(list);
            }
        });
    }

    @Override
    public void initData() {//必须调用
        super.initData();
        dbHelper=new SyncBaseDataService();

    }

    @Override
    public void initEvent() {//必须调用
        super.initEvent();
    }

    @Override
    public Activity getActivity() {
        // back() uses this as the dialog's context.
        return this;
    }

    @Override
    public void getListAsync(int page) {

    }

    @Override
    public List<LiushuiInfo> parseArray(String json) {
        return null;
    }


    @OnClick({R.id.cb_check_today, R.id.llstartdate, R.id.llenddate,R.id.tvsearch})
    public void onViewClicked(View view) {
        // Reached both from the binder's listeners and the @OnClick ids; the switch picks the
        // action by the clicked view's id.
        switch (view.getId()) {
            case R.id.cb_check_today:
                // The box has already toggled when the click arrives, so the new state decides
                // which date rows show.
                isTodayRpt=cbCheckToday.isChecked();
                if (isTodayRpt)
                {
                    llenddate.setVisibility(View.GONE);
                    llstartdate.setVisibility(View.GONE);
                }else{
                    llstartdate.setVisibility(View.VISIBLE);
                    llenddate.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.llstartdate:
                final DatePicker picker = new DatePicker(this);
                picker.setCanceledOnTouchOutside(true);
                picker.setUseWeight(true);
                picker.setTopPadding(ConvertUtils.toPx(this, 10));
                // The range runs from one year before to one year after today's year, month and
                // day as TimeUtil gives them, with today preselected.
                picker.setRangeEnd(TimeUtil.getYear()+1, TimeUtil.getMonth(), TimeUtil.getDay());
                picker.setRangeStart(TimeUtil.getYear()-1, TimeUtil.getMonth(), TimeUtil.getDay());
                picker.setSelectedItem(TimeUtil.getYear(), TimeUtil.getMonth(), TimeUtil.getDay());
                picker.setResetWhileWheel(false);
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // The dashed form is what the search later strips to get the month table
                        // suffix.
                        String selecteddate = year + "-" + month + "-" + day;
                        tvstartdate.setText(selecteddate);
                    }
                });
                // While the wheels move, the title shows the live date: the moved wheel's new
                // value plus the others' current selections.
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
            case R.id.llenddate:
                // Same setup as the start picker, but the chosen date goes to tvenddate.
                final DatePicker picker1 = new DatePicker(this);
                picker1.setCanceledOnTouchOutside(true);
                picker1.setUseWeight(true);
                picker1.setTopPadding(ConvertUtils.toPx(this, 10));
                picker1.setRangeEnd(TimeUtil.getYear()+1, TimeUtil.getMonth(), TimeUtil.getDay());
                picker1.setRangeStart(TimeUtil.getYear()-1, TimeUtil.getMonth(), TimeUtil.getDay());
                picker1.setSelectedItem(TimeUtil.getYear(), TimeUtil.getMonth(), TimeUtil.getDay());
                picker1.setResetWhileWheel(false);
                picker1.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        String selecteddate = year + "-" + month + "-" + day;
                        tvenddate.setText(selecteddate);
                    }
                });
                picker1.setOnWheelListener(new DatePicker.OnWheelListener() {
                    @Override
                    public void onYearWheeled(int index, String year) {
                        picker1.setTitleText(year + "-" + picker1.getSelectedMonth() + "-" + picker1.getSelectedDay());
                    }

                    @Override
                    public void onMonthWheeled(int index, String month) {
                        picker1.setTitleText(picker1.getSelectedYear() + "-" + month + "-" + picker1.getSelectedDay());
                    }

                    @Override
                    public void onDayWheeled(int index, String day) {
                        picker1.setTitleText(picker1.getSelectedYear() + "-" + picker1.getSelectedMonth() + "-" + day);
                    }
                });
                picker1.show();
                break;
            case R.id.tvsearch:
                if (isTodayRpt)
                {//查询本日实时数据
                    // Today mode ignores both date labels.
                    getToday();
                }else{
                    //查询历史数据
                    String startdate =tvstartdate.getText().toString();
                    // The table suffix is the first six digits of the start date with dashes
                    // removed, so "2024-03-15" gives "Total202403" and "Pay202403"; a start date
                    // shorter than six digits after removing dashes runs no search.
                    // Each later month up to the end date's adds its tables to the ones read.
                    if (startdate.replace("-","").length()<6)
                    {
                        break;
                    }
                    String totaltablename="Total"+ startdate.replace("-","").substring(0,6);
                    String saletablename="Pay"+startdate.replace("-","").substring(0,6);;
                    // An end label with fewer than six digits after dropping dashes makes
                    // lastmonth fall back to the start month, so only the start month's tables are
                    // read.
                    String enddate =tvenddate.getText().toString();
                    String month = startdate.replace("-","").substring(0,6);
                    String lastmonth = enddate.replace("-","").length()>=6 ? enddate.replace("-","").substring(0,6) : month;
                    // For six-digit yyyyMM strings, string order matches date order; an end month
                    // at or before the start month skips the loop.
                    while (month.compareTo(lastmonth)<0) {
                        // December rolls into the next year's January, so 202412 becomes 202501,
                        // while other months just add one, so 202403 becomes 202404.
                        month = month.endsWith("12") ? (Integer.parseInt(month.substring(0,4))+1)+"01" : String.valueOf(Integer.parseInt(month)+1);
                        // For example, a start of 2024-11-20 and an end of 2025-01-05 give
                        // Total202411 union all select * from Total202412 union all select * from
                        // Total202501.
                        totaltablename += " union all select * from Total"+month;
                        saletablename += " union all select * from Pay"+month;
                    }
                    // Each union is wrapped as a derived table aliased t and p, and the raw label
                    // texts pass on as the date bounds.
                    getHistoryToday("(select * from "+totaltablename+") t","(select * from "+saletablename+") p",startdate,enddate);
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onReturnClick(View v) {
        // The toolbar return button asks for confirmation just like the back key.
        back();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key opens the dialog and returns true, so the system never handles it; other
        // keys go to the superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                back();
            }
            break;
            default:
                return super.onKeyUp(keyCode, event);
        }
        return true;
    }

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
                        // The activity closes only on the confirm action; the cancel action just
                        // dismisses.
                        finish();
                    }
                })
                .show();
    }


    private void getToday() {
        // The progress dialog opens before the thread starts and is dismissed on the UI thread in
        // every case.
        showProgressDialog(R.string.loading);

        runThread("liushui", new Runnable() {
            @Override
            public void run() {
                // The query runs off the UI thread, and the result reaches the UI thread through
                // the itemList field.
                itemList=dbHelper.GetTodaySaleSummary();
                //加载数据到单据列表项
                runUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        // A null result leaves the list and the total label as they were.
                        if (itemList !=null)
                        {
                            adapter.refresh(itemList);
                           //计算金额
                            double totalmoney=0;
                            if(itemList!=null && itemList.size()>0)
                            {
                                for (int i = 0, length = itemList.size(); i < length; i++) {
                                    // parseDouble throws on a sale total that is not a number,
                                    // which stops the loop before the label is set.
                                    totalmoney+=Double.parseDouble(itemList.get(i).getSaleTotal());
                                }
                            }
                            // Two decimals are shown, so row totals of 12.5 and 7.25 display as
                            // 19.75.
                            tvSummary.setText(String.format("总金额:%.2f", totalmoney));
                        }
                    }
                });
            }
        });
    }

    /**
     * The two table arguments are the aliased derived tables built in onViewClicked, and start and
     * end are the date label texts.
     */
    private void getHistoryToday(final String totaltablename,final String paytablename,final String start,final String end ) {
        showProgressDialog(R.string.loading);
        runThread("liushui", new Runnable() {
            @Override
            public void run() {
                // Same flow as getToday, but the rows come from the month tables for the range.
                itemList=dbHelper.GetHistorySaleSummary(totaltablename,paytablename,start,end);

                //加载单据列表项
                runUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        if (itemList !=null)
                        {
                            adapter.refresh(itemList);
                            //计算金额
                            double totalmoney=0;
                            if(itemList!=null && itemList.size()>0)
                            {
                                for (int i = 0, length = itemList.size(); i < length; i++) {
                                    // Each row's sale total is added the same way as in getToday,
                                    // with the same failure on a value that is not a number.
                                    totalmoney+=Double.parseDouble(itemList.get(i).getSaleTotal());
                                }
                            }
                            tvSummary.setText(String.format("总金额:%.2f", totalmoney));
                        }

                    }
                });
            }
        });

    }
}
