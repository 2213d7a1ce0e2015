/*
 * Renders one product row from an items record: name, size, unit, barcode and item code.
 * createView assigns only those five text views, so the other public text views and cbCheck stay
 * null after it runs. bindView writes the five fields, and a null record is bound as an empty
 * items object instead of being skipped.
 */
package com.zalmeno.ronghui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zalmeno.ronghui.R;
import com.zalmeno.ronghui.localdb.model.items;

import java.util.HashMap;
import java.util.Map;

import zuo.biao.library.base.BaseView;
import zuo.biao.library.util.Log;

public class ScanGoodsView extends BaseView<items> implements View.OnClickListener {
    private static final String TAG = "ScanGoodsView";

    public CheckBox cbCheck;

    public ScanGoodsView(Activity context, Resources resources) {
        super(context, resources);
    }

    public TextView tvname,tvBarcode,tvsize ,tvclass ,tvgys,tvunit,tvstock,tvinprice,tvoutprice,tvvipprice,tvItemno,tvspecprice;
    /**
     * Keyed by Integer and handed out by reference through getCheckMap. This class never reads or
     * writes it, so its contents are managed entirely by callers, and each row instance has its
     * own map.
     */
    private Map<Integer,Boolean> isCheckMap = new HashMap<Integer,Boolean>();
    public Map<Integer, Boolean> getCheckMap() {
        return isCheckMap;
    }
    @SuppressLint("InflateParams")
    @Override
    public View createView(LayoutInflater inflater) {
        convertView = inflater.inflate(R.layout.product_listview2, null);
        tvsize = (TextView) findViewById(R.id.tvsize);
        tvname = (TextView) findViewById(R.id.tvproduct);
        tvunit=findViewById(R.id.tvunit);
        tvstock=findViewById(R.id.tvStock);
        tvBarcode=findViewById(R.id.tvbarcode);
        tvItemno = (TextView) findViewById(R.id.tvitemno);
        return convertView;
    }
    @Override
    public void bindView(items stm01) {
        // A null record becomes a new empty items object, so every label is rewritten from empty
        // fields rather than left over from the last bind.
        if (stm01 == null) {
            Log.e(TAG, "bindView data == null >> data = new OrderDetailData(); ");
            stm01 = new items();
        }
        data = stm01;

        // The name is the only line shown without a label prefix.
        tvname.setText(stm01.getItem_name());
        tvsize.setText("规格:"+stm01.getItem_size());
        tvunit.setText("单位:"+stm01.getUnit_no());
        tvBarcode.setText("条码:" + stm01.getItem_subno());
        tvItemno.setText("编码:" + stm01.getItem_no());
    }
    @Override
    public void onClick(View view) {
    }
}
