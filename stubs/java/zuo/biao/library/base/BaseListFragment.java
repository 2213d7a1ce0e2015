// Stand-in for zuo.biao.library.base.BaseListFragment (ZBLibrary), written from this app's call sites.
package zuo.biao.library.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;

import com.zalmeno.ronghui.R;

import java.util.List;

import zuo.biao.library.interfaces.AdapterCallBack;

/** The layout must hold the list with id R.id.lvBaseList. */
public abstract class BaseListFragment<T, LV extends AbsListView, A extends ListAdapter> extends BaseFragment {

    protected LV lvBaseList;
    protected A adapter;
    private List<T> list;

    public abstract void setList(List<T> list);

    public abstract void getListAsync(int page);

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, int layoutResID) {
        super.onCreateView(inflater, container, savedInstanceState);
        setContentView(layoutResID);
        return view;
    }

    @Override
    public void initView() {
        lvBaseList = findViewById(R.id.lvBaseList);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
    }

    public void setList(AdapterCallBack<A> callBack) {
        if (adapter == null) {
            adapter = callBack.createAdapter();
            lvBaseList.setAdapter(adapter);
        }
        callBack.refreshAdapter();
    }

    public void onRefresh() {
        getListAsync(0);
    }

    /** May be called from any thread; page 0 replaces the rows, later pages are appended. */
    public void onLoadSucceed(final int page, final List<T> newList) {
        context.runUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
                list = BaseListActivity.merge(list, page, newList);
                setList(list);
            }
        });
    }
}
