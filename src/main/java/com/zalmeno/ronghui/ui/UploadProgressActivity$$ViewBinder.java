/*
 * Connects UploadProgressActivity's four view fields to the views in its layout and sends clicks
 * on btnnext and startBtn to onViewClicked. Every lookup is a required one, so bind fails if any
 * of the four ids is missing from the layout. unbind sets the same four fields back to null.
 */
package com.zalmeno.ronghui.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalmeno.ronghui.R;

public class UploadProgressActivity$$ViewBinder<T extends com.zalmeno.ronghui.ui.UploadProgressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.circleProgressBar, "field 'circleProgressBar'");
    target.circleProgressBar = finder.castView(view, R.id.circleProgressBar, "field 'circleProgressBar'");
    view = finder.findRequiredView(source, R.id.tvdes, "field 'tvdes'");
    target.tvdes = finder.castView(view, R.id.tvdes, "field 'tvdes'");
    view = finder.findRequiredView(source, R.id.btnnext, "field 'btnnext' and method 'onViewClicked'");
    target.btnnext = finder.castView(view, R.id.btnnext, "field 'btnnext'");
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap leads to one navigation. Both buttons share one target method, which tells
    // them apart by view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.startBtn, "field 'startBtn' and method 'onViewClicked'");
    target.startBtn = finder.castView(view, R.id.startBtn, "field 'startBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.circleProgressBar = null;
    target.tvdes = null;
    target.btnnext = null;
    target.startBtn = null;
  }
}
