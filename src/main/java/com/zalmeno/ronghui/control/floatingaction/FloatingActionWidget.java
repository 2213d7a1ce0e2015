/*
 * Adds one round action button on top of an Activity's content. Callers set the icon first and
 * then call build, which creates the button, adds it to the content FrameLayout and places it at
 * the bottom right at 56 dp square with 16 dp margins; getFloatingActionButton returns null before
 * build.
 */
package com.zalmeno.ronghui.control.floatingaction;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.zalmeno.ronghui.control.CustomFAB;

/**
 * 悬浮按钮：build 后浮在界面内容之上，默认右下角
 */
public class FloatingActionWidget {

    private final Activity activity;
    private int iconRes;
    private FloatingActionButton button;

    public FloatingActionWidget(Activity activity) {
        this.activity = activity;
    }

    public void setMainButtonIcon(int iconRes) {
        this.iconRes = iconRes;
    }

    public void build() {
        button = new FloatingActionButton(activity);
        // An icon of 0 leaves the button's default image.
        if (iconRes != 0) {
            button.setImageResource(iconRes);
        }
        int size = (int) (56 * activity.getResources().getDisplayMetrics().density);
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        content.addView(button);
        button.setPosition(FloatingActionButton.POSITION_BOTTOM_RIGHT, new FrameLayout.LayoutParams(size, size));
    }

    public FloatingActionButton getFloatingActionButton() {
        return button;
    }

    /**
     * 圆形悬浮按钮；位置 1 左上、2 右上、3 左下、4 右下
     */
    public static class FloatingActionButton extends CustomFAB {
        public static final int POSITION_BOTTOM_RIGHT = 4;

        public FloatingActionButton(Context context) {
            super(context);
        }

        public void setPosition(int position, FrameLayout.LayoutParams params) {
            // A position that rangeInDefined rejects for 1 to 4 falls back to bottom right.
            if (!DataUtils.rangeInDefined(position, 1, 4)) {
                position = POSITION_BOTTOM_RIGHT;
            }
            // Top or bottom comes from 1-2 versus 3-4 and left or right from odd versus even, e.g.
            // 3 gives BOTTOM|LEFT and 2 gives TOP|RIGHT.
            params.gravity = (position <= 2 ? Gravity.TOP : Gravity.BOTTOM)
                    | (position % 2 == 1 ? Gravity.LEFT : Gravity.RIGHT);
            int margin = (int) (16 * getResources().getDisplayMetrics().density);
            params.setMargins(margin, margin, margin, margin);
            setLayoutParams(params);
        }
    }
}
