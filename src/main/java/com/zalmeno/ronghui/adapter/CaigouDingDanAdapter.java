/*
 * Shows caigoudingdan orders as CaigouDingDanView rows, each with an update button. Pressing the
 * button opens a confirmation dialog. On confirm, a background thread saves the order header,
 * fetches its detail lines through SyncBaseDataService, stores them in a single transaction, sets
 * the order's flag to 1 and saves it again. Finally it refreshes the list and closes the progress
 * dialog on the UI thread. The hosting BaseActivity is kept so the adapter can use its progress
 * dialog and thread helpers.
 */
package com.zalmeno.ronghui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.zalmeno.ronghui.application.AppContext;
import com.zalmeno.ronghui.jdbc.SyncBaseDataService;
import com.zalmeno.ronghui.localdb.gen.caigoudingdanmxDao;
import com.zalmeno.ronghui.localdb.model.caigoudingdan;
import com.zalmeno.ronghui.localdb.model.caigoudingdanmx;
import com.zalmeno.ronghui.view.CaigouDingDanView;

import java.util.List;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.base.BaseViewAdapter;

public class CaigouDingDanAdapter extends BaseViewAdapter<caigoudingdan, CaigouDingDanView> {

    /**
     * Kept as a BaseActivity because showProgressDialog, runThread, runUiThread and
     * dismissProgressDialog are BaseActivity methods that the inherited context field does not
     * offer.
     */
    private BaseActivity baseContext;

    public CaigouDingDanAdapter(BaseActivity context) {
        super(context);
        baseContext=context;
    }

    @Override
    public CaigouDingDanView createView(int position, ViewGroup parent) {
        return new CaigouDingDanView(context, resources);
    }

    @Override
    public void bindView(final int position, CaigouDingDanView view) {
        super.bindView(position, view);
        // Set on every bind because row views are reused; the captured position is looked up in
        // list when the button is clicked, not when the view is bound.
        view.btnupdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                synccgd(list.get(position));
            }
        });
    }


    private void synccgd(final caigoudingdan data){
        new QMUIDialog.MessageDialogBuilder(context)
                .setTitle("系统提示")
                .setMessage("确定要立即更新吗？")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // Opened on the UI thread before the background work starts, and closed
                        // only by the runUiThread block at the end of that work.
                        baseContext.showProgressDialog("正在更新...");
                        baseContext.runThread("synccgd", new Runnable() {
                            @Override
                            public void run() {
                                // Saves the header with insertOrReplace first, so the order row
                                // exists locally even if it was not stored before; the update call
                                // further down depends on that.
                                AppContext.getInstance().getDaoSession().getCaigoudingdanDao().insertOrReplace(data);
                                List<caigoudingdanmx> mx;
                                // Stock-take types "4" and "45" fetch inventory-count detail; every other
                                // type fetches purchase-order detail. A null ordertype throws here.
                                if( data.getOrdertype().equals("4") || data.getOrdertype().equals("45")){
                                    mx=new SyncBaseDataService().GetPanDianPiCimx(data.getOrderno());
                                }
                                else{
                                    mx=new SyncBaseDataService().GetCaiGouDanmx(data.getOrderno());
                                }
                                final caigoudingdanmxDao idao= AppContext.getInstance().getDaoSession().getCaigoudingdanmxDao();
                                final List<caigoudingdanmx> finalMx = mx;
                                // runInTx puts all detail writes into one transaction, so they
                                // commit together instead of once per row, and an exception in the
                                // loop rolls them all back.
                                idao.getSession().runInTx(new Runnable() {
                                    @Override
                                    public void run() {
                                        for (int i=0;i< finalMx.size();i++){
                                            idao.insertOrReplace(finalMx.get(i));
                                        }
                                    }
                                });

                                // The flag is set only after the detail lines are stored, and
                                // update rewrites the row saved by the insertOrReplace above.
                                data.setFlag(1);
                                AppContext.getInstance().getDaoSession().getCaigoudingdanDao().update(data);
                                // notifyDataSetChanged and the dialog calls touch views, so they
                                // are posted to the UI thread rather than run on the worker
                                // thread.
                                baseContext.runUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        notifyDataSetChanged();
                                        baseContext.dismissProgressDialog();
                                    }
                                });

                            }
                        });

                        // Closes the confirmation dialog at once, while the update goes on in the
                        // background.
                        dialog.dismiss();
                    }
                })
                .show();

    }


}
