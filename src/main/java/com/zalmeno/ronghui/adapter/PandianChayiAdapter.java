/*
 * Adapter for stock-count difference rows: createView gives each row a fresh PanDianChaYiView
 * built from the adapter's context and resources, and binding is left to BaseViewAdapter.
 */
package com.zalmeno.ronghui.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.zalmeno.ronghui.localdb.model.orderdetail;
import com.zalmeno.ronghui.view.PanDianChaYiView;

import zuo.biao.library.base.BaseViewAdapter;

/**盘点差异适配器
 */
public class PandianChayiAdapter extends BaseViewAdapter<orderdetail, PanDianChaYiView> {

    public PandianChayiAdapter(Activity context) {
        super(context);
    }

    @Override
    public PanDianChaYiView createView(int position, ViewGroup parent) {
        return new PanDianChaYiView(context, resources);
    }
}
