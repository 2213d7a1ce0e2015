/*
 * Screen for building an order-list filter. Tapping a row opens a bottom menu of bill types or
 * bill statuses, or a date picker for the start or end date. onActivityResult uses the request
 * code sent with each launch to map the returned index or date list onto the matching label. The
 * clear button empties four of the labels. The filter button returns the label texts under the
 * *_TAG keys with RESULT_OK and finishes.
 */
package com.zalmeno.ronghui.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalmeno.ronghui.R;

import java.util.ArrayList;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.ui.BottomMenuWindow;
import zuo.biao.library.ui.DatePickerWindow;
import zuo.biao.library.util.TimeUtil;

public class MyOrderFilterActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 开始日期
     */
    public static String STARTTIME_TAG = "STARTTIME_TAG";
    /**
     * 结束日期
     */
    public static String ENDTIME_TAG = "ENDTIME_TAG";
    /**
     * 单据类型
     */
    public static String BILLTYPE_TAG = "BILLTYPE_TAG";
    /**
     * 单据状态
     */
    public static String BILLSTATUS_TAG = "BILLSTATUS_TAG";

    /**
     * 单据号
     */
    public static String BILLNO_TAG = "BILLNO_TAG";
    /**
     * 单据类型
     */
    private static final String BILL_TYPES[] = {"商品采购", "商品验收", "采购退货", "实盘单", "复盘单", "价签采集"};
    /**
     * 单据状态
     */
    private static final String BILL_STATUS[] = {"已上传", "未上传"};
    public static final String INTENT_RANGE = "INTENT_RANGE";
    /**
     * Request codes passed to toActivity; onActivityResult switches on them to decide which label
     * the returned value fills.
     */
    private static final int REQUEST_TO_BILLTYPES_BOTTOM = 1;
    private static final int REQUEST_TO_BILLSTATUS_BOTTOM = 2;
    private static final int REQUEST_TO_STARTTIME_BOTTOM = 3;
    private static final int REQUEST_TO_ENDTIME_BOTTOM = 4;
    private static final int REQUEST_TO_BILLNO_BOTTOM = 4;

    /**
     * These labels hold the current choices; their text, empty when nothing was picked or after
     * clearing, is exactly what the filter button returns.
     */
    private TextView tvbilltype;
    private TextView tvbillstatus;
    private TextView tvstarttime;
    private TextView tvendtime;
    private TextView tvbillno;


    /**
     * Builds the intent that opens this screen, carrying the range under INTENT_RANGE.
     */
    public static Intent createIntent(Context context, int range) {
        return new Intent(context, MyOrderFilterActivity.class).putExtra(INTENT_RANGE, range);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_filter);
        initView();
        initData();
        initEvent();
    }


    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * 初始化视图控件
     */
    @Override
    public void initView() {
        tvbilltype = (TextView) findViewById(R.id.tvBillType);
        tvbillstatus = (TextView) findViewById(R.id.tvBillStatus);
        tvstarttime = (TextView) findViewById(R.id.tvStartTime);
        tvendtime = (TextView) findViewById(R.id.tvEndTime);
        tvbillno = (TextView) findViewById(R.id.tvBillNo);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {

    }

    /**
     * 初始化事件
     */
    @Override
    public void initEvent() {
        // The whole row containers take the clicks, not just the labels inside them.
        findViewById(R.id.llBillType).setOnClickListener(this);
        findViewById(R.id.llBillStatus).setOnClickListener(this);
        findViewById(R.id.llStartTime).setOnClickListener(this);
        findViewById(R.id.llEndTime).setOnClickListener(this);
        findViewById(R.id.tv_clear_filter).setOnClickListener(this);
        findViewById(R.id.btn_filter).setOnClickListener(this);
        findViewById(R.id.llBillNo).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llBillType:
                /**单据类型*/
                toActivity(BottomMenuWindow.createIntent(context, BILL_TYPES)
                        .putExtra("INTENT_TITLE", "选择单据类型"), REQUEST_TO_BILLTYPES_BOTTOM, false);
                break;
            case R.id.llBillNo:
                /**单据号*/

                break;
            case R.id.llBillStatus:
                /**单据状态*/
                toActivity(BottomMenuWindow.createIntent(context, BILL_STATUS)
                        .putExtra("INTENT_TITLE", "选择单据状态"), REQUEST_TO_BILLSTATUS_BOTTOM, false);
                break;
            case R.id.llStartTime:
                /**开始日期*/
                int[] today = TimeUtil.getDateDetail(System.currentTimeMillis());

                toActivity(DatePickerWindow.createIntent(context, new int[]{1971, 0, 1}, today), REQUEST_TO_STARTTIME_BOTTOM, false);
                break;
            case R.id.llEndTime:
                /**结束日期*/
                today = TimeUtil.getDateDetail(System.currentTimeMillis());

                toActivity(DatePickerWindow.createIntent(context, new int[]{1971, 0, 1}, today), REQUEST_TO_ENDTIME_BOTTOM, false);
                break;
            // Clears status, type and both dates; the bill number label is left as it is.
            case R.id.tv_clear_filter:
                tvbillstatus.setText("");
                tvbilltype.setText("");
                tvstarttime.setText("");
                tvendtime.setText("");
                break;
            // Returns all four labels as strings, empty ones included, so the caller gets every
            // key even when a filter is not set.
            case R.id.btn_filter:
                intent = new Intent();
                intent.putExtra(BILLSTATUS_TAG, tvbillstatus.getText().toString());
                intent.putExtra(BILLTYPE_TAG, tvbilltype.getText().toString());
                intent.putExtra(ENDTIME_TAG, tvendtime.getText().toString());
                intent.putExtra(STARTTIME_TAG, tvstarttime.getText().toString());
                setResult(Activity.RESULT_OK, intent);
                finish();
            // The filter case reaches this default, which only breaks, after finish has been
            // called.
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns without RESULT_OK, so the labels keep their previous text.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {

            case REQUEST_TO_BILLTYPES_BOTTOM:
                if (data != null) {
                    // The -1 default for a missing extra, and any position outside the array, fail
                    // the bounds check and leave the label unchanged.
                    int position = data.getIntExtra("RESULT_ITEM_ID", -1);
                    if (position >= 0 && position < BILL_TYPES.length) {
                        tvbilltype.setText(BILL_TYPES[position]);
                    }
                }
                break;
            case REQUEST_TO_BILLSTATUS_BOTTOM:
                if (data != null) {
                    int position = data.getIntExtra("RESULT_ITEM_ID", -1);
                    if (position >= 0 && position < BILL_STATUS.length) {
                        tvbillstatus.setText(BILL_STATUS[position]);
                    }

                }
                break;
            case REQUEST_TO_STARTTIME_BOTTOM:
                if (data != null) {
                    ArrayList<Integer> dateDetail = data.getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
                    // At least year, month and day are needed; any extra elements are copied but
                    // not used.
                    if (dateDetail != null && dateDetail.size() >= 3) {
                        int date[] = new int[]{1971, 0, 1};
                        int[] birthdayDates = new int[dateDetail.size()];
                        for (int i = 0; i < dateDetail.size(); i++) {

                            birthdayDates[i] = dateDetail.get(i).intValue();

                        }

                        // Adds 1 to the zero-based month and pads month and day to two digits, so
                        // month index 0 prints as "01" and day 5 as "05".
                        String dateString = String.format("%d-%02d-%02d", birthdayDates[0], birthdayDates[1] + 1, birthdayDates[2]);
                        tvstarttime.setText(dateString);
                    }
                }
                break;
            case REQUEST_TO_ENDTIME_BOTTOM:
                if (data != null) {
                    ArrayList<Integer> dateDetail = data.getIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST");
                    if (dateDetail != null && dateDetail.size() >= 3) {
                        int date[] = new int[]{1971, 0, 1};
                        int[] birthdayDates = new int[dateDetail.size()];
                        for (int i = 0; i < dateDetail.size(); i++) {

                            birthdayDates[i] = dateDetail.get(i).intValue();

                        }
                        // Formatted the same way as the start date, so both labels share one
                        // format.
                        String dateString = String.format("%d-%02d-%02d", birthdayDates[0], birthdayDates[1] + 1, birthdayDates[2]);

                        /*保存结束日期*/
                        tvendtime.setText(dateString);
                    }
                }
                break;
            default:
                break;
        }
    }
}
