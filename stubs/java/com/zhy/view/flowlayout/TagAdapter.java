// Stand-in for zhy TagAdapter: supplies the tag views of a TagFlowLayout and its preselection.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.Set;

public abstract class TagAdapter<T> {
    private final T[] datas;
    final Set<Integer> selected = new HashSet<>();
    TagFlowLayout layout;

    public TagAdapter(T[] datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas == null ? 0 : datas.length;
    }

    public T getItem(int position) {
        return datas[position];
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void setSelectedList(int... poses) {
        Set<Integer> set = new HashSet<>();
        for (int p : poses) set.add(p);
        setSelectedList(set);
    }

    public void setSelectedList(Set<Integer> set) {
        selected.clear();
        if (set != null) selected.addAll(set);
        // Here this only changes the selected state of the tag views that already exist. In the
        // library the call goes through notifyDataChanged, which makes the TagFlowLayout rebuild
        // its tag views from the adapter.
        if (layout != null) layout.refreshSelection();
    }
}
