/*
 * Shows one of the user's orders as a list row with upload controls and a status line. createView
 * inflates the layout and looks up every widget, passing this view as the listener argument for
 * most of them. bindView, called afterwards, fills the texts and switches visibility by the
 * order's upload flag. Many widgets are public so code holding the view can reach them directly.
 * Visibility of the progress bar and upload button is reset at the start of each bind, so a reused
 * row does not keep a finished order's hidden state.
 */
package com.zalmeno.ronghui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmeno.ronghui.R;
import com.zalmeno.ronghui.control.NumberProgressBarEx;
import com.zalmeno.ronghui.model.MyOrderInfoData;

import java.text.DecimalFormat;

import zuo.biao.library.base.BaseModel;
import zuo.biao.library.base.BaseView;
import zuo.biao.library.util.StringUtil;

/**我的订单基础视图
 */

public class MyOrderView extends BaseView<MyOrderInfoData> implements View.OnClickListener {
	/**
	 * Formats the total price with at least one integer digit and exactly two decimals, using
	 * DecimalFormat's default HALF_EVEN rounding. For example, 5 gives 5.00 and 0.456 gives 0.46.
	 */
	DecimalFormat df = new DecimalFormat("#0.00");

	public TextView tvWarehouse;
	public TextView tvbillno;
	public Button btnView;
	public TextView tvmoney;
	public TextView tvoptime;

	public Button btnUpload;
	public ImageView btnDelete;
	private TextView tvstatus;
	public ImageView btnUploadTxt;
	public NumberProgressBarEx pbProgress;
	public ImageView btnReupload;
	public TextView tvsupplier;
	public TextView tvqty;

	public MyOrderView(Activity activity, Resources resources) {
		super(activity, resources);
	}

	@SuppressLint("InflateParams")
	@Override
	public View createView(LayoutInflater inflater) {
		convertView = inflater.inflate(R.layout.view_my_order, null);
		tvWarehouse = (TextView) findViewById(R.id.tvwarehouse);
		tvbillno = (TextView) findViewById(R.id.tvorderno, this);
		tvsupplier= (TextView) findViewById(R.id.tvsupplier, this);
		tvstatus= (TextView) findViewById(R.id.tvstatus);
		tvqty = (TextView) findViewById(R.id.tvqty, this);
		tvmoney = (TextView) findViewById(R.id.tvmoney, this);
		tvoptime = (TextView) findViewById(R.id.tvoptime, this);
		btnUpload = (Button) findViewById(R.id.btn_upload, this);
		btnView = (Button) findViewById(R.id.btn_search, this);
		btnDelete = (ImageView) findViewById(R.id.iv_delete, this);
		btnUploadTxt = (ImageView) findViewById(R.id.btn_upload_txt, this);
		btnReupload=(ImageView) findViewById(R.id.btn_reupload, this);
		pbProgress = (NumberProgressBarEx) findViewById(R.id.pbProgress, this);
		return convertView;
	}

	@Override
	public void bindView(MyOrderInfoData data_) {
		// A null order is replaced with an empty MyOrderInfoData so the rest of the method still
		// has an object to read.
		if (data_ == null) {
            data_ = new MyOrderInfoData();
        }
		data = data_;
		tvbillno.setText("["+data_.getOrdername()+"]  "+data_.getOrderno());
		tvmoney.setText("金额："+df.format(data_.getTotalprice()));
		tvoptime.setText(String.format("%s %s",data_.getOperator(),data_.getOptime()));
		// Both values use %.2f, so the getters must return floating-point numbers. For example,
		// 3.0 and 12.5 show as 3.00 and 12.50.
		tvqty.setText(String.format("单品数：%.2f   总数：%.2f",  data_.getTotalqty(),data_.getTotalamt()));
		tvsupplier.setText("供应商："+(StringUtil.isNotEmpty(data_.getSupplier(), true) ? data_.getSupplier() : "无"));
		tvWarehouse.setText("部    门："+data_.getWarehouse());
		pbProgress.setVisibility(View.VISIBLE);
		btnUpload.setVisibility(View.VISIBLE);
		// Flag 2 hides the progress bar and upload button, puts the reference number in blue where
		// the operator and time were, and marks the row 已完成. Flag 0 marks it 待上传 and hides the
		// reupload button. Any other flag only shows the reupload button.
		if(data_.getUploadflag()==2)
		{

			pbProgress.setVisibility(View.GONE);
			btnUpload.setVisibility(View.GONE);
			tvoptime.setText("[单号]  "+data_.getReferenceno());
			tvoptime.setTextColor(Color.parseColor("#009ed3"));
			Drawable   drawable= getResources().getDrawable(R.mipmap.ic_checked_finish);
			btnReupload.setVisibility(View.VISIBLE);
			tvstatus.setCompoundDrawablesWithIntrinsicBounds( null,null,drawable,null);//画在右边
			tvstatus.setText("已完成");
		} else if(data_.getUploadflag()==0)
		{
			Drawable   drawable= getResources().getDrawable(R.mipmap.icon_signed_sms_new);
			btnReupload.setVisibility(View.GONE);
			tvstatus.setCompoundDrawablesWithIntrinsicBounds( null,null,drawable,null);//画在右边
			tvstatus.setText("待上传");
		}else
			btnReupload.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		if (!BaseModel.isCorrect(data)) {
			return;
		}
	}


}
