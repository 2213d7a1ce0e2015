/*
 * Multi-select list of sync items titled by getTitle. The check map holds only checked rows, keyed
 * by position: the constructor marks rows equal to items in checkedList, configCheckMap checks all
 * or none, configCheckMap2 sets rows by title, and each row's check box sets one row. Because keys
 * are positions, they keep their meaning only while list keeps its order and size.
 */
package com.zalmeno.ronghui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.zalmeno.ronghui.model.SyncDataBean;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 同步项多选适配器；勾选表按行号记录，只含勾选的行
 */
public class SelectSyncDataAdapter extends BaseAdapter {

    private final Context context;
    private final List<SyncDataBean> list;
    private final Map<Integer, Boolean> checkMap = new HashMap<>();
    public boolean label;

    public SelectSyncDataAdapter(Context context, List<SyncDataBean> list, List<SyncDataBean> checkedList) {
        this.context = context;
        this.list = list;
        for (int i = 0; i < list.size(); i++) {
            // contains relies on SyncDataBean.equals; a null checkedList leaves every row
            // unchecked.
            if (checkedList != null && checkedList.contains(list.get(i))) {
                checkMap.put(i, true);
            }
        }
    }

    public void configCheckMap(boolean checked) {
        checkMap.clear();
        // The loop runs only when checked is true, so passing false leaves the map empty after the
        // clear.
        for (int i = 0; checked && i < list.size(); i++) {
            checkMap.put(i, true);
        }
    }

    /**
     * 只勾选标题在逗号分隔串 titles 中的行
     */
    public void configCheckMap2(boolean checked, String titles) {
        // Titles are split on commas without trimming, so "A, B" yields " B", which matches no
        // title "B"; rows whose titles are absent keep their state.
        List<String> names = Arrays.asList(titles.split(","));
        for (int i = 0; i < list.size(); i++) {
            if (names.contains(list.get(i).getTitle())) {
                setChecked(i, checked);
            }
        }
    }

    public Map<Integer, Boolean> getCheckMap() {
        return checkMap;
    }

    private void setChecked(int position, boolean checked) {
        if (checked) {
            checkMap.put(position, true);
        } else {
            checkMap.remove(position);
        }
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder(context);
            convertView = holder.cbCheck;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Detaching first keeps setChecked on a recycled row from updating the wrong position.
        holder.cbCheck.setOnCheckedChangeListener(null);
        holder.cbCheck.setText(list.get(position).getTitle());
        holder.cbCheck.setChecked(checkMap.containsKey(position));
        holder.cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setChecked(position, isChecked);
            }
        });
        return convertView;
    }

    public static class ViewHolder {
        public CheckBox cbCheck;

        ViewHolder(Context context) {
            cbCheck = new CheckBox(context);
            // Left padding keeps the box's own value; the other three sides become 12 dp, e.g. 24
            // px at density 2.
            int p = (int) (12 * context.getResources().getDisplayMetrics().density);
            cbCheck.setPadding(cbCheck.getPaddingLeft(), p, p, p);
            // Neither focusable nor clickable, so taps go to the list row rather than the box, and
            // the box changes only when code sets it.
            cbCheck.setFocusable(false);
            cbCheck.setClickable(false);
        }
    }
}
