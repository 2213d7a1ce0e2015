// Stand-in for zuo.biao.library.base.BaseListActivity (ZBLibrary), written from this app's call sites.
package zuo.biao.library.base;

import android.widget.AbsListView;
import android.widget.ListAdapter;

import com.zalmeno.ronghui.R;

import java.util.ArrayList;
import java.util.List;

import zuo.biao.library.interfaces.AdapterCallBack;

/** The content view must hold the list with id R.id.lvBaseList. */
public abstract class BaseListActivity<T, LV extends AbsListView, A extends ListAdapter> extends BaseActivity {

    protected LV lvBaseList;
    protected A adapter;
    /** Rows shown so far: page 0 replaces them, later pages are appended. */
    private List<T> list;

    public abstract void setList(List<T> list);

    public abstract void getListAsync(int page);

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

    /** Creates the adapter on first use, then lets the callback refresh it. */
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

    /** May be called from any thread; shows the rows on the UI thread. */
    public void onLoadSucceed(final int page, final List<T> newList) {
        runUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
                list = merge(list, page, newList);
                setList(list);
            }
        });
    }

    static <T> List<T> merge(List<T> list, int page, List<T> newList) {
        if (page <= 0 || list == null) {
            return newList;
        }
        List<T> all = new ArrayList<T>(list);
        if (newList != null) {
            all.addAll(newList);
        }
        return all;
    }
}
