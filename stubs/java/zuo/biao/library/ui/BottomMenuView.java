// Stand-in for zuo.biao.library.ui.BottomMenuView (ZBLibrary), written from this app's call sites.
package zuo.biao.library.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import zuo.biao.library.base.BaseView;
import zuo.biao.library.model.Menu;

/** A row of menu buttons (icon above name); a click reports the menu's intentCode. */
public class BottomMenuView extends BaseView<List<Menu>> {

    public interface OnBottomMenuItemClickListener {
        void onBottomMenuItemClick(int intentCode);
    }

    private OnBottomMenuItemClickListener listener;

    /** requestCode would serve an overflow window; the app's menus (at most 4) all fit in the row. */
    public BottomMenuView(Activity context, Resources resources, int requestCode) {
        super(context, resources);
    }

    @Override
    public View createView(LayoutInflater inflater) {
        convertView = new LinearLayout(context);
        return convertView;
    }

    @Override
    public void bindView(List<Menu> menus) {
        data = menus;
        LinearLayout row = (LinearLayout) convertView;
        row.removeAllViews();
        if (menus == null) {
            return;
        }
        for (final Menu menu : menus) {
            TextView tv = new TextView(context);
            tv.setText(menu.getName());
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(0, 8, 0, 8);
            tv.setCompoundDrawablesWithIntrinsicBounds(0, menu.getImageRes(), 0, 0);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onBottomMenuItemClick(menu.getIntentCode());
                    }
                }
            });
            row.addView(tv, new LinearLayout.LayoutParams(0, -2, 1));
        }
    }

    public void setOnMenuItemClickListener(OnBottomMenuItemClickListener listener) {
        this.listener = listener;
    }
}
