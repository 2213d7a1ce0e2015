/*
 * Renders one stock-count difference row from an orderdetail record. createView inflates the
 * layout and finds five text views, and bindView writes the item code, name, barcode, valid price
 * and real quantity, each after a Chinese label. A null record is logged and skipped, so the row
 * keeps its earlier text.
 */
package com.zalmeno.ronghui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalmeno.ronghui.R;
import com.zalmeno.ronghui.localdb.model.orderdetail;

import zuo.biao.library.base.BaseView;
import zuo.biao.library.util.Log;

public class PanDianChaYiView extends BaseView<orderdetail> implements View.OnClickListener {
    private static final String TAG = "PanDianChaYiView";

    private TextView tvno,  tvname,  tvprice,  tvsubno,  tvstock;

    public PanDianChaYiView(Activity context, Resources resources) {
        super(context, resources);
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    @SuppressLint("InflateParams")
    @Override
    public View createView(LayoutInflater inflater) {
        convertView = inflater.inflate(R.layout.view_pandianchayi_info, null);
        tvno = findViewById(R.id.tv_no);
        tvname = findViewById(R.id.tv_name);
        tvsubno = findViewById(R.id.tv_subno);
        tvprice=findViewById(R.id.tv_price);
        tvstock=findViewById(R.id.tv_stock);
        return convertView;
    }

    @Override
    public void bindView(orderdetail item) {
        if (item == null) {
            Log.e(TAG, "bindView data == null >> data = new SupplierView(); ");
            return;
        }
        data = item;
        tvno.setText("编码:"+item.getItemno());
        tvname.setText("名称:"+item.getItemname());
        tvsubno.setText("条码:"+item.getItemsubno());
        // String.valueOf prints the price in Java's default number format, for example 12.5 as
        // "12.5", with no fixed number of decimals.
        tvprice.setText("售价:"+String.valueOf(item.getValidprice()));
        // The stock line shows the record's realqty, the counted quantity held on the order line.
        tvstock.setText("库存:"+String.valueOf(item.getRealqty()));
    }

}
