/*
 * Multi-select list of items shown as "[no] name". The check map, keyed by item number in
 * insertion order, holds only checked numbers: the constructor seeds it from checkedNos,
 * configCheckMap adds or removes a batch, and each row's check box adds or removes one entry.
 * Callers read the live map through getCheckMap.
 */
package com.zalmeno.ronghui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;

import com.zalmeno.ronghui.model.PromBean;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 编号/名称多选适配器；勾选表按编号记录，只含勾选的编号
 */
public class SelectPromDataAdapter extends BaseAdapter {

    private final Context context;
    private final List<PromBean> list;
    /**
     * Items with the same number share one entry, so checking one shows all of them checked.
     */
    private final Map<String, Boolean> checkMap = new LinkedHashMap<>();
    public boolean label;

    public SelectPromDataAdapter(Context context, List<PromBean> list, List<String> checkedNos) {
        this.context = context;
        this.list = list;
        for (PromBean bean : list) {
            // A null checkedNos leaves everything unchecked, and numbers not present in list are
            // never added.
            if (checkedNos != null && checkedNos.contains(bean.getNo())) {
                checkMap.put(bean.getNo(), true);
            }
        }
    }

    /**
     * Only the given beans change; checked items not in beans keep their state.
     */
    public void configCheckMap(List<PromBean> beans, boolean checked) {
        for (PromBean bean : beans) {
            setChecked(bean.getNo(), checked);
        }
    }

    public Map<String, Boolean> getCheckMap() {
        return checkMap;
    }

    private void setChecked(String no, boolean checked) {
        if (checked) {
            checkMap.put(no, true);
        } else {
            checkMap.remove(no);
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder(context);
            // The check box itself is the row view, and the holder rides on it as its tag.
            convertView = holder.cbCheck;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final PromBean bean = list.get(position);
        // The old listener is cleared first so that setChecked on a recycled row does not write
        // into the previous item's entry.
        holder.cbCheck.setOnCheckedChangeListener(null);
        holder.cbCheck.setText(String.format("[%s] %s", bean.getNo(), bean.getName()));
        holder.cbCheck.setChecked(checkMap.containsKey(bean.getNo()));
        holder.cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setChecked(bean.getNo(), isChecked);
            }
        });
        return convertView;
    }

    /** The same check row as the sync list's. */
    public static class ViewHolder extends SelectSyncDataAdapter.ViewHolder {
        ViewHolder(Context context) {
            super(context);
        }
    }
}
