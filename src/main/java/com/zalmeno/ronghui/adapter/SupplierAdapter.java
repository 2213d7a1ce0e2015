/*
 * Adapter for supplier rows: createView gives each row a fresh SupplierView built from the
 * adapter's context and resources, and binding is left to BaseViewAdapter.
 */
package com.zalmeno.ronghui.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.zalmeno.ronghui.localdb.model.supplierinfo;
import com.zalmeno.ronghui.view.SupplierView;

import zuo.biao.library.base.BaseViewAdapter;

/**供应商适配器
 */
public class SupplierAdapter extends BaseViewAdapter<supplierinfo, SupplierView> {

    public SupplierAdapter(Activity context) {
        super(context);
    }

    @Override
    public SupplierView createView(int position, ViewGroup parent) {
        return new SupplierView(context, resources);
    }
}
