// Stand-in for lrq PopMenu: a dialog with a grid of icon+title entries.
package lrq.com.addpopmenu;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class PopMenu {
    private final Builder builder;
    private Dialog dialog;

    private PopMenu(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        Activity activity = builder.activity;
        // This shows a plain Dialog with no animation, while the library's menu animates its items
        // in and out.
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int p = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(p, p, p, p);
        root.setMinimumWidth(p * 18);
        LinearLayout row = null;
        for (int i = 0; i < builder.items.size(); i++) {
            if (i % builder.columns == 0) {
                row = new LinearLayout(activity);
                root.addView(row);
            }
            PopMenuItem item = builder.items.get(i);
            final int position = i;
            TextView tv = new TextView(activity);
            tv.setText(item.title);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(p, p, p, p);
            tv.setCompoundDrawablesWithIntrinsicBounds(null, item.icon, null, null);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (builder.listener != null) builder.listener.onItemClick(PopMenu.this, position);
                }
            });
            row.addView(tv, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public static class Builder {
        private Activity activity;
        private final List<PopMenuItem> items = new ArrayList<>();
        private int columns = 3;
        private PopMenuItemListener listener;

        public Builder attachToActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder addMenuItem(PopMenuItem item) {
            items.add(item);
            return this;
        }

        public Builder columnCount(int count) {
            columns = Math.max(1, count);
            return this;
        }

        public Builder setOnItemClickListener(PopMenuItemListener listener) {
            this.listener = listener;
            return this;
        }

        public PopMenu build() {
            return new PopMenu(this);
        }
    }
}
