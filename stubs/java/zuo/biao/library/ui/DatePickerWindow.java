// Stand-in for zuo.biao.library.ui.DatePickerWindow (ZBLibrary), written from this app's call sites.
package zuo.biao.library.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Date chooser. Dates are {year, month from 0, day}. limit is the earliest date when it lies before today, else the latest.
 * Returns RESULT_OK with RESULT_DATE_DETAIL_LIST (ArrayList of year, month from 0, day).
 */
public class DatePickerWindow extends Activity {

    public static Intent createIntent(Context context, int[] limit, int[] selected) {
        return new Intent(context, DatePickerWindow.class).putExtra("INTENT_LIMIT", limit).putExtra("INTENT_SELECTED", selected);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = Windows.root(this, "选择日期");
        final DatePicker picker = new DatePicker(this);
        int[] limit = getIntent().getIntArrayExtra("INTENT_LIMIT");
        if (limit != null && limit.length >= 3) {
            Calendar c = Calendar.getInstance();
            c.set(limit[0], limit[1], limit[2], 0, 0, 0);
            if (c.getTimeInMillis() < System.currentTimeMillis()) {
                picker.setMinDate(c.getTimeInMillis());
            } else {
                picker.setMaxDate(c.getTimeInMillis());
            }
        }
        int[] selected = getIntent().getIntArrayExtra("INTENT_SELECTED");
        if (selected != null && selected.length >= 3) {
            picker.updateDate(selected[0], selected[1], selected[2]);
        }
        root.addView(picker);
        Windows.buttons(this, root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<Integer> date = new ArrayList<Integer>();
                date.add(picker.getYear());
                date.add(picker.getMonth());
                date.add(picker.getDayOfMonth());
                setResult(RESULT_OK, new Intent().putIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST", date));
                finish();
            }
        });
    }
}
