/*
 * Lists every sysoperator row from the local DAO in a swipe-menu list. Each load reads the table
 * on a worker thread, then returns to the UI thread to hide the progress dialog and refresh the
 * adapter. The hardware back key and the return button both open a confirmation dialog, and the
 * activity finishes only when the user confirms.
 */
package com.zalmeno.ronghui.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.zalmeno.ronghui.R;
import com.zalmeno.ronghui.adapter.PermissionAdapter;
import com.zalmeno.ronghui.application.AppContext;
import com.zalmeno.ronghui.localdb.model.sysoperator;
import com.zalmeno.ronghui.view.PermissionView;

import java.util.List;

import zuo.biao.library.base.BaseHttpSwipeMenuListViewActivity;
import zuo.biao.library.interfaces.AdapterCallBackEx;

public class PermissionUpdateActivity extends BaseHttpSwipeMenuListViewActivity<sysoperator, PermissionView, PermissionAdapter> {
    /**
     * Written on the worker thread and read afterwards inside the posted UI runnable; it stays
     * null until the first load.
     */
    private List<sysoperator> itemList;

    public static Intent createIntent(Context context) {
        return new Intent(context, PermissionUpdateActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_permission_update);
        initView();
        initData();
        initEvent();
        onRefresh();
    }

    @Override
    public void initView() {
        super.initView();

    }

    @Override
    public void initData() {
        super.initData();


    }

    @Override
    public void setList(List<sysoperator> list) {
        // The adapter is created by the callback and refreshed with the list passed in.
        setList(new AdapterCallBackEx<PermissionAdapter>() {
            @Override
            public PermissionAdapter createAdapter() {
                return new PermissionAdapter(context);
            }

            @Override
            public void refreshAdapter() {
                adapter.refresh(list);
            }
        });
    }

    @Override
    public void getListAsync(int page) {
        showProgressDialog(R.string.loading);
        // The page argument is ignored: the whole table is read on every call.
        runThread("getListAsync", new Runnable() {
            @Override
            public void run() {
                // A query builder with no conditions returns all rows of the table.
                itemList = AppContext.getInstance().getDaoSession().getSysoperatorDao().queryBuilder().list();

                // Adapter and dialog calls are made here because views may only be touched on the
                // UI thread.
                runUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        // A null result leaves the adapter showing its previous rows.
                        if (itemList != null) {
                            adapter.refresh(itemList);
                        }

                        onStopLoadMore(false);
                    }
                });
            }
        });
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is handled on key up and consumed by returning true, so the default finish does not
        // run; other keys go to the superclass.
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }

    @Override
    public void onReturnClick(View v) {
        back();
    }

    /**
     * Two actions: cancel only closes the dialog, while confirm closes it and finishes the
     * activity.
     */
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
    public List<sysoperator> parseArray(String response) {
        return null;
    }
}
