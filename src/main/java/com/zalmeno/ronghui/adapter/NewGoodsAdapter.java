/*
 * Adapter for new-goods rows: createView gives each row a fresh NewGoodsView built from the
 * adapter's context and resources, and binding is left to BaseViewAdapter.
 */
package com.zalmeno.ronghui.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.zalmeno.ronghui.localdb.model.newgoods;
import com.zalmeno.ronghui.view.NewGoodsView;

import zuo.biao.library.base.BaseViewAdapter;

/**新品适配器
 */
public class NewGoodsAdapter extends BaseViewAdapter<newgoods, NewGoodsView> {

    public NewGoodsAdapter(Activity context) {
        super(context);
    }

    @Override
    public NewGoodsView createView(int position, ViewGroup parent) {
        return new NewGoodsView(context, resources);
    }
}
