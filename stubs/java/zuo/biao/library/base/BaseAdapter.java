// Stand-in for zuo.biao.library.base.BaseAdapter (ZBLibrary), written from this app's call sites.
package zuo.biao.library.base;

import android.app.Activity;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

/** Adapter over list; refresh keeps the passed list object. Subclasses write getView. */
public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {

    protected Activity context;
    protected LayoutInflater inflater;
    protected List<T> list = new ArrayList<T>();

    public BaseAdapter(Activity context) {
        this.context = context;
        inflater = context.getLayoutInflater();
    }

    public void refresh(List<T> list) {
        this.list = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
