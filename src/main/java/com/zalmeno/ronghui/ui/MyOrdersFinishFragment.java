/*
 * Lists locally stored orders whose Uploadflag is 2, newest operation time first. getListAsync
 * reads each ordermain row and resolves the supplier, operator and warehouse names from their own
 * tables by number. It collects the results as MyOrderInfoData items in entList and hands them to
 * the base class through onLoadSucceed; setList then creates the MyOrderDataAdapter and refreshes
 * it with the list. Tapping an item stores its order type globally and opens the bill detail
 * screen, and updateSource lets the host activity replace the shown data with an empty list.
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

public class MyOrdersFinishFragment  extends BaseListFragment<MyOrderInfoData,  ListView, MyOrderDataAdapter> {

    /**
     * Items shown by the list. getListAsync appends to the current instance without clearing it;
     * only initData and updateSource start a fresh one.
     */
    private List<MyOrderInfoData> entList;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState, R.layout.fragment_my_orders_finishragment);

        initView();
        initData();
        initEvent();
        // Runs after initData, so entList exists before the first load appends to it.
        onRefresh();
        return view;
    }

    @Override
    public void initView() {
        super.initView();
        // The empty view appears in place of the list when the adapter has no items.
        lvBaseList.setEmptyView((View) findViewById(R.id.fragment_order_new_empty_view));
    }


    @Override
    public void initData() {
        super.initData();
        entList = new ArrayList<MyOrderInfoData> ();
    }
    @Override
    public void initEvent() {
        super.initEvent();
        lvBaseList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Sets the global bill type before opening the detail screen, which receives the
                // order number and type as extras.
                if (position >= 0) {
                    MyOrderInfoData info = ((MyOrderDataAdapter) adapter).getItem(position);
                    GlobalParmeters.getGlobalParas().setBillType(info.getOrdertype());
                    toActivity(BrowseBillDetailActivity.createIntent(context,  0)
                            .putExtra("INTENT_ID",  info.getOrderno() )
                                    .putExtra("INTENT_TYPE",  info.getOrdertype())
                    );
                }
            }
        });
    }

    @Override
    public void setList(final List<MyOrderInfoData> list) {
        // createAdapter supplies the adapter, and refreshAdapter passes it the given list.
        setList(new AdapterCallBack< MyOrderDataAdapter > () {
            @Override
            public void refreshAdapter() {
                adapter.refresh(list);
            }

            @Override
            public  MyOrderDataAdapter createAdapter() {
                return new  MyOrderDataAdapter(context); // 创建普通的适配器
            }

        });
    }

    public void updateSource() {

        // Replaces the data with a new empty list and pushes it to the adapter without querying
        // the database, so no rows show until the next load.
        entList = new ArrayList<MyOrderInfoData>();
        setList(entList);

    }
    @Override
    public void getListAsync(final int page) {
        showProgressDialog(R.string.loading);
            // Loads every matching row in one query; the page argument does not limit it and is
            // only passed on to onLoadSucceed.
            List<ordermain> billList = AppContext.getInstance().getDaoSession().getOrdermainDao().queryBuilder().
                    orderDesc(ordermainDao.Properties.Optime).where(ordermainDao.Properties.Uploadflag.eq(2)).list();
            if (billList != null && (billList.size() > 0)) {
                for (int i = 0; i < billList.size(); i++) {
                    ordermain entity = billList.get(i);
                    MyOrderInfoData data = new MyOrderInfoData();

                    data.setId(entity.getId());
                    // Each name lookup keeps the first match; if no row matches, that field of the
                    // item stays unset.
                    List<supplierinfo> supList = AppContext.getInstance().getDaoSession().getSupplierinfoDao().queryBuilder().where(supplierinfoDao.Properties.Supcust_no.eq(entity.getSupno())).list();
                    if (supList != null && (supList.size() > 0)) {
                        data.setSupplier(supList.get(0).getSupcust_name()); // 供应商名称
                    }
                    List<sysoperator> operatorList = AppContext.getInstance().getDaoSession().getSysoperatorDao().queryBuilder().where(sysoperatorDao.Properties.Oper_no.eq(entity.getOperno())).list();
                    if (operatorList != null && (operatorList.size() > 0)) {
                        data.setOperator(operatorList.get(0).getOper_name()); // 操作员名称

                    }
                    List<depart> branchList = AppContext.getInstance().getDaoSession().getDepartDao().queryBuilder().where(departDao.Properties.Branch_no.eq(entity.getBranchno())).list();
                    if (branchList != null && (branchList.size() > 0)) {
                        data.setWarehouse(String.format("%s", branchList.get(0).getDepart_name()));

                    }
                    data.setId(entity.getId());
                    data.setOptime(entity.getOptime());
                    data.setOrdername(entity.getOrdername());
                    data.setOrderno(entity.getOrderno());
                    data.setOrdertype(entity.getOrdertype());
                    // The query returns only Uploadflag 2, so this always yields the uploaded
                    // label: flag 2 is not 0 and maps to "已上传".
                    data.setStatusname(entity.getUploadflag() == 0 ? "未上传" : "已上传");
                    data.setTotalqty(entity.getTotalqty());
                    data.setTotalamt(entity.getTotalamt());
                    // totalprice is filled from the order's totalmoney.
                    data.setTotalprice(entity.getTotalmoney());
                    data.setReferenceno(entity.getRefrenceno());
                    data.setUploadflag(entity.getUploadflag());
                    data.setMemo(entity.getMemo());
                    entList.add(data);
                }
            }
            onLoadSucceed(page, entList);

        }

}
