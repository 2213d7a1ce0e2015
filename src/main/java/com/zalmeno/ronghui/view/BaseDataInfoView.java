/*
 * Shows one base-data record as three text lines: number, name and an assist code. createView must
 * run first, since it inflates the layout, looks up the three TextViews and creates the HzPyUtil
 * helper that bindView uses. bindView formats the text by the record's flag. Flags 100 and 1000
 * show the stored assist code. Any other flag may first fill a blank assist code from the name and
 * write it back into the record.
 */
package com.zalmeno.ronghui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalmeno.ronghui.R;
import com.zalmeno.ronghui.model.BaseInfoData;
import com.zalmeno.ronghui.util.HzPyUtil;

import zuo.biao.library.base.BaseModel;
import zuo.biao.library.base.BaseView;
import zuo.biao.library.util.Log;
import zuo.biao.library.util.StringUtil;

/**基础数据商品详情视图
 */

public class BaseDataInfoView extends BaseView<BaseInfoData> implements View.OnClickListener {
	private static final String TAG = "BaseDataInfoView";


	public TextView tvno;
	public TextView tvname;
	public TextView tvzhuji;

	private  HzPyUtil  hpUtil;

	public BaseDataInfoView(Activity activity, Resources resources) {
		super(activity, resources);
	}

	@SuppressLint("InflateParams")
	@Override
	public View createView(LayoutInflater inflater) {
		convertView = inflater.inflate(R.layout.baseinfodata_view, null);
		tvno=(TextView) findViewById(R.id.tvno);
		tvname=(TextView) findViewById(R.id.tvname);
		tvzhuji=(TextView) findViewById(R.id.tvzhuji);
		hpUtil=new HzPyUtil();
		return convertView;
	}

	@Override
	public void bindView(BaseInfoData data_) {
		// A null record is replaced with an empty BaseInfoData so the code below still has an
		// object to read.
		if (data_ == null) {
			Log.e(TAG, "bindView data == null >> data = new OrderDetailData(); ");
			data_ = new BaseInfoData();
		}
		data = data_;

		if(data_.getFlag()==100)
		{
			tvname.setText(data_.getName());
			tvzhuji.setText("引用单号:"+data_.getAssistcode());
			tvno.setText(StringUtil.getNoBlankString(data.getNo()));

		} else if(data_.getFlag()==1000) {
            tvname.setText(data_.getName());
            tvzhuji.setText(data_.getAssistcode());
            tvno.setText(StringUtil.getNoBlankString(data.getNo()));

        }
            else
		{
            // Only when the assist code is blank and the name is not, a code is built from
            // hpUtil.getAllFirstLetter on the name, lowercased, and stored in the record, so a
            // later bind of the same object skips this step.
            if(!StringUtil.isNotEmpty(data_.getAssistcode(), true)&& StringUtil.isNotEmpty(data_.getName(), true)) {
                try {
                    data_.setAssistcode(hpUtil.getAllFirstLetter(data_.getName()).toLowerCase());
                } catch (Exception e) {
                    // assist code stays empty if the pinyin conversion fails
                }
            }
			tvzhuji.setText("助记码:"+data_.getAssistcode());

			tvname.setText(data_.getName());
			tvno.setText("编    号:"+StringUtil.getNoBlankString(data_.getNo()));


		}
	}

	@Override
	public void onClick(View v) {
		if (!BaseModel.isCorrect(data)) {
			return;
		}
	}


}
