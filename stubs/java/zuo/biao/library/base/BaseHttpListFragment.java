// Stand-in for zuo.biao.library.base.BaseHttpListFragment (ZBLibrary), written from this app's call sites.
package zuo.biao.library.base;

import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

import zuo.biao.library.ui.xlistview.XListView;
import zuo.biao.library.util.Log;

/** The layout must hold an XListView with id R.id.lvBaseList. */
public abstract class BaseHttpListFragment<T, A extends ListAdapter> extends BaseListFragment<T, XListView, A>
        implements XListView.IXListViewListener {

    protected boolean isHaveMore = true;
    private int lastPage;

    public abstract List<T> parseArray(String json);

    @Override
    public void initView() {
        super.initView();
        lvBaseList.setXListViewListener(this);
        setList(new ArrayList<T>());
    }

    @Override
    public void onLoadMore() {
        getListAsync(lastPage + 1);
    }

    /** Callers pass -page as requestCode; e != null means the load failed. */
    public void onHttpResponse(int requestCode, String resultJson, final Exception e) {
        final int page = -requestCode;
        if (e == null) {
            onLoadSucceed(page, parseArray(resultJson));
            return;
        }
        Log.e("BaseHttpListFragment", "load page " + page + " failed: " + e);
        context.runUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
                lvBaseList.stopRefresh();
                lvBaseList.stopLoadMore(false);
                showShortToast("加载失败");
            }
        });
    }

    @Override
    public void onLoadSucceed(final int page, final List<T> newList) {
        super.onLoadSucceed(page, newList);
        context.runUiThread(new Runnable() {
            @Override
            public void run() {
                lastPage = page;
                lvBaseList.stopRefresh();
                lvBaseList.stopLoadMore(isHaveMore && newList != null && !newList.isEmpty());
            }
        });
    }
}
