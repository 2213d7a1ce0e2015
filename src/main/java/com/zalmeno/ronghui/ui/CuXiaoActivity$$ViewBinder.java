/*
 * Connects CuXiaoActivity to its inflated layout. bind looks up each required view by id and casts
 * it into the matching activity field, and attaches a click listener to the detail text view
 * alone. unbind sets the same fields back to null. Both methods cover the same fields, so a view
 * added to or removed from one needs the same change in the other.
 */
package com.zalmeno.ronghui.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalmeno.ronghui.R;

/**
 * The type bound lets bind and unbind write the activity's package-private fields directly. Any
 * subclass of CuXiaoActivity is bound the same way.
 */
public class CuXiaoActivity$$ViewBinder<T extends CuXiaoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView looks up the id inside source. Under ButterKnife's required-view
   * contract, a missing view ends binding with an error, and the quoted description names the
   * field in that error. castView then converts the found View to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // tvdetail is found once and kept in view because it serves two purposes: it fills the field
    // and it receives the click listener below.
    view = finder.findRequiredView(source, R.id.tvdetail, "field 'tvdetail' and method 'onClick'");
    target.tvdetail = finder.castView(view, R.id.tvdetail, "field 'tvdetail'");
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // dispatched. A quick double tap on the detail text therefore opens the detail screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // doClick forwards the clicked view, so the activity's onClick can tell which view was
      // tapped by checking its id.
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, views are only stored in fields and get no listeners. The price field's Enter
    // handling is set up by the activity itself in initEvent.
    target.rlDemoMainTopbar = finder.castView(finder.findRequiredView(source, R.id.rlDemoMainTopbar, "field 'rlDemoMainTopbar'"), R.id.rlDemoMainTopbar, "field 'rlDemoMainTopbar'");
    target.ibtnSearchBarClear = finder.castView(finder.findRequiredView(source, R.id.ibtnSearchBarClear, "field 'ibtnSearchBarClear'"), R.id.ibtnSearchBarClear, "field 'ibtnSearchBarClear'");
    target.ibtnSearchBarMenu = finder.castView(finder.findRequiredView(source, R.id.ibtnSearchBarMenu, "field 'ibtnSearchBarMenu'"), R.id.ibtnSearchBarMenu, "field 'ibtnSearchBarMenu'");
    target.llSearchBarSearchBar = finder.castView(finder.findRequiredView(source, R.id.llSearchBarSearchBar, "field 'llSearchBarSearchBar'"), R.id.llSearchBarSearchBar, "field 'llSearchBarSearchBar'");
    target.tvpopup = finder.castView(finder.findRequiredView(source, R.id.tvpopup, "field 'tvpopup'"), R.id.tvpopup, "field 'tvpopup'");
    // The layout id tv_item and the field tvItem are spelled differently. A rename has to keep
    // both the id and the field name lined up with this mapping.
    target.tvItem = finder.castView(finder.findRequiredView(source, R.id.tv_item, "field 'tvItem'"), R.id.tv_item, "field 'tvItem'");
    target.ivkunbang = finder.castView(finder.findRequiredView(source, R.id.ivkunbang, "field 'ivkunbang'"), R.id.ivkunbang, "field 'ivkunbang'");
    target.tvBarcode = finder.castView(finder.findRequiredView(source, R.id.tv_barcode, "field 'tvBarcode'"), R.id.tv_barcode, "field 'tvBarcode'");
    target.tvUnifactor = finder.castView(finder.findRequiredView(source, R.id.tv_unifactor, "field 'tvUnifactor'"), R.id.tv_unifactor, "field 'tvUnifactor'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvSpecification = finder.castView(finder.findRequiredView(source, R.id.tv_specification, "field 'tvSpecification'"), R.id.tv_specification, "field 'tvSpecification'");
    target.tvUnit = finder.castView(finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'"), R.id.tv_unit, "field 'tvUnit'");
    target.tvSaleprice = finder.castView(finder.findRequiredView(source, R.id.tv_saleprice, "field 'tvSaleprice'"), R.id.tv_saleprice, "field 'tvSaleprice'");
    target.tvPfprice = finder.castView(finder.findRequiredView(source, R.id.tv_pfprice, "field 'tvPfprice'"), R.id.tv_pfprice, "field 'tvPfprice'");
    target.tvVipprice = finder.castView(finder.findRequiredView(source, R.id.tv_vipprice, "field 'tvVipprice'"), R.id.tv_vipprice, "field 'tvVipprice'");
    target.tvSpecprice = finder.castView(finder.findRequiredView(source, R.id.tv_specprice, "field 'tvSpecprice'"), R.id.tv_specprice, "field 'tvSpecprice'");
    target.tvStock = finder.castView(finder.findRequiredView(source, R.id.tv_stock, "field 'tvStock'"), R.id.tv_stock, "field 'tvStock'");
    target.tvPurchaseprice = finder.castView(finder.findRequiredView(source, R.id.tv_purchaseprice, "field 'tvPurchaseprice'"), R.id.tv_purchaseprice, "field 'tvPurchaseprice'");
    target.tvProducetime = finder.castView(finder.findRequiredView(source, R.id.tv_producetime, "field 'tvProducetime'"), R.id.tv_producetime, "field 'tvProducetime'");
    target.ibinputproducetime = finder.castView(finder.findRequiredView(source, R.id.ibinputproducetime, "field 'ibinputproducetime'"), R.id.ibinputproducetime, "field 'ibinputproducetime'");
    target.rowproducetime = finder.castView(finder.findRequiredView(source, R.id.rowproducetime, "field 'rowproducetime'"), R.id.rowproducetime, "field 'rowproducetime'");
    target.tvSupplier = finder.castView(finder.findRequiredView(source, R.id.tv_supplier, "field 'tvSupplier'"), R.id.tv_supplier, "field 'tvSupplier'");
    target.tvClass = finder.castView(finder.findRequiredView(source, R.id.tv_class, "field 'tvClass'"), R.id.tv_class, "field 'tvClass'");
    target.etQtyBar = finder.castView(finder.findRequiredView(source, R.id.etQtyBar, "field 'etQtyBar'"), R.id.etQtyBar, "field 'etQtyBar'");
    target.cbAutoScanAdd = finder.castView(finder.findRequiredView(source, R.id.cb_auto_scan_add, "field 'cbAutoScanAdd'"), R.id.cb_auto_scan_add, "field 'cbAutoScanAdd'");
    target.tvnotification = finder.castView(finder.findRequiredView(source, R.id.tvnotification, "field 'tvnotification'"), R.id.tvnotification, "field 'tvnotification'");
    target.llqty = finder.castView(finder.findRequiredView(source, R.id.llqty, "field 'llqty'"), R.id.llqty, "field 'llqty'");
    target.tvsldes = finder.castView(finder.findRequiredView(source, R.id.tvsldes, "field 'tvsldes'"), R.id.tvsldes, "field 'tvsldes'");
    target.tvlxsm = finder.castView(finder.findRequiredView(source, R.id.tvlxsm, "field 'tvlxsm'"), R.id.tvlxsm, "field 'tvlxsm'");
  }

  /**
   * unbind nulls every field that bind set, in the same order, so the activity no longer holds
   * those views. It does not remove the click listener from the detail view.
   */
  @Override public void unbind(T target) {
    target.tvdetail = null;
    target.rlDemoMainTopbar = null;
    target.ibtnSearchBarClear = null;
    target.ibtnSearchBarMenu = null;
    target.llSearchBarSearchBar = null;
    target.tvpopup = null;
    target.tvItem = null;
    target.ivkunbang = null;
    target.tvBarcode = null;
    target.tvUnifactor = null;
    target.tvName = null;
    target.tvSpecification = null;
    target.tvUnit = null;
    target.tvSaleprice = null;
    target.tvPfprice = null;
    target.tvVipprice = null;
    target.tvSpecprice = null;
    target.tvStock = null;
    target.tvPurchaseprice = null;
    target.tvProducetime = null;
    target.ibinputproducetime = null;
    target.rowproducetime = null;
    target.tvSupplier = null;
    target.tvClass = null;
    target.etQtyBar = null;
    target.cbAutoScanAdd = null;
    target.tvnotification = null;
    target.llqty = null;
    target.tvsldes = null;
    target.tvlxsm = null;
  }
}
