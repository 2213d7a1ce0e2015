// Helper of the zuo.biao.library.ui stand-in windows: builds their screens in code.
package zuo.biao.library.ui;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

final class Windows {

    private Windows() {
    }

    /** Vertical content view of activity with a title line (hidden when title is empty). */
    static LinearLayout root(Activity activity, String title) {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView tvTitle = new TextView(activity);
        tvTitle.setText(title);
        tvTitle.setTextSize(18);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setPadding(16, 24, 16, 24);
        tvTitle.setVisibility(title == null || title.trim().isEmpty() ? View.GONE : View.VISIBLE);
        root.addView(tvTitle);
        activity.setContentView(root);
        return root;
    }

    /** Adds 取消 (finishes activity) and, when ok is given, 确定. */
    static void buttons(final Activity activity, LinearLayout root, View.OnClickListener ok) {
        LinearLayout row = new LinearLayout(activity);
        Button cancel = new Button(activity);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        row.addView(cancel, new LinearLayout.LayoutParams(0, -2, 1));
        if (ok != null) {
            Button btnOk = new Button(activity);
            btnOk.setText("确定");
            btnOk.setOnClickListener(ok);
            row.addView(btnOk, new LinearLayout.LayoutParams(0, -2, 1));
        }
        root.addView(row);
    }
}
