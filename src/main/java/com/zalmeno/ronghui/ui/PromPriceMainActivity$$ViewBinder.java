/*
 * Binds the seven LinearLayout fields of PromPriceMainActivity to views from its layout and clears
 * them again. bind looks each id up through the finder as a required view and casts it to
 * LinearLayout before assigning it to the target. unbind sets every one of those same fields back
 * to null and leaves the rest of the target alone.
 */
package com.zalmeno.ronghui.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zalmeno.ronghui.R;

public class PromPriceMainActivity$$ViewBinder<T extends PromPriceMainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a description naming the field, so a missing view or failed cast is
   * reported against that field rather than only a raw id.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.llBegin = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llBegin,
        "field 'llBegin'"), R.id.llBegin, "field 'llBegin'");
    target.llEnd = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llEnd,
        "field 'llEnd'"), R.id.llEnd, "field 'llEnd'");
    target.llDscBranch = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llDscBranch,
        "field 'llDscBranch'"), R.id.llDscBranch, "field 'llDscBranch'");
    target.llDscSup = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llDscSup,
        "field 'llDscSup'"), R.id.llDscSup, "field 'llDscSup'");
    target.llDscDept = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llDscDept,
        "field 'llDscDept'"), R.id.llDscDept, "field 'llDscDept'");
    target.llDscCls = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llDscCls,
        "field 'llDscCls'"), R.id.llDscCls, "field 'llDscCls'");
    target.llUserNo = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llUserNo,
        "field 'llUserNo'"), R.id.llUserNo, "field 'llUserNo'");
  }

  /**
   * Clears exactly the fields assigned in bind, so a field added to one method has to be added to
   * the other.
   */
  @Override public void unbind(T target) {
    target.llBegin = null;
    target.llEnd = null;
    target.llDscBranch = null;
    target.llDscSup = null;
    target.llDscDept = null;
    target.llDscCls = null;
    target.llUserNo = null;
  }
}
