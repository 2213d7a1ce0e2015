/*
 * Binds views found by id in the source into fields of a DetailOrderActivity target, and routes
 * taps on several views to the single target.onViewClicked method. bind must run before the
 * activity touches any of these fields. unbind later clears the fields. The views themselves are
 * left alone, so their click listeners stay attached.
 */
package com.zalmeno.ronghui.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalmeno.ronghui.R;

public class DetailOrderActivity$$ViewBinder<T extends DetailOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step looks up a view with findRequiredView. When a field is involved, it casts the view
   * to that field's type and assigns it. When a method is involved, it attaches a listener.
   * ButterKnife fails with the quoted description if an id is absent from the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached right after its own
    // lookup, before the next assignment replaces it.
    View view;
    view = finder.findRequiredView(source, R.id.tv_barcode, "field 'tvBarcode'");
    target.tvBarcode = finder.castView(view, R.id.tv_barcode, "field 'tvBarcode'");
    view = finder.findRequiredView(source, R.id.tvnotification, "field 'tvnotification'");
    target.tvnotification = finder.castView(view, R.id.tvnotification, "field 'tvnotification'");
    // tv_producetime is both a field and a click source, so the same view is cast into
    // tvProducetime and also given a listener.
    view = finder.findRequiredView(source, R.id.tv_producetime, "field 'tvProducetime' and method 'onViewClicked'");
    target.tvProducetime = finder.castView(view, R.id.tv_producetime, "field 'tvProducetime'");
    // DebouncingOnClickListener collapses rapid repeated taps into one doClick. Every listener
    // here forwards to the same onViewClicked, which has to tell the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ibtnSearchBarMenu, "field 'ibSearchGoods' and method 'onViewClicked'");
    target.ibSearchGoods = finder.castView(view, R.id.ibtnSearchBarMenu, "field 'ibSearchGoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvrefrenceno, "field 'tvrefrenceno'");
    target.tvrefrenceno = finder.castView(view, R.id.tvrefrenceno, "field 'tvrefrenceno'");
    view = finder.findRequiredView(source, R.id.llddh, "field 'llddh'");
    target.llddh = finder.castView(view, R.id.llddh, "field 'llddh'");
    view = finder.findRequiredView(source, R.id.rowproducetime, "field 'rowproducetime'");
    target.rowproducetime = finder.castView(view, R.id.rowproducetime, "field 'rowproducetime'");
    view = finder.findRequiredView(source, R.id.tv_class, "field 'tvClass'");
    target.tvClass = finder.castView(view, R.id.tv_class, "field 'tvClass'");
    view = finder.findRequiredView(source, R.id.tv_unifactor, "field 'tv_unifactor'");
    target.tv_unifactor = finder.castView(view, R.id.tv_unifactor, "field 'tv_unifactor'");
    view = finder.findRequiredView(source, R.id.ivkunbang, "field 'ivkunbang'");
    target.ivkunbang = finder.castView(view, R.id.ivkunbang, "field 'ivkunbang'");
    view = finder.findRequiredView(source, R.id.llqty, "field 'llqty'");
    target.llqty = finder.castView(view, R.id.llqty, "field 'llqty'");
    // From here on the ids only get listeners and are never stored in a field, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_unit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvprint, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_purchaseprice, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_auto_scan_add, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ibinputproducetime, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvdetail, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls exactly the eleven fields that bind assigned, so the target no longer holds views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.tvBarcode = null;
    target.tvnotification = null;
    target.tvProducetime = null;
    target.ibSearchGoods = null;
    target.tvrefrenceno = null;
    target.llddh = null;
    target.rowproducetime = null;
    target.tvClass = null;
    target.tv_unifactor = null;
    target.ivkunbang = null;
    target.llqty = null;
  }
}
