/*
 * Finds the required btndownload view, stores it in the activity's btndownload field and routes
 * its clicks, debounced, to onViewClicked.
 */
package com.zalmeno.ronghui.ui;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalmeno.ronghui.R;

public class SelectMutilDataActivity$$ViewBinder<T extends SelectMutilDataActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btndownload, "field 'btndownload' and method 'onViewClicked'");
    target.btndownload = finder.castView(view, R.id.btndownload, "field 'btndownload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Clearing the field on unbind stops the activity from holding the button after its views are
    // released.
    target.btndownload = null;
  }
}
