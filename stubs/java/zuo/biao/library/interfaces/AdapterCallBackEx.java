// Stand-in for zuo.biao.library.interfaces.AdapterCallBackEx (ZBLibrary), written from this app's call sites.
package zuo.biao.library.interfaces;

public interface AdapterCallBackEx<A> {

    A createAdapter();

    void refreshAdapter();
}
