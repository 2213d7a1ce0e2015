/*
 * Shows every locally stored order as a list and lets the user narrow it with a filter screen.
 * onCreate sets the layout, binds views, runs the init steps and then onRefresh. getListAsync
 * reads all ordermain rows through greenDAO, fills each MyOrderInfoData with supplier and operator
 * names and an upload status label, and passes the list to onLoadSucceed. The llSearch row opens
 * MyOrderFilterActivity, and an OK result makes onActivityResult rebuild the list from a filtered
 * query. entList holds the rows built by whichever load ran last.
 */
package com.zalmeno.ronghui.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalmeno.ronghui.R;
import com.zalmeno.ronghui.adapter.MyOrderDataAdapter;
import com.zalmeno.ronghui.application.AppContext;
import com.zalmeno.ronghui.localdb.gen.ordermainDao;
import com.zalmeno.ronghui.localdb.gen.supplierinfoDao;
import com.zalmeno.ronghui.localdb.gen.sysoperatorDao;
import com.zalmeno.ronghui.localdb.model.ordermain;
import com.zalmeno.ronghui.localdb.model.supplierinfo;
import com.zalmeno.ronghui.localdb.model.sysoperator;
import com.zalmeno.ronghui.model.MyOrderInfoData;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import zuo.biao.library.base.BaseListActivity;
import zuo.biao.library.interfaces.AdapterCallBack;
import zuo.biao.library.ui.AlertDialog;
import zuo.biao.library.util.StringUtil;

public class MyOrdersActivity extends BaseListActivity<MyOrderInfoData, ListView, MyOrderDataAdapter>
        implements AlertDialog.OnDialogButtonClickListener , View.OnClickListener{

    /**
     * Request code for the filter screen; onActivityResult acts on a result only when it carries
     * this code.
     */
    private static final int REQUEST_TO_BUILD_FILTER = 10;

    public static final String INTENT_RANGE = "INTENT_RANGE";
    /**
     * Builds the launch intent, storing range under INTENT_RANGE.
     */
    public static Intent createIntent(Context context, int range) {
        return new Intent(context, MyOrdersActivity.class).putExtra(INTENT_RANGE, range);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Replaced with a new list at the start of every load and every filter result, then filled and
     * handed to onLoadSucceed.
     */
    private List<MyOrderInfoData> entList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_orders);
        // Must follow setContentView, because binding looks up btn_del_all in the layout just set.
        ButterKnife.bind(this);  //注入View
        initView();
        initData();
        initEvent();

        // First load of the list, once views, data and listeners are ready.
        onRefresh();
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initData() {
        super.initData();
        // Starts empty so the field is not null before the first load.
        entList = new ArrayList<MyOrderInfoData>();
    }

    @Override
    public void initEvent() {
        super.initEvent();
        findViewById(R.id.llSearch).setOnClickListener(this);
    }

    @Override
    public void setList(final List<MyOrderInfoData> list) {
        // Gives the base list a factory for MyOrderDataAdapter and a refresh step that pushes the
        // given list into that adapter.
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
        showProgressDialog(R.string.loading);
        entList = new ArrayList<MyOrderInfoData>();
        // The page argument does not limit this query: every order row is read, and page is only
        // passed on to onLoadSucceed.
        List<ordermain> orderlist = AppContext.getInstance().getDaoSession().getOrdermainDao().loadAll();

        // With no rows the loop is skipped and an empty list is still reported, so the screen
        // shows no orders.
        if(orderlist != null && orderlist.size() > 0) {
            for (int i = 0 ; i < orderlist.size() ; i++) {
                ordermain order = orderlist.get(i);
                MyOrderInfoData myorder = new MyOrderInfoData();

                myorder.setId(order.getId());

                // The supplier is the first supplierinfo row whose Supcust_no equals the order's
                // supno; with no match the supplier stays unset.
                List<supplierinfo> listsup = AppContext.getInstance().getDaoSession().getSupplierinfoDao().queryBuilder().where(supplierinfoDao.Properties.Supcust_no.eq(order.getSupno())).list();
                if (listsup != null && listsup.size() > 0) {
                    myorder.setSupplier(listsup.get(0).getSupcust_name());
                }
                // Same first-match lookup for the operator, comparing Oper_id with the order's
                // operno.
                List<sysoperator> listoper = AppContext.getInstance().getDaoSession().getSysoperatorDao().queryBuilder().where(sysoperatorDao.Properties.Oper_id.eq(order.getOperno())).list();
                if (listoper != null && listoper.size() > 0) {
                    myorder.setOperator(listoper.get(0).getOper_name());
                }

                myorder.setOptime(order.getOptime());
                myorder.setOrdername(order.getOrdername());
                myorder.setOrderno(order.getOrderno());
                String uploadName= "";
                // Only flag 0 gives the label 未上传; any other flag, such as 1, gives 已上传.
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

                entList.add(myorder);

            }
        }

        // Reports the built rows for the requested page.
        onLoadSucceed(page,entList);
    }

    /**
     * Click target for btn_del_all, wired by the generated view binder.
     */
    @OnClick(R.id.btn_del_all)
    public void onViewClicked() {
    }

    @Override
    public void onClick(View v) {
        // Only the llSearch row is handled; clicks from any other view do nothing.
        if(v.getId() == R.id.llSearch) {
            // Started with REQUEST_TO_BUILD_FILTER so its result returns to onActivityResult
            // below.
            toActivity(MyOrderFilterActivity.createIntent(context, 0), REQUEST_TO_BUILD_FILTER);
        }
    }

    @Override
    public void onDialogButtonClick(int requestCode, boolean isPositive) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled filter screen leaves the current list as it is.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_TO_BUILD_FILTER:
                showProgressDialog(R.string.loading);
                entList = new ArrayList<MyOrderInfoData>();
                // Each of these four extras adds a query condition only when StringUtil.isNotEmpty
                // accepts it, so a blank field puts no limit on the result.
                String billType = data.getStringExtra(MyOrderFilterActivity.BILLTYPE_TAG);
                String status = data.getStringExtra(MyOrderFilterActivity.BILLSTATUS_TAG);
                String startTime = data.getStringExtra(MyOrderFilterActivity.STARTTIME_TAG);
                String endTime = data.getStringExtra(MyOrderFilterActivity.ENDTIME_TAG);

                // greenDAO joins repeated where calls with AND, so every supplied filter must hold
                // for a row to match.
                QueryBuilder<ordermain> qb = AppContext.getInstance().getDaoSession().getOrdermainDao().queryBuilder();
                if(StringUtil.isNotEmpty(billType,true)) {
                    // The bill type is matched against the order's Ordername column.
                    qb.where(ordermainDao.Properties.Ordername.eq(billType));
                }

                if(StringUtil.isNotEmpty(status,true)) {
                    // The 已 test runs first, so a status holding both 已 and 未 selects flag 1; one
                    // holding neither adds no status condition.
                    if(status.contains("已")) {
                        qb.where(ordermainDao.Properties.Uploadflag.eq(1));
                    }
                    else
                    {
                        if(status.contains("未")) {
                            qb.where(ordermainDao.Properties.Uploadflag.eq(0));
                        }
                    }

                }

                if(StringUtil.isNotEmpty(startTime,true)) {
                    // Appending 00:00:00 to the start day and 23:59:59 to the end day widens
                    // day-only values so both boundary days are fully included.
                    qb.where(ordermainDao.Properties.Optime.ge(startTime+" 00:00:00"));
                }

                if(StringUtil.isNotEmpty(endTime,true)) {
                    qb.where(ordermainDao.Properties.Optime.le(endTime+" 23:59:59"));
                }

                // Runs the combined query; the rows then go through the same mapping as in
                // getListAsync.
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
                        List<sysoperator> listoper = AppContext.getInstance().getDaoSession().getSysoperatorDao().queryBuilder().where(sysoperatorDao.Properties.Oper_id.eq(order.getOperno())).list();
                        if (listoper != null && listoper.size() > 0) {
                            myorder.setOperator(listoper.get(0).getOper_name());
                        }

                        myorder.setOptime(order.getOptime());
                        myorder.setOrdername(order.getOrdername());
                        myorder.setOrderno(order.getOrderno());
                        String uploadName= "";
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

                        entList.add(myorder);
                    }
                }

                // The filtered rows are reported as page 0.
                onLoadSucceed(0,entList);
            default:
                break;
        }
    }
}
