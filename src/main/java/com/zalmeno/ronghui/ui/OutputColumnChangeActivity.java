/*
 * Shows the export columns kept in SettingUtil as a list that can be reordered by dragging. It
 * saves the new order after each move. SelectAdapter holds the column names in display order. A
 * DragSortRecycler reports each move, which is applied to the adapter's list and then written back
 * as one comma-separated string. ButterKnife binding must run before initView, which uses the
 * bound RecyclerView.
 */
package com.zalmeno.ronghui.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmeno.ronghui.R;

import java.util.ArrayList;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.SettingUtil;
import zuo.biao.library.widget.DividerItemDecoration;
import zuo.biao.library.widget.DragSortRecycler;

/**拖动排序
 */
public class OutputColumnChangeActivity extends BaseActivity {

    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;

    private LinearLayoutManager layoutManager;
    private SelectAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_output_column_change);
        // Fills the recyclerview field; until this runs it is null, so initView must come after.
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void initView() {

        layoutManager = new LinearLayoutManager(context);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.addItemDecoration(new DividerItemDecoration(this, 1));

    }

    @Override
    public void initData() {
        // The export columns as kept in the settings, e.g. "货号,数量"; each becomes one draggable row.
        String[] names = SettingUtil.JINHUO_COLUMNS.split(",");
        // A blank setting still splits into one empty name and shows one empty row; "a,,b" keeps
        // an empty middle row.
        ArrayList<String> list = new ArrayList<>();
        for(String string : names){
            list.add(string);
        }

        // The adapter keeps this same list, so the outer class edits it through the adapter's
        // methods and reads it back via strs.
        mAdapter = new SelectAdapter(list);
        recyclerview.setAdapter(mAdapter);

        DragSortRecycler dragSortRecycler = new DragSortRecycler();
        // Only a touch on the row's move icon starts a drag; the id matches the one
        // ListItemViewHolder looks up.
        dragSortRecycler.setViewHandleId(R.id.move);

        dragSortRecycler.setOnItemMovedListener(new DragSortRecycler.OnItemMovedListener() {
            @Override
            public void onItemMoved(int from, final int to) {
                Log.d("queue", "onItemMoved " + from + " to " + to);
                // The move is a remove followed by an insert at to: with [a,b,c], moving 0 to 2
                // gives [b,c] and then [b,c,a].
                String selectedSong = mAdapter.getMusicAt(from);
                mAdapter.removeSongAt(from);

                mAdapter.addStringTo(to, selectedSong);
                // Rebinds every row rather than animating a single move.
                mAdapter.notifyDataSetChanged();

                // Rebuilds the new order as a comma-separated string with no trailing comma, e.g.
                // "b,a,c", and keeps it as the export columns.
                String string = "";
                for (int i =0; i < mAdapter.strs.size();i++){
                    if (i == mAdapter.strs.size()-1)
                        string += mAdapter.strs.get(i);
                    else
                        string += mAdapter.strs.get(i) + ",";
                }
                // Saved on every move, so leaving the screen needs no extra save.
                SettingUtil.putString("KEY_JINHUO_COLUMNS", string);

            }
        });

        // The same helper is added as decoration, touch listener and scroll listener, so it
        // receives drawing, touch and scroll callbacks.
        recyclerview.addItemDecoration(dragSortRecycler);
        recyclerview.addOnItemTouchListener(dragSortRecycler);
        recyclerview.addOnScrollListener(dragSortRecycler.getScrollListener());
        // Row changes do not alter the RecyclerView's own size.
        recyclerview.setHasFixedSize(true);

    }

    @Override
    public void initEvent() {

    }


    public class SelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Replaced by the list given to the constructor; rows always show this list's current
         * order.
         */
        private ArrayList<String> strs = new ArrayList<>();

        public SelectAdapter(ArrayList<String> list) {
            strs = list;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_column_item, parent, false);
            return new ListItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Each row shows the name at its position, so after a move and a full rebind the rows
            // follow the new order.
            String str = strs.get(position);

            final ListItemViewHolder viewHolder = (ListItemViewHolder) holder;
            viewHolder.mainTitle.setText(str);

        }

        public String getMusicAt(int position) {
            return strs.get(position);
        }

        public void addStringTo(int to, String selectedSong) {
            strs.add(to, selectedSong);
        }

        public void removeSongAt(int from) {
            strs.remove(from);
        }

        @Override
        public int getItemCount() {
            return strs.size();
        }

        /**
         * Holds the row's title and the drag handle view that DragSortRecycler listens for.
         */
        public class ListItemViewHolder extends RecyclerView.ViewHolder {
            TextView mainTitle ;
            ImageView move;
            ListItemViewHolder(View itemView) {
                super(itemView);
                mainTitle = (TextView)itemView.findViewById(R.id.text);
                move = (ImageView) itemView.findViewById(R.id.move);
            }
        }
    }
}
