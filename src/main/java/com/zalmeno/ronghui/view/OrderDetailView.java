/*
 * Shows one order line, and the fields it fills depend on the item's bill type. createView
 * inflates the layout and looks up the text views. bindView always writes the name, barcode and
 * quantity, then branches on the bill type to decide what the subtotal, price and production-time
 * views show or whether they are hidden. Finally, it masks the subtotal and price when a current
 * operator exists and that operator's jinjia_visible is 0.
 */
package com.zalmeno.ronghui.view;

import android.app.Activity;
import android.content.res.Resources;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalmeno.ronghui.R;
import com.zalmeno.ronghui.application.GlobalParmeters;
import com.zalmeno.ronghui.model.OrderDetailData;

import zuo.biao.library.base.BaseModel;
import zuo.biao.library.base.BaseView;
import zuo.biao.library.util.Log;
import zuo.biao.library.util.StringUtil;

public class OrderDetailView extends BaseView<OrderDetailData> implements View.OnClickListener {
    private static final String TAG = "OrderDetailView";
    public OrderDetailView(Activity context, Resources resources) {
        super(context, resources);
    }

    public TextView tvUserViewName;
    public TextView tvUserViewId;
    public TextView tvUserViewNumber;
    public TextView tvXiaoji,tvothers;
    public TextView tvRealprice;
    public TextView tvproducetime;
    @Override
    public View createView(LayoutInflater inflater) {
        convertView = inflater.inflate(R.layout.view_order_detail, null);
        tvUserViewName = (TextView) findViewById(R.id.tvEntName);
        tvUserViewId = (TextView) findViewById(R.id.tvEntID);
        tvUserViewNumber = (TextView) findViewById(R.id.tvEntPY);
        tvXiaoji=(TextView) findViewById(R.id.tvxiaoji);
        tvRealprice=findViewById(R.id.tvrealprice);
        tvproducetime=findViewById(R.id.tvproducetime);
        return convertView;
    }
    @Override
    public void bindView(OrderDetailData item) {
        // A null item is not skipped here: it is replaced by an empty OrderDetailData and bound,
        // so the labels are overwritten rather than left over from the last bind.
        if (item == null) {
            Log.e(TAG, "bindView data == null >> data = new OrderDetailData(); ");
            item = new OrderDetailData();
        }
        data = item;
        tvUserViewName.setText(StringUtil.getTrimedString(item.getName()));
        tvUserViewId.setText(item.getBarcode());
        tvUserViewNumber.setText("数量:"+StringUtil.getNoBlankString(item.getRealqty()));
        // getBilltype is dereferenced directly, so it must not be null. For bill types "7" and
        // "4", the three lower lines are blanked.
        if(item.getBilltype().equals("7")||item.getBilltype().equals("4")) {
            tvXiaoji.setText("");
            tvRealprice.setText("");
            tvproducetime.setText("");
        }else if(item.getBilltype().equals("9")){
            tvXiaoji.setVisibility(View.GONE);
            tvUserViewNumber.setText(Html.fromHtml("进价:"+item.getRealqty()));
            tvRealprice.setText(Html.fromHtml("会员价:"+item.getRealprice()));
            tvproducetime.setText(Html.fromHtml("售价:"+item.getSubamt()));
        } else if(item.getBilltype().equals("1000")){
            tvUserViewNumber.setVisibility(View.GONE);
            tvRealprice.setVisibility(View.GONE);
            tvproducetime.setText(Html.fromHtml("原价:￥"+item.getRealprice()));
            tvXiaoji.setText("促销价:￥"+item.getRealqty());
        }else
        {
            tvXiaoji.setText("小计:￥"+ StringUtil.getTrimedString(item.getSubamt()));
            tvRealprice.setText("价格:￥"+item.getRealprice());
            tvproducetime.setText(String.format("生产日期：%s", item.getProducetime()));
        }
        // This check runs after the branch, so the mask replaces whatever the branch wrote in the
        // subtotal and price views, for every bill type. Nothing is masked when no operator is
        // set.
        if(GlobalParmeters.getGlobalParas().getCurrentoperator()!=null&&GlobalParmeters.getGlobalParas()
                .getCurrentoperator().getJinjia_visible()==0)
        {
            tvXiaoji.setText("小计:￥***");
            tvRealprice.setText("价格:￥***");
        }

    }
    @Override
    public void onClick(View view) {
        // Returns early for invalid data; for valid data there is no further action yet.
        if (! BaseModel.isCorrect(data)) {
            return;
        }
    }
}
