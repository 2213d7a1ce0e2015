/*
 * Shows the shelf items for one hjno whose item_no is absent from the orderdetail rows of one
 * orderno, fifty rows per page, straight from the local SQLite database. onCreate reads both keys
 * from the intent. initData then counts the matching rows, which sets count and pages, and loads
 * the first page. The next and previous buttons move page within 1..pages and reload.
 * queryDetailsCount must run before queryDetails, since the page label and the next button's bound
 * both read count and pages.
 */
package com.zalmeno.ronghui.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmeno.ronghui.R;
import com.zalmeno.ronghui.adapter.PandianChayiAdapter;
import com.zalmeno.ronghui.application.AppContext;
import com.zalmeno.ronghui.localdb.model.orderdetail;
import com.zalmeno.ronghui.view.PanDianChaYiView;

import java.util.ArrayList;
import java.util.List;

import zuo.biao.library.base.BaseHttpSwipeMenuListViewActivity;
import zuo.biao.library.interfaces.AdapterCallBackEx;

public class PandianBatchChaYiActivity extends BaseHttpSwipeMenuListViewActivity<orderdetail, PanDianChaYiView, PandianChayiAdapter> {
    @Override
    public void setList(List<orderdetail> list) {
        // The adapter is created by the callback and filled with the list handed to this method.
        setList(new AdapterCallBackEx<PandianChayiAdapter>() {
            @Override
            public PandianChayiAdapter createAdapter() {
                return new PandianChayiAdapter(context);
            }

            @Override
            public void refreshAdapter() {
                adapter.refresh(list);
            }
        });
    }

    @Override
    public void getListAsync(int page) {
        showProgressDialog(R.string.loading);
        adapter.refresh(itemList);
    }
    @Override
    public Activity getActivity() {
        return this;
    }
    @Override
    public List<orderdetail> parseArray(String response) {
        return null;
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, PandianBatchChaYiActivity.class);
    }

    @Bind(R.id.next)
    Button next;
    @Bind(R.id.previous)
    Button previous;
    @Bind(R.id.pageinfo)
    TextView pageinfo;
    /**
     * queryDetails replaces this list with a new one on each load rather than clearing it.
     */
    private List<orderdetail> itemList = new ArrayList<>();
    /**
     * page is 1-based; size is the row count per page and the SQL LIMIT; pages stays 0 when no
     * rows match.
     */
    int page = 1;
    int size = 50;
    int pages = 0;
    String hjno, orderno;
    int count = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pandianchayi_query);
        ButterKnife.bind(this);
        hjno = getIntent().getStringExtra("hjno");
        orderno = getIntent().getStringExtra("orderno");

        initView();
        initData();
        initEvent();

    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initData() {
        super.initData();

        // Runs first so that count and pages are set before queryDetails writes them into the page
        // label.
        queryDetailsCount();

        queryDetails();
    }

    @Override
    public void initEvent() {
        super.initEvent();
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With pages at 0 (no matching rows) this never advances, so both buttons do
                // nothing.
                if (page < pages) {
                    page++;
                    queryDetails();
                }
            }
        });

        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (page > 1) {
                    page--;
                    queryDetails();
                }
            }
        });


    }

    void queryDetailsCount() {
        String sql = "select count(*) from shelvesitems " +
                " s left join items i on i.item_no=s.item_no " +
                " where s.hjno=? and  s.item_no not in(select itemno from orderdetail where orderno=? ) ";
        Cursor cursor = AppContext.getInstance().getDaoSession().getDatabase().rawQuery(sql,
                new String[]{String.valueOf(hjno), String.valueOf(orderno)});
        // count(*) always yields one row, so only the first row is read and the loop breaks at
        // once.
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                count = cursor.getInt(0);
                break;
            }
        }
        cursor.close();
        if (count !=0 ) {
            // Ceiling division: 120 rows at 50 per page gives 2 with remainder 20, so 3 pages; 100
            // rows gives exactly 2.
            pages = (count % size == 0) ? count / size : count / size + 1;
        }

    }

    void queryDetails() {
        // The label shows the total, the current page and the page count; with no rows it reads
        // page 1 of 0.
        pageinfo.setText(String.format("共%d条,第%d页/%d页", count, page, pages));
        itemList=new ArrayList<>();
        //查询详情
        String sql = String.format("select i.item_no,i.item_name,i.item_subno,i.sale_price,i.stock from shelvesitems " +
                " s left join items i on i.item_no=s.item_no " +
                " where s.hjno=? and  s.item_no not in(select itemno from orderdetail where orderno=? ) " +
                " limit %d,%d", (page - 1) * size, size);
        Cursor cursor = AppContext.getInstance().getDaoSession().getDatabase().rawQuery(sql,
                new String[]{String.valueOf(hjno), String.valueOf(orderno)});
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                orderdetail item = new orderdetail();
                item.setItemno(cursor.getString(0));
                item.setItemname(cursor.getString(1));
                item.setItemsubno(cursor.getString(2));
                // sale_price is stored as the valid price and stock as the real quantity of the
                // detail row.
                item.setValidprice(cursor.getDouble(3));
                item.setRealqty(cursor.getDouble(4));
                itemList.add(item);
            }
        }
        cursor.close();
        // The adapter gets the fresh list, so the previous page's rows are dropped from the view.
        adapter.refresh(itemList);

    }

}
