/*
 * Adapts the bill-detail screen for shelf-item and price-tag bills. When the current bill has a
 * shelf number, the reference row shows that shelf. Each scanned item is saved at once with
 * quantity 1 unless the current bill already has a line for it.
 */
package com.zalmeno.ronghui.ui;

import android.view.View;

import com.zalmeno.ronghui.application.AppContext;
import com.zalmeno.ronghui.application.GlobalParmeters;
import com.zalmeno.ronghui.localdb.gen.orderdetailDao;
import com.zalmeno.ronghui.localdb.model.ordermain;
import com.zalmeno.ronghui.util.ToastUtil;

import zuo.biao.library.util.StringUtil;

//货架商品(47)与价签采集(7)：每个商品一行，重复扫描跳过
public class DetailOrderActivityHuoJia extends DetailOrderActivity {

    @Override
    public void initView() {
        super.initView();
        ordermain bill = GlobalParmeters.getGlobalParas().getCurrentBillMain();
        if (StringUtil.isNotEmpty(bill.getHjno(), true)) {
            llddh.setVisibility(View.VISIBLE);
            tvrefrenceno.setText(String.format("货架:[%s]%s", bill.getHjno(), bill.getHjname()));
        }
    }

    @Override
    protected void gotoQty() {
        long n = AppContext.getInstance().getDaoSession().getOrderdetailDao().queryBuilder()
                .where(orderdetailDao.Properties.Orderno.eq(GlobalParmeters.getGlobalParas().getCurrentBillMain().getOrderno()))
                .where(orderdetailDao.Properties.Itemno.eq(currentProduct.getItem_no())).count();
        // n counts lines of the current bill that carry this item number. Any existing line, for
        // example n = 1, skips the scan and resets the input instead of adding a second line.
        if (n > 0) {
            ToastUtil.showWarning(context, "商品已录入,跳过.");
            Clear();
            ResetStatus();
            return;
        }
        etQty.setText("1");
        saveRecord();
    }
}
