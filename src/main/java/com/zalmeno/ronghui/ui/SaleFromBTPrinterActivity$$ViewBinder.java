/*
 * Connects the sale screen's layout to its activity. bind looks up each required view by id, casts
 * it to the field's widget type and stores it on the target. Seven views (tvSummary, llposlist,
 * btn_del_all, btnnext, btnsave2, btn_return, ibtnSearchBarMenu) get a debouncing click listener
 * that forwards to the one onViewClicked method, which then switches on the view id. unbind clears
 * only the six view fields and leaves the click listeners on the views.
 */
package com.zalmeno.ronghui.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalmeno.ronghui.R;

public class SaleFromBTPrinterActivity$$ViewBinder<T extends SaleFromBTPrinterActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the given description when the id is missing from the source
        // view, so every field bound here must exist in the layout. castView reports the same
        // description when the widget type differs from the field's type.
        target.etSearchBar = (EditText) finder.castView(finder.findRequiredView(source, R.id.etSearchBar, "field 'etSearchBar'"), R.id.etSearchBar, "field 'etSearchBar'");
        target.ibtnSearchBarClear = (ImageButton) finder.castView(finder.findRequiredView(source, R.id.ibtnSearchBarClear, "field 'ibtnSearchBarClear'"), R.id.ibtnSearchBarClear, "field 'ibtnSearchBarClear'");
        View view;
        // tvSummary is looked up once and used in two roles, as a stored field and as a click
        // target, so its description names both.
        view = finder.findRequiredView(source, R.id.tvSummary, "field 'tvSummary' and method 'onViewClicked'");
        target.tvSummary = (TextView) finder.castView(view, R.id.tvSummary, "field 'tvSummary'");
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap on any bound
        // view calls onViewClicked once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        target.tv_branch = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_branch, "field 'tv_branch'"), R.id.tv_branch, "field 'tv_branch'");
        target.tv_operno = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_operno, "field 'tv_operno'"), R.id.tv_operno, "field 'tv_operno'");
        target.tv_posno = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_posno, "field 'tv_posno'"), R.id.tv_posno, "field 'tv_posno'");
        // Views bound only for clicks get no field, and the local view variable is reused for each
        // lookup.
        view = finder.findRequiredView(source, R.id.llposlist, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_del_all, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btnnext, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btnsave2, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_return, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ibtnSearchBarMenu, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to its widgets, so any use of them
        // after unbind meets null.
        target.etSearchBar = null;
        target.ibtnSearchBarClear = null;
        target.tvSummary = null;
        target.tv_branch = null;
        target.tv_operno = null;
        target.tv_posno = null;
    }
}
