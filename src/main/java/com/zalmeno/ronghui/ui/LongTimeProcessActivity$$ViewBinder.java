/*
 * Looks up the required tvtime view in the given source, casts it to a TextView and stores it on
 * the target activity; unbind clears that field again.
 */
package com.zalmeno.ronghui.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmeno.ronghui.R;

public class LongTimeProcessActivity$$ViewBinder<T extends LongTimeProcessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvtime, "field 'tvtime'");
    target.tvtime = (TextView) finder.castView(view, R.id.tvtime, "field 'tvtime'");
  }

  @Override public void unbind(T target) {
    target.tvtime = null;
  }
}
