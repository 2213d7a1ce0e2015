// Stand-in for zuo.biao.library.base.BaseViewAdapter (ZBLibrary), written from this app's call sites.
package zuo.biao.library.base;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

/** Each row is a BaseView kept as the tag of its convertView. */
public abstract class BaseViewAdapter<T, BV extends BaseView<T>> extends BaseAdapter<T> {

    protected Resources resources;

    public BaseViewAdapter(Activity context) {
        super(context);
        resources = context.getResources();
    }

    public abstract BV createView(int position, ViewGroup parent);

    public void bindView(int position, BV bv) {
        bv.bindView(getItem(position));
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BV bv = convertView == null ? null : (BV) convertView.getTag();
        if (bv == null) {
            bv = createView(position, parent);
            convertView = bv.createView(inflater);
            convertView.setTag(bv);
        }
        bindView(position, bv);
        return convertView;
    }
}
