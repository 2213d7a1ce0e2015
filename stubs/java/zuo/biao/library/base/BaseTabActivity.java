// Stand-in for zuo.biao.library.base.BaseTabActivity (ZBLibrary), written from this app's call sites.
package zuo.biao.library.base;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmeno.ronghui.R;

/** Builds its own screen: title bar (ivBaseTabReturn, tvBaseTabReturn, tvBaseTitle), fragment area, tab bar. */
public abstract class BaseTabActivity extends BaseActivity {

    private LinearLayout llTabs;
    private TextView[] tabs;
    private Fragment[] fragments;
    private int currentPosition = -1;

    public abstract String getTitleName();

    public abstract String getReturnName();

    public abstract String getForwardName();

    protected abstract String[] getTabNames();

    protected abstract Fragment getFragment(int position);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        ImageView ivReturn = new ImageView(this);
        ivReturn.setId(R.id.ivBaseTabReturn);
        ivReturn.setImageResource(android.R.drawable.ic_menu_revert);
        bar.addView(ivReturn);
        bar.addView(newText(R.id.tvBaseTabReturn), new LinearLayout.LayoutParams(-2, -2));
        bar.addView(newText(R.id.tvBaseTitle), new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(newText(R.id.tvBaseTabForward), new LinearLayout.LayoutParams(-2, -2));
        root.addView(bar);
        FrameLayout content = new FrameLayout(this);
        content.setId(R.id.flBaseTabFragmentContainer);
        root.addView(content, new LinearLayout.LayoutParams(-1, 0, 1));
        llTabs = new LinearLayout(this);
        root.addView(llTabs);
        setContentView(root);
    }

    private TextView newText(int id) {
        TextView tv = new TextView(this);
        tv.setId(id);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(16, 24, 16, 24);
        return tv;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tvBaseTabReturn)).setText(getReturnName());
        ((TextView) findViewById(R.id.tvBaseTitle)).setText(getTitleName());
        ((TextView) findViewById(R.id.tvBaseTabForward)).setText(getForwardName());
        String[] names = getTabNames();
        tabs = new TextView[names.length];
        fragments = new Fragment[names.length];
        llTabs.removeAllViews();
        for (int i = 0; i < names.length; i++) {
            tabs[i] = newText(View.NO_ID);
            tabs[i].setText(names[i]);
            final int position = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                }
            });
            llTabs.addView(tabs[i], new LinearLayout.LayoutParams(0, -2, 1));
        }
    }

    @Override
    public void initData() {
        select(0);
    }

    /** Return views go to onClick when the activity is an OnClickListener, else to onReturnClick. */
    @Override
    public void initEvent() {
        View.OnClickListener returnListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof View.OnClickListener) {
                    ((View.OnClickListener) context).onClick(v);
                } else {
                    onReturnClick(v);
                }
            }
        };
        findViewById(R.id.ivBaseTabReturn).setOnClickListener(returnListener);
        findViewById(R.id.tvBaseTabReturn).setOnClickListener(returnListener);
        findViewById(R.id.tvBaseTabForward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onForwardClick(v);
            }
        });
    }

    /** Marks the tab, calls onTabSelected, then shows its fragment unless onTabSelected selected another tab. */
    public void select(int position) {
        int last = currentPosition;
        currentPosition = position;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == position);
            tabs[i].setTextColor(i == position ? Color.rgb(0x1E, 0x88, 0xE5) : Color.DKGRAY);
        }
        onTabSelected(tabs[position], position, last);
        if (currentPosition != position) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (fragments[i] != null && i != position) {
                ft.hide(fragments[i]);
            }
        }
        if (fragments[position] == null) {
            fragments[position] = getFragment(position);
            ft.add(R.id.flBaseTabFragmentContainer, fragments[position]);
        } else {
            ft.show(fragments[position]);
        }
        ft.commit();
    }

    public void onTabSelected(TextView v, int newPosition, int lastSelectedPosition) {
    }
}
