/*
 * Shows locally stored orders page by page in a fragment and lets the user filter them or open
 * one. getListAsync reads ten orders per page through SQLiteDBPagerHelper and fills each
 * MyOrderInfoData with supplier and operator names, a status label and the raw fields. It then
 * serializes the list to JSON and passes it to onHttpResponse, and parseArray turns that JSON back
 * into MyOrderInfoData objects. Tapping a row stores its order type in GlobalParmeters and opens
 * BrowseBillDetailActivity. The llSearch row opens MyOrderFilterActivity, and an OK result makes
 * onActivityResult run a filtered greenDAO query and report it through onLoadSucceed.
 */
package com.zalmeno.ronghui.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.zalmeno.ronghui.R;
import com.zalmeno.ronghui.adapter.MyOrderDataAdapter;
import com.zalmeno.ronghui.application.AppContext;
import com.zalmeno.ronghui.application.GlobalParmeters;
import com.zalmeno.ronghui.localdb.gen.ordermainDao;
import com.zalmeno.ronghui.localdb.gen.supplierinfoDao;
import com.zalmeno.ronghui.localdb.gen.sysoperatorDao;
import com.zalmeno.ronghui.localdb.model.ordermain;
import com.zalmeno.ronghui.localdb.model.supplierinfo;
import com.zalmeno.ronghui.localdb.model.sysoperator;
import com.zalmeno.ronghui.model.MyOrderInfoData;
import com.zalmeno.ronghui.util.SQLiteDBPagerHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import zuo.biao.library.base.BaseHttpListFragment;
import zuo.biao.library.interfaces.AdapterCallBack;
import zuo.biao.library.ui.xlistview.XListView;
import zuo.biao.library.util.JSON;
import zuo.biao.library.util.StringUtil;

public class MyOrdersAllFragment extends BaseHttpListFragment<MyOrderInfoData, MyOrderDataAdapter>
        implements View.OnClickListener {

    /**
     * Request code for the filter screen; onActivityResult only acts on results carrying it.
     */
    private static final int REQUEST_TO_BUILD_FILTER = 10;

    /**
     * Recreated at the start of getListAsync and of each filter result, then filled with the rows
     * for that load.
     */
    private List<MyOrderInfoData> entList;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base overload inflates fragment_my_orders_all; the view returned at the end is the
        // base class's field.
        super.onCreateView(inflater, container, savedInstanceState, R.layout.fragment_my_orders_all);

        initView();
        initData();
        initEvent();

        //刷新数据
        onRefresh();

        return view;
    }

    /**初始化控件
     */
    @Override
    public void initView() {
        super.initView();
        // The ListView shows this empty view whenever its adapter holds no rows.
        lvBaseList.setEmptyView(findViewById(R.id.fragment_order_new_empty_view));
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public List<MyOrderInfoData> parseArray(String response) {
        // Inverse of the JSON.toJSONString call in getListAsync, turning the serialized page back
        // into MyOrderInfoData items.
        return JSON.parseArray(response, MyOrderInfoData.class);
    }

    @Override
    public void initEvent() {
        super.initEvent();

        findViewById(R.id.llSearch).setOnClickListener(this);

        lvBaseList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // XListView counts its header rows in the click position, so they are subtracted:
                // with one header, position 3 is adapter item 2, and a click on the header gives a
                // negative index and is ignored.
                int headerPosition = position - ((XListView) lvBaseList).getHeaderViewsCount();
                if (headerPosition >= 0) {
                    MyOrderInfoData userInfoData = adapter.getItem(headerPosition);
                    // The order type goes into the global parameters and, with the order number,
                    // into the detail intent as INTENT_TYPE and INTENT_ID.
                    GlobalParmeters.getGlobalParas().setBillType(userInfoData.getOrdertype());
                    toActivity(BrowseBillDetailActivity.createIntent(context,0).putExtra("INTENT_ID",userInfoData.getOrderno()).putExtra("INTENT_TYPE",userInfoData.getOrdertype()));
                }
            }
        });
    }

    @Override
    public void setList(final List<MyOrderInfoData> list) {
        // Supplies the adapter factory and a refresh step that loads the given list into the
        // adapter.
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

    @Override
    public void getListAsync(final int page) {
        // Any exception while reading or mapping is caught and sent to onHttpResponse as the
        // error, with no response text.
        try {
            entList = new ArrayList<MyOrderInfoData>();

            // Asks the helper for page number page, with ten rows per page.
            List<ordermain> orderlist  =  SQLiteDBPagerHelper.getorderList(page,10);
            if (orderlist != null && orderlist.size() > 0) {
                for (int i = 0; i < orderlist.size(); i++) {
                    ordermain order = orderlist.get(i);
                    MyOrderInfoData myorder = new MyOrderInfoData();

                    myorder.setId(order.getId());

                    // The supplier name comes from the first supplierinfo row whose Supcust_no
                    // equals the order's supno; with no match it stays unset.
                    List<supplierinfo> listsup = AppContext.getInstance().getDaoSession().getSupplierinfoDao().queryBuilder().where(supplierinfoDao.Properties.Supcust_no.eq(order.getSupno())).list();
                    if (listsup != null && listsup.size() > 0) {
                        myorder.setSupplier(listsup.get(0).getSupcust_name());
                    }
                    // Looks up the operator by operator number, using the first match.
                    List<sysoperator> listoper = AppContext.getInstance().getDaoSession().getSysoperatorDao().queryBuilder().where(sysoperatorDao.Properties.Oper_no.eq(order.getOperno())).list();
                    if (listoper != null && listoper.size() > 0) {
                        myorder.setOperator(listoper.get(0).getOper_name());
                    }

                    myorder.setId(order.getId());
                    myorder.setOptime(order.getOptime());
                    myorder.setOrdername(order.getOrdername());
                    myorder.setOrderno(order.getOrderno());
                    // Copied so the item click handler can read the order type.
                    myorder.setOrdertype(order.getOrdertype());
                    String uploadName = "";
                    // Flag 0 gives 未上传 and any other flag gives 已上传; the raw flag is also copied
                    // below.
                    if (order.getUploadflag() == 0) {
                        uploadName = "未上传";
                    } else {
                        uploadName = "已上传";
                    }
                    myorder.setStatusname(uploadName);
                    myorder.setTotalqty(order.getTotalqty());
                    myorder.setTotalamt(order.getTotalamt());
                    myorder.setTotalprice(order.getTotalmoney());
                    // The reference number moves from the entity's refrenceno getter to
                    // referenceno on the row.
                    myorder.setReferenceno(order.getRefrenceno());
                    myorder.setUploadflag(order.getUploadflag());

                    entList.add(myorder);
                }
            }
            // The negative page is the request code, and the list travels as JSON text through the
            // same response path as a network reply, later read back by parseArray.
            onHttpResponse(-page,JSON.toJSONString(entList), null);
        }
        catch(Exception ex){
            onHttpResponse(-page,null, ex);
        }
    }



    /**
     * Loads every order with no paging and reports it directly through onLoadSucceed instead of
     * the JSON response path.
     */
    public void getListAsync1(final int page) {
        showProgressDialog(R.string.loading);

        // The page argument does not limit this query; page is only passed to onLoadSucceed at the
        // end.
        List<ordermain> orderlist = AppContext.getInstance().getDaoSession().getOrdermainDao().loadAll();

        if(orderlist != null && orderlist.size() > 0) {
            for (int i = 0 ; i < orderlist.size() ; i++) {
                ordermain order = orderlist.get(i);
                MyOrderInfoData myorder = new MyOrderInfoData();

                myorder.setId(order.getId());

                List<supplierinfo> listsup = AppContext.getInstance().getDaoSession().getSupplierinfoDao().queryBuilder().where(supplierinfoDao.Properties.Supcust_no.eq(order.getSupno())).list();
                if (listsup != null && listsup.size() > 0) {
                    myorder.setSupplier(listsup.get(0).getSupcust_name());
                }
                // This lookup compares Oper_id with the order's operno.
                List<sysoperator> listoper = AppContext.getInstance().getDaoSession().getSysoperatorDao().queryBuilder().where(sysoperatorDao.Properties.Oper_id.eq(order.getOperno())).list();
                if (listoper != null && listoper.size() > 0) {
                    myorder.setOperator(listoper.get(0).getOper_name());
                }

                myorder.setId(order.getId());
                myorder.setOptime(order.getOptime());
                myorder.setOrdername(order.getOrdername());
                myorder.setOrderno(order.getOrderno());
                myorder.setOrdertype(order.getOrdertype());
                String uploadName= "";
                if(myorder.getUploadflag() == 0)
                {
                    uploadName = "未上传";
                }
                else
                {
                    uploadName = "已上传";
                }
                myorder.setStatusname(uploadName);
                myorder.setTotalqty(order.getTotalqty());
                myorder.setTotalamt(order.getTotalamt());
                myorder.setTotalprice(order.getTotalmoney());
                myorder.setReferenceno(order.getRefrenceno());
                myorder.setUploadflag(order.getUploadflag());

                entList.add(myorder);
            }
        }

        // Reports the rows for the requested page.
        onLoadSucceed(page,entList);
    }

    @Override
    public void onClick(View v) {
        // Only the llSearch row is handled; other views are ignored.
        switch (v.getId()) {
            case R.id.llSearch:
                // Started with REQUEST_TO_BUILD_FILTER so the result returns to onActivityResult.
                toActivity(MyOrderFilterActivity.createIntent(context,0),REQUEST_TO_BUILD_FILTER);
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the filter screen was cancelled, the current list stays as it is.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_TO_BUILD_FILTER:
                showProgressDialog(R.string.loading);
                entList = new ArrayList<MyOrderInfoData>();
                // Each of the four extras adds a query condition only when StringUtil.isNotEmpty
                // accepts it, so a blank field leaves that column unfiltered.
                String billType = data.getStringExtra(MyOrderFilterActivity.BILLTYPE_TAG);
                String status = data.getStringExtra(MyOrderFilterActivity.BILLSTATUS_TAG);
                String startTime = data.getStringExtra(MyOrderFilterActivity.STARTTIME_TAG);
                String endTime = data.getStringExtra(MyOrderFilterActivity.ENDTIME_TAG);

                // greenDAO combines repeated where calls with AND, so a row must meet every
                // supplied filter.
                QueryBuilder<ordermain> qb = AppContext.getInstance().getDaoSession().getOrdermainDao().queryBuilder();
                if(StringUtil.isNotEmpty(billType,true)) {
                    // Bill type is compared with the Ordername column.
                    qb.where(ordermainDao.Properties.Ordername.eq(billType));
                }

                if(StringUtil.isNotEmpty(status,true)) {
                    // A status containing "已" selects flag 2 (finished); one containing only "未"
                    // selects flag 0; any other text applies no status filter.
                    if(status.contains("已")) {
                        qb.where(ordermainDao.Properties.Uploadflag.eq(2));
                    }
                    else
                    {
                        if(status.contains("未")) {
                            qb.where(ordermainDao.Properties.Uploadflag.eq(0));
                        }
                    }

                }

                if(StringUtil.isNotEmpty(startTime,true)) {
                    // A day-only start value gets 00:00:00 and the end value 23:59:59, so both
                    // boundary days are included in full.
                    qb.where(ordermainDao.Properties.Optime.ge(startTime+" 00:00:00"));
                }

                if(StringUtil.isNotEmpty(endTime,true)) {
                    qb.where(ordermainDao.Properties.Optime.le(endTime+" 23:59:59"));
                }

                // Runs the combined query; the rows are mapped the same way as in getListAsync.
                List<ordermain> orderlist = qb.list();
                if (orderlist != null && orderlist.size() > 0) {
                    for (int i = 0; i < orderlist.size(); i++) {
                        ordermain order = orderlist.get(i);
                        MyOrderInfoData myorder = new MyOrderInfoData();

                        myorder.setId(order.getId());

                        List<supplierinfo> listsup = AppContext.getInstance().getDaoSession().getSupplierinfoDao().queryBuilder().where(supplierinfoDao.Properties.Supcust_no.eq(order.getSupno())).list();
                        if (listsup != null && listsup.size() > 0) {
                            myorder.setSupplier(listsup.get(0).getSupcust_name());
                        }
                        // The operator is matched on Oper_no, as in getListAsync.
                        List<sysoperator> listoper = AppContext.getInstance().getDaoSession().getSysoperatorDao().queryBuilder().where(sysoperatorDao.Properties.Oper_no.eq(order.getOperno())).list();
                        if (listoper != null && listoper.size() > 0) {
                            myorder.setOperator(listoper.get(0).getOper_name());
                         }

                        myorder.setId(order.getId());
                        myorder.setOptime(order.getOptime());
                        myorder.setOrdername(order.getOrdername());
                        myorder.setOrderno(order.getOrderno());
                        myorder.setOrdertype(order.getOrdertype());
                        String uploadName= "";
                        // The label only tells flag 0 apart, so a row selected with flag 2 by the
                        // 已 filter shows 已上传.
                        if(order.getUploadflag() == 0)
                        {
                            uploadName = "未上传";
                        }
                        else
                        {
                            uploadName = "已上传";
                        }
                        myorder.setStatusname(uploadName);
                        myorder.setTotalqty(order.getTotalqty());
                        myorder.setTotalamt(order.getTotalamt());
                        myorder.setTotalprice(order.getTotalmoney());
                        myorder.setReferenceno(order.getRefrenceno());
                        // The raw flag is kept next to the label.
                        myorder.setUploadflag(order.getUploadflag());

                        entList.add(myorder);
                    }
                }

                // Filtered rows are reported as page 0, through onLoadSucceed rather than the JSON
                // path used by getListAsync.
                onLoadSucceed(0,entList);
            default:
                break;
        }
    }
}
