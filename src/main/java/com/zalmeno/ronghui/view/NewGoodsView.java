/*
 * Builds and fills one list row for a new-goods record. createView inflates the layout, looks up
 * the text and image views and attaches a single badge to the status text; bindView then fills
 * them from a newgoods record. bindView looks up the supplier name and the category name in the
 * local DAO session by the record's codes, and falls back to the bare code when no row matches. It
 * loads the picture from a file path and picks the badge label and color from the record's flag.
 * createView must run before bindView, because bindView uses every field that createView assigns.
 */
package com.zalmeno.ronghui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmeno.ronghui.R;
import com.zalmeno.ronghui.application.AppContext;
import com.zalmeno.ronghui.localdb.gen.itemclsDao;
import com.zalmeno.ronghui.localdb.gen.supplierinfoDao;
import com.zalmeno.ronghui.localdb.model.itemcls;
import com.zalmeno.ronghui.localdb.model.newgoods;
import com.zalmeno.ronghui.localdb.model.supplierinfo;

import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

import zuo.biao.library.base.BaseView;
import zuo.biao.library.util.Log;
import zuo.biao.library.util.StringUtil;

public class NewGoodsView extends BaseView<newgoods> implements View.OnClickListener {
    private static final String TAG = "NewGoodsView";

    private TextView tvname,tvinprice,tvsaleprice,tvgsy,tvstatus,tvitemno,tvitemsubno,tvitemsize,tvcls;

    private Badge badge;

    private ImageView img_url;
    public NewGoodsView(Activity context, Resources resources) {
        super(context, resources);
    }
    @SuppressLint("InflateParams")
    @Override
    public View createView(LayoutInflater inflater) {
        convertView = inflater.inflate(R.layout.view_new_goods, null);
        tvitemno=findViewById(R.id.tvitemno);
        tvitemsubno=findViewById(R.id.tvitemsubno);
        tvname = findViewById(R.id.tvitemname);
        tvcls=findViewById(R.id.tvcls);
        tvinprice=findViewById(R.id.tvinprice);
        tvsaleprice=findViewById(R.id.tvsaleprice);
        tvitemsize=findViewById(R.id.tvsize);
        tvgsy = findViewById(R.id.tvgys);
        tvstatus=findViewById(R.id.tvstatus);
        img_url=findViewById(R.id.img_url);
        // The badge is created and bound to tvstatus once for each inflated row and then reused on
        // every bind; bindView only changes its text and background color.
        badge= new QBadgeView(context).bindTarget(tvstatus);
        badge.setBadgeGravity(Gravity.CENTER);
        badge.setBadgePadding(6,true);
        return convertView;
    }
    @Override
    public void bindView(newgoods stm01) {
        // A null record is logged and the method returns, so the row keeps whatever the previous
        // bind wrote.
        if (stm01 == null) {
            Log.e(TAG, "bindView data == null >> data = new caigoudingdan(); ");
            return;
        }
        data = stm01;

        // This is a synchronous query on the calling thread for every bind. Only the first match
        // is used, so duplicate supplier numbers are ignored; for example, sup "001" with name "A"
        // gives "供应商:[001]A".
        List<supplierinfo> supplierinfoList= AppContext.getInstance().getDaoSession().getSupplierinfoDao().queryBuilder().where(
                supplierinfoDao.Properties.Supcust_no.eq(stm01.getSup())).list();
        if(supplierinfoList!=null&&supplierinfoList.size()>0) {
            tvgsy.setText(String.format("供应商:[%s]%s", stm01.getSup(), supplierinfoList.get(0).getSupcust_name()));
        } else {
            tvgsy.setText("供应商:"+stm01.getSup());
        }
        // Category lookup works like the supplier lookup above: the first row whose Item_clsno
        // equals the record's cls supplies the name, otherwise only the code is shown.
        List<itemcls> list= AppContext.getInstance().getDaoSession().getItemclsDao().queryBuilder().where(itemclsDao.Properties.
                Item_clsno.eq(stm01.getCls())).list();
        if(list!=null&&list.size()>0) {
            tvcls.setText(String.format("类别:[%s]%s", stm01.getCls(), list.get(0).getItem_clsname()));
        }else
            tvcls.setText("类别："+stm01.getCls());



        // With no image path the ImageView is cleared, so a recycled row does not show the
        // previous item's picture.
        if (StringUtil.isNotEmpty(stm01.getImg_url(), true)) {
            // The file is decoded at full size on the calling thread. BitmapFactory.decodeFile
            // returns null when the file cannot be read or decoded, and setImageBitmap(null) then
            // leaves the image empty.
            Bitmap bitmap = BitmapFactory.decodeFile(stm01.getImg_url());
            img_url.setImageBitmap(bitmap);
        } else {
            img_url.setImageDrawable(null);
        }
        tvname.setText(String.format("品名：%s", stm01.getItemname()));
        tvitemno.setText(String.format("编码：%s",stm01.getItemno()));
        tvitemsubno.setText(String.format("条码:%s", stm01.getItemsubno()));
        // %.2f rounds to two decimals; an in-price of 3.456 shows as "进价：3.46".
        tvinprice.setText(String.format("进价：%.2f",stm01.getInprice()));
        tvsaleprice.setText(String.format("售价：%.2f",stm01.getSaleprice()));
        tvitemsize.setText("规格："+stm01.getSpec());
        // The status text holds only spaces; the visible status comes from the badge drawn over
        // it.
        tvstatus.setText("              " );
        // Only flags 0 and 1 change the badge. Any other value leaves the label and color from the
        // row's previous bind, because the badge is reused.
        if(stm01.getFlag()==0)
        {
            badge.setBadgeBackgroundColor(getResources().getColor(R.color.red)).setBadgeText("新品");
        }else if(stm01.getFlag()==1)
        {
            badge.setBadgeBackgroundColor(getResources().getColor(R.color.green)).setBadgeText("已上传");
        }
    }
    /**
     * Does nothing; this class registers no click listener itself.
     */
    @Override
    public void onClick(View view) {
    }
}
