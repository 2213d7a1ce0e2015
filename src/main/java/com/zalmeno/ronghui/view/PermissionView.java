/*
 * Shows one operator's name and permission flags as check boxes. createView inflates the layout
 * and finds the views, and bindView sets each box from an int flag in the sysoperator record. The
 * boxes, the detail image and the reset text are public fields that other code holding this view
 * can reach; this class attaches no listeners to them.
 */
package com.zalmeno.ronghui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmeno.ronghui.R;
import com.zalmeno.ronghui.localdb.model.sysoperator;

import zuo.biao.library.base.BaseView;
import zuo.biao.library.util.Log;

public class PermissionView extends BaseView<sysoperator> implements View.OnClickListener {
    private static final String TAG = "PermissionView";

    public PermissionView(Activity context, Resources resources) {
        super(context, resources);
    }

    private TextView tvuser;
    public CheckBox cbkucun,cbisadmin,isDisable;
    public CheckBox cbjinjia;

    public ImageView btndetail;
    public TextView tvreset;
    @SuppressLint("InflateParams")
    @Override
    public View createView(LayoutInflater inflater) {
        convertView = inflater.inflate(R.layout.view_perimission, null);
        tvuser = (TextView) findViewById(R.id.tvuser);
        cbjinjia = (CheckBox) findViewById(R.id.cb_check_jinjia);
        cbkucun = (CheckBox) findViewById(R.id.cb_check_kucun);
        btndetail = (ImageView) findViewById(R.id.detail_img);
        cbisadmin = (CheckBox) findViewById(R.id.cb_check_admin);
        isDisable = (CheckBox) findViewById(R.id.cb_check_disable);
        tvreset=findViewById(R.id.tvreset);
        return convertView;
    }

    @Override
    public void bindView(sysoperator sysoperator) {
        // A null operator is logged and skipped, so the boxes keep the states from the previous
        // bind.
        if (sysoperator == null) {
            Log.e(TAG, "bindView data == null >> data = new sysoperator()");
            return;
        }
        data = sysoperator;
        // Number and name are combined on one line; oper_no "01" with name "admin" gives "[01]
        // admin".
        tvuser.setText(String.format("[%s] %s", sysoperator.getOper_no(), sysoperator.getOper_name()));
        // Only a flag of exactly 1 checks a box; 0, 2 or any other value leaves it unchecked. The
        // same rule applies to the three boxes below.
        cbkucun.setChecked(sysoperator.getStock_visible()==1 ? true : false);
        cbjinjia.setChecked(sysoperator.getJinjia_visible()==1 ? true : false);
        cbisadmin.setChecked(sysoperator.getIsadmin()==1 ? true : false);
        isDisable.setChecked(sysoperator.getIsDisable()==1 ? true : false);
    }


    /**
     * Empty; click handling is left to whoever wires the public views.
     */
    @Override
    public void onClick(View view) {
    }
}
