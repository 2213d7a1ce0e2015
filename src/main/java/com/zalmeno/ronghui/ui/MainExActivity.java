/*
 * Main screen after login. It shows the operator number and a function list built by
 * FunctionServiceUtil, rebuilt on every onResume, and a tap starts the entry's intent, using its
 * request code when that code is zero or more. An intent carrying INTENT_ID opens
 * MainOrderActivity with that id and title, whether it launched the screen or arrived later
 * through onNewIntent. Back, from the key or the return button, asks for confirmation before
 * finishing.
 */
package com.zalmeno.ronghui.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.zalmeno.ronghui.R;
import com.zalmeno.ronghui.adapter.FunctionServiceAdapter;
import com.zalmeno.ronghui.adapter.FunctionServiceBean;
import com.zalmeno.ronghui.util.FunctionServiceUtil;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.SettingUtil;

/**
 * 主页面：按当前用户权限显示的功能列表
 */
public class MainExActivity extends BaseActivity implements FunctionServiceAdapter.OnFunctionServiceItemClickListener {
    private TextView tvMainExTitle;
    private ListView lvMainEx;
    private FunctionServiceAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_ex);
        initView();
        initData();
        initEvent();
        // Skipped when state is being restored, so a recreated activity does not open the order
        // screen a second time from the same launching intent.
        if (savedInstanceState == null) {
            openOrder(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        openOrder(newIntent);
    }

    // UploadProgressActivity comes back here with the bill type to start another bill of that kind.
    private void openOrder(Intent from) {
        // A null intent, or one without INTENT_ID, does nothing; the title is passed on as null
        // when it is absent.
        String id = from == null ? null : from.getStringExtra("INTENT_ID");
        if (id != null) {
            toActivity(MainOrderActivity.createIntent(this)
                    .putExtra("INTENT_ID", id)
                    .putExtra("INTENT_TITLE", from.getStringExtra("INTENT_TITLE")));
        }
    }

    @Override
    public void initView() {
        tvMainExTitle = findViewById(R.id.tvMainExTitle);
        lvMainEx = findViewById(R.id.lvMainEx);
    }

    @Override
    public void initData() {
        tvMainExTitle.setText("操作员:" + SettingUtil.LOGIN_USER_NO);
        adapter = new FunctionServiceAdapter(this, null);// filled in onResume
        lvMainEx.setAdapter(adapter);
    }

    @Override
    public void initEvent() {
        adapter.setOnFunctionServiceItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // rebuilt each time: permissions may have changed
        adapter.refresh(FunctionServiceUtil.getFounctionServiceList(context));
    }

    @Override
    public void onFunctionServiceItemClick(FunctionServiceBean item) {
        // Only intent-type entries that have an intent act; any other operation type, or a missing
        // intent, is ignored without feedback.
        if (item.getOperationType() != FunctionServiceUtil.OPERATION_TYPE_INTENT || item.getIntent() == null) {
            return;
        }
        // A request code of 0 or more starts the screen for a result, while a negative one, such
        // as -1, starts it normally.
        if (item.getRequestCode() >= 0) {
            toActivity(item.getIntent(), item.getRequestCode());
        } else {
            toActivity(item.getIntent());
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onReturnClick(View v) {
        back();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Handling back on key-up and returning true keeps the default back action, which would
        // finish without asking, from running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    private void back() {
        new QMUIDialog.MessageDialogBuilder(getActivity())
                .setMessage("确定要退出登录吗？")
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
                        // Only finish is called; this method resets no login values in
                        // SettingUtil.
                        finish();
                    }
                })
                .show();
    }
}
