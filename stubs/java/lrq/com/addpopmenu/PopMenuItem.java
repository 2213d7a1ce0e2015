// Stand-in for lrq PopMenuItem: title and icon of one PopMenu entry.
package lrq.com.addpopmenu;

import android.graphics.drawable.Drawable;

public class PopMenuItem {
    final String title;
    final Drawable icon;

    public PopMenuItem(String title, Drawable icon) {
        this.title = title;
        this.icon = icon;
    }
}
