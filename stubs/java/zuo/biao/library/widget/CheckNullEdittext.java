// Stand-in for zuo.biao.library.widget.CheckNullEdittext (ZBLibrary), written from this app's call sites.
package zuo.biao.library.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/** EditText that, after checkNull(), shows an error mark whenever it is empty. */
public class CheckNullEdittext extends EditText {

    private boolean checking;

    public CheckNullEdittext(Context context) {
        super(context);
    }

    public CheckNullEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void checkNull() {
        if (!checking) {
            checking = true;
            addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    mark();
                }
            });
        }
        mark();
    }

    private void mark() {
        setError(length() == 0 ? "不能为空" : null);
    }
}
