// Stand-in for zuo.biao.library.ui.EditTextInfoActivity (ZBLibrary), written from this app's call sites.
package zuo.biao.library.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/** Edits one value; returns RESULT_OK with RESULT_VALUE. type 203: phone digits, 213: number, else text. */
public class EditTextInfoActivity extends Activity {

    public static Intent createIntent(Context context, int type, String key, String value) {
        return new Intent(context, EditTextInfoActivity.class)
                .putExtra("INTENT_TYPE", type).putExtra("INTENT_KEY", key).putExtra("INTENT_VALUE", value);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        LinearLayout root = Windows.root(this, intent.getStringExtra("INTENT_KEY"));
        final EditText et = new EditText(this);
        int type = intent.getIntExtra("INTENT_TYPE", 0);
        et.setInputType(type == 203 ? InputType.TYPE_CLASS_PHONE : type == 213
                ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL : InputType.TYPE_CLASS_TEXT);
        String value = intent.getStringExtra("INTENT_VALUE");
        et.setText(value == null ? "" : value);
        et.setSelection(et.length());
        root.addView(et);
        Windows.buttons(this, root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putExtra("RESULT_VALUE", et.getText().toString()));
                finish();
            }
        });
    }
}
