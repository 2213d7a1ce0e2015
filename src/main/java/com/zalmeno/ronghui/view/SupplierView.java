/*
 * Renders one supplier row from a supplierinfo record. createView inflates the layout and finds
 * the text views; bindView writes the name, supplier number, address, contact person and a
 * combined phone line. A null record is logged and skipped, so the row keeps its previous text.
 */
package com.zalmeno.ronghui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalmeno.ronghui.R;
import com.zalmeno.ronghui.localdb.model.supplierinfo;

import zuo.biao.library.base.BaseView;
import zuo.biao.library.util.Log;

public class SupplierView extends BaseView<supplierinfo> implements View.OnClickListener {
    private static final String TAG = "SupplierView";

    public SupplierView(Activity context, Resources resources) {
        super(context, resources);
    }

    @Override
    public void onClick(View view) {
        // The id is read but not acted on; clicks cause no change.
        view.getId();
    }

    private TextView tvsupplier,tvaddress,tvlinkman,tvopentel,tvtel,tvmobile,tvfax,tv_supno;
    @SuppressLint("InflateParams")
    @Override
    public View createView(LayoutInflater inflater) {
        convertView = inflater.inflate(R.layout.view_supplier_info, null);
        tvsupplier = findViewById(R.id.tvsupplier);
        tv_supno=findViewById(R.id.tv_supno);
        tvaddress=findViewById(R.id.tvaddress);
        tvlinkman=findViewById(R.id.tvlinkman);
        tvtel=findViewById(R.id.tvtel);
        tvopentel=findViewById(R.id.tvopencall);
        return convertView;
    }

    @Override
    public void bindView(supplierinfo item) {
        // The row is left unchanged for a null record.
        if (item == null) {
            Log.e(TAG, "bindView data == null >> data = new SupplierView(); ");
            return;
        }
        data = item;
        tvsupplier.setText(item.getSupcust_name());
        tv_supno.setText(item.getSupcust_no());
        tvaddress.setText("地址:"+item.getAddress());
        tvlinkman.setText("联系人:"+item.getLinkman());
        // Mobile and landline share one view; mobile "m1" with tel "t1" gives "手机:m1 电话:t1".
        tvtel.setText(String.format("手机:%s 电话:%s", item.getMobile(), item.getTel()));
    }
}
