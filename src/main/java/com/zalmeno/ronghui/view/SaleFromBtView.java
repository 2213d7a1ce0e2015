/*
 * Renders one sale line from OrderDetailData: name, barcode, quantity, unit price and subtotal,
 * each prefixed with a Chinese label. createView must run first to find the five text views that
 * bindView writes. A null item is logged and skipped, leaving the previous text.
 */
package com.zalmeno.ronghui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalmeno.ronghui.R;
import com.zalmeno.ronghui.model.OrderDetailData;

import zuo.biao.library.base.BaseView;
import zuo.biao.library.util.Log;

public class SaleFromBtView extends BaseView<OrderDetailData>  implements View.OnClickListener{
    private static final String TAG = "SaleFromBtView";
    public SaleFromBtView(Activity context, Resources resources) {
        super(context, resources);
    }
    private TextView tvname,tvbarcode,tvqty,tvprice,tvtotal;
    
    @SuppressLint("InflateParams")
    @Override
    public View createView(LayoutInflater inflater) {
        convertView = inflater.inflate(R.layout.view_saleinfo_printer, null);
        tvbarcode = (TextView) findViewById(R.id.tvbarcode);
        tvname = (TextView) findViewById(R.id.tvitemname);
        tvprice = (TextView) findViewById(R.id.tvprice);
        tvqty = (TextView) findViewById(R.id.tvqty);
        tvtotal=findViewById(R.id.tvxiaoji);
        return convertView;
    }

    @Override
    public void bindView(OrderDetailData item) {  // SaleFromBtView数据更新
        if (item == null) {
            Log.e(TAG, "bindView data == null >> data = new SaleFromBtView(); ");
                return;
        }
        data = item;
        // The subtotal is shown exactly as the item supplies it; it is not recomputed from
        // quantity and price here. Fields are concatenated unchanged, so a null value appears as
        // the text "null".
        tvtotal.setText("小计:"+item.getSubamt());
        tvname.setText("品名:"+item.getName());
        tvbarcode.setText("条码:"+ item.getBarcode());
        tvqty.setText("数量:"+item.getRealqty());
        tvprice.setText("单价:"+item.getRealprice());
    }

    @Override
    public void onClick(View view) {
    }
}
