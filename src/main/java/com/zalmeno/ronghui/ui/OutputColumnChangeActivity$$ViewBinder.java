/*
 * Sets the activity's recyclerview field to the view with id recyclerview when bind runs.
 * findRequiredView fails if that view is absent, and unbind nulls the field.
 */
package com.zalmeno.ronghui.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zalmeno.ronghui.R;

public class OutputColumnChangeActivity$$ViewBinder<T extends OutputColumnChangeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = (RecyclerView) finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
  }

  @Override public void unbind(T target) {
    target.recyclerview = null;
  }
}
