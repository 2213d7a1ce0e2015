/*
 * Shows the locally stored new-goods records in a swipe-menu list and lets the user reopen an
 * uploaded record, wipe all records, or upload the pending ones through SyncBaseDataService.
 * itemList is the shared in-memory copy: initData fills it from the DAO on a worker thread, the
 * adapter displays it, the clear action empties it and uploadgoods walks it. Changes made to its
 * items are therefore seen by the adapter and then saved with a DAO update. A flag of 1 marks a
 * record as uploaded, and uploadgoods skips it; an item click sets it back to 0 so the next upload
 * sends it again. Back and the return button both ask for confirmation before leaving.
 */
package com.zalmeno.ronghui.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.zalmeno.ronghui.R;
import com.zalmeno.ronghui.adapter.NewGoodsAdapter;
import com.zalmeno.ronghui.application.AppContext;
import com.zalmeno.ronghui.jdbc.SyncBaseDataService;
import com.zalmeno.ronghui.localdb.model.newgoods;
import com.zalmeno.ronghui.util.ToastUtil;
import com.zalmeno.ronghui.view.NewGoodsView;

import java.util.List;

import zuo.biao.library.base.BaseHttpSwipeMenuListViewActivity;
import zuo.biao.library.interfaces.AdapterCallBackEx;
import zuo.biao.library.util.StringUtil;
import zuo.biao.library.util.TimeUtil;

public class BrowseNewGoodsActivity
        extends BaseHttpSwipeMenuListViewActivity<newgoods, NewGoodsView, NewGoodsAdapter> {

    private SyncBaseDataService dbHelper;
    private List<newgoods> itemList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so the bound views exist. initView,
        // initData and initEvent are then called in that order.
        setContentView(R.layout.activity_browse_new_goods);
        ButterKnife.bind(this);

        initView();
        initData();
        initEvent();
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initData() {
        super.initData();
        dbHelper = new SyncBaseDataService();
        showProgressDialog(R.string.loading);
        // The DAO query runs off the main thread, and the dialog dismissal and adapter refresh are
        // posted back to it. If the query yields null, the list keeps its previous contents.
        runThread("addRecord", new Runnable() {
            @Override
            public void run() {
                itemList = AppContext.getInstance().getDaoSession().getNewgoodsDao()
                        .queryBuilder().list();
                runUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        if (itemList != null) {
                            adapter.refresh(itemList);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void initEvent() {
        super.initEvent();
        rvBaseRecycler.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View convertView, int position, long id) {
                // Only records flagged 1 react to a tap. Confirming sets the flag to 0 on the same
                // object that itemList holds, saves it and redraws, so the row changes without
                // reloading the list.
                final newgoods data = adapter.getItem(position);
                if (data.getFlag() == 1) {
                    new QMUIDialog.MessageDialogBuilder(getActivity())
                            .setMessage("要改变商品状态为【新品】吗？")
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
                                    data.setFlag(0);
                                    AppContext.getInstance().getDaoSession().getNewgoodsDao().update(data);
                                    adapter.notifyDataSetChanged();
                                }
                            })
                            .show();
                }
            }
        });
    }

    @Override
    public void setList(List<newgoods> list) {
        // refreshAdapter captures the list passed in here, so a later refresh shows that list, not
        // itemList.
        setList(new AdapterCallBackEx<NewGoodsAdapter>() {
            @Override
            public NewGoodsAdapter createAdapter() {
                return new NewGoodsAdapter(context);
            }

            @Override
            public void refreshAdapter() {
                adapter.refresh(list);
            }
        });
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public List<newgoods> parseArray(String response) {
        return null;
    }

    @Override
    public void getListAsync(int page) {
        // Refresh re-shows the in-memory itemList instead of querying the DAO again, so it
        // reflects only what initData loaded plus the changes made on this screen.
        showProgressDialog(R.string.loading);
        adapter.refresh(itemList);
        dismissProgressDialog();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is consumed on key-up and routed to the confirmation dialog. Other keys get the
        // default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            back();
            return true;
        }else{
            return super.onKeyUp(keyCode, event);
        }
    }

    @OnClick({R.id.tvclear, R.id.btnsync})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvclear:
                new QMUIDialog.MessageDialogBuilder(getActivity())
                        .setMessage("确认清空单据当前列表吗?")
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction(0, "清空", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // Deletes every stored new-goods row, then empties the in-memory
                                // list and redraws, so the screen and the table stay in step.
                                AppContext.getInstance().getDaoSession().getNewgoodsDao().deleteAll();
                                itemList.clear();
                                adapter.refresh(itemList);
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
            case R.id.btnsync:
                new QMUIDialog.MessageDialogBuilder(getActivity())
                        .setMessage("确认上传未处理的新品吗？")
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                uploadgoods();
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
        }
    }

    @Override
    public void onReturnClick(View v) {
        back();
    }

    /**
     * Back and the return button both come here. The screen finishes only when the user confirms.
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

    private void uploadgoods() {
        showProgressDialog("开始上传新品...");
        runThread("uploadgoods", new Runnable() {
            @Override
            public void run() {
                try {
                    String errormsg = "";
                    // One timestamp is taken per upload run. Its first ten characters, the
                    // yyyy-MM-dd part, go in as the date and the full string as the date-time, so
                    // every record in the run shares them.
                    String syncDate = TimeUtil.getDateTimeByPattern("yyyy-MM-dd HH:mm:ss");
                    if (itemList != null && itemList.size() > 0) {
                        for (int i = 0; i < itemList.size(); i++) {
                            newgoods orders = itemList.get(i);
                            // Records already flagged 1 are skipped. An empty message from
                            // insertNewGoods counts as success, and the record is then flagged 1
                            // and saved. Any other message is collected and shown as a warning for
                            // that record, and the loop goes on to the next one.
                            if (orders.getFlag() != 1) {
                                String msg = dbHelper.
                                        insertNewGoods(orders, syncDate.substring(0, 10), syncDate);
                                if (!StringUtil.isNotEmpty(msg, true)) {
                                    orders.setFlag(1);
                                    AppContext.getInstance().getDaoSession().getNewgoodsDao().
                                            update(orders);
                                } else {
                                    errormsg += msg + ",";
                                    ToastUtil.showWarning(context, "上传失败:" + msg);
                                }
                            }
                        }
                        // The success toast appears only when no record failed. With a null or
                        // empty list, no toast is shown at all.
                        if (!StringUtil.isNotEmpty(errormsg, true)) {
                            ToastUtil.showSuccess(context, "上传成功");
                        }
                    }
                } catch (Exception e) {
                    // An exception stops the loop, leaving the remaining records unsent and their
                    // flags unchanged. The UI step below still runs after this.
                    dismissProgressDialog();
                    ToastUtil.showError(context, "上传新品异常:" + e.getMessage());
                }
                // Runs whatever the outcome, closing the progress dialog and redrawing the rows
                // whose flags changed.
                runUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }
}
