/*
 * Lists the settings pages under a title taken from INTENT_TITLE, or 系统设置 when none is given, and
 * opens the page for the tapped row. Rows map to targets by position, so NAMES and the switch in
 * onItemClick must stay in the same order.
 */
package com.zalmeno.ronghui.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zalmeno.ronghui.R;

import zuo.biao.library.base.BaseActivity;

/**
 * 系统设置：各设置页面的入口
 */
public class SettingCategoriesActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Position in this array is the only key onItemClick uses. Inserting or reordering a name
     * without changing the switch sends taps to the wrong page.
     */
    private static final String[] NAMES = {"参数设置", "打印设置", "数据库设置", "手势密码", "用户信息", "设备注册", "导出列设置"};

    private TextView tvSettingCategoriesTitle;
    private ListView lvSettingCategories;

    public static Intent createIntent(Context context) {
        return new Intent(context, SettingCategoriesActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_categories);
        // intent is an inherited field; it must be set before initData, which reads the title
        // extra from it.
        intent = getIntent();
        initView();
        initData();
        initEvent();
    }

    @Override
    public void initView() {
        tvSettingCategoriesTitle = findViewById(R.id.tvSettingCategoriesTitle);
        lvSettingCategories = findViewById(R.id.lvSettingCategories);
    }

    @Override
    public void initData() {
        String title = intent.getStringExtra("INTENT_TITLE");
        tvSettingCategoriesTitle.setText(title == null ? "系统设置" : title);
        lvSettingCategories.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, NAMES));
    }

    @Override
    public void initEvent() {
        lvSettingCategories.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent to;
        switch (position) {
            case 0:
                to = new Intent(context, SettingActivity.class);
                break;
            case 1:
                to = new Intent(context, PrinterInfoActivity.class);
                break;
            case 2:
                // The database-settings row does not open a settings page directly; it opens
                // GestureLoginActivity with INTENT_TYPE 0.
                to = new Intent(context, GestureLoginActivity.class).putExtra("INTENT_TYPE", "0");
                break;
            case 3:
                to = new Intent(context, CreateGestureActivity.class);
                break;
            case 4:
                to = new Intent(context, LoginUserInfoActivity.class);
                break;
            case 5:
                to = RegisteActivity.createIntent(context);
                break;
            // default catches position 6 and anything beyond it, so an eighth name added without
            // its own case would also open the export-column page.
            default:
                to = new Intent(context, OutputColumnChangeActivity.class);
                break;
        }
        toActivity(to);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
