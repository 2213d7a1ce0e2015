/*
 * Connects UpdatePriceActivity's annotated fields and its click handler to the inflated layout.
 * bind looks up each view by resource id and casts it into the matching field on the target. It
 * also routes clicks from five views to the single onViewClicked method, which tells them apart by
 * view id. unbind nulls the fields again but leaves the click listeners attached to the views.
 */
package com.zalmeno.ronghui.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalmeno.ronghui.R;

public class UpdatePriceActivity$$ViewBinder<T extends UpdatePriceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws an exception naming the quoted field or method when the id is absent
   * from the layout, so every id listed here must exist in activity_update_price. castView assigns
   * to the declared field type, so a change of widget type in the layout shows up here as a
   * failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rowproducetime, "field 'rowproducetime'");
    target.rowproducetime = finder.castView(view, R.id.rowproducetime, "field 'rowproducetime'");
    view = finder.findRequiredView(source, R.id.llqty, "field 'llqty'");
    target.llqty = finder.castView(view, R.id.llqty, "field 'llqty'");
    view = finder.findRequiredView(source, R.id.tv_barcode, "field 'tvBarcode'");
    target.tvBarcode = finder.castView(view, R.id.tv_barcode, "field 'tvBarcode'");
    view = finder.findRequiredView(source, R.id.llspecin, "field 'llspecin'");
    target.llspecin = finder.castView(view, R.id.llspecin, "field 'llspecin'");
    view = finder.findRequiredView(source, R.id.tvrealtimeoutprice, "field 'tvrealtimeoutprice'");
    target.tvrealtimeoutprice = finder.castView(view, R.id.tvrealtimeoutprice, "field 'tvrealtimeoutprice'");
    view = finder.findRequiredView(source, R.id.llsepcout, "field 'llsepcout'");
    target.llsepcout = finder.castView(view, R.id.llsepcout, "field 'llsepcout'");
    view = finder.findRequiredView(source, R.id.tvrealtimestock, "field 'tvrealtimestock'");
    target.tvrealtimestock = finder.castView(view, R.id.tvrealtimestock, "field 'tvrealtimestock'");
    view = finder.findRequiredView(source, R.id.llstock, "field 'llstock'");
    target.llstock = finder.castView(view, R.id.llstock, "field 'llstock'");
    view = finder.findRequiredView(source, R.id.tv_unifactor, "field 'tv_unifactor'");
    target.tv_unifactor = finder.castView(view, R.id.tv_unifactor, "field 'tv_unifactor'");
    view = finder.findRequiredView(source, R.id.ibtnSearchBarMenu, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the current one, so a rapid double tap on a view such as btnok calls onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_vipprice, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_saleprice, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnok, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvdetail, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only fields are cleared; the listeners set in bind stay on the views, and the activity must
   * not read these fields after unbind.
   */
  @Override public void unbind(T target) {
    target.rowproducetime = null;
    target.llqty = null;
    target.tvBarcode = null;
    target.llspecin = null;
    target.tvrealtimeoutprice = null;
    target.llsepcout = null;
    target.tvrealtimestock = null;
    target.llstock = null;
    target.tv_unifactor = null;
  }
}
