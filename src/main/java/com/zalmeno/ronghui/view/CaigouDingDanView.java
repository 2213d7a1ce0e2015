/*
 * Renders one purchase-order row: order number, amount, supplier, department and a status badge.
 * createView inflates the layout, looks up the fields and binds a QBadgeView to the status
 * TextView. bindView then writes the order's fields into them, so it must run after createView.
 * The badge text and color come from the order's flag.
 */
package com.zalmeno.ronghui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalmeno.ronghui.R;
import com.zalmeno.ronghui.localdb.model.caigoudingdan;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

import zuo.biao.library.base.BaseView;
import zuo.biao.library.util.Log;
import zuo.biao.library.util.StringUtil;

/**单据列表基础视图
 */

public class CaigouDingDanView extends BaseView<caigoudingdan> implements View.OnClickListener {
	private static final String TAG = "CaigouDingDanView";


	private TextView tvdanhao;
	private TextView tvmoney;
	private TextView tvopdate;
	private TextView tvsupno;

	private TextView tvshopno;
	public Button btnupdate;
	private Badge badge;
	private TextView tvstatus;
	public CaigouDingDanView(Activity activity, Resources resources) {
		super(activity, resources);
	}

	@SuppressLint("InflateParams")
	@Override
	public View createView(LayoutInflater inflater) {
		convertView = inflater.inflate(R.layout.view_caigoudan, null);
		tvdanhao= (TextView) findViewById(R.id.tvorderno);
		tvmoney= (TextView) findViewById(R.id.tvmoney);
		tvopdate= (TextView) findViewById(R.id.tvoptime);
		tvsupno= (TextView) findViewById(R.id.tvsupplier);
		tvshopno= (TextView)findViewById(R.id.tvwarehouse);
		tvstatus= (TextView) findViewById(R.id.tvstatus);
		btnupdate=(Button)findViewById(R.id.btn_update);

		badge = new QBadgeView(context).bindTarget(tvstatus);
		badge.setBadgeGravity(Gravity.CENTER);
		badge.setBadgePadding(6,true);
		return convertView;
	}

	@Override
	public void bindView(caigoudingdan data_) {
		// A null order is logged and the method returns without touching the views, so a reused
		// row keeps whatever it showed before.
		if (data_ == null) {
			Log.e(TAG, "bindView data == null >> data = new caigoudingdan(); ");
			return;
		}
		data = data_;
		tvdanhao.setText(String.format("单号：%s",data_.getOrderno()));
		// %.2f needs a floating-point amount and always prints two decimals, e.g. 12.5 shows as
		// 订单金额：12.50.
		tvmoney.setText(String.format("订单金额：%.2f",data_.getSheetamt()));
		// A blank or whitespace-only supplier name shows 无 instead. The department has no such
		// fallback, so a null branch name prints as the text null.
		tvsupno.setText("供应商:"+(StringUtil.isNotEmpty(data_.getSupname(), true) ? data_.getSupname() : "无"));
		tvshopno.setText("部    门:"+data_.getBranchname());
		// blank text leaves room for the badge
		tvstatus.setText("              ");

		// Order type "4" hides the amount; a null order type throws here. Other types make it
		// visible again, since rows are recycled.
		if(data_.getOrdertype().equals("4"))
			tvmoney.setVisibility(View.GONE);
		else
			tvmoney.setVisibility(View.VISIBLE);

		// Flag 0 gives a red 新 badge and flag 1 a green 已同步 badge. Any other flag leaves the badge
		// as an earlier bind of this row set it.
		if(data_.getFlag()==0){
			badge.setBadgeBackgroundColor(getResources().getColor(R.color.red)).setBadgeText("新");
		}else	if(data_.getFlag()==1){
			badge.setBadgeBackgroundColor(getResources().getColor(R.color.green)).setBadgeText("已同步");
		}
	}

	@Override
	public void onClick(View v) {
	}


}
