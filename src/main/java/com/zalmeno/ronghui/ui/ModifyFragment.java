/*
 * Bottom-anchored dialog for changing a password. onStart reads the expected old password from the
 * "pwd" argument. The submit button checks, in this order, that the old field is not empty, that
 * both new fields are not empty, that the old entry matches the argument, and that the two new
 * entries are equal. It shows a toast and stops at the first failure. On success the new password
 * goes to the host's modify method and the dialog closes. The host must be a LoginUserInfoActivity
 * and must supply the "pwd" argument.
 */
package com.zalmeno.ronghui.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.zalmeno.ronghui.R;
import com.zalmeno.ronghui.util.ToastUtil;

import zuo.biao.library.util.StringUtil;

public class ModifyFragment extends DialogFragment {
    EditText oldpwd, newpwd, newpwd1;
    Button btn_submit, btn_cancel;
    String old;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_model, container);
        oldpwd = (EditText) view.findViewById(R.id.old_pwd);
        newpwd = (EditText) view.findViewById(R.id.new_pwd);
        newpwd1 = (EditText) view.findViewById(R.id.new_pwd1);
        btn_submit = (Button) view.findViewById(R.id.btn_submit);
        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Makes the window background transparent, pins the dialog full-width to the bottom and
        // keeps the soft keyboard hidden when it opens.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.gravity = Gravity.BOTTOM;
        attr.width = WindowManager.LayoutParams.MATCH_PARENT;
        attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attr);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Read in onStart, so it is set before the dialog is visible and any submit click can
        // happen.
        old = getArguments().getString("pwd");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Listeners are attached here because onCreateView has already assigned the button fields
        // by this point.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String oldPwd = oldpwd.getText().toString();
                String newPwd = newpwd.getText().toString();
                String newPwd1 = newpwd1.getText().toString();
                if (!StringUtil.isNotEmpty(oldPwd, true)) {
                    ToastUtil.showInfo(getContext(), "原密码空");
                    return;
                }
                if (!StringUtil.isNotEmpty(newPwd, true) || !StringUtil.isNotEmpty(newPwd1, true)) {
                    ToastUtil.showInfo(getContext(), "新密码空");
                    return;
                }
                // Compares the raw field text with the argument; if the argument was missing, old
                // is null and every entry fails this check.
                if (!oldPwd.equals(old)){
                    ToastUtil.showInfo(getContext(), "原密码不正确");
                    return;
                }
                if (!newPwd.equals(newPwd1)) {
                    ToastUtil.showInfo(getContext(), "两次新密码不同");
                    return;
                }
                setResult(newPwd);
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * The cast requires the hosting activity to be a LoginUserInfoActivity; any other host makes
     * it throw ClassCastException.
     */
    protected void setResult(String pwd) {
        Intent intent = new Intent().putExtra("pwd", pwd);
        ((LoginUserInfoActivity) getActivity()).modify(pwd);
        dismiss();
    }
}
