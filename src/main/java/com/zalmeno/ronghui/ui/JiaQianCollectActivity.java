package com.zalmeno.ronghui.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalmeno.ronghui.application.AppContext;
import com.zalmeno.ronghui.application.GlobalParmeters;
import com.zalmeno.ronghui.localdb.gen.billindexDao;
import com.zalmeno.ronghui.localdb.gen.ordermainDao;
import com.zalmeno.ronghui.localdb.model.billindex;
import com.zalmeno.ronghui.localdb.model.ordermain;
import com.zalmeno.ronghui.util.HzPyUtil;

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
        List<ordermain> list = dao.queryBuilder().where(ordermainDao.Properties.Ordertype.eq("7"))
                .where(ordermainDao.Properties.Uploadflag.eq(0)).orderDesc(ordermainDao.Properties.Id).limit(1).list();
        ordermain bill;
        if (list.size() > 0) {
            bill = list.get(0);
        } else {
            bill = new ordermain();
            bill.setOrderno(getBillNo(name));
            bill.setOrdertype("7");
            bill.setOrdername(name);
            bill.setBranchno(SettingUtil.WAREHOUSE_ID);
            bill.setOperno(SettingUtil.LOGIN_USER_NO);
            bill.setRefsystemno("");
            bill.setSupno("");
            bill.setMemo("");
            bill.setOptime(TimeUtil.getDateTimeByPattern("yyyy-MM-dd HH:mm:ss"));
            dao.insert(bill);
        }
        GlobalParmeters.getGlobalParas().setCurrentBillMain(bill);
        super.onCreate(savedInstanceState);
    }

    //同MainOrderActivity.GetBillNo：拼音首字母-yyyyMMdd-当日序号
    private String getBillNo(String name) {
        String day = TimeUtil.getDateTimeByPattern("yyyyMMdd");
        billindexDao indexDao = AppContext.getInstance().getDaoSession().getBillindexDao();
        List<billindex> list = indexDao.queryBuilder().where(billindexDao.Properties.Billtype.eq("7")).list();
        billindex ind = null;
        for (billindex b : list) {
            if (day.equals(b.getDatastr())) {
                ind = b;
                break;
            }
        }
        if (ind != null) {
            ind.setMaxIndex(ind.getMaxIndex() + 1);
            indexDao.update(ind);
        } else if (list.size() > 0) {
            ind = list.get(0);
            ind.setMaxIndex(1);
            ind.setDatastr(day);
            indexDao.update(ind);
        } else {
            ind = new billindex();
            ind.setBilltype("7");
            ind.setDatastr(day);
            ind.setMaxIndex(1);
            indexDao.insert(ind);
        }
        return String.format("%s-%s-%04d", new HzPyUtil().getAllFirstLetter(name), day, ind.getMaxIndex());
    }
}
