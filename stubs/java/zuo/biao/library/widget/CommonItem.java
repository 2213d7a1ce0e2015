// Stand-in for zuo.biao.library.widget.CommonItem (ZBLibrary), written from this app's call sites.
package zuo.biao.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Row of icon, summary text and detail text. */
public class CommonItem extends LinearLayout {

    public enum Type {
        All
    }

    private ImageView ivSummary;
    private TextView tvSummary;
    private TextView tvDetail;

    public CommonItem(Context context) {
        this(context, null);
    }

    public CommonItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(16, 16, 16, 16);
        ivSummary = new ImageView(context);
        tvSummary = new TextView(context);
        tvSummary.setPadding(16, 0, 16, 0);
        tvDetail = new TextView(context);
        addView(ivSummary);
        addView(tvSummary, new LayoutParams(0, -2, 1));
        addView(tvDetail);
    }

    /** All: icon, summary and detail are shown. */
    public void setType(Type type) {
        ivSummary.setVisibility(View.VISIBLE);
        tvSummary.setVisibility(View.VISIBLE);
        tvDetail.setVisibility(View.VISIBLE);
    }

    public void setSummaryImg(int resId) {
        ivSummary.setImageResource(resId);
    }

    public void setSummaryText(String text) {
        tvSummary.setText(text);
    }

    public void setDetailText(String text) {
        tvDetail.setText(text);
    }
}
