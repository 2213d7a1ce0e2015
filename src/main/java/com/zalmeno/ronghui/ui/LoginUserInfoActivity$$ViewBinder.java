/*
 * Binds four views of the user-info screen to the target's fields and routes clicks on the
 * reset-password view to onViewClicked through a debouncing listener; unbind nulls only those
 * fields.
 */
package com.zalmeno.ronghui.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalmeno.ronghui.R;

public class LoginUserInfoActivity$$ViewBinder<T extends LoginUserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvAboutAppInfo, "field 'tvAboutAppInfo'");
    target.tvAboutAppInfo = finder.castView(view, R.id.tvAboutAppInfo, "field 'tvAboutAppInfo'");
    view = finder.findRequiredView(source, R.id.cicode, "field 'cicode'");
    target.cicode = finder.castView(view, R.id.cicode, "field 'cicode'");
    view = finder.findRequiredView(source, R.id.ciname, "field 'ciname'");
    target.ciname = finder.castView(view, R.id.ciname, "field 'ciname'");
    view = finder.findRequiredView(source, R.id.cijuese, "field 'cijuese'");
    target.cijuese = finder.castView(view, R.id.cijuese, "field 'cijuese'");
    // The reset-password view is not kept in a field, so unbind leaves its listener in place.
    view = finder.findRequiredView(source, R.id.tv_resetpwd, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores repeat clicks until it re-enables itself after the current
    // one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvAboutAppInfo = null;
    target.cicode = null;
    target.ciname = null;
    target.cijuese = null;
  }
}
