/*
 * Binds the report screen's views to the activity's fields and routes their clicks to one handler.
 * bind finds each view by id and casts it into a field, and gives the checkbox, both date rows and
 * the search label a click listener that calls onViewClicked. unbind clears the fields that bind
 * filled.
 */
package com.zalmeno.ronghui.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalmeno.ronghui.R;

/**
 * The type bound T lets the same binder fill a subclass of the activity, since it only touches
 * fields and onViewClicked.
 */
public class LiuShuiReportActivity$$ViewBinder<T extends LiuShuiReportActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails rather than returning null when the id is missing, and the
        // description names the field and method so the error points at them.
        view = (View) finder.findRequiredView(source, R.id.cb_check_today, "field 'cbCheckToday' and method 'onViewClicked'");
        target.cbCheckToday = (CheckBox) finder.castView(view, R.id.cb_check_today, "field 'cbCheckToday'");
        // DebouncingOnClickListener filters rapid repeated clicks before doClick, and all four
        // listeners pass the clicked view on so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Plain labels get no listener; they are only read or written by the activity.
        target.tvstartdate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvstartdate, "field 'tvstartdate'"), R.id.tvstartdate, "field 'tvstartdate'");
        target.tvenddate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvenddate, "field 'tvenddate'"), R.id.tvenddate, "field 'tvenddate'");
        view = (View) finder.findRequiredView(source, R.id.llstartdate, "field 'llstartdate' and method 'onViewClicked'");
        target.llstartdate = (LinearLayout) finder.castView(view, R.id.llstartdate, "field 'llstartdate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.llenddate, "field 'llenddate' and method 'onViewClicked'");
        target.llenddate = (LinearLayout) finder.castView(view, R.id.llenddate, "field 'llenddate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSummary = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvSummary, "field 'tvSummary'"), R.id.tvSummary, "field 'tvSummary'");
        target.tvorg = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvorg, "field 'tvorg'"), R.id.tvorg, "field 'tvorg'");
        ((View) finder.findRequiredView(source, R.id.tvsearch, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Nulls only the fields; the click listeners stay on the views, and tvsearch was never stored
     * so it has nothing to clear.
     */
    @Override
    public void unbind(T target) {
        target.cbCheckToday = null;
        target.tvstartdate = null;
        target.tvenddate = null;
        target.llstartdate = null;
        target.llenddate = null;
        target.tvSummary = null;
        target.tvorg = null;
    }
}
