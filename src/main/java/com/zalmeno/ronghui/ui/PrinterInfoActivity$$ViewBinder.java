/*
 * Binds twelve view fields of the printer settings activity by resource id. It routes clicks on
 * the printer row, the print-type row and the save button to the activity's single onViewClicked
 * method, which tells them apart by view id. unbind nulls only the twelve fields; the save button
 * has no field, and no listener is removed.
 */
package com.zalmeno.ronghui.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalmeno.ronghui.R;

public class PrinterInfoActivity$$ViewBinder<T extends com.zalmeno.ronghui.ui.PrinterInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each view that needs both a field and a click listener, so the lookup happens
    // once per such view.
    View view;
    target.ettitle = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.ettitle, "field 'ettitle'"), R.id.ettitle, "field 'ettitle'");
    target.ivtitleClear = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivtitleClear, "field 'ivtitleClear'"), R.id.ivtitleClear, "field 'ivtitleClear'");
    target.etend = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etend, "field 'etend'"), R.id.etend, "field 'etend'");
    target.ivendClear = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivendClear, "field 'ivendClear'"), R.id.ivendClear, "field 'ivendClear'");
    target.ettel = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.ettel, "field 'ettel'"), R.id.ettel, "field 'ettel'");
    target.ivtelClear = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivtelClear, "field 'ivtelClear'"), R.id.ivtelClear, "field 'ivtelClear'");
    target.tvprinter = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvprinter, "field 'tvprinter'"), R.id.tvprinter, "field 'tvprinter'");
    // The description names both the field and the method, so a missing view produces an error
    // that mentions both bindings.
    view = (View) finder.findRequiredView(source, R.id.llprinter, "field 'llprinter' and method 'onViewClicked'");
    target.llprinter = (LinearLayout) finder.castView(view, R.id.llprinter, "field 'llprinter'");
    // DebouncingOnClickListener drops a click that arrives before its earlier click's re-enable
    // has been posted, and this holds across all such listeners together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        // The clicked view is passed on so the activity can switch on its id.
        target.onViewClicked(clicked);
      }
    });
    // The print-type row is bound the same way as the printer row: a field plus a click that goes
    // to onViewClicked.
    view = (View) finder.findRequiredView(source, R.id.llprinttype, "field 'llprinttype' and method 'onViewClicked'");
    target.llprinttype = (LinearLayout) finder.castView(view, R.id.llprinttype, "field 'llprinttype'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    target.tvprinttype = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvprinttype, "field 'tvprinttype'"), R.id.tvprinttype, "field 'tvprinttype'");
    target.etcopyright = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etcopyright, "field 'etcopyright'"), R.id.etcopyright, "field 'etcopyright'");
    target.ivcopyrightClear = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivcopyrightClear, "field 'ivcopyrightClear'"), R.id.ivcopyrightClear, "field 'ivcopyrightClear'");
    // The save button is bound for its click only, because the activity declares no field for it.
    view = (View) finder.findRequiredView(source, R.id.btnsave, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * The listeners set in bind stay on the views; only the activity's references are cleared.
   */
  @Override
  public void unbind(T target) {
    target.ettitle = null;
    target.ivtitleClear = null;
    target.etend = null;
    target.ivendClear = null;
    target.ettel = null;
    target.ivtelClear = null;
    target.tvprinter = null;
    target.llprinter = null;
    target.llprinttype = null;
    target.tvprinttype = null;
    target.etcopyright = null;
    target.ivcopyrightClear = null;
  }
}
