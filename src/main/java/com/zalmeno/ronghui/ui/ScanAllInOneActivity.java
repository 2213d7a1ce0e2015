/*
 * Hosts a two-tab bill-entry flow: tab 0 edits the bill header and tab 1 scans goods, both working
 * on the current bill held in GlobalParmeters. Switching to the scan tab is refused until that
 * bill has an order number, and the first switch inserts a new header into the local database.
 * Leaving by the return controls or the back key asks for confirmation, marks a bill with scanned
 * quantity as finished and clears the current bill.
 */
package com.zalmeno.ronghui.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.zalmeno.ronghui.R;
import com.zalmeno.ronghui.application.AppContext;
import com.zalmeno.ronghui.application.GlobalParmeters;
import com.zalmeno.ronghui.localdb.gen.ordermainDao;
import com.zalmeno.ronghui.localdb.model.ordermain;
import com.zalmeno.ronghui.util.ToastUtil;

import zuo.biao.library.base.BaseTabActivity;
import zuo.biao.library.ui.AlertDialog;
import zuo.biao.library.util.StringUtil;
import zuo.biao.library.util.TimeUtil;

public class ScanAllInOneActivity extends BaseTabActivity implements View.OnClickListener, AlertDialog.OnDialogButtonClickListener {
    ScanGoodsWithOneRecordFragment browseFragment;
    /**
     * Set at the end of onCreate so other classes can reach the running screen; this class never
     * resets it.
     */
    public static ScanAllInOneActivity Instance;
    public static Intent createIntent(Context context){
        return new Intent(context, ScanAllInOneActivity.class);
    }

    private final static int REQUEST_TO_BOTTOM_MENU =1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initEvent();
        Instance = this;
    }


    @Override
    public void initView() {
        super.initView();
        // The scan fragment is created once and kept, so tab 1 always returns the same instance
        // and activity results can be forwarded to it.
        browseFragment = ScanGoodsWithOneRecordFragment.createInstance();
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * 获取标题
     */
    @Nullable
    @Override
    public String getTitleName() {
       return  GlobalParmeters.getGlobalParas().getBillName() ;
    }

    /**
     * 获取底部导航的tab数组
     */
    @Override
    protected String[] getTabNames() {
        return new String[]{"1.单据抬头", "2.商品扫码"};
    }

    /**
     * @param position 当前fragment位置
     */
    @Override
    protected Fragment getFragment(int position) {
        // Position 1 returns the kept scan fragment; any other position builds a new
        // OrderMainFragment on every call.
        switch (position){
            case 1:
                return browseFragment;

            default:
                return  OrderMainFragment.createInstance();

        }

    }


    /**
     * 选中位置
     *
     * @param newPosition      新的选中位置
     * @param lastSelectedPosition 旧的选中位置
     */
    @Override
    public void onTabSelected(TextView v, int newPosition, int lastSelectedPosition) {
        super.onTabSelected(v,newPosition, lastSelectedPosition);
        // A switch to tab 1 or 2 needs a current bill with a non-empty order number; otherwise the
        // user is warned and sent back to tab 0.
        if(newPosition == 1 || newPosition==2) {
            if(GlobalParmeters.getGlobalParas().getCurrentBillMain()==null  || !StringUtil.isNotEmpty(  GlobalParmeters.getGlobalParas().getCurrentBillMain().getOrderno(),true)) {
                ToastUtil.showWarning(context, "请先产生单号");
                select(0);
                return;
            }
        }

        if (newPosition == 1) {
            // A bill counts as new while its status is 0 and its id is null; only then is it
            // saved, so later visits to the scan tab skip the insert once the bill has an id.
            if(GlobalParmeters.getGlobalParas().getCurrentBillMain().getOrderStatus() ==0 &&
                    GlobalParmeters.getGlobalParas().getCurrentBillMain().getId() ==null ){
                   saveOrder();
            }
        }
    }

    /**
     * Sets status 0 and zero totals, copies bill type and name from global parameters and stamps
     * the current time, then inserts the header. A positive returned row id counts as success and
     * is followed by an update of the same entity.
     */
    private  void saveOrder(){
        GlobalParmeters.getGlobalParas().getCurrentBillMain().setOrderStatus(0);
        GlobalParmeters.getGlobalParas().getCurrentBillMain().setOrdertype(GlobalParmeters.getGlobalParas().getBillType());
        GlobalParmeters.getGlobalParas().getCurrentBillMain().setOrdername(GlobalParmeters.getGlobalParas().getBillName());
        GlobalParmeters.getGlobalParas().getCurrentBillMain().setTotalamt(0.0);
        GlobalParmeters.getGlobalParas().getCurrentBillMain().setTotalqty(0.0);
        GlobalParmeters.getGlobalParas().getCurrentBillMain().setTotalmoney(0.0);
        GlobalParmeters.getGlobalParas().getCurrentBillMain().setOptime(TimeUtil.getDateTimeByPattern("yyyy-MM-dd HH:mm:ss"));
        ordermainDao  mainDao = AppContext.getInstance().getDaoSession().getOrdermainDao();
        if(mainDao.insert(GlobalParmeters.getGlobalParas().getCurrentBillMain())>0){
            ToastUtil.showSuccess(context,"单号保存成功.");
            mainDao.update(GlobalParmeters.getGlobalParas().getCurrentBillMain());
        }
    }


    @Override
    public void onClick(View v) {
        // The return icon and text both open the same confirm dialog with request code 0, which
        // onDialogButtonClick answers by finishing.
        if (v.getId() == R.id.ivBaseTabReturn || v.getId() == R.id.tvBaseTabReturn) {
            new AlertDialog(context, "系统提示", "确定完成返回吗？", true, 0, this).show();
        }

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity only closes once the dialog is
        // confirmed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new AlertDialog(context, "系统提示", "确定完成返回吗？", true, 0, this).show();
            return true;
        }

        return super.onKeyUp(keyCode, event);
    }

    private void returnCheck() {
        updateBillInfo();
    }

    public void updateBillInfo(){
        ordermain  currentOrder = GlobalParmeters.getGlobalParas().getCurrentBillMain();
        // Only a bill with an order number and total quantity above zero is marked status 1; other
        // bills keep their stored status. The global current bill is cleared in every case.
        if(currentOrder!=null && StringUtil.isNotEmpty(currentOrder.getOrderno(),true)
                && currentOrder.getTotalqty()>0 ) {
            currentOrder.setOrderStatus(1);
            AppContext.getInstance().getDaoSession().getOrdermainDao().update(currentOrder);
        }
        GlobalParmeters.getGlobalParas().setCurrentBillMain(null);
    }
    @Override
    public void onDialogButtonClick(int requestCode, boolean isPositive) {
        if(!isPositive)return;

        if(requestCode == 0 ){

            returnCheck();
            finish();
        }
    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Bottom-menu results that carry data are passed to the scan fragment, which
        // getFragment(1) returns as the kept instance; results without data are ignored.
        if (requestCode==REQUEST_TO_BOTTOM_MENU && data !=null){
            getFragment(1).onActivityResult(requestCode,resultCode,data);
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Nullable
    @Override
    public String getForwardName() {
        return "";
    }

    @Nullable
    @Override
    public String getReturnName() {
        return "";
    }
}
