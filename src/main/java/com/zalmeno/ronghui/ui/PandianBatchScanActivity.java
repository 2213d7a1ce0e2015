/*
 * Restricts the bill-detail scan for count and recount bills. A scanned item is accepted only if
 * it is a line of the count task named by the bill's reference number. When the bill has a shelf
 * number, the item must also be assigned to that shelf. With a shelf set, the header shows task
 * and shelf and gains a tappable [差异] label that opens the difference screen for that shelf and
 * bill.
 */
package com.zalmeno.ronghui.ui;

import android.view.View;
import android.widget.TextView;

import com.zalmeno.ronghui.application.AppContext;
import com.zalmeno.ronghui.application.GlobalParmeters;
import com.zalmeno.ronghui.localdb.gen.caigoudingdanmxDao;
import com.zalmeno.ronghui.localdb.gen.shelvesitemsDao;
import com.zalmeno.ronghui.localdb.model.ordermain;
import com.zalmeno.ronghui.util.ToastUtil;

import zuo.biao.library.util.StringUtil;

//实盘(4)/复盘(45)：只收盘点任务中的商品，按货架盘点时只收该货架商品，差异列出本货架未盘商品
public class PandianBatchScanActivity extends DetailOrderActivity {

    @Override
    public void initView() {
        super.initView();
        final ordermain bill = GlobalParmeters.getGlobalParas().getCurrentBillMain();
        // Without a shelf number, the header stays as the parent set it and no difference link is
        // added.
        if (!StringUtil.isNotEmpty(bill.getHjno(), true)) {
            return;
        }
        tvrefrenceno.setText(bill.getRefsystemno() + " 货架:" + bill.getHjno());
        TextView tvChaYi = new TextView(context);
        tvChaYi.setText("  [差异]");
        tvChaYi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(PandianBatchChaYiActivity.createIntent(context).putExtra("hjno", bill.getHjno()).putExtra("orderno", bill.getOrderno()));
            }
        });
        llddh.addView(tvChaYi);
    }

    @Override
    protected void gotoQty() {
        ordermain bill = GlobalParmeters.getGlobalParas().getCurrentBillMain();
        String itemno = currentProduct.getItem_no();
        String msg = null;
        // The task check comes first. The shelf check runs only for items in the task and only
        // when a shelf number is set, so a bill without a shelf accepts any task item.
        if (AppContext.getInstance().getDaoSession().getCaigoudingdanmxDao().queryBuilder()
                .where(caigoudingdanmxDao.Properties.Orderno.eq(bill.getRefsystemno()))
                .where(caigoudingdanmxDao.Properties.Itemno.eq(itemno)).count() == 0) {
            msg = "当前商品不在盘点任务中.";
        } else if (StringUtil.isNotEmpty(bill.getHjno(), true) && AppContext.getInstance().getDaoSession().getShelvesitemsDao().queryBuilder()
                .where(shelvesitemsDao.Properties.Hjno.eq(bill.getHjno()))
                .where(shelvesitemsDao.Properties.Item_no.eq(itemno)).count() == 0) {
            msg = "当前商品不在货架" + bill.getHjno() + "中.";
        }
        if (msg != null) {
            ToastUtil.showWarning(context, msg);
            Clear();
            ResetStatus();
            return;
        }
        super.gotoQty();
    }
}
