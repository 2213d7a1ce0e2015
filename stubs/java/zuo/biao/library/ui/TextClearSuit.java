// Stand-in for zuo.biao.library.ui.TextClearSuit (ZBLibrary), written from this app's call sites.
package zuo.biao.library.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/** Clear button for an EditText: shown only while there is text, a click empties the field. */
public class TextClearSuit {

    public void addClearListener(final EditText et, final View clearView) {
        if (et == null || clearView == null) {
            return;
        }
        clearView.setVisibility(et.length() > 0 ? View.VISIBLE : View.GONE);
        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et.setText("");
                et.requestFocus();
            }
        });
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                clearView.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }
}
