/*
 * Supplies LiushuiInfo items to a list with one LiuShuiInfoView per row; storing the items and
 * binding them to views is left to BaseViewAdapter.
 */
package com.zalmeno.ronghui.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.zalmeno.ronghui.model.LiushuiInfo;
import com.zalmeno.ronghui.view.LiuShuiInfoView;

import zuo.biao.library.base.BaseViewAdapter;

/**流水信息适配器
 */
public class LiuShuiInfoAdapter extends BaseViewAdapter<LiushuiInfo, LiuShuiInfoView> {

	public LiuShuiInfoAdapter(Activity context) {
		super(context);
	}

	@Override
	public LiuShuiInfoView createView(int position, ViewGroup parent) {
		return new LiuShuiInfoView(context, resources);
	}


}
