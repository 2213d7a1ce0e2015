/*
 * Shows a device registration screen with the device serial from SettingUtil.AUCODE and the stored
 * registration code, and lets the user enter a code to check. onCreate inflates the layout, binds
 * views with ButterKnife, then runs initView, initData and initEvent in that order, so the views
 * exist before they are filled. On save, the expected code is derived from the serial and the user
 * confirms in a dialog. A matching code is stored under KEY_REGISTCODE and the screen closes.
 */
package com.zalmeno.ronghui.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.zalmeno.ronghui.R;
import com.zalmeno.ronghui.util.APKVersionCodeUtils;
import com.zalmeno.ronghui.util.ToastUtil;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.ui.TextClearSuit;
import zuo.biao.library.util.SettingUtil;
import zuo.biao.library.util.StringUtil;
import zuo.biao.library.widget.CommonItem;

public class RegisteActivity extends BaseActivity {

    @Bind(R.id.tvAboutAppInfo)
    TextView tvAboutAppInfo;
    @Bind(R.id.cideviceid)
    CommonItem cideviceid;
    @Bind(R.id.etCode)
    EditText etCode;
    @Bind(R.id.ivinstanceClear)
    ImageView ivinstanceClear;
    @Bind(R.id.btnsave2)
    Button btnsave2;

    /**
     * Builds an explicit intent with no extras, since everything this screen shows is read from
     * SettingUtil.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, RegisteActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registe);
        // Binding has to follow setContentView because the views are looked up in the inflated
        // layout; without it the @Bind fields stay null and initView would fail.
        ButterKnife.bind(this);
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


        String verName = APKVersionCodeUtils.getVerName(context);
        // The header joins the app name with a fixed registration caption, then "Ver" and the
        // version name on a second line, e.g. version "1.2" gives "Ver 1.2".
        tvAboutAppInfo.setText(String.format("%s移动客户端注册\nVer %s", getResources().getString(R.string.app_name), verName));

        cideviceid.setType(CommonItem.Type.All);
        cideviceid.setSummaryImg(R.mipmap.android_device);
        cideviceid.setSummaryText("设备序列号");
        cideviceid.setDetailText(SettingUtil.AUCODE);

        // Pre-fills the box with the code stored so far, so a device that is already registered
        // shows its current code.
        etCode.setText(SettingUtil.REGISTCODE);


    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        //设置输入框清除按钮
        new TextClearSuit().addClearListener(etCode, ivinstanceClear);


    }

    @OnClick(R.id.btnsave2)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btnsave2) {
            final String txtCode = etCode.getText().toString();
            // The expected code comes from encrypting the device serial, and only its first ten
            // characters are compared with the input.
            String code8 = StringUtil.encrypt(SettingUtil.AUCODE);
            // Input that StringUtil.isNotEmpty rejects stops here with a warning and focus back on
            // the box, before any dialog opens.
            if (!StringUtil.isNotEmpty(txtCode, true)) {
                ToastUtil.showWarning(context, "注册码不能为空");
                etCode.requestFocus();
                return;
            }
            // Short results get a fixed suffix so substring(0, 10) cannot throw; e.g. a
            // 6-character result becomes 16 characters, and the compared code is those 6 plus the
            // suffix's first 4.
            if (code8.length() < 10) {
                code8 += "A18KC538B9";
            }
            final String rightCode = code8.substring(0, 10);
            new QMUIDialog.MessageDialogBuilder(getActivity())
                    .setMessage("确定要注册当前设备吗？")
                    .addAction("取消", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    })
                    .addAction("确定", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            // The comparison is exact and case-sensitive. A match is saved and
                            // finish() closes the screen; a mismatch only dismisses the dialog so
                            // the user can edit and try again.
                            if (rightCode.equals(txtCode)) {
                                SettingUtil.putString("KEY_REGISTCODE", rightCode);
                                ToastUtil.showSuccess(context, "注册成功.");
                                dialog.dismiss();
                                finish();
                            } else {
                                ToastUtil.showWarning(context, "注册码不正确.");
                                dialog.dismiss();
                            }
                        }
                    })
                    .show();


        }
    }
}
