/*
 * Renders each FunctionServiceGroupBean as a group title above a GridLayout that holds one square
 * menu item per child FunctionServiceBean. The constructor computes a fixed item size from the
 * screen width. getView reuses its ViewHolder through the view tag, clears the grid and rebuilds
 * the items on every bind. Tapping a group title opens the group's URL in WebViewActivity, and
 * tapping an item passes it to the registered click listener, if one is set.
 */
package com.zalmeno.ronghui.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmeno.ronghui.R;
import com.zalmeno.ronghui.application.AppContext;
import com.zalmeno.ronghui.ui.MainExActivity;

import java.util.List;

import zuo.biao.library.base.BaseAdapter;
import zuo.biao.library.ui.WebViewActivity;
import zuo.biao.library.util.CommonUtil;
import zuo.biao.library.util.StringUtil;

public class FunctionServiceAdapter extends BaseAdapter<FunctionServiceGroupBean> {

	private Resources resources;

	public FunctionServiceAdapter(MainExActivity context, List<FunctionServiceGroupBean> list) {
		super(context);
		resources = context.getResources();
		// Screen width minus the list padding on both sides, split into four columns; e.g. a 1080
		// px screen with 24 px padding gives (1080 - 48) / 4 = 258 px, used for both width and
		// height so each item is square.
		childWidth = (int) ((AppContext.getScreenWidth(context) - resources.getDimension(R.dimen.function_service_list_padding) * 2) / 4);
		childLayoutParams = new LinearLayout.LayoutParams(childWidth, childWidth, 1f);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A null convertView, or one without a holder tag, means a new row must be inflated.
		ViewHolder holder =  convertView == null? null : (ViewHolder) convertView.getTag();
		if (holder == null) {
			convertView = inflater.inflate(R.layout.function_service_main_item, parent, false);

			holder = new ViewHolder();
			holder.tvFunctionServiceGroupName = (TextView) convertView.findViewById(R.id.tvFunctionServiceGroupName);
			holder.glFunctionServiceItemChild = (GridLayout) convertView.findViewById(R.id.glFunctionServiceItemChild);

			convertView.setTag(holder);
		}

		final FunctionServiceGroupBean fsgb = getItem(position);
		// The group name is parsed as HTML, so any markup in it is rendered rather than shown as
		// text.
		holder.tvFunctionServiceGroupName.setText(Html.fromHtml(fsgb.getGroupName() + "<font color=#dcdcdc></font>"));
		// A reused row still holds the previous group's items; without clearing them, items would
		// pile up on every bind.
		holder.glFunctionServiceItemChild.removeAllViewsInLayout();
		List<FunctionServiceBean> childList = fsgb.getChildList();
		if (childList != null && childList.size() > 0) {
			for (FunctionServiceBean fsb : childList) {
				addExistItem(holder.glFunctionServiceItemChild, fsb);
			}
		}
		holder.tvFunctionServiceGroupName.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CommonUtil.toActivity(context, new Intent(context, WebViewActivity.class)
						.putExtra("INTENT_TITLE", "服务")
						.putExtra("INTENT_URL", fsgb.getGroupUrl()));
			}
		});
		return convertView;
	}



	public class ViewHolder {
		public TextView tvFunctionServiceGroupName;
		public GridLayout glFunctionServiceItemChild;
	}




	/**
	 * Set once in the constructor; the single LayoutParams instance is applied to every item view
	 * this adapter creates.
	 */
	private int childWidth;
	private LinearLayout.LayoutParams childLayoutParams;

	public interface OnFunctionServiceItemClickListener {
		void onFunctionServiceItemClick(FunctionServiceBean item);
	}

	/**
	 * Stays null until set; item clicks are ignored while it is null.
	 */
	private OnFunctionServiceItemClickListener onFunctionServiceItemClickListener;
	public void setOnFunctionServiceItemClickListener(OnFunctionServiceItemClickListener onFunctionServiceItemClickListener) {
		this.onFunctionServiceItemClickListener = onFunctionServiceItemClickListener;
	}

	@SuppressLint("InflateParams")
	private void addExistItem(ViewGroup parent, final FunctionServiceBean fsb) {
		if (fsb == null) {
			return;
		}
		int imageId = fsb.getImageRes();
		String name = fsb.getName();

		// Skips the item only when there is no positive image resource and the name is blank after
		// trimming; either one alone is enough to show it.
		if (parent == null || (imageId <= 0 && ! StringUtil.isNotEmpty(name, true))) {
			return;
		}

		// Inflated without a parent, so the root's XML layout params are not applied;
		// childLayoutParams is set on the next line instead.
		View item = inflater.inflate(R.layout.square_menu, null);
		item.setLayoutParams(childLayoutParams);

		ImageView ivMenu = (ImageView) item.findViewById(R.id.ivSquareMenu);
		TextView tvMenu = (TextView) item.findViewById(R.id.tvSquareMenu);

		tvMenu.setText(StringUtil.getTrimedString(name));
		// Any failure while loading the image is swallowed, so the item still shows its label.
		try {
			ivMenu.setImageResource(imageId);	
		}catch (Exception e) {
		}
		
		item.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (onFunctionServiceItemClickListener != null) {
					onFunctionServiceItemClickListener.onFunctionServiceItemClick(fsb);
				}
			}
		});
		item.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				//重要：长按事件，不会和点击事件冲突
				return true;
			}
		});

		parent.addView(item);

	}
	
}
