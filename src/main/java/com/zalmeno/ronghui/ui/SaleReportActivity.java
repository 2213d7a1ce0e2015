/*
 * Inflates the sale report layout in onCreate. The BaseActivity hooks initView, initData and
 * initEvent are overridden with empty bodies, and onCreate does not call them.
 */
package com.zalmeno.ronghui.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import com.zalmeno.ronghui.R;
import com.zalmeno.ronghui.localdb.model.items;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import zuo.biao.library.base.BaseActivity;

public class SaleReportActivity extends BaseActivity {
    private TagFlowLayout mFlowLayout;
    private EditText etBarcode;
    private List<items> dataSource;
    /**
     * Time-range labels, from yesterday through one year, ending with a custom choice.
     */
    private String[] mVals = {"昨天", "今天", "一周", "一月", "半年", "一年", "自定义"};
    public static String PRODUCT_ID_TAG = "PRODUCT_ID_TAG";
    /**
     * Search condition starts at the name option.
     */
    private String currentCondition="名称";
    private int enterCount=1;
    private static final String TAG = "SaleReportActivity";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_report);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }



}
