// Stand-in for zuo.biao.library.base.BaseHttpSwipeMenuListViewActivity (ZBLibrary), written from this app's call sites.
package zuo.biao.library.base;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.zalmeno.ronghui.R;

import java.util.ArrayList;
import java.util.List;

import zuo.biao.library.interfaces.AdapterCallBackEx;

/** The content view must hold a SwipeMenuListView with id R.id.rvBaseRecycler. */
public abstract class BaseHttpSwipeMenuListViewActivity<T, BV extends BaseView<T>, A extends BaseViewAdapter<T, BV>>
        extends BaseActivity {

    protected SwipeMenuListView rvBaseRecycler;
    protected A adapter;

    public abstract void setList(List<T> list);

    public abstract void getListAsync(int page);

    public abstract List<T> parseArray(String json);

    /** Finds the list and creates the adapter, so it exists before the first load. */
    @Override
    public void initView() {
        rvBaseRecycler = findViewById(R.id.rvBaseRecycler);
        setList(new ArrayList<T>());
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
    }

    public void setList(AdapterCallBackEx<A> callBack) {
        if (adapter == null) {
            adapter = callBack.createAdapter();
            rvBaseRecycler.setAdapter(adapter);
        }
        callBack.refreshAdapter();
    }

    public void onRefresh() {
        getListAsync(0);
    }

    /** The swipe list has no load-more footer, so there is nothing to stop. */
    public void onStopLoadMore(boolean isHaveMore) {
    }
}
