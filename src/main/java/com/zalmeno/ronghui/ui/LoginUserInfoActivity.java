/*
 * Shows the logged-in operator's account number, name and role from the local database, and lets
 * the user start a password change. onCreate binds the views, then initView sets the labels and
 * the version line, and initData looks up the operator whose number equals
 * SettingUtil.LOGIN_USER_NO and keeps that row in currentUser. Tapping the reset-password text
 * opens ModifyFragment with the stored password. modify saves a new password on a worker thread
 * and shows the result on the UI thread. currentUser is the state these steps share.
 */
package com.zalmeno.ronghui.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalmeno.ronghui.R;
import com.zalmeno.ronghui.application.AppContext;
import com.zalmeno.ronghui.jdbc.BussinessDataHelper;
import com.zalmeno.ronghui.localdb.gen.sysoperatorDao;
import com.zalmeno.ronghui.localdb.model.sysoperator;
import com.zalmeno.ronghui.util.APKVersionCodeUtils;
import com.zalmeno.ronghui.util.ToastUtil;

import java.util.List;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.SettingUtil;
import zuo.biao.library.widget.CommonItem;

public class LoginUserInfoActivity extends BaseActivity {
    @Bind(R.id.tvAboutAppInfo)
    TextView tvAboutAppInfo;
    @Bind(R.id.cicode)
    CommonItem cicode;
    @Bind(R.id.ciname)
    CommonItem ciname;
    @Bind(R.id.cijuese)
    CommonItem cijuese;

    /**
     * Holds the first matching operator row from initData. It stays null when no row matches, and
     * ModifyPwd checks for that before opening the dialog.
     */
    private sysoperator currentUser = null;
    private Dialog dlg = null;

    private EditText etoldpwd = null;
    private EditText etnewpwd = null;
    private EditText etrenewpwd = null;
    private ImageView ivClear1 = null;
    private ImageView ivClear2 = null;
    private ImageView ivClear3 = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_user_info);
        // Binding must come before initView, because initView sets text on the bound fields, which
        // stay null until they are bound.
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();

    }

    @Override
    public void initView() {
        String ver = APKVersionCodeUtils.getVerName(context);
        // Puts the app name on the first line and "Ver " plus the version name on the second. For
        // example, a version name of 1.2 shows as "Ver 1.2".
        tvAboutAppInfo.setText(String.format("%s移动客户端\nVer %s", getResources().getString(R.string.app_name), ver));
        cicode.setType(CommonItem.Type.All);
        cicode.setSummaryImg(R.mipmap.login_input_user);
        cicode.setSummaryText("登录账号");
        // The detail texts start empty and are filled by initData only when the operator is found.
        cicode.setDetailText("");

        ciname.setType(CommonItem.Type.All);
        ciname.setSummaryImg(R.mipmap.infomation);
        ciname.setSummaryText("员工姓名");
        ciname.setDetailText("");

        cijuese.setType(CommonItem.Type.All);
        cijuese.setSummaryImg(R.mipmap.menu_light);
        cijuese.setSummaryText("角色");
        cijuese.setDetailText("");
    }

    @Override
    public void initData() {
        // Queries by operator number. If several rows match, only the first is shown.
        List<sysoperator> users = AppContext.getInstance().getDaoSession().getSysoperatorDao().queryBuilder()
                .where(sysoperatorDao.Properties.Oper_no.eq(SettingUtil.LOGIN_USER_NO)).build().list();
        if (users != null && users.size() > 0) {
            sysoperator usr = users.get(0);
            cicode.setDetailText(usr.getOper_no());
            ciname.setDetailText(usr.getOper_name());
            // An isadmin value of 1 shows the merchant super-admin label. Any other value,
            // including 0, shows the general-operator label.
            cijuese.setDetailText(usr.getIsadmin() == 1 ? "商家超级管理员" : "一般操作员");
            currentUser = usr;
        }
    }

    @Override
    public void initEvent() {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @OnClick(R.id.tv_resetpwd)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_resetpwd:
                ModifyPwd();
                break;
        }
    }

    /**
     * Sets pwd on the cached currentUser, sends it through BussinessDataHelper.updateUserInfo,
     * then writes the same object to the local sysoperator table. Only the remote result chooses
     * which toast appears. currentUser must be non-null, since it is dereferenced at once.
     */
    public void modify(final String pwd) {
        runThread("threadPwd", new Runnable() {
            @Override
            public void run() {
                BussinessDataHelper datahelp = new BussinessDataHelper();
                currentUser.setPwd(pwd);
                final boolean saved = datahelp.updateUserInfo(currentUser);
                AppContext.getInstance().getDaoSession().getSysoperatorDao().update(currentUser);
                // Toasts touch the UI, so the result is posted back to the main thread.
                runUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (saved) {
                            ToastUtil.showSuccess(context, "密码修改成功");
                        } else {
                            ToastUtil.showError(context, "密码修改失败");
                        }
                    }
                });
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void ModifyPwd() {
        if (currentUser == null) {
            ToastUtil.showWarning(context, "用户编号不存在");
            return;
        }
        Bundle args = new Bundle();
        // The stored password goes to the fragment under the key "pwd".
        args.putString("pwd", currentUser.getPwd());
        ModifyFragment fragment1 = new ModifyFragment();
        fragment1.setTargetFragment(null, 1111);
        // Because the fragment is not cancelable, the back key or a tap outside will not dismiss
        // it.
        fragment1.setCancelable(false);
        fragment1.setArguments(args);
        fragment1.show(getSupportFragmentManager(), "ModelAddFragment");
    }
}
