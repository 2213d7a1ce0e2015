// Stand-in for QMUI's QMUIDialog and its builders: plain views in an android.app.Dialog.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class QMUIDialog extends Dialog {

    public QMUIDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    static int dp(Context c, int v) {
        return (int) (v * c.getResources().getDisplayMetrics().density + 0.5f);
    }

    @SuppressWarnings("unchecked")
    public abstract static class Builder<B extends Builder<B>> {
        protected final Context context;
        private String title;
        protected CharSequence message;
        private boolean cancelable = true;
        private boolean outside = true;
        private final List<QMUIDialogAction> actions = new ArrayList<>();

        Builder(Context context) {
            this.context = context;
        }

        public B setTitle(String title) {
            this.title = title;
            return (B) this;
        }

        public B setMessage(CharSequence message) {
            this.message = message;
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return (B) this;
        }

        public B setCanceledOnTouchOutside(boolean outside) {
            this.outside = outside;
            return (B) this;
        }

        public B addAction(String text, QMUIDialogAction.ActionListener listener) {
            return addAction(0, text, QMUIDialogAction.ACTION_PROP_POSITIVE, listener);
        }

        public B addAction(int iconRes, String text, int prop, QMUIDialogAction.ActionListener listener) {
            actions.add(new QMUIDialogAction(iconRes, text, prop, listener));
            return (B) this;
        }

        View onCreateContent(QMUIDialog dialog) {
            if (message == null) return null;
            TextView tv = new TextView(context);
            tv.setText(message);
            tv.setTextSize(16);
            return tv;
        }

        /** Builds and shows the dialog; from a worker thread it is posted to the main thread and null is returned. */
        public QMUIDialog show() {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        show();
                    }
                });
                return null;
            }
            final QMUIDialog dialog = new QMUIDialog(context);
            int p = dp(context, 16);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(p, p, p, p / 2);
            root.setMinimumWidth(dp(context, 280));
            root.setBackgroundColor(Color.WHITE);
            if (title != null && title.length() > 0) {
                TextView tv = new TextView(context);
                tv.setText(title);
                tv.setTextSize(18);
                tv.setTypeface(Typeface.DEFAULT_BOLD);
                tv.setPadding(0, 0, 0, p / 2);
                root.addView(tv);
            }
            View content = onCreateContent(dialog);
            if (content != null) root.addView(content);
            if (!actions.isEmpty()) {
                LinearLayout bar = new LinearLayout(context);
                bar.setGravity(Gravity.END);
                bar.setPadding(0, p / 2, 0, 0);
                for (int i = 0; i < actions.size(); i++) {
                    final QMUIDialogAction a = actions.get(i);
                    final int index = i;
                    Button b = new Button(context);
                    b.setText(a.text);
                    if (a.iconRes != 0) b.setCompoundDrawablesWithIntrinsicBounds(a.iconRes, 0, 0, 0);
                    if (a.prop == QMUIDialogAction.ACTION_PROP_NEGATIVE) b.setTextColor(Color.rgb(0xF9, 0x3F, 0x25));
                    b.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (a.listener != null) a.listener.onClick(dialog, index);
                        }
                    });
                    bar.addView(b);
                }
                root.addView(bar);
            }
            dialog.setContentView(root);
            dialog.setCanceledOnTouchOutside(outside);
            if (!cancelable) dialog.setCancelable(false);
            dialog.show();
            return dialog;
        }
    }

    public static class MessageDialogBuilder extends Builder<MessageDialogBuilder> {
        public MessageDialogBuilder(Context context) {
            super(context);
        }
    }

    public static class CheckBoxMessageDialogBuilder extends Builder<CheckBoxMessageDialogBuilder> {
        private CheckBox checkBox;

        public CheckBoxMessageDialogBuilder(Context context) {
            super(context);
        }

        private CheckBox getCheckBox() {
            if (checkBox == null) checkBox = new CheckBox(context);
            return checkBox;
        }

        public CheckBoxMessageDialogBuilder setChecked(boolean checked) {
            getCheckBox().setChecked(checked);
            return this;
        }

        public boolean isChecked() {
            return getCheckBox().isChecked();
        }

        @Override
        View onCreateContent(QMUIDialog dialog) {
            getCheckBox().setText(message);
            return checkBox;
        }
    }

    public static class EditTextDialogBuilder extends Builder<EditTextDialogBuilder> {
        private EditText editText;

        public EditTextDialogBuilder(Context context) {
            super(context);
        }

        public EditText getEditText() {
            if (editText == null) {
                editText = new EditText(context);
                editText.setSingleLine(true);
            }
            return editText;
        }

        public EditTextDialogBuilder setPlaceholder(String placeholder) {
            getEditText().setHint(placeholder);
            return this;
        }

        public EditTextDialogBuilder setInputType(int type) {
            // Unlike the library, which passes the type to the field unchanged, this stub adds the
            // number class to a type that has no class bits, so a flags-only type gives a numeric
            // field.
            if ((type & InputType.TYPE_MASK_CLASS) == 0) type |= InputType.TYPE_CLASS_NUMBER;
            getEditText().setInputType(type);
            return this;
        }

        public EditTextDialogBuilder setDefaultText(String text) {
            getEditText().setText(text);
            return this;
        }

        @Override
        View onCreateContent(QMUIDialog dialog) {
            return getEditText();
        }
    }

    @SuppressWarnings("unchecked")
    public abstract static class ListBuilder<B extends ListBuilder<B>> extends Builder<B> {
        private String[] items = new String[0];
        private DialogInterface.OnClickListener listener;
        int checkedIndex = -1;

        ListBuilder(Context context) {
            super(context);
        }

        public B addItems(String[] items, DialogInterface.OnClickListener listener) {
            this.items = items;
            this.listener = listener;
            return (B) this;
        }

        @Override
        View onCreateContent(final QMUIDialog dialog) {
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            int p = dp(context, 12);
            for (int i = 0; i < items.length; i++) {
                final int which = i;
                // These radio buttons are not put in a RadioGroup. Tapping one leaves an earlier
                // choice still shown as checked, while the library's checkable list marks only the
                // chosen item.
                TextView tv = this instanceof CheckableDialogBuilder ? new RadioButton(context) : new TextView(context);
                tv.setText(items[i]);
                tv.setTextSize(16);
                tv.setPadding(p, p, p, p);
                if (tv instanceof RadioButton) ((RadioButton) tv).setChecked(i == checkedIndex);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkedIndex = which;
                        if (listener != null) listener.onClick(dialog, which);
                    }
                });
                list.addView(tv);
            }
            ScrollView sv = new ScrollView(context);
            sv.addView(list);
            return sv;
        }
    }

    public static class MenuDialogBuilder extends ListBuilder<MenuDialogBuilder> {
        public MenuDialogBuilder(Context context) {
            super(context);
        }
    }

    public static class CheckableDialogBuilder extends ListBuilder<CheckableDialogBuilder> {
        public CheckableDialogBuilder(Context context) {
            super(context);
        }

        public CheckableDialogBuilder setCheckedIndex(int index) {
            checkedIndex = index;
            return this;
        }
    }
}
