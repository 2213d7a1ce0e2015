/*
 * Lets the user choose one of four bill types and then opens the scanning screen for it. Each tap
 * on a bill row makes the same three writes to the shared GlobalParmeters object: work status 0, a
 * bill type code and a bill name. Only after those writes does it start ScanAllInOneActivity, so
 * the settings are already stored when the new activity is created. onCreate inflates the layout
 * before calling initEvent, because the listeners are attached with findViewById, which needs the
 * layout.
 */
package com.zalmeno.ronghui.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalmeno.ronghui.R;
import com.zalmeno.ronghui.application.GlobalParmeters;

import zuo.biao.library.base.BaseActivity;

public class SelectSystemBillsTypeActivity extends BaseActivity implements View.OnClickListener{
    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        // All five rows share this activity as their listener, and onClick tells them apart by
        // view id.
        findViewById(R.id.llCaiGouJiHua).setOnClickListener(this);
        findViewById(R.id.llYanShouRuKu).setOnClickListener(this);
        findViewById(R.id.llCaiGouTuiHuo).setOnClickListener(this);
        findViewById(R.id.llPanDianLuRu).setOnClickListener(this);
        findViewById(R.id.llReturn).setOnClickListener(this);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_system_bills_type);
        initView();
        initData();
        initEvent();
    }

    @Override
    public void onClick(View v) {
        // The codes are "1" for llCaiGouJiHua, "0" for llYanShouRuKu, "2" for llCaiGouTuiHuo and
        // "3" for llPanDianLuRu, each paired with its own bill name.
        switch (v.getId()){
            case R.id.llCaiGouJiHua:
                GlobalParmeters.getGlobalParas().setWorkStatus(0);
                GlobalParmeters.getGlobalParas().setBillType("1");
                GlobalParmeters.getGlobalParas().setBillName("采购计划单");
                toActivity(new Intent(this, ScanAllInOneActivity.class));
                break;
            case R.id.llYanShouRuKu:
                GlobalParmeters.getGlobalParas().setWorkStatus(0);
                GlobalParmeters.getGlobalParas().setBillType("0");
                GlobalParmeters.getGlobalParas().setBillName("验收入库单");
                toActivity(new Intent(this, ScanAllInOneActivity.class));
                break;
            case R.id.llCaiGouTuiHuo:
                GlobalParmeters.getGlobalParas().setWorkStatus(0);
                GlobalParmeters.getGlobalParas().setBillType("2");
                GlobalParmeters.getGlobalParas().setBillName("采购退货单");
                toActivity(new Intent(this, ScanAllInOneActivity.class));
                break;
            case R.id.llPanDianLuRu:
                GlobalParmeters.getGlobalParas().setWorkStatus(0);
                GlobalParmeters.getGlobalParas().setBillType("3");
                GlobalParmeters.getGlobalParas().setBillName("盘点录入单");
                toActivity(new Intent(this, ScanAllInOneActivity.class));
                break;
            // The back row is handed to the base class's onReturnClick instead of starting an
            // activity.
            case R.id.llReturn:
                this.onReturnClick(v);
                break;
            default:
                break;
        }
    }
}
