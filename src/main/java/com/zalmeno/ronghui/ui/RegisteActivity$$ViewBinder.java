/*
 * Binds the five views of a RegisteActivity layout onto its fields and hands save-button clicks to
 * onViewClicked. bind looks up each id with findRequiredView, casts the view to the field's type
 * and stores it. unbind is meant to run after bind and only nulls the five references; the click
 * listener stays on the view.
 */
package com.zalmeno.ronghui.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalmeno.ronghui.R;

public class RegisteActivity$$ViewBinder<T extends RegisteActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvAboutAppInfo, "field 'tvAboutAppInfo'");
    target.tvAboutAppInfo = finder.castView(view, R.id.tvAboutAppInfo, "field 'tvAboutAppInfo'");
    view = finder.findRequiredView(source, R.id.cideviceid, "field 'cideviceid'");
    target.cideviceid = finder.castView(view, R.id.cideviceid, "field 'cideviceid'");
    view = finder.findRequiredView(source, R.id.etCode, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.etCode, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.ivinstanceClear, "field 'ivinstanceClear'");
    target.ivinstanceClear = finder.castView(view, R.id.ivinstanceClear, "field 'ivinstanceClear'");
    view = finder.findRequiredView(source, R.id.btnsave2, "field 'btnsave2' and method 'onViewClicked'");
    target.btnsave2 = finder.castView(view, R.id.btnsave2, "field 'btnsave2'");
    // Clicks go through ButterKnife's debouncing listener, which drops a click that follows too
    // closely on another, so a quick double tap should open one confirm dialog rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvAboutAppInfo = null;
    target.cideviceid = null;
    target.etCode = null;
    target.ivinstanceClear = null;
    target.btnsave2 = null;
  }
}
