/*
 * Fragment that only inflates fragment_browse_orders and returns it without attaching it to the
 * container, because the fragment manager adds it. It keeps no state, and createInstance returns a
 * new instance with no arguments.
 */
package com.zalmeno.ronghui.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalmeno.ronghui.R;

public class BrowseOrdersFragment extends Fragment {

    public static BrowseOrdersFragment createInstance() {
        final BrowseOrdersFragment browseOrdersFragment = new BrowseOrdersFragment();

        return browseOrdersFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_browse_orders, container, false);

        return view;
    }

}
