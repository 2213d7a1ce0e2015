// Stand-in for lrq PopMenuItemListener: click on a PopMenu entry (position = order added).
package lrq.com.addpopmenu;

public interface PopMenuItemListener {
    void onItemClick(PopMenu popMenu, int position);
}
