/*
 * Binds the view fields of MainOrderActivity to views found by resource id in the given source,
 * and routes clicks on three of them to the activity's onViewClicked. The finder does each lookup
 * and cast, so bind can only run once the layout holding these ids exists in the source. Every
 * lookup here is required, so one absent or wrongly typed view stops the binding with an error
 * that names the field. unbind clears each field bind set, so the two lists must change together.
 */
package com.zalmeno.ronghui.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalmeno.ronghui.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class MainOrderActivity$$ViewBinder<T extends MainOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder hides whether source is an Activity or a View. The quoted string passed with each
   * lookup is only used to describe the field in the error raised when the id is missing or the
   * cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused so that the single view found for a clickable id gets both its
    // field and its listener. It is reassigned before each of the three clickable ids.
    view = finder.findRequiredView(source, R.id.rl_add_bill, "field 'rlAddBill' and method 'onViewClicked'");
    target.rlAddBill = finder.castView(view, R.id.rl_add_bill, "field 'rlAddBill'");
    // DebouncingOnClickListener ignores rapid repeat clicks and passes the accepted ones to
    // doClick, so onViewClicked runs at most once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same onViewClicked and pass the clicked view, so the
        // activity tells rlAddBill, rlBrowseBill and llddh apart by the view's id.
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_browse_bill, "field 'rlBrowseBill' and method 'onViewClicked'");
    target.rlBrowseBill = finder.castView(view, R.id.rl_browse_bill, "field 'rlBrowseBill'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a listener are found and cast in one expression, with no local variable kept.
    target.tvTaskCenter = finder.castView(finder.findRequiredView(source, R.id.tv_task_center, "field 'tvTaskCenter'"), R.id.tv_task_center, "field 'tvTaskCenter'");
    target.tvpromot = finder.castView(finder.findRequiredView(source, R.id.tvpromot, "field 'tvpromot'"), R.id.tvpromot, "field 'tvpromot'");
    target.llGys = finder.castView(finder.findRequiredView(source, R.id.llGys, "field 'llGys'"), R.id.llGys, "field 'llGys'");
    target.llCk = finder.castView(finder.findRequiredView(source, R.id.llCk, "field 'llCk'"), R.id.llCk, "field 'llCk'");
    target.llCgy = finder.castView(finder.findRequiredView(source, R.id.llCgy, "field 'llCgy'"), R.id.llCgy, "field 'llCgy'");
    target.tvddh = finder.castView(finder.findRequiredView(source, R.id.tvddh, "field 'tvddh'"), R.id.tvddh, "field 'tvddh'");
    target.tvddhpromote = finder.castView(finder.findRequiredView(source, R.id.tvddhpromote, "field 'tvddhpromote'"), R.id.tvddhpromote, "field 'tvddhpromote'");
    view = finder.findRequiredView(source, R.id.llddh, "field 'llddh' and method 'onViewClicked'");
    target.llddh = finder.castView(view, R.id.llddh, "field 'llddh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llhjno = finder.castView(finder.findRequiredView(source, R.id.llhjno, "field 'llhjno'"), R.id.llhjno, "field 'llhjno'");
    target.tvhjno = finder.castView(finder.findRequiredView(source, R.id.tvhjno, "field 'tvhjno'"), R.id.tvhjno, "field 'tvhjno'");
    target.llhjname = finder.castView(finder.findRequiredView(source, R.id.llhjname, "field 'llhjname'"), R.id.llhjname, "field 'llhjname'");
    target.tvhjname = finder.castView(finder.findRequiredView(source, R.id.tvhjname, "field 'tvhjname'"), R.id.tvhjname, "field 'tvhjname'");
    target.tvgysorkh = finder.castView(finder.findRequiredView(source, R.id.tvgysorkh, "field 'tvgysorkh'"), R.id.tvgysorkh, "field 'tvgysorkh'");
    target.tvcangkuprompt = finder.castView(finder.findRequiredView(source, R.id.tvcangkuprompt, "field 'tvcangkuprompt'"), R.id.tvcangkuprompt, "field 'tvcangkuprompt'");
    // Here the id name differs from the field name, and the messages use the field name, so an
    // error names mFlowLayout, not id_flowlayout.
    target.mFlowLayout = finder.castView(finder.findRequiredView(source, R.id.id_flowlayout, "field 'mFlowLayout'"), R.id.id_flowlayout, "field 'mFlowLayout'");
    target.tvstore = finder.castView(finder.findRequiredView(source, R.id.tvstore, "field 'tvstore'"), R.id.tvstore, "field 'tvstore'");
    target.tvmd = finder.castView(finder.findRequiredView(source, R.id.tvmd, "field 'tvmd'"), R.id.tvmd, "field 'tvmd'");
    target.llstore = finder.castView(finder.findRequiredView(source, R.id.llstore, "field 'llstore'"), R.id.llstore, "field 'llstore'");
    target.llzhekou = finder.castView(finder.findRequiredView(source, R.id.llzhekou, "field 'llzhekou'"), R.id.llzhekou, "field 'llzhekou'");
    // The ids DscGroup, dscZheKou and dscShunJia also differ from their field names. Renaming a
    // field or an id means updating both places.
    target.dscGroup = finder.castView(finder.findRequiredView(source, R.id.DscGroup, "field 'dscGroup'"), R.id.DscGroup, "field 'dscGroup'");
    target.zheKou = finder.castView(finder.findRequiredView(source, R.id.dscZheKou, "field 'zheKou'"), R.id.dscZheKou, "field 'zheKou'");
    target.shunJia = finder.castView(finder.findRequiredView(source, R.id.dscShunJia, "field 'shunJia'"), R.id.dscShunJia, "field 'shunJia'");
    target.etDscRate = finder.castView(finder.findRequiredView(source, R.id.etDscRate, "field 'etDscRate'"), R.id.etDscRate, "field 'etDscRate'");
  }

  /**
   * Setting each field to null drops the activity's references to the views. The click listeners
   * set in bind stay on the views. A field added to bind but not cleared here keeps its view
   * reachable from the activity.
   */
  @Override public void unbind(T target) {
    target.rlAddBill = null;
    target.rlBrowseBill = null;
    target.tvTaskCenter = null;
    target.tvpromot = null;
    target.llGys = null;
    target.llCk = null;
    target.llCgy = null;
    target.tvddh = null;
    target.tvddhpromote = null;
    target.llddh = null;
    target.llhjno = null;
    target.tvhjno = null;
    target.llhjname = null;
    target.tvhjname = null;
    target.tvgysorkh = null;
    target.tvcangkuprompt = null;
    target.mFlowLayout = null;
    target.tvstore = null;
    target.tvmd = null;
    target.llstore = null;
    target.llzhekou = null;
    target.dscGroup = null;
    target.zheKou = null;
    target.shunJia = null;
    target.etDscRate = null;
  }
}
