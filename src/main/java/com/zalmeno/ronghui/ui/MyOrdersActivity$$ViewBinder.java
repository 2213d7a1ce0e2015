/*
 * Wires MyOrdersActivity's delete-all button: bind finds the btn_del_all view in the source and
 * sets a debouncing listener whose clicks call the activity's onViewClicked.
 */
package com.zalmeno.ronghui.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalmeno.ronghui.R;

public class MyOrdersActivity$$ViewBinder<T extends com.zalmeno.ronghui.ui.MyOrdersActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_del_all, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Nothing to release here, since bind keeps no fields.
   */
  @Override
  public void unbind(T target) {
  }
}
