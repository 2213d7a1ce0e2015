/*
 * Lets a user edit which menu functions an operator may use; the operator number arrives as the
 * INTENT_ID extra. initData loads that operator and every menu row from the local DAO session and
 * lists each menu's funname as a checkable row. It then passes the operator's stored funlist to
 * the adapter's check map. The toggle label switches between checking all rows and clearing them.
 * save joins the titles of checked rows with commas into funlist, then writes the operator through
 * the helper and the local DAO on a background thread. onCreate binds views before initData
 * because initData writes to them.
 */
package com.zalmeno.ronghui.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalmeno.ronghui.R;
import com.zalmeno.ronghui.adapter.SelectSyncDataAdapter;
import com.zalmeno.ronghui.application.AppContext;
import com.zalmeno.ronghui.jdbc.BussinessDataHelper;
import com.zalmeno.ronghui.localdb.gen.sysoperatorDao;
import com.zalmeno.ronghui.localdb.model.menus;
import com.zalmeno.ronghui.localdb.model.sysoperator;
import com.zalmeno.ronghui.model.Enums;
import com.zalmeno.ronghui.model.SyncDataBean;
import com.zalmeno.ronghui.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.StringUtil;

public class MenusInfoActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @Bind(R.id.tvuser)
    TextView tvuser;
    @Bind(R.id.rv_content)
    ListView rvContent;
    @Bind(R.id.tv_del)
    TextView tvDel;
    private SelectSyncDataAdapter adpAdapter = null;
    /**
     * Marks the first checked title during save so no comma goes before it; save resets it at the
     * start of each call.
     */
    private boolean first = true;
    /**
     * The operator number from INTENT_ID; both the load in initData and the lookup in save query
     * by it.
     */
    private String uid = "";
    List<SyncDataBean> mTempList;
    /**
     * One worker thread, so saves submitted quickly one after another run in the order they were
     * submitted.
     */
    ExecutorService executorService = Executors.newFixedThreadPool(1);
    BussinessDataHelper helper = new BussinessDataHelper();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menus_info);
        ButterKnife.bind(this);
        intent = getIntent();
        uid = intent.getStringExtra("INTENT_ID");
        initView();
        initData();
        initEvent();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Only the first matching operator is used below; with no match, the header stays unset
        // and no stored list is applied.
        List<sysoperator> sys = AppContext.getInstance().getDaoSession().getSysoperatorDao().queryBuilder().where(sysoperatorDao.Properties.Oper_no.eq(uid)).build().list();
        if (sys != null && sys.size() > 0) {
            // Shows the number in brackets before the name, e.g. number 07 and name Admin give
            // "[07]Admin".
            String tvString = String.format("[%s]%s", uid, sys.get(0).getOper_name());
            tvuser.setText(tvString);
        }
        List<SyncDataBean> mList = new ArrayList<>();
        mTempList = new ArrayList<>();
        List<menus> lmenus = AppContext.getInstance().getDaoSession().getMenusDao().loadAll();
        if (lmenus != null && lmenus.size() > 0) {
            for (int i = 0; i < lmenus.size(); i++) {
                menus m = lmenus.get(i);
                mList.add(new SyncDataBean(m.getFunname(), true, Enums.EDownType.Items));
            }
        }
        adpAdapter = new SelectSyncDataAdapter(this, mList, mTempList);
        rvContent.setAdapter(adpAdapter);
        if (sys != null && sys.size() > 0) {
            String s = sys.get(0).getFunlist();
            if (StringUtil.isNotEmpty(s, true)) {
                // Hands the adapter the comma-separated string in the same format save writes; a
                // blank string skips this, leaving the adapter's initial check state.
                adpAdapter.configCheckMap2(true, s);
            }
        }
        adpAdapter.notifyDataSetChanged();
        // Counts entries in the check map, not checked values; when it equals the row count, the
        // label is set so the next tap clears all rows.
        if (adpAdapter.getCheckMap().size() == mList.size()) {
            tvDel.setText("全不选");
        }
    }

    @Override
    public void initEvent() {
        rvContent.setOnItemClickListener(this);
    }

    @OnClick({R.id.btnsave, R.id.tv_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnsave:
                save();
                break;
            case R.id.tv_del:
                // The label text doubles as the toggle state: "全选" means the tap checks all rows,
                // any other text means it clears them, and the label then flips.
                if (tvDel.getText().toString().trim().equals("全选")) {
                    adpAdapter.configCheckMap(true);
                    adpAdapter.notifyDataSetChanged();
                    tvDel.setText("全不选");
                } else {
                    adpAdapter.configCheckMap(false);
                    adpAdapter.notifyDataSetChanged();
                    tvDel.setText("全选");
                }
                break;
        }
    }

    /**
     * Builds the new funlist from the adapter's check map and stores it on the operator; it shows
     * a toast only if the operator is found.
     */
    private void save() {
        Map<Integer, Boolean> mMap = adpAdapter.getCheckMap();
        int ilength = adpAdapter.getCount();
        buffer = new StringBuffer();
        first = true;
        for (int i = 0; i < ilength; i++) {
            // While the row count is unchanged during the loop, the subtracted term is zero and
            // index equals i; e.g. with 5 rows, index runs 0 to 4.
            int index = i - (ilength - adpAdapter.getCount());
            // A missing map entry counts as unchecked, so rows the user never touched are skipped.
            if (mMap.get(i) != null && mMap.get(i)) {
                SyncDataBean item = (SyncDataBean) adpAdapter.getItem(index);
                // E.g. checked titles A and C give "A,C"; with nothing checked, fs is the empty
                // string and funlist is cleared.
                if (first) {
                    first = false;
                } else {
                    buffer.append(",");

                }
                buffer.append(item.getTitle());
            }
        }
        String fs = buffer.toString();
        // Queries the operator again by uid; if none is found, nothing is saved and no toast
        // appears.
        List<sysoperator> list = AppContext.getInstance().getDaoSession().getSysoperatorDao().queryBuilder().where(sysoperatorDao.Properties.Oper_no.eq(uid)).build().list();
        if (list != null && list.size() > 0) {
            final sysoperator data = list.get(0);
            data.setFunlist(fs);
            executorService.submit(new Runnable() {
                @Override
                public void run() {
                    // The helper call runs first; the local DAO update follows only after it
                    // returns without throwing.
                    helper.updateUserInfo(data);
                    AppContext.getInstance().getDaoSession().getSysoperatorDao().update(data);
                }
            });
            // Shown right after submission, before the background write has run.
            ToastUtil.showSuccess(context, "权限保存成功");
        }
    }

    /**
     * Recreated on each save, so text from an earlier save never carries over.
     */
    private StringBuffer buffer;

    /**
     * 列表被点击
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Rows whose tag is not the adapter's ViewHolder are ignored; for others the row checkbox
        // is toggled and the adapter's label flag is cleared.
        if (view.getTag() instanceof SelectSyncDataAdapter.ViewHolder) {
            SelectSyncDataAdapter.ViewHolder holder = (SelectSyncDataAdapter.ViewHolder) view.getTag();
            holder.cbCheck.toggle();
            adpAdapter.label = false;
        }


    }
}
