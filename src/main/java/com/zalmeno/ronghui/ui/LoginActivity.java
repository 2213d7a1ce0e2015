/*
 * Runs the operator login screen: it wires the account and password inputs, shows the app version
 * and support number, and sends each click to login or to settings. Each login attempt first
 * writes a fixed menu catalogue into the local database. It then looks up the typed operator
 * number in the local operator table and checks the password and the disabled flag before storing
 * the operator globally and opening the main screen. When no record matches, fixed account pairs
 * are checked before it offers a data sync screen. A second back press within two seconds ends the
 * process.
 */
package com.zalmeno.ronghui.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.zalmeno.ronghui.R;
import com.zalmeno.ronghui.application.AppContext;
import com.zalmeno.ronghui.application.GlobalParmeters;
import com.zalmeno.ronghui.localdb.gen.sysoperatorDao;
import com.zalmeno.ronghui.localdb.model.menus;
import com.zalmeno.ronghui.localdb.model.sysoperator;
import com.zalmeno.ronghui.util.APKVersionCodeUtils;
import com.zalmeno.ronghui.util.MyNotificationManager;
import com.zalmeno.ronghui.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.ui.TextClearSuit;
import zuo.biao.library.util.SettingUtil;
import zuo.biao.library.util.StringUtil;

/**
 * 当前系统登陆页面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private EditText etaccount;
    private EditText etpassword;
    private ImageView btndbsetting;
    private Button btnlogin;
    @Bind(R.id.tvsupporttel)
    TextView tvsupporttel;
    @Bind(R.id.tvversion)
    TextView tvversion;
    /**
     * Time in milliseconds of the last counted back press. It starts at 0, so the first press
     * always falls outside the two-second window.
     */
    private long firstTime = 0;

    /**
     * Intent factory for opening this screen from another context; it sets only the target class,
     * with no extras.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Must run before initView, which writes to tvsupporttel; that field is null until
        // binding.
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
    }

    @Override
    public void initView() {
        etaccount = (EditText) findViewById(R.id.et_account);
        etpassword = (EditText) findViewById(R.id.et_password);
        btndbsetting = (ImageView) findViewById(R.id.iv_setting);
        btnlogin = (Button) findViewById(R.id.btn_login);
        // initData runs next and overwrites this text in a different format, so the 客服 label is
        // the one that stays visible.
        tvsupporttel.setText("客服电话:" + SettingUtil.SUPPORT_TEL);

    }

    @Override
    public void initData() {
        tvversion.setText(String.format("版本:Ver %s", APKVersionCodeUtils.getVerName(context)));
        tvsupporttel.setText(String.format("客服:%s", SettingUtil.SUPPORT_TEL));
        MyNotificationManager.getInstace().notify(context);
    }

    @Override
    public void initEvent() {
        new TextClearSuit().addClearListener(etaccount, findViewById(R.id.ibtnAccountClear));
        new TextClearSuit().addClearListener(etpassword, findViewById(R.id.ibtnPasswordClear));
        btndbsetting.setOnClickListener(this);
        btnlogin.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Only the login button and the settings icon are registered in initEvent; any other id
        // falls through and does nothing.
        switch (view.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.iv_setting:
                dbsetting();
                break;
        }

    }

    private void login() {
        // Runs on every attempt, before any input check, so the menu table is rewritten even when
        // the account is empty or wrong.
        InsertOrReplaceFun();

        String account = etaccount.getText().toString();
        String password = etpassword.getText().toString();

        // A blank account skips the database and ends in the warning at the bottom.
        if (StringUtil.isNotEmpty(account, true)) {

            // Exact match on operator number in the local greenDAO table; no remote check happens
            // here.
            List<sysoperator> opers = AppContext.getInstance().getDaoSession().getSysoperatorDao().queryBuilder().where(sysoperatorDao.Properties.Oper_no.eq(account)).list();
            if (!(opers == null || opers.size() == 0)) {


                // If several rows share the number, only the first one returned is checked.
                sysoperator usr = opers.get(0);
                // A null or empty stored password becomes "" in this object, so the equals call
                // below cannot fail on null, and an empty password field then matches it.
                if (!StringUtil.isNotEmpty(usr.getPwd(), true)) {
                    usr.setPwd("");
                }
                if (usr.getPwd().equals(password)) {

                    // 0 means enabled; any other value blocks login even with the right password.
                    if (usr.getIsDisable() == 0) {
                        // Makes this operator the session user for other screens and saves its
                        // number in settings under KEY_LOGIN_USER_NO.
                        GlobalParmeters.getGlobalParas().setCurrentoperator(usr);
                        SettingUtil.putString("KEY_LOGIN_USER_NO", usr.getOper_no());
                        // The fields are cleared because this activity is not finished on this
                        // path and stays under the main screen, so coming back shows an empty
                        // form.
                        etaccount.setText("");
                        etpassword.setText("");
                        toActivity(new Intent(this, MainExActivity.class));
                    } else {
                        ToastUtil.showWarning(context, "账号被禁用");
                    }
                } else {
                    ToastUtil.showWarning(context, "密码错误");
                    // Selecting the wrong password and focusing the field lets the next typing
                    // replace it at once.
                    etpassword.selectAll();
                    etpassword.requestFocus();
                }

            } else {
                // fixed service accounts that work without a local operator record
                if (account.equals("9999") && password.equals("9999")) {
                    SettingUtil.putString("KEY_LOGIN_USER_NO", account);
                    toActivity(new Intent(this, MainExActivity.class));
                    finish();
                } else if (account.equals("666888") && password.equals("666888")) {
                    toActivity(new Intent(this, PermissionUpdateActivity.class));
                    finish();
                } else {
                    ToastUtil.showWarning(context, "用户编号不存在");

                    // Dialog built on getActivity(): "否" only dismisses it, while "是" opens the
                    // sync screen and then dismisses it. This screen stays underneath, so login
                    // can be retried after syncing.
                    new QMUIDialog.MessageDialogBuilder(getActivity())
                            .setMessage("用户编号不存在,是否需要同步资料试试？")
                            .addAction(0, "否", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                }
                            })
                            .addAction("是", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    toActivity(new Intent(LoginActivity.this, SyncDataFromDataBaseActivity.class));
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }

            }
        } else {
            ToastUtil.showWarning(context, "用户编号不能为空");
        }
    }


    /**
     * Sends the settings icon to GestureLoginActivity and passes INTENT_TYPE as the String "0",
     * not an int, so the receiving screen must read it as a String extra.
     */
    private void dbsetting() {
        Intent intent = new Intent(this, GestureLoginActivity.class);
        intent.putExtra("INTENT_TYPE", "0");
        toActivity(intent);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Worked example: a first press at 10000 ms sets firstTime and shows the toast. A
            // press at 11500 ms differs by 1500, which is not over 2000, so the app exits. A press
            // at 12500 ms would instead show the toast again and restart the window.
            case KeyEvent.KEYCODE_BACK: {
                long secondTime = System.currentTimeMillis();
                if (secondTime - firstTime > 2000) {
                    ToastUtil.showInfo(context, "再按一次退出");
                    firstTime = secondTime;
                } else {
                    // moveTaskToBack(false) moves the task behind others only when this activity
                    // is the task root, and System.exit(0) then ends the whole process, not just
                    // this screen.
                    moveTaskToBack(false);
                    System.exit(0);
                }
                // Returning true consumes every back release, so the default back handling never
                // finishes this screen.
                return true;

            }
            default:
                return super.onKeyUp(keyCode, event);
        }
    }

    /**
     * Builds the fixed menu catalogue of code, function name and parent group, then writes it in
     * one transaction with insertOrReplaceInTx. Rows whose key already exists are overwritten
     * rather than duplicated by repeated logins, and a failure applies none of the list.
     */
    private void InsertOrReplaceFun() {
        List<menus> list = new ArrayList<>();
        menus menu;
        //"商品采购"
        menu = new menus();
        menu.setCode("001");
        menu.setFunname("商品采购");
        menu.setParentname("采购");
        list.add(menu);
        //"商品验收"
        menu = new menus();
        menu.setCode("002");
        menu.setFunname("商品验收");
        menu.setParentname("采购");
        list.add(menu);
        //"采购退货"
        menu = new menus();
        menu.setCode("003");
        menu.setFunname("采购退货");
        menu.setParentname("采购");
        list.add(menu);
        //"批发销货"
        menu = new menus();
        menu.setCode("010");
        menu.setFunname("批发销货");
        menu.setParentname("批发");
        list.add(menu);
        //"批发退货"
        menu = new menus();
        menu.setCode("011");
        menu.setFunname("批发退货");
        menu.setParentname("批发");
        list.add(menu);
        //"商品配送"
        menu = new menus();
        menu.setCode("020");
        menu.setFunname("商品配送");
        menu.setParentname("配送");
        list.add(menu);
        //"商品查询"
        menu = new menus();
        menu.setCode("030");
        menu.setFunname("商品查询");
        menu.setParentname("仓库");
        list.add(menu);
        //"盘点录入"
        menu = new menus();
        menu.setCode("031");
        menu.setFunname("盘点录入");
        menu.setParentname("仓库");
        list.add(menu);
        //"价签采集"
        menu = new menus();
        menu.setCode("032");
        menu.setFunname("价签采集");
        menu.setParentname("仓库");
        list.add(menu);
        //"增加新品"
        menu = new menus();
        menu.setCode("033");
        menu.setFunname("增加新品");
        menu.setParentname("仓库");
        list.add(menu);
        //"调价单"
        menu = new menus();
        menu.setCode("034");
        menu.setFunname("调价单");
        menu.setParentname("仓库");
        list.add(menu);
        //"供应商查询"
        menu = new menus();
        menu.setCode("040");
        menu.setFunname("供应商查询");
        menu.setParentname("其他");
        list.add(menu);
        //"我的单据"
        menu = new menus();
        menu.setCode("041");
        menu.setFunname("我的单据");
        menu.setParentname("其他");
        list.add(menu);
        //"快速收银"
        menu = new menus("042", "快速收银", "其他");
        list.add(menu);
        //"资料同步"
        menu = new menus("043", "资料同步", "其他");
        list.add(menu);
        //"系统设置"
        menu = new menus("044", "系统设置", "其他");
        list.add(menu);
        //"用户权限"
        menu = new menus("045", "用户权限", "其他");
        list.add(menu);
        //"单品促销"
        menu = new menus("046", "单品促销", "其他");
        list.add(menu);
        //"组合促销"
        menu = new menus("047", "组合促销", "其他");
        list.add(menu);
        //"收款员报表"
        menu = new menus("050", "收款员报表", "报表");
        list.add(menu);
        //"快速收银"
        menu = new menus("051", "快速收银", "其他");
        list.add(menu);
        //"门店要货"
        menu = new menus("024", "门店要货", "配送");
        list.add(menu);
        //"配送验收"
        menu = new menus("023", "配送验收", "配送");
        list.add(menu);
        //"门店调拨"
        menu = new menus("053", "门店调拨", "配送");
        list.add(menu);
        //"商品移库"
        menu = new menus("054", "商品移库", "配送");
        list.add(menu);
        //"直送验收"
        menu = new menus("055", "直送验收", "采购");
        list.add(menu);
        //"直送退货"
        menu = new menus("056", "直送退货", "采购");
        list.add(menu);
        //"盈亏单"
        menu = new menus("460", "盈亏单", "仓库");
        list.add(menu);
        //"货架商品"
        menu = new menus("470", "货架商品", "仓库");
        list.add(menu);
        AppContext.getInstance().getDaoSession().getMenusDao().insertOrReplaceInTx(list);

    }

}
