/*
 * Adapter for checkout detail rows: createView gives each row a fresh SaleFromBtView built from
 * the adapter's context and resources, and binding is left to BaseViewAdapter.
 */
package com.zalmeno.ronghui.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.zalmeno.ronghui.model.OrderDetailData;
import com.zalmeno.ronghui.view.SaleFromBtView;

import zuo.biao.library.base.BaseViewAdapter;

/**收银明细适配器
 */
public class SaleFromBtAdapter extends BaseViewAdapter<OrderDetailData, SaleFromBtView> {

    public SaleFromBtAdapter(Activity context) {
        super(context);
    }

    @Override
    public SaleFromBtView createView(int position, ViewGroup parent) {
        return new SaleFromBtView(context, resources);
    }
}
