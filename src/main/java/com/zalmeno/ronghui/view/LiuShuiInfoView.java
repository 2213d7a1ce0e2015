/*
 * Displays one cashier's takings summary as eight labelled lines. createView inflates the layout
 * and looks up the eight TextViews. bindView, which must come after it, formats the record's
 * getters into them. Each payment line shows a count and an amount joined by a slash.
 */
package com.zalmeno.ronghui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalmeno.ronghui.R;
import com.zalmeno.ronghui.model.LiushuiInfo;

import zuo.biao.library.base.BaseView;
import zuo.biao.library.util.Log;

/**流水信息详情视图
 */

public class LiuShuiInfoView extends BaseView<LiushuiInfo> implements View.OnClickListener {
	private static final String TAG = "LiuShuiInfoView";


	private TextView tvuser;
	private TextView tvtotal;
	private TextView tvcash;
	private TextView tvwecheat;
	private TextView tvalipay;
	private TextView tvreturn;
	private TextView tvdsc;
	private TextView tvcard;

	public LiuShuiInfoView(Activity activity, Resources resources) {
		super(activity, resources);
	}

	@SuppressLint("InflateParams")
	@Override
	public View createView(LayoutInflater inflater) {
		convertView = inflater.inflate(R.layout.view_liushui, null);
		tvuser=(TextView) findViewById(R.id.tvuser);
		tvtotal=(TextView) findViewById(R.id.tvtotalmoney);
		tvcash=(TextView) findViewById(R.id.tvcaish);
		tvwecheat=(TextView) findViewById(R.id.tvwecheat);
		tvalipay=(TextView) findViewById(R.id.tvalpay);
		tvreturn=(TextView) findViewById(R.id.tvreturn);
		tvdsc=(TextView) findViewById(R.id.tvdsc);
		tvcard=(TextView) findViewById(R.id.tvcard);

		return convertView;
	}

	@Override
	public void bindView(LiushuiInfo data_) {
		// A null record is logged and skipped, leaving the previous text in place on a reused
		// view.
		if (data_ == null) {
			Log.e(TAG, "bindView data == null >> data = new LiuShuiInfoView(); ");
			return;
		}
		data = data_;
		// All placeholders are %s, so any getter type is accepted and a null value prints as null.
		// Cashier code 01 with name ABC gives 收款员:[01]ABC.
		tvuser.setText(String.format("收款员:[%s]%s",data_.getCashierCode(),data_.getCashierName()));
		tvtotal.setText(String.format("总笔数:%s 金额:%s", data_.getSaleCnt(), data_.getSaleTotal()));
		// Each line pairs a count getter with an amount getter, e.g. 3 payments totalling 45.5
		// show as 现金:3/45.5. Amounts are printed as they come, with no rounding.
		tvcash.setText(String.format("现金:%s/%s",data_.getTendCnt0(),data_.getTendAmt0()));
		tvwecheat.setText(String.format("微信:%s/%s",data_.getTendCntM(),data_.getTendAmtM()));
		tvalipay.setText(String.format("支付宝:%s/%s",data_.getTendCntF(),data_.getTendAmtF()));
		tvreturn.setText(String.format("退货:%s/%s",data_.getReturnCnt(),data_.getReturnAmt()));
		tvdsc.setText(String.format("优惠:%s/%s",data_.getDscCnt(),data_.getDscAmt()));
		tvcard.setText(String.format("银行卡:%s/%s",data_.getTendCntx(),data_.getTendAmtx()));
	}

	@Override
	public void onClick(View v) {
	}


}
