/*
 * Reads one page at a time from the local greenDAO database through the application's shared DAO
 * session: items filtered by a caller's condition, and orders newest first.
 */
package com.zalmeno.ronghui.util;

import com.zalmeno.ronghui.application.AppContext;
import com.zalmeno.ronghui.localdb.gen.ordermainDao;
import com.zalmeno.ronghui.localdb.model.items;
import com.zalmeno.ronghui.localdb.model.ordermain;

import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

/**本地离线数据库分页查询帮助类
 */
public class SQLiteDBPagerHelper {
    //分页查询商品表【实现分页】
    public static List<items> getItemList(int nowpage,int pagesize,WhereCondition conditions){
        // Page numbers start at zero: nowpage 2 with pagesize 20 skips 40 rows and returns at most
        // 20. No sort order is set, so item pages follow whatever order the database gives.
        List<items> list = AppContext.getInstance().getDaoSession().getItemsDao()
                .queryBuilder()
                .where(conditions)
                .offset(nowpage*pagesize)
                .limit(pagesize)
                .list();

        return list;
    }


    //分页查询订单表【实现分页】
    public static List<ordermain> getorderList(int nowpage,int pagesize){
        // Sorting by Optime descending puts the latest orders on page 0.
        List<ordermain> list = AppContext.getInstance().getDaoSession().getOrdermainDao()
                .queryBuilder()
                .orderDesc(ordermainDao.Properties.Optime)
                .offset(nowpage*pagesize)
                .limit(pagesize)
                .list();

        return list;
    }

}
