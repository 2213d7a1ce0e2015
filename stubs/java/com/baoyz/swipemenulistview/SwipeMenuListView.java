// Stand-in for baoyz SwipeMenuListView: a ListView whose row menu opens on a long press (no swipe).
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

public class SwipeMenuListView extends ListView {
    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener menuItemClickListener;
    private OnSwipeListener swipeListener;
    private OnMenuStateChangeListener menuStateChangeListener;
    private OnItemLongClickListener longClickListener;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The row menu opens as a popup on a long press here, while the library shows it when the
        // row is swiped sideways. A long-click listener set by the caller runs first, and if it
        // returns true, no menu opens.
        super.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (longClickListener != null && longClickListener.onItemLongClick(parent, view, position, id)) return true;
                int pos = position - getHeaderViewsCount();
                if (menuCreator == null || pos < 0) return false;
                openMenu(view, pos);
                return true;
            }
        });
    }

    @Override
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        longClickListener = listener;
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        menuItemClickListener = listener;
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        swipeListener = listener;
    }

    public void setOnMenuStateChangeListener(OnMenuStateChangeListener listener) {
        menuStateChangeListener = listener;
    }

    /** Fires the menu item click of adapter row position with menu button index, as tapping it would. */
    public boolean performMenuItemClick(int position, int index) {
        SwipeMenu menu = new SwipeMenu();
        if (menuCreator != null) menuCreator.create(menu);
        return menuItemClickListener != null && menuItemClickListener.onMenuItemClick(position, menu, index);
    }

    private void openMenu(View row, final int position) {
        final SwipeMenu menu = new SwipeMenu();
        menuCreator.create(menu);
        LinearLayout bar = new LinearLayout(getContext());
        final PopupWindow popup = new PopupWindow(bar, ViewGroup.LayoutParams.WRAP_CONTENT, row.getHeight(), true);
        int total = 0;
        for (int i = 0; i < menu.items.size(); i++) {
            SwipeMenuItem item = menu.items.get(i);
            final int index = i;
            TextView tv = new TextView(getContext());
            tv.setText(item.title);
            tv.setTextSize(item.titleSize);
            tv.setTextColor(item.titleColor);
            tv.setGravity(Gravity.CENTER);
            tv.setBackground(item.background);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (menuItemClickListener == null || !menuItemClickListener.onMenuItemClick(position, menu, index)) {
                        popup.dismiss();
                    }
                }
            });
            bar.addView(tv, new LinearLayout.LayoutParams(item.width, ViewGroup.LayoutParams.MATCH_PARENT));
            total += item.width;
        }
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setOutsideTouchable(true);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (swipeListener != null) swipeListener.onSwipeEnd(position);
                if (menuStateChangeListener != null) menuStateChangeListener.onMenuClose(position);
            }
        });
        if (swipeListener != null) swipeListener.onSwipeStart(position);
        popup.showAsDropDown(row, row.getWidth() - total, -row.getHeight());
        if (menuStateChangeListener != null) menuStateChangeListener.onMenuOpen(position);
    }

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    public interface OnSwipeListener {
        void onSwipeStart(int position);

        void onSwipeEnd(int position);
    }

    public interface OnMenuStateChangeListener {
        void onMenuOpen(int position);

        void onMenuClose(int position);
    }
}
