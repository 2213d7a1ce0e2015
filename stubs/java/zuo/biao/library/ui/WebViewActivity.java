// Stand-in for zuo.biao.library.ui.WebViewActivity (ZBLibrary), written from this app's call sites.
package zuo.biao.library.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

/** Shows the page INTENT_URL under the title INTENT_TITLE. */
public class WebViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = Windows.root(this, getIntent().getStringExtra("INTENT_TITLE"));
        WebView wv = new WebView(this);
        wv.setWebViewClient(new WebViewClient());
        root.addView(wv, new LinearLayout.LayoutParams(-1, 0, 1));
        String url = getIntent().getStringExtra("INTENT_URL");
        if (url != null) {
            wv.loadUrl(url);
        }
    }
}
