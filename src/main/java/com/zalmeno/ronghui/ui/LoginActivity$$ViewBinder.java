/*
 * Looks up the login screen's support-phone and version text views by id in the source, casts them
 * and stores them in the target activity's fields, and unbind nulls both.
 */
package com.zalmeno.ronghui.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.zalmeno.ronghui.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.tvsupporttel, "field 'tvsupporttel'");
    target.tvsupporttel = finder.castView(view, R.id.tvsupporttel, "field 'tvsupporttel'");
    view = finder.findRequiredView(source, R.id.tvversion, "field 'tvversion'");
    target.tvversion = finder.castView(view, R.id.tvversion, "field 'tvversion'");
  }

  @Override public void unbind(T target) {
    target.tvsupporttel = null;
    target.tvversion = null;
  }
}
