/*
 * Binds the next and previous buttons and the page-info text view of the target activity by
 * resource id when bind runs. unbind clears the same three fields, so the activity holds no view
 * references after it.
 */
package com.zalmeno.ronghui.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmeno.ronghui.R;

public class PandianBatchChaYiActivity$$ViewBinder<T extends com.zalmeno.ronghui.ui.PandianBatchChaYiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when the layout lacks the id, and castView fails when the view is of
    // another type; the quoted field name goes into the error message.
    target.next = (Button) finder.castView((View) finder.findRequiredView(source, R.id.next, "field 'next'"), R.id.next, "field 'next'");
    target.previous = (Button) finder.castView((View) finder.findRequiredView(source, R.id.previous, "field 'previous'"), R.id.previous, "field 'previous'");
    target.pageinfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.pageinfo, "field 'pageinfo'"), R.id.pageinfo, "field 'pageinfo'");
  }

  @Override
  public void unbind(T target) {
    target.next = null;
    target.previous = null;
    target.pageinfo = null;
  }
}
