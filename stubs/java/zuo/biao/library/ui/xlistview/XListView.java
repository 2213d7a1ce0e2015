// Stand-in for zuo.biao.library.ui.xlistview.XListView (ZBLibrary), written from this app's call sites.
package zuo.biao.library.ui.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/** ListView with a "加载更多" footer; no pull gesture: refresh is started by onRefresh(). */
public class XListView extends ListView {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private IXListViewListener listener;
    private TextView tvFooter;
    private boolean footerEnabled = true;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tvFooter = new TextView(context);
        tvFooter.setGravity(Gravity.CENTER);
        tvFooter.setPadding(0, 24, 0, 24);
        tvFooter.setText("加载更多");
        tvFooter.setVisibility(GONE);
        tvFooter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    tvFooter.setText("加载中...");
                    listener.onLoadMore();
                }
            }
        });
        LinearLayout footer = new LinearLayout(context);
        footer.addView(tvFooter, new LinearLayout.LayoutParams(-1, -2));
        addFooterView(footer, null, false);
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    public void onRefresh() {
        if (listener != null) {
            listener.onRefresh();
        }
    }

    /** Kept for the callers; this list has no pull gesture to enable. */
    public void setPullRefreshEnable(boolean enable) {
    }

    /**
     * Does nothing in this stub. The library's XListView, which has a pull-to-refresh header, ends
     * the refresh and lowers that header here.
     */
    public void stopRefresh() {
    }

    /** Shows the footer again when more pages may follow (and the footer is not switched off). */
    public void stopLoadMore(boolean isHaveMore) {
        tvFooter.setText("加载更多");
        tvFooter.setVisibility(footerEnabled && isHaveMore ? VISIBLE : GONE);
    }

    public void showFooter(boolean show) {
        footerEnabled = show;
        if (!show) {
            tvFooter.setVisibility(GONE);
        }
    }

    public void setFooterGone() {
        showFooter(false);
    }
}
