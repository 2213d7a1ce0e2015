package com.zalmeno.ronghui.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.zalmeno.ronghui.R;
import com.zalmeno.ronghui.application.AppContext;
import com.zalmeno.ronghui.application.GlobalParmeters;
import com.zalmeno.ronghui.jdbc.DBTestHelper;
import com.zalmeno.ronghui.jdbc.SyncBaseDataService;
import com.zalmeno.ronghui.localdb.model.newsizeinfo;
import com.zalmeno.ronghui.model.DBInfo;
import com.zalmeno.ronghui.util.ToastUtil;
import com.zalmeno.ronghui.util.device.NetworkUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.ui.BottomMenuWindow;
import zuo.biao.library.ui.TextClearSuit;
import zuo.biao.library.util.SettingUtil;
import zuo.biao.library.util.StringUtil;

public class DBSettingActivity extends BaseActivity implements View.OnClickListener {
    private static final int REQUEST_TO_BOTTOM_MENU = 10;//去数据库名称
    private EditText etip, etuser, etpwd, etport, etInstance;
    private Button btnsave;
    private DBTestHelper dbHelper;
    private TextView tvdbname, tvorg, tvsave;
    private String[] dbnames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the database list so a menu result that arrives after the activity is
            // recreated can still be mapped to a name.
            dbnames = savedInstanceState.getStringArray("DBNAMES");
        }
        setContentView(R.layout.activity_dbsetting);
        initView();
        initData();
        initEvent();
    }

    @Override
    public void initView() {
        btnsave = findViewById(R.id.btnsave2);
        tvsave = findViewById(R.id.btnsave);
        etInstance = findViewById(R.id.etinstance);
        etip = findViewById(R.id.etipaddress);
        etuser = findViewById(R.id.etuser);
        etport = findViewById(R.id.etport);
        etpwd = findViewById(R.id.etpwd);
        tvdbname = findViewById(R.id.tvdbname);
        tvorg = findViewById(R.id.tvorg);
    }

    @Override
    public void initData() {
        dbHelper = new DBTestHelper();
        tvdbname.setText(SettingUtil.DB_SERVER_DATABASE);
        tvorg.setText(SettingUtil.SHOP_ID);
        etip.setText(SettingUtil.SERVER_IP_ADDRESS);
        etport.setText(SettingUtil.DB_SERVER_PORT);
        etpwd.setText(SettingUtil.DB_SERVER_PASSWORD);
        etuser.setText(SettingUtil.DB_SERVER_USER);
        etInstance.setText(SettingUtil.DB_INSTANCE);
    }

    @Override
    public void initEvent() {
        new TextClearSuit().addClearListener(etip, findViewById(R.id.ivipClear));
        new TextClearSuit().addClearListener(etuser, findViewById(R.id.ivuserClear));
        new TextClearSuit().addClearListener(etpwd, findViewById(R.id.ivpwdClear));
        new TextClearSuit().addClearListener(etport, findViewById(R.id.ivportClear));
        new TextClearSuit().addClearListener(etInstance, findViewById(R.id.ivinstanceClear));
        btnsave.setOnClickListener(this);
        tvsave.setOnClickListener(this);
        findViewById(R.id.lldbname).setOnClickListener(this);
        findViewById(R.id.llorg).setOnClickListener(this);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both save controls share the same handler.
            case R.id.btnsave2:
            case R.id.btnsave://保存配置
                // Every action here talks to the server, so each one first checks that a network
                // is available.
                if (NetworkUtil.getInstance(context).isNetworkAvailable()) {
                    saveconfig();
                } else
                    ToastUtil.showInfo(context, "未连接网络或网络不可用");
                break;

            case R.id.lldbname://选择数据库名称
                if (NetworkUtil.getInstance(context).isNetworkAvailable()) {
                    selectdbname();
                } else
                    ToastUtil.showInfo(context, "未连接网络或网络不可用");

                break;


            case R.id.llorg://选择组织机构
                if (NetworkUtil.getInstance(context).isNetworkAvailable()) {
                    selectorg();
                } else
                    ToastUtil.showInfo(context, "未连接网络或网络不可用");
                break;


            default:
                break;
        }
    }

    private void selectdbname() {
        final String ip = etip.getText().toString();
        final String user = etuser.getText().toString();
        final String port = etport.getText().toString();
        final String pwd = etpwd.getText().toString();
        final String instance = etInstance.getText().toString();
        final String olddbname = tvdbname.getText().toString();
        // Password and instance may be empty; only IP, user and port are required to list
        // databases.
        if (StringUtil.isNotEmpty(ip, true) && StringUtil.isNotEmpty(user, true) && StringUtil.isNotEmpty(port, true)) {
            DBInfo dbInfo = new DBInfo();
            dbInfo.setAlias("123");
            dbInfo.setIp(ip);
            dbInfo.setPort(port);
            dbInfo.setUser(user);
            dbInfo.setPwd(pwd);
            dbInfo.setDbname("master");
            GlobalParmeters.getGlobalParas().setCurrentDBInfo(dbInfo);
            showProgressDialog("正在测试连接...");
            runThread("selectdbname", new Runnable() {
                @Override
                public void run() {
                    try {
                        // The helper calls take no connection arguments, so the typed values reach
                        // them only through the current DBInfo and these settings, which are
                        // written first.
                        SettingUtil.putString("KEY_DB_SERVER_USER", user);
                        SettingUtil.putString("KEY_DB_SERVER_PASSWORD", pwd);
                        SettingUtil.putString("KEY_DB_SERVER_PORT", port);
                        // Connects as "master" so the server's database list can be read before
                        // the user picks one; the previous name is restored on failure or when the
                        // menu is cancelled.
                        SettingUtil.putString("KEY_DB_SERVER_DATABASE", "master");
                        SettingUtil.putString("KEY_SERVER_IP_ADDRESS", ip);
                        SettingUtil.putString("KEY_DB_INSTANCE", instance);
                        dbHelper.testDBConnection();
                        dbHelper.enableCmdShell();
                        List<String> list = dbHelper.getdblist();
                        // Copied into an array because the menu result returns only a position
                        // into this list.
                        dbnames = new String[list.size()];
                        for (int i = 0; i < list.size(); i++) {
                            dbnames[i] = list.get(i);
                        }
                        toActivity(BottomMenuWindow.createIntent(context, dbnames).putExtra("INTENT_TITLE", "选择数据库名称"), REQUEST_TO_BOTTOM_MENU, false);

                    } catch (SQLException e) {
                        // Puts back the database shown before the attempt so a failed lookup does
                        // not leave "master" saved.
                        SettingUtil.putString("KEY_DB_SERVER_DATABASE", olddbname);
                        ToastUtil.showError(context, e.getMessage());
                    }
                    // Runs after both success and failure so the progress dialog is always closed.
                    runUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                        }
                    });
                }
            });
        } else {
            ToastUtil.showWarning(context, "IP、用户名、端口不能为空.");
        }
    }

    private void selectorg() {
        // Checks the saved settings, not the text fields, so a database must already have been
        // chosen and stored.
        if (SettingUtil.DB_SERVER_DATABASE.isEmpty()
                || SettingUtil.DB_SERVER_USER.isEmpty()
                || SettingUtil.SERVER_IP_ADDRESS.isEmpty()) {
            ToastUtil.showWarning(context, "还未选择数据库信息.");
            return;
        } else {
            showProgressDialog("正在获取组织机构信息...");
            runThread("selectorg", new Runnable() {
                @Override
                public void run() {
                    try {
                        SyncBaseDataService syncBaseDataService = new SyncBaseDataService();
                        List<newsizeinfo> sizelist = syncBaseDataService.GetOrgs();
                        List<String> tmpshoplist = new ArrayList<>();
                        int checkidx = 0;
                        if (sizelist != null && sizelist.size() > 0) {
                            for (int i = 0; i < sizelist.size(); i++) {

                                // Items read "[id]name", e.g. id 01 and name Main give "[01]Main";
                                // the id is later cut out between '[' and the first ']'.
                                String shopitem = String.format("[%s]%s", sizelist.get(i).getSizeid(), sizelist.get(i).getSizename());
                                tmpshoplist.add(shopitem);
                                // Substring match, so the last item containing the saved shop id
                                // anywhere is checked; with no match or no items the first index
                                // stays checked.
                                if (shopitem.contains(SettingUtil.SHOP_ID))
                                    checkidx = i;
                            }
                        }

                        final String[] tmpShop = tmpshoplist.toArray(new String[tmpshoplist.size()]);
                        new QMUIDialog.CheckableDialogBuilder(DBSettingActivity.this.getActivity())
                                .setCheckedIndex(checkidx)
                                .addItems(tmpShop, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        String data = tmpShop[which];
                                        // For "[01]Main" this saves "01".
                                        SettingUtil.putString("KEY_SHOP_ID", data.substring(1, data.indexOf("]")));

                                        runUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                tvorg.setText(data);
                                            }
                                        });
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    } catch (Exception e) {
                        ToastUtil.showError(context, e.getMessage());
                    }
                    runUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                        }
                    });
                }
            });
        }
    }


    /**
     * 保存设置，初始化
     */
    private void saveconfig() {
        final String ip = etip.getText().toString();
        final String user = etuser.getText().toString();
        final String port = etport.getText().toString();
        final String pwd = etpwd.getText().toString();
        final String dbname = tvdbname.getText().toString();
        final String instance = etInstance.getText().toString();
        String org = tvorg.getText().toString();

        // Password and instance may be empty; every other field is required.
        if (StringUtil.isNotEmpty(ip, true) && StringUtil.isNotEmpty(user, true)
                && StringUtil.isNotEmpty(port, true) && StringUtil.isNotEmpty(dbname, true) && StringUtil.isNotEmpty(org, true)) {
            DBInfo dbInfo = new DBInfo();
            dbInfo.setAlias("123");
            dbInfo.setIp(ip);
            dbInfo.setPort(port);
            dbInfo.setUser(user);
            dbInfo.setPwd(pwd);
            dbInfo.setDbname(dbname);
            dbInfo.setInstance(instance);
            GlobalParmeters.getGlobalParas().setCurrentDBInfo(dbInfo);
            showProgressDialog("正在保存设置...");
            runThread("saveconfig", new Runnable() {
                @Override
                public void run() {
                    try {
                        // Local cached tables are cleared before the new settings are written, so
                        // no rows from the previous server remain; these deletes are not undone if
                        // a later step throws.
                        AppContext.getInstance().getDaoSession().getItemsDao().deleteAll();
                        AppContext.getInstance().getDaoSession().getSynclogsDao().deleteAll();
                        AppContext.getInstance().getDaoSession().getSupplierinfoDao().deleteAll();
                        AppContext.getInstance().getDaoSession().getBranchinfoDao().deleteAll();
                        AppContext.getInstance().getDaoSession().getItembarcodeDao().deleteAll();
                        AppContext.getInstance().getDaoSession().getItemsupDao().deleteAll();
                        AppContext.getInstance().getDaoSession().getSysoperatorDao().deleteAll();
                        AppContext.getInstance().getDaoSession().getOffLineStockDao().deleteAll();
                        AppContext.getInstance().getDaoSession().getItemclsDao().deleteAll();

                        SettingUtil.putString("KEY_DB_SERVER_USER", user);
                        SettingUtil.putString("KEY_DB_SERVER_PASSWORD", pwd);
                        SettingUtil.putString("KEY_DB_SERVER_PORT", port);
                        SettingUtil.putString("KEY_DB_SERVER_DATABASE", dbname);
                        SettingUtil.putString("KEY_SERVER_IP_ADDRESS", ip);
                        SettingUtil.putString("KEY_DB_INSTANCE", instance);
                        // A positive count marks a chain setup; zero or less marks a single shop.
                        if (dbHelper.checkSingleOrChain() > 0) {
                            SettingUtil.putBoolean("KEY_SHOP_SINGLE", false);
                        } else {
                            SettingUtil.putBoolean("KEY_SHOP_SINGLE", true);
                        }
                        dbHelper.testDBConnection();
                        dbHelper.checkOrAddTable();
                        ToastUtil.showSuccess(context, "参数保存成功.");
                        // Only reached when every step above succeeded; on SQLException the screen
                        // stays open with the new settings already saved.
                        finish();
                    } catch (SQLException e) {
                        ToastUtil.showError(context, e.getMessage());
                    }
                    // Runs after both success and failure so the progress dialog is always closed.
                    runUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                        }
                    });
                }
            });
        } else {
            ToastUtil.showWarning(context, "IP、用户名、端口、数据库、组织机构名不能为空.");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            if (requestCode == REQUEST_TO_BOTTOM_MENU) {
                // Any non-OK result from the database menu undoes the temporary "master" by saving
                // the name still shown on screen.
                SettingUtil.putString("KEY_DB_SERVER_DATABASE", tvdbname.getText().toString());
            }
            return;
        }

        switch (requestCode) {
            case REQUEST_TO_BOTTOM_MENU:
                if (data != null) {
                    int position = data.getIntExtra("RESULT_ITEM_ID", -1);
                    // RESULT_ITEM_ID defaults to -1 when absent, and dbnames is only as long as
                    // the last fetched list, so out-of-range positions are ignored.
                    if (position >= 0 && position < dbnames.length) {
                        tvdbname.setText(dbnames[position]);
                        SettingUtil.putString("KEY_DB_SERVER_DATABASE", dbnames[position]);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // May store null when no list has been fetched yet; onCreate then restores null.
        outState.putStringArray("DBNAMES", dbnames);
    }
}
