/*
 * Opens price-tag collection (bill type 7) by choosing the bill before the parent screen is
 * created. It reuses the newest type-7 bill with upload flag 0, or inserts a fresh one numbered by
 * MainOrderActivity.GetBillNo. The chosen bill then becomes the current bill in GlobalParmeters.
 */
package com.zalmeno.ronghui.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalmeno.ronghui.application.AppContext;
import com.zalmeno.ronghui.application.GlobalParmeters;
import com.zalmeno.ronghui.localdb.gen.ordermainDao;
import com.zalmeno.ronghui.localdb.model.ordermain;

import java.util.List;

import zuo.biao.library.util.SettingUtil;
import zuo.biao.library.util.TimeUtil;

//价签采集(7)：打开最新未上传的价签单，没有则新建，再按货架商品方式逐个扫描
public class JiaQianCollectActivity extends DetailOrderActivityHuoJia {

    public static Intent createIntent(Context context) {
        return new Intent(context, JiaQianCollectActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String name = getIntent().getStringExtra("INTENT_TITLE");
        GlobalParmeters.getGlobalParas().setBillType("7");
        GlobalParmeters.getGlobalParas().setBillName(name);
        ordermainDao dao = AppContext.getInstance().getDaoSession().getOrdermainDao();
        // Ordering by id descending with limit 1 picks only the newest un-uploaded type-7 bill;
        // any older ones are left untouched.
        List<ordermain> list = dao.queryBuilder().where(ordermainDao.Properties.Ordertype.eq("7"))
                .where(ordermainDao.Properties.Uploadflag.eq(0)).orderDesc(ordermainDao.Properties.Id).limit(1).list();
        ordermain bill;
        if (list.size() > 0) {
            bill = list.get(0);
        } else {
            bill = new ordermain();
            bill.setOrderno(MainOrderActivity.GetBillNo());
            bill.setOrdertype("7");
            bill.setOrdername(name);
            bill.setBranchno(SettingUtil.WAREHOUSE_ID);
            bill.setOperno(SettingUtil.LOGIN_USER_NO);
            // Reference, supplier and memo are set to empty strings rather than left null.
            bill.setRefsystemno("");
            bill.setSupno("");
            bill.setMemo("");
            bill.setOptime(TimeUtil.getDateTimeByPattern("yyyy-MM-dd HH:mm:ss"));
            dao.insert(bill);
        }
        // All three global values are set before super.onCreate.
        // DetailOrderActivityHuoJia.initView reads this bill's shelf fields, so a null current
        // bill there would fail.
        GlobalParmeters.getGlobalParas().setCurrentBillMain(bill);
        super.onCreate(savedInstanceState);
    }
}
