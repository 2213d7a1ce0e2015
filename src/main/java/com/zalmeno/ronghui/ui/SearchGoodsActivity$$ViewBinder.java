/*
 * Copies views from the inflated layout into the fields of a SearchGoodsActivity, and later clears
 * them. bind finds each id in source through the Finder and casts the view to the field's type. A
 * missing view raises an error. unbind sets the same twelve fields back to null.
 */
package com.zalmeno.ronghui.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmeno.ronghui.R;

public class SearchGoodsActivity$$ViewBinder<T extends com.zalmeno.ronghui.ui.SearchGoodsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair finds a view by id and then casts it. The quoted text names the field only for the
   * error message raised when a required view is absent.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Views are bound in declaration order. A missing id stops binding at that point with an
    // error, so the fields after it stay unset.
    view = finder.findRequiredView(source, R.id.rowproducetime, "field 'rowproducetime'");
    target.rowproducetime = finder.castView(view, R.id.rowproducetime, "field 'rowproducetime'");
    view = finder.findRequiredView(source, R.id.llqty, "field 'llqty'");
    target.llqty = finder.castView(view, R.id.llqty, "field 'llqty'");
    view = finder.findRequiredView(source, R.id.tv_barcode, "field 'tvBarcode'");
    target.tvBarcode = finder.castView(view, R.id.tv_barcode, "field 'tvBarcode'");
    view = finder.findRequiredView(source, R.id.ivkunbang, "field 'ivkunbang'");
    target.ivkunbang = finder.castView(view, R.id.ivkunbang, "field 'ivkunbang'");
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
    // The image field is bound from the img_url id, so here the field name and the view id differ.
    view = finder.findRequiredView(source, R.id.img_url, "field 'image'");
    target.image = finder.castView(view, R.id.img_url, "field 'image'");
    view = finder.findRequiredView(source, R.id.btn_choice_img, "field 'btn_choice_img'");
    target.btn_choice_img = finder.castView(view, R.id.btn_choice_img, "field 'btn_choice_img'");
    view = finder.findRequiredView(source, R.id.btn_upload_img, "field 'btn_upload_img'");
    target.btn_upload_img = finder.castView(view, R.id.btn_upload_img, "field 'btn_upload_img'");
  }

  /**
   * Drops every reference that bind set, so the activity no longer holds these views once it is
   * unbound.
   */
  @Override public void unbind(T target) {
    target.rowproducetime = null;
    target.llqty = null;
    target.tvBarcode = null;
    target.ivkunbang = null;
    target.tvrealtimeoutprice = null;
    target.llsepcout = null;
    target.tvrealtimestock = null;
    target.llstock = null;
    target.tv_unifactor = null;
    target.image = null;
    target.btn_choice_img = null;
    target.btn_upload_img = null;
  }
}
