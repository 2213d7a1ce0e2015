/*
 * Lists local orders that are not yet uploaded, newest first, and opens a bill's details when a
 * row is tapped. onCreateView sets up the base list, empty view, data and click handling, then
 * calls onRefresh. getListAsync queries ordermain rows with Uploadflag 0 ordered by Optime
 * descending and looks up supplier, operator and depart names by their numbers. It then passes the
 * built rows to onLoadSucceed. setList hands a list to a MyOrderDataAdapter through the base
 * class's adapter callback.
 */
package com.zalmeno.ronghui.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zalmeno.ronghui.R;
import com.zalmeno.ronghui.adapter.MyOrderDataAdapter;
import com.zalmeno.ronghui.application.AppContext;
import com.zalmeno.ronghui.application.GlobalParmeters;
import com.zalmeno.ronghui.localdb.gen.departDao;
import com.zalmeno.ronghui.localdb.gen.ordermainDao;
import com.zalmeno.ronghui.localdb.gen.supplierinfoDao;
import com.zalmeno.ronghui.localdb.gen.sysoperatorDao;
import com.zalmeno.ronghui.localdb.model.depart;
import com.zalmeno.ronghui.localdb.model.ordermain;
import com.zalmeno.ronghui.localdb.model.supplierinfo;
import com.zalmeno.ronghui.localdb.model.sysoperator;
import com.zalmeno.ronghui.model.MyOrderInfoData;

import java.util.ArrayList;
import java.util.List;

import zuo.biao.library.base.BaseListFragment;
import zuo.biao.library.interfaces.AdapterCallBack;

public class MyOrderUnFinishFragment extends BaseListFragment<MyOrderInfoData, ListView, MyOrderDataAdapter> {
    /**
     * Replaced with a fresh list on each getListAsync call, so it holds only the rows from the
     * latest query.
     */
    private List<MyOrderInfoData> entList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState, R.layout.fragment_my_order_un_finish);
        initView();
        initData();
        initEvent();
        // Called last, after the list view, data and listeners are set up, so the first load finds
        // them ready.
        onRefresh();
        return view;
    }

    @Override
    public void initView() {
        super.initView();
        // The base list view shows this view whenever its adapter has no rows.
        lvBaseList.setEmptyView(findViewById(R.id.fragment_order_new_empty_view));
    }

    @Override
    public void initData() {
        super.initData();
        entList = new ArrayList<>();
    }

    @Override
    public void initEvent() {
        super.initEvent();
        lvBaseList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A negative position yields no row, so the tap is ignored.
                if (position < 0) {
                    return;
                }
                final MyOrderInfoData item = (MyOrderInfoData) adapter.getItem(position);

                // The bill type is both stored globally and sent as the INTENT_TYPE extra, along
                // with the order number as INTENT_ID.
                GlobalParmeters.getGlobalParas().setBillType(item.getOrdertype());
                toActivity(BrowseBillDetailActivity.createIntent(context, 0).putExtra("INTENT_ID", item.getOrderno()).putExtra("INTENT_TYPE", item.getOrdertype()));

            }
        });
    }

    @Override
    public void getListAsync(final int page) {
        // The queries below run inside this method rather than on a thread it starts.
        showProgressDialog("正在查询...");
        // page does not limit the query: each call loads every unuploaded order, and page is only
        // passed on to onLoadSucceed.
        entList = new ArrayList<>();
        // Uploadflag 0 keeps only orders not yet uploaded; orderDesc on Optime puts the newest
        // first.
        List<ordermain> lm = AppContext.getInstance().getDaoSession().getOrdermainDao().queryBuilder().orderDesc(ordermainDao.Properties.Optime).where(ordermainDao.Properties.Uploadflag.eq(0)).list();
        if (lm != null && lm.size() > 0) {
            for (int i = 0; i < lm.size(); i++) {
                ordermain m = lm.get(i);
                MyOrderInfoData data = new MyOrderInfoData();
                data.setId(m.getId());
                // Each lookup uses the first match only; with no match, the supplier, operator or
                // warehouse field stays unset.
                List<supplierinfo> sup = AppContext.getInstance().getDaoSession().getSupplierinfoDao().queryBuilder().where(supplierinfoDao.Properties.Supcust_no.eq(m.getSupno())).list();
                if (sup != null && sup.size() > 0) {
                    supplierinfo sp = sup.get(0);
                    data.setSupplier(String.format("%s", sp.getSupcust_name()));

                }
                List<sysoperator> sy = AppContext.getInstance().getDaoSession().getSysoperatorDao().queryBuilder().where(sysoperatorDao.Properties.Oper_no.eq(m.getOperno())).list();
                if (sy != null && sy.size() > 0) {
                    data.setOperator(String.format("%s", sy.get(0).getOper_name()));
                }
                List<depart> departs = AppContext.getInstance().getDaoSession().getDepartDao().queryBuilder().where(departDao.Properties.Branch_no.eq(m.getBranchno())).list();
                if (departs != null && departs.size() > 0) {
                    depart dp = departs.get(0);
                    data.setWarehouse(String.format("%s", dp.getDepart_name()));
                }
                data.setId(m.getId());
                data.setOptime(m.getOptime());
                data.setOrdername(m.getOrdername());
                data.setOrderno(m.getOrderno());
                data.setOrdertype(m.getOrdertype());
                data.setStatusname(data.getUploadflag() == 0 ? "未上传" : "已上传");
                data.setTotalqty(m.getTotalqty());
                data.setTotalamt(m.getTotalamt());
                data.setTotalprice(m.getTotalmoney());
                data.setUploadflag(m.getUploadflag());
                data.setMemo(m.getMemo());
                // entList is rebuilt on each call, so rows already loaded are not added again.
                entList.add(data);
            }

        }
        // Hands the page number and the rebuilt rows to the base class, which then passes them to
        // setList.
        onLoadSucceed(page, entList);
    }

    @Override
    public void setList(final List<MyOrderInfoData> list) {
        // The callback lets the base class either build a MyOrderDataAdapter with createAdapter or
        // push the new rows into the existing one through refresh.
        setList(new AdapterCallBack<MyOrderDataAdapter>() {
            @Override
            public void refreshAdapter() {
                adapter.refresh(list);
            }

            @Override
            public MyOrderDataAdapter createAdapter() {
                return new MyOrderDataAdapter(context);
            }
        });
    }
}
