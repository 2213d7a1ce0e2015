// Stand-in for qqtheme DatePicker: a dialog with year/month/day NumberPickers (values zero-padded).
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

public class DatePicker {
    private final Activity activity;
    private boolean canceledOnTouchOutside;
    private int topPadding;
    private int startYear = 2000, endYear = 2050;
    private int year, month, day;
    private String title = "";
    private OnYearMonthDayPickListener pickListener;
    private OnWheelListener wheelListener;
    private TextView titleView;
    private NumberPicker dayPicker;

    public DatePicker(Activity activity) {
        this.activity = activity;
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DAY_OF_MONTH);
    }

    public void setCanceledOnTouchOutside(boolean b) {
        canceledOnTouchOutside = b;
    }

    /**
     * Ignored in this stub, while the library uses this flag to set how the wheel columns share
     * the dialog's width.
     */
    public void setUseWeight(boolean useWeight) {
    }

    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    /**
     * Ignored in this stub, while in the library this flag changes what the other wheels do when
     * one is turned.
     */
    public void setResetWhileWheel(boolean reset) {
    }

    /**
     * Only the year is kept here. The library also uses the month and day to limit what the first
     * year of the range offers; this stub offers all twelve months and every day of each.
     */
    public void setRangeStart(int y, int m, int d) {
        startYear = y;
    }

    /**
     * As with the range start, the month and day of the end are dropped here, so the last year
     * offers every month rather than stopping at the given date.
     */
    public void setRangeEnd(int y, int m, int d) {
        endYear = y;
    }

    public void setSelectedItem(int y, int m, int d) {
        year = y;
        month = m;
        day = d;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        pickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        wheelListener = listener;
    }

    public void setTitleText(String title) {
        this.title = title;
        if (titleView != null) titleView.setText(title);
    }

    public String getSelectedYear() {
        return String.valueOf(year);
    }

    public String getSelectedMonth() {
        return pad(month);
    }

    public String getSelectedDay() {
        return pad(day);
    }

    private static String pad(int v) {
        return v < 10 ? "0" + v : String.valueOf(v);
    }

    private int daysOfMonth() {
        Calendar c = Calendar.getInstance();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private NumberPicker wheel(LinearLayout row, int min, int max, int value, final int kind) {
        NumberPicker np = new NumberPicker(activity);
        np.setMinValue(min);
        np.setMaxValue(max);
        np.setValue(Math.max(min, Math.min(max, value)));
        np.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int v) {
                return kind == 0 ? String.valueOf(v) : pad(v);
            }
        });
        np.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (kind == 0) year = newVal;
                else if (kind == 1) month = newVal;
                else day = newVal;
                if (kind != 2) {
                    dayPicker.setMaxValue(daysOfMonth());
                    day = dayPicker.getValue();
                }
                if (wheelListener == null) return;
                if (kind == 0) wheelListener.onYearWheeled(newVal - startYear, getSelectedYear());
                else if (kind == 1) wheelListener.onMonthWheeled(newVal - 1, getSelectedMonth());
                else wheelListener.onDayWheeled(newVal - 1, getSelectedDay());
            }
        });
        row.addView(np, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return np;
    }

    public void show() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(0, topPadding, 0, 0);
        root.setMinimumWidth((int) (300 * activity.getResources().getDisplayMetrics().density));
        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        Button ok = new Button(activity);
        ok.setText("确定");
        bar.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(ok);
        root.addView(bar);
        LinearLayout row = new LinearLayout(activity);
        wheel(row, Math.min(startYear, endYear), Math.max(startYear, endYear), year, 0);
        wheel(row, 1, 12, month, 1);
        dayPicker = wheel(row, 1, daysOfMonth(), day, 2);
        day = dayPicker.getValue();
        root.addView(row);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (pickListener != null) pickListener.onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
            }
        });
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
    }

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }
}
