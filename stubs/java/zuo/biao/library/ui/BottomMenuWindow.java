// Stand-in for zuo.biao.library.ui.BottomMenuWindow (ZBLibrary), written from this app's call sites.
package zuo.biao.library.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

/** Picks one of the INTENT_ITEMS; returns RESULT_OK with RESULT_ITEM_ID = its index. Title from INTENT_TITLE. */
public class BottomMenuWindow extends Activity {

    public static Intent createIntent(Context context, String[] names) {
        return new Intent(context, BottomMenuWindow.class).putExtra("INTENT_ITEMS", names);
    }

    public static Intent createIntent(Context context, ArrayList<String> names) {
        return createIntent(context, names == null ? null : names.toArray(new String[0]));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] names = getIntent().getStringArrayExtra("INTENT_ITEMS");
        LinearLayout root = Windows.root(this, getIntent().getStringExtra("INTENT_TITLE"));
        ListView lv = new ListView(this);
        lv.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                names == null ? new String[0] : names));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setResult(RESULT_OK, new Intent().putExtra("RESULT_ITEM_ID", position));
                finish();
            }
        });
        root.addView(lv, new LinearLayout.LayoutParams(-1, 0, 1));
        Windows.buttons(this, root, null);
    }
}
