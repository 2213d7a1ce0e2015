/*
 * Adapter for goods lookup rows: createView gives each row a fresh ScanGoodsView built from the
 * adapter's context and resources, and binding is left to BaseViewAdapter.
 */
package com.zalmeno.ronghui.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.zalmeno.ronghui.localdb.model.items;
import com.zalmeno.ronghui.view.ScanGoodsView;

import zuo.biao.library.base.BaseViewAdapter;

/**商品查询适配器
 */
public class ScanGoods2Adapter extends BaseViewAdapter<items, ScanGoodsView> {

    public ScanGoods2Adapter(Activity context) {
        super(context);
    }

    @Override
    public ScanGoodsView createView(int position, ViewGroup parent) {
        return new ScanGoodsView(context, resources);
    }
}
