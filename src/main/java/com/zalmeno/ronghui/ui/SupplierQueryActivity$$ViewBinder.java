/*
 * Binds SupplierQueryActivity's search field and clear button from the source view, with
 * findRequiredView failing if either id is missing. Clear-button taps go through a debouncing
 * listener to onViewClicked. unbind nulls both fields so the activity no longer holds the views.
 */
package com.zalmeno.ronghui.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalmeno.ronghui.R;

public class SupplierQueryActivity$$ViewBinder<T extends SupplierQueryActivity> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.etSearchBar, "field 'etSearchBar'");
		target.etSearchBar = finder.castView(view, R.id.etSearchBar, "field 'etSearchBar'");
		view = finder.findRequiredView(source, R.id.ibtnSearchBarClear, "field 'ibtnSearchBarClear' and method 'onViewClicked'");
		target.ibtnSearchBarClear = finder.castView(view, R.id.ibtnSearchBarClear, "field 'ibtnSearchBarClear'");
		// DebouncingOnClickListener drops taps that arrive in quick succession before it calls
		// doClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked();
			}
		});
	}

	@Override public void unbind(T target) {
		target.etSearchBar = null;
		target.ibtnSearchBarClear = null;
	}
}
