/*
 * Puts the views of the new-goods screen into the fields of a CreateNewGoodsActivity and connects
 * six clickable views to its single onViewClicked handler. bind runs against a view source. It
 * looks up each id and casts the view to the field's declared type. unbind later clears the same
 * seventeen fields. Every listed id must exist in the inflated layout, or binding stops part way
 * and leaves the earlier fields already assigned.
 */
package com.zalmeno.ronghui.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmeno.ronghui.R;

/**
 * Generic over the target, so a subclass of the activity can use this binder too; the target's
 * fields are package-visible, which lets this class assign them directly.
 */
public class CreateNewGoodsActivity$$ViewBinder<T extends com.zalmeno.ronghui.ui.CreateNewGoodsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Assignments happen in declaration order; a failure on one id leaves every field above it set
   * and every field below it null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the quoted text names the field in that
    // error; castView then checks the view against the field's type, so a change of widget class
    // in the layout fails here at bind time rather than later.
    view = finder.findRequiredView(source, R.id.ll_itemno, "field 'll_itemno'");
    target.ll_itemno = finder.castView(view, R.id.ll_itemno, "field 'll_itemno'");
    view = finder.findRequiredView(source, R.id.ll_barcode, "field 'll_barcode'");
    target.ll_barcode = finder.castView(view, R.id.ll_barcode, "field 'll_barcode'");
    view = finder.findRequiredView(source, R.id.etitemsubno, "field 'etitemsubno'");
    target.etitemsubno = finder.castView(view, R.id.etitemsubno, "field 'etitemsubno'");
    view = finder.findRequiredView(source, R.id.etitemname, "field 'etitemname'");
    target.etitemname = finder.castView(view, R.id.etitemname, "field 'etitemname'");
    view = finder.findRequiredView(source, R.id.tvSupplier, "field 'tvSupplier'");
    target.tvSupplier = finder.castView(view, R.id.tvSupplier, "field 'tvSupplier'");
    // llGys is both kept as a field and made clickable, so the description names both uses for the
    // error message.
    view = finder.findRequiredView(source, R.id.llGys, "field 'llGys' and method 'onViewClicked'");
    target.llGys = finder.castView(view, R.id.llGys, "field 'llGys'");
    // The debouncing listener drops rapid repeated clicks, so a double tap calls the handler once
    // rather than opening two selector screens.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvcls, "field 'tvcls'");
    target.tvcls = finder.castView(view, R.id.tvcls, "field 'tvcls'");
    view = finder.findRequiredView(source, R.id.llcls, "field 'llcls' and method 'onViewClicked'");
    target.llcls = finder.castView(view, R.id.llcls, "field 'llcls'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lldept, "field 'lldept' and method 'onViewClicked'");
    target.lldept = finder.castView(view, R.id.lldept, "field 'lldept'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvdept, "field 'tvdept'");
    target.tvdept = finder.castView(view, R.id.tvdept, "field 'tvdept'");
    view = finder.findRequiredView(source, R.id.etinprice, "field 'etinprice'");
    target.etinprice = finder.castView(view, R.id.etinprice, "field 'etinprice'");
    view = finder.findRequiredView(source, R.id.etsaleprice, "field 'etsaleprice'");
    target.etsaleprice = finder.castView(view, R.id.etsaleprice, "field 'etsaleprice'");
    view = finder.findRequiredView(source, R.id.etitemsize, "field 'etitemsize'");
    target.etitemsize = finder.castView(view, R.id.etitemsize, "field 'etitemsize'");
    view = finder.findRequiredView(source, R.id.etitemarea, "field 'etitemarea'");
    target.etitemarea = finder.castView(view, R.id.etitemarea, "field 'etitemarea'");
    view = finder.findRequiredView(source, R.id.etitemunitno, "field 'etitemunitno'");
    target.etitemunitno = finder.castView(view, R.id.etitemunitno, "field 'etitemunitno'");
    // The field is named image although the view id is img_url; only the field name appears in the
    // error text.
    view = finder.findRequiredView(source, R.id.img_url, "field 'image'");
    target.image = finder.castView(view, R.id.img_url, "field 'image'");
    view = finder.findRequiredView(source, R.id.btn_choice_img, "field 'btn_choice_img'");
    target.btn_choice_img = finder.castView(view, R.id.btn_choice_img, "field 'btn_choice_img'");
    // These three buttons get only a click listener and no field, so unbind has nothing of theirs
    // to clear.
    view = finder.findRequiredView(source, R.id.btn_delete_all, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_browse_detail, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btsave, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the seventeen bound fields so the activity no longer holds its views; the click
   * listeners set in bind stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.ll_itemno = null;
    target.ll_barcode = null;
    target.etitemsubno = null;
    target.etitemname = null;
    target.tvSupplier = null;
    target.llGys = null;
    target.tvcls = null;
    target.llcls = null;
    target.lldept = null;
    target.tvdept = null;
    target.etinprice = null;
    target.etsaleprice = null;
    target.etitemsize = null;
    target.etitemarea = null;
    target.etitemunitno = null;
    target.image = null;
    target.btn_choice_img = null;
  }
}
