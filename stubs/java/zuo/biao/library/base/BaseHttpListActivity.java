// Stand-in for zuo.biao.library.base.BaseHttpListActivity (ZBLibrary), written from this app's call sites.
package zuo.biao.library.base;

import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

import zuo.biao.library.ui.xlistview.XListView;

/** The content view must hold an XListView with id R.id.lvBaseList. */
public abstract class BaseHttpListActivity<T, A extends ListAdapter> extends BaseListActivity<T, XListView, A>
        implements XListView.IXListViewListener {

    /** false: no load-more footer after a load. */
    protected boolean isHaveMore = true;
    private int lastPage;

    public abstract List<T> parseArray(String json);

    /** Finds the list and creates the adapter, so it exists before the first load. */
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

    @Override
    public void onLoadSucceed(final int page, final List<T> newList) {
        super.onLoadSucceed(page, newList);
        runUiThread(new Runnable() {
            @Override
            public void run() {
                lastPage = page;
                lvBaseList.stopRefresh();
                lvBaseList.stopLoadMore(isHaveMore && newList != null && !newList.isEmpty());
            }
        });
    }
}
