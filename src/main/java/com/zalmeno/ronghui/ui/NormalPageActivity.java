/*
 * An activity that only shows the activity_normal_page layout; its init hooks are empty and
 * getActivity returns itself.
 */
package com.zalmeno.ronghui.ui;

import android.app.Activity;
import android.os.Bundle;

import com.zalmeno.ronghui.R;

import zuo.biao.library.base.BaseActivity;

public class NormalPageActivity extends BaseActivity {
    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_normal_page);
    }
}
