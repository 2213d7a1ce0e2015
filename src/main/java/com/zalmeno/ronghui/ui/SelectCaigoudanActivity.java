/*
 * Shows caigoudingdan records from the local greenDAO session whose ordertype equals the typeid
 * passed under "INTENT_ID". The load runs on a worker thread and refreshes the adapter on the UI
 * thread. The sync button pulls remote records through SyncBaseDataService and appends those whose
 * orderno is not yet listed; both paths share the itemList field. Tapping a row returns its id and
 * orderno as the activity result. The clear action empties two DAO tables after confirmation, and
 * the back key and return button ask before finishing.
 */
package com.zalmeno.ronghui.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.zalmeno.ronghui.R;
import com.zalmeno.ronghui.adapter.CaigouDingDanAdapter;
import com.zalmeno.ronghui.application.AppContext;
import com.zalmeno.ronghui.jdbc.SyncBaseDataService;
import com.zalmeno.ronghui.localdb.gen.caigoudingdanDao;
import com.zalmeno.ronghui.localdb.model.caigoudingdan;
import com.zalmeno.ronghui.util.ToastUtil;
import com.zalmeno.ronghui.view.CaigouDingDanView;

import java.util.List;

import zuo.biao.library.base.BaseHttpSwipeMenuListViewActivity;
import zuo.biao.library.interfaces.AdapterCallBackEx;

public class SelectCaigoudanActivity extends BaseHttpSwipeMenuListViewActivity<caigoudingdan,CaigouDingDanView, CaigouDingDanAdapter> {

    /**
     * Result extra key for the chosen record's id; NO_TAG carries its orderno.
     */
    public static String ID_TAG = "ID_TAG";
    public static String NO_TAG = "NO_TAG";
    /**
     * Overwritten in onCreate by the "INTENT_ID" extra. getStringExtra yields null when that extra
     * is absent, and typeid.equals in onViewClicked then throws, so callers must supply it.
     */
    private String typeid ="1"; //1-采购单，4、45-盘点
    /**
     * Records shown by the adapter. It is null until the load thread in initData assigns it, is
     * extended by sync and is emptied by clear.
     */
    private List<caigoudingdan> itemList;
    private SyncBaseDataService dbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_caigoudan);
        ButterKnife.bind(this);

        intent = getIntent();
        typeid= intent.getStringExtra("INTENT_ID"); //1-采购单，4-盘点

        // typeid has to be read before initData runs, because the query there filters on it.
        initView();
        initData();
        initEvent();
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void setList(final List<caigoudingdan> list) {
        // Hands the base class an adapter factory and a refresh callback; the refresh uses the
        // list passed to this call, not itemList.
        setList(new AdapterCallBackEx<CaigouDingDanAdapter>() {
            @Override
            public CaigouDingDanAdapter createAdapter() {
                return new CaigouDingDanAdapter(context);
            }

            @Override
            public void refreshAdapter() {
                adapter.refresh(list);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

        dbHelper = new SyncBaseDataService();

        showProgressDialog(R.string.loading);

        //建立线程获取数据
        Runnable addRecord = new Runnable() {
            @Override
            public void run() {
                // Runs off the UI thread and fetches every row whose Ordertype equals typeid, so
                // typeid "4" yields only records stored with ordertype "4".
                itemList =AppContext.getInstance().getDaoSession().getCaigoudingdanDao().queryBuilder().where(caigoudingdanDao.Properties.Ordertype.eq(typeid)).list();
                // Views may only be touched on the UI thread, so the dialog dismissal and adapter
                // refresh are posted back there.
                runUiThread(new Runnable() {
                    public void run() {

                        dismissProgressDialog();
                        if (itemList != null)
                            adapter.refresh(itemList);
                    }
                });
            }
        };

        runThread("addRecord", addRecord);
    }

    @Override
    public void getListAsync(int page) {

        // Nothing is fetched per page: the dialog is shown and dismissed at once, and the adapter
        // is refreshed with the already loaded itemList.
        showProgressDialog(R.string.loading);

        dismissProgressDialog();
        if (itemList != null)
            adapter.refresh(itemList);
    }

    @Override
    public void initEvent() {
        super.initEvent();

        rvBaseRecycler.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                intent = new Intent();
                // Position i indexes the adapter directly. That row's id and orderno go back to
                // the caller under ID_TAG and NO_TAG, and finish closes the screen with RESULT_OK.
                intent.putExtra(ID_TAG, adapter.getItem(i).getId());
                intent.putExtra(NO_TAG, adapter.getItem(i).getOrderno());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @OnClick({R.id.btnsync, R.id.tvclear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnsync:

                // Only typeid "1" uses GetCaiGouDan, and only "4" or "45" use GetPanDianPiCiNos;
                // for any other typeid the sync button does nothing.
                if (typeid.equals("1")){
                    showProgressDialog("开始同步采购单号...");

                    Runnable datasyc = new Runnable() {
                        @Override
                        public void run() {

                            try {

                                List<caigoudingdan> returninfo = dbHelper.GetCaiGouDan(typeid);
                                if (returninfo != null && returninfo.size()>0)
                                {
                                    for (int i=0;i<returninfo.size();i++) {
                                        caigoudingdan item = returninfo.get(i);
                                        item.setFlag(0); //网络数据

                                        //列表中已有则不处理，没有则插入
                                        boolean bexited = false;
                                        // Linear search by orderno: with A and B listed and a
                                        // reply of B and C, only C is appended, giving A, B, C.
                                        // Appended items live only in itemList, since nothing here
                                        // writes them to the database.
                                        for (int j=0; j< itemList.size(); j++){
                                            if (itemList.get(j).getOrderno().equals(item.getOrderno())){
                                                bexited = true;
                                                break;
                                            }
                                        }

                                        if (!bexited)
                                            itemList.add(item);
                                    }
                                }
                            } catch (Exception ex) {
                                // After the toast, the UI refresh below still runs and shows
                                // whatever was merged before the exception.
                                dismissProgressDialog();
                                ToastUtil.showError(context, "采购单获取异常:"+ex.getMessage());
                            }

                            runUiThread(new Runnable() {
                                public void run() {

                                    dismissProgressDialog();
                                    if (itemList != null)
                                        adapter.refresh(itemList);
                                }
                            });
                        }
                    };

                    runThread("syncdata", datasyc);
                }else if (typeid.equals("4") || typeid.equals("45")){ //盘点

                    showProgressDialog("开始同步盘点任务...");

                    Runnable datasyc = new Runnable() {
                        @Override
                        public void run() {

                            try {

                                // Same merge as the typeid "1" branch, but fed by
                                // GetPanDianPiCiNos.
                                List<caigoudingdan> returninfo = dbHelper.GetPanDianPiCiNos(typeid);
                                if (returninfo != null && returninfo.size()>0)
                                {
                                    for (int i=0;i<returninfo.size();i++) {
                                        caigoudingdan item = returninfo.get(i);
                                        item.setFlag(0); //网络数据

                                        //列表中已有则不处理，没有则插入
                                        boolean bexited = false;
                                        for (int j=0; j< itemList.size(); j++){
                                            if (itemList.get(j).getOrderno().equals(item.getOrderno())){
                                                bexited = true;
                                                break;
                                            }
                                        }

                                        if (!bexited)
                                            itemList.add(item);
                                    }
                                }
                            } catch (Exception ex) {
                                dismissProgressDialog();
                                ToastUtil.showError(context, "盘点任务单获取异常:"+ex.getMessage());
                            }

                            runUiThread(new Runnable() {
                                public void run() {

                                    dismissProgressDialog();
                                    if (itemList != null)
                                        adapter.refresh(itemList);
                                }
                            });
                        }
                    };

                    runThread("syncdata", datasyc);
                }
                break;
            case R.id.tvclear:

                QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(getActivity());
                builder.setMessage("确认清空单据当前列表吗?")
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction(0, "清空", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {

                                //删除sqlite中已有的临时单号、记录
                                AppContext.getInstance().getDaoSession().getCaigoudingdanDao().deleteAll();
                                AppContext.getInstance().getDaoSession().getCaigoudingdanmxDao().deleteAll();

                                itemList.clear();
                                adapter.refresh(itemList);

                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        switch (keyCode) {

            // Returning true consumes the back key, so leaving always goes through the
            // confirmation in back().
            case KeyEvent.KEYCODE_BACK:
                back();
                return true;
            default:
                return super.onKeyUp(keyCode, event);
        }
    }

    @Override
    public void onReturnClick(View v) {

        // The title bar's return button leads to the same confirmation as the back key.
        back();
    }

    private void back(){
        // Only the confirm action finishes the activity. No result is set on this path, so the
        // caller receives the default cancelled result.
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(getActivity());
        builder.setMessage("确定要返回吗？")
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
    public List<caigoudingdan> parseArray(String json) {
        return null;
    }
}
