/*
 * Plain BaseAdapter for a grid of MenuEntity items. Each cell shows the title, an icon found by
 * name among the app's mipmap resources, and a text badge showing num unless num is "0". Every
 * getView call inflates a new cell.
 */
package com.zalmeno.ronghui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.zalmeno.ronghui.R;
import com.zalmeno.ronghui.model.MenuEntity;

import java.util.List;

public class IndexDataAdapter extends BaseAdapter {
    private Context context;
    /**
     * Public, so callers can read or replace the items directly; getCount reads its size on every
     * call.
     */
    public List<MenuEntity> list;
    private LayoutInflater layoutInflater;

    public IndexDataAdapter(Context context, List<MenuEntity> list) {
        this.context = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id, so ids are not stable if the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MenuEntity entity = list.get(position);

        View itemView = null;
        if (layoutInflater != null) {
            // convertView is ignored and a new cell is inflated on each call.
            itemView = layoutInflater.inflate(R.layout.item_gridview, null);
            BGABadgeImageView iv = (BGABadgeImageView) itemView.findViewById(R.id.iv_gridview);
            TextView tv = (TextView) itemView.findViewById(R.id.tv_gridview);
            tv.setText(entity.getTitle());
            // num must not be null; "0" hides the badge, and any other string, including an empty
            // one, is shown as the badge text.
            if(entity.getNum().equals("0")){
                iv.hiddenBadge();
            }
            else{
                iv.showTextBadge(entity.getNum());
            }
            // getIdentifier returns 0 when no mipmap has the name given by getIco.
            iv.setImageResource(context.getResources().getIdentifier(entity.getIco(), "mipmap", context.getPackageName()));
        }
        return itemView;
    }

}
