/*
 * Shows each log entry's value as one line of plain text; the entry's key is not used.
 */
package com.zalmeno.ronghui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import zuo.biao.library.base.BaseAdapter;
import zuo.biao.library.model.Entry;

/**
 * 下载日志适配器：每行一条日志
 */
public class LogAdapter extends BaseAdapter<Entry<String, String>> {

    public LogAdapter(Activity context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because every recycled row was created below as a plain TextView; padding
        // is set only on creation, e.g. density 3 gives 24 px on the sides and 12 px top and
        // bottom.
        TextView tv = (TextView) convertView;
        if (tv == null) {
            tv = new TextView(context);
            int p = (int) (8 * context.getResources().getDisplayMetrics().density);
            tv.setPadding(p, p / 2, p, p / 2);
        }
        String log = getItem(position).getValue();
        // A null value renders as empty, and trim drops surrounding blanks and line breaks.
        tv.setText(log == null ? "" : log.trim());
        return tv;
    }
}
