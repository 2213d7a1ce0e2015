/*
 * Connects the clear and sync views of BrowseNewGoodsActivity to its onViewClicked handler. Each
 * view is looked up as a required view, so a missing id fails at bind time. Clicks go through a
 * debouncing listener that drops rapid repeat taps, and unbind releases nothing.
 */
package com.zalmeno.ronghui.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalmeno.ronghui.R;

public class BrowseNewGoodsActivity$$ViewBinder<T extends BrowseNewGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvclear, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnsync, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override public void unbind(T target) {
  }
}
