/*
 * Adapter for bill detail rows: createView gives each row a fresh OrderDetailView built from the
 * adapter's context and resources, and binding is left to BaseViewAdapter.
 */
package com.zalmeno.ronghui.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.zalmeno.ronghui.model.OrderDetailData;
import com.zalmeno.ronghui.view.OrderDetailView;

import zuo.biao.library.base.BaseViewAdapter;

/**单据明细适配器
 */
public class OrderDetailAdapter extends BaseViewAdapter<OrderDetailData, OrderDetailView> {

    public OrderDetailAdapter(Activity context) {
        super(context);
    }

    @Override
    public OrderDetailView createView(int position, ViewGroup parent) {
        return new OrderDetailView(context, resources);
    }
}
