// Stand-in for zuo.biao.library.base.BaseView (ZBLibrary), written from this app's call sites.
package zuo.biao.library.base;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

/** A list row: createView inflates convertView once, bindView fills it with one item. */
public abstract class BaseView<T> {

    protected Activity context;
    protected Resources resources;
    protected View convertView;
    protected T data;

    public BaseView(Activity context, Resources resources) {
        this.context = context;
        this.resources = resources == null ? context.getResources() : resources;
    }

    public abstract View createView(LayoutInflater inflater);

    public abstract void bindView(T data);

    public <V extends View> V findViewById(int id) {
        return convertView.findViewById(id);
    }

    public <V extends View> V findViewById(int id, View.OnClickListener listener) {
        V v = findViewById(id);
        v.setOnClickListener(listener);
        return v;
    }

    public Resources getResources() {
        return resources;
    }

    public void setVisibility(int visibility) {
        convertView.setVisibility(visibility);
    }
}
