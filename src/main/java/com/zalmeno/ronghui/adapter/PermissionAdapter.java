/*
 * Lists operators with editable permission flags. bindView fills each row through the base class
 * and then wires its controls: the four check boxes write 1 or 0 into the operator's fields and
 * save at once, the detail button opens MenusInfoActivity for that operator number, and the reset
 * text asks for confirmation before blanking the password. Every change goes through save, which
 * runs off the UI thread and writes the backend first and then the local greenDAO table.
 */
package com.zalmeno.ronghui.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.zalmeno.ronghui.application.AppContext;
import com.zalmeno.ronghui.jdbc.BussinessDataHelper;
import com.zalmeno.ronghui.localdb.model.sysoperator;
import com.zalmeno.ronghui.ui.MenusInfoActivity;
import com.zalmeno.ronghui.util.ToastUtil;
import com.zalmeno.ronghui.view.PermissionView;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.base.BaseViewAdapter;

/**
 * 操作员权限适配器：勾选即保存到后台和本地，明细进入菜单权限，重置清空密码
 */
public class PermissionAdapter extends BaseViewAdapter<sysoperator, PermissionView> {

    /**
     * Kept with its BaseActivity type because toActivity and runThread are called on it.
     */
    private BaseActivity baseContext;

    public PermissionAdapter(BaseActivity context) {
        super(context);
        baseContext = context;
    }

    @Override
    public PermissionView createView(int position, ViewGroup parent) {
        return new PermissionView(context, resources);
    }

    @Override
    public void bindView(int position, final PermissionView view) {
        super.bindView(position, view);
        final sysoperator op = getItem(position);
        View.OnClickListener onCheck = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checked state after the click becomes 1 or 0 and is set on the in-memory
                // operator before saving.
                int value = ((CheckBox) v).isChecked() ? 1 : 0;
                if (v == view.cbkucun) {
                    op.setStock_visible(value);
                } else if (v == view.cbjinjia) {
                    op.setJinjia_visible(value);
                } else if (v == view.cbisadmin) {
                    op.setIsadmin(value);
                } else {
                    op.setIsDisable(value);
                }
                save(op);
            }
        };
        view.cbkucun.setOnClickListener(onCheck);
        view.cbjinjia.setOnClickListener(onCheck);
        view.cbisadmin.setOnClickListener(onCheck);
        view.isDisable.setOnClickListener(onCheck);
        view.btndetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseContext.toActivity(new Intent(context, MenusInfoActivity.class).putExtra("INTENT_ID", op.getOper_no()));
            }
        });
        view.tvreset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetPwd(op);
            }
        });
    }

    /**
     * The password is blanked only after the user confirms; the success toast is shown as soon as
     * the save is queued, not when it finishes.
     */
    private void resetPwd(final sysoperator op) {
        new QMUIDialog.MessageDialogBuilder(context)
                .setTitle("系统提示")
                .setMessage(String.format("确定要重置[%s]的密码吗？", op.getOper_no()))
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        op.setPwd("");
                        save(op);
                        dialog.dismiss();
                        ToastUtil.showSuccess(context, "密码已重置为空");
                    }
                })
                .show();
    }

    private void save(final sysoperator op) {
        // Runs on a worker thread named updateUserInfo; the local update runs only after the
        // backend call returns.
        baseContext.runThread("updateUserInfo", new Runnable() {
            @Override
            public void run() {
                new BussinessDataHelper().updateUserInfo(op);
                AppContext.getInstance().getDaoSession().getSysoperatorDao().update(op);
            }
        });
    }
}
