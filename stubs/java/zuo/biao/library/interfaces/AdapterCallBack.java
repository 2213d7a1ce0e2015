// Stand-in for zuo.biao.library.interfaces.AdapterCallBack (ZBLibrary), written from this app's call sites.
package zuo.biao.library.interfaces;

public interface AdapterCallBack<A> {

    A createAdapter();

    void refreshAdapter();
}
