// Stand-in for zhy TagFlowLayout: a FlowLayout of single-choice tags from a TagAdapter.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter adapter;
    private OnTagClickListener tagClickListener;
    private OnSelectListener selectListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View tag = adapter.getView(this, i, adapter.getItem(i));
            tag.setClickable(true);
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each click leaves exactly this tag selected, and clicking a tag that is
                    // already selected keeps it selected. In the library, clicking a selected tag
                    // unselects it, and the max_select attribute (default -1, no limit) decides
                    // how many tags can stay selected.
                    TagFlowLayout.this.adapter.selected.clear();
                    TagFlowLayout.this.adapter.selected.add(position);
                    refreshSelection();
                    if (selectListener != null) selectListener.onSelected(new HashSet<Integer>(TagFlowLayout.this.adapter.selected));
                    if (tagClickListener != null) tagClickListener.onTagClick(tag, position, TagFlowLayout.this);
                }
            });
            addView(tag);
        }
        refreshSelection();
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    void refreshSelection() {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(adapter.selected.contains(i));
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        tagClickListener = listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        selectListener = listener;
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }
}
