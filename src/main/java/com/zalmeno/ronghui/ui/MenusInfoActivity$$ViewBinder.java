/*
 * Binds MenusInfoActivity's views for ButterKnife. bind looks up the user label, the list and the
 * select-all toggle by id and stores them in the activity's fields. It routes clicks on the toggle
 * and on the save button through debounced listeners to the activity's onViewClicked. unbind
 * clears the three fields so the activity no longer holds those views.
 */
package com.zalmeno.ronghui.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalmeno.ronghui.R;

public class MenusInfoActivity$$ViewBinder<T extends MenusInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvuser, "field 'tvuser'");
    target.tvuser = finder.castView(view, R.id.tvuser, "field 'tvuser'");
    view = finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
    target.rvContent = finder.castView(view, R.id.rv_content, "field 'rvContent'");
    // This view gets both a field and a click listener, so the same lookup serves both, and the
    // description passed in names both uses.
    view = finder.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onViewClicked'");
    target.tvDel = finder.castView(view, R.id.tv_del, "field 'tvDel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save button has only a click listener and no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.btnsave, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvuser = null;
    target.rvContent = null;
    target.tvDel = null;
  }
}
