/*
 * Supplies a list of BaseInfoData items with one BaseDataInfoView per row; storing the items and
 * binding them to views is left to BaseViewAdapter, and this class only creates the row view.
 */
package com.zalmeno.ronghui.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.zalmeno.ronghui.model.BaseInfoData;
import com.zalmeno.ronghui.view.BaseDataInfoView;

import zuo.biao.library.base.BaseViewAdapter;

/**基础资料适配器
 */
public class BaseInfoDataAdapter extends BaseViewAdapter<BaseInfoData, BaseDataInfoView> {

	public BaseInfoDataAdapter(Activity context) {
		super(context);
	}

	@Override
	public BaseDataInfoView createView(int position, ViewGroup parent) {
		return new BaseDataInfoView(context, resources);
	}


}
