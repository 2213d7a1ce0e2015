// Stand-in for QMUI's QMUITipDialog: a dark box with an icon mark and a tip text.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

public class QMUITipDialog extends Dialog {

    public QMUITipDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class Builder {
        public static final int ICON_TYPE_NOTHING = 0;
        public static final int ICON_TYPE_FAIL = 3;

        private final Context context;
        private int iconType = ICON_TYPE_NOTHING;
        private String tipWord;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setIconType(int iconType) {
            this.iconType = iconType;
            return this;
        }

        public Builder setTipWord(String tipWord) {
            this.tipWord = tipWord;
            return this;
        }

        public QMUITipDialog create() {
            QMUITipDialog dialog = new QMUITipDialog(context);
            // Only the fail type gets a mark in this stub. The library also draws an icon for its
            // loading, success and info types, and any such type shows just the tip text here.
            String mark = iconType == ICON_TYPE_FAIL ? "\u2715" : null;
            TextView tv = new TextView(context);
            tv.setText(mark == null ? tipWord : tipWord == null ? mark : mark + "\n" + tipWord);
            tv.setTextColor(Color.WHITE);
            tv.setTextSize(16);
            tv.setGravity(Gravity.CENTER);
            int p = (int) (20 * context.getResources().getDisplayMetrics().density);
            tv.setPadding(p, p, p, p);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0xC0000000);
            bg.setCornerRadius(p / 2f);
            tv.setBackground(bg);
            dialog.setContentView(tv);
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }
    }
}
