// Stand-in for zuo.biao.library.base.BaseFragment (ZBLibrary), written from this app's call sites.
package zuo.biao.library.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Must be hosted by a BaseActivity. */
public abstract class BaseFragment extends Fragment {

    protected BaseActivity context;
    protected LayoutInflater inflater;
    protected ViewGroup container;
    protected View view;

    public abstract void initView();

    public abstract void initData();

    public abstract void initEvent();

    /** Subclasses call this first, then setContentView and their init methods, and return view. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = (BaseActivity) getActivity();
        this.inflater = inflater;
        this.container = container;
        return view;
    }

    public void setContentView(int layoutResID) {
        view = inflater.inflate(layoutResID, container, false);
    }

    public <V extends View> V findViewById(int id) {
        return view.findViewById(id);
    }

    public void showShortToast(String text) {
        context.showShortToast(text);
    }

    public void showProgressDialog(int resId) {
        context.showProgressDialog(resId);
    }

    public void showProgressDialog(String message) {
        context.showProgressDialog(message);
    }

    public void dismissProgressDialog() {
        context.dismissProgressDialog();
    }

    public void toActivity(Intent intent) {
        startActivity(intent);
    }

    /** The result comes back to this fragment's onActivityResult. */
    public void toActivity(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }
}
