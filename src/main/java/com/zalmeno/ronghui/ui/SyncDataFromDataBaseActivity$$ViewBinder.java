/*
 * Binds the activity's download button and delete checkbox by id, failing when either view is
 * missing, and routes the button's clicks to onViewClicked; unbind clears both fields.
 */
package com.zalmeno.ronghui.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalmeno.ronghui.R;

public class SyncDataFromDataBaseActivity$$ViewBinder<T extends com.zalmeno.ronghui.ui.SyncDataFromDataBaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btndownload, "field 'btndownload' and method 'onViewClicked'");
    target.btndownload = finder.castView(view, R.id.btndownload, "field 'btndownload'");
    // Clicks pass through ButterKnife's debouncing listener, which drops a repeat click that
    // arrives before the previous one is handled, and then reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    target.cbCheckDelete = finder.castView(finder.findRequiredView(source, R.id.cb_check_delete, "field 'cbCheckDelete'"), R.id.cb_check_delete, "field 'cbCheckDelete'");
  }

  @Override public void unbind(T target) {
    target.btndownload = null;
    target.cbCheckDelete = null;
  }
}
