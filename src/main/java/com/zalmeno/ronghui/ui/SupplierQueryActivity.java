/*
 * Shows the suppliers stored in the local database, meaning the records whose Supcust_flag is "S",
 * and lets the user narrow the list and dial a supplier. initData loads them on a background
 * thread into itemList and hands them to the adapter on the UI thread. The text watcher then
 * filters that in-memory list by name, number or py_str on every keystroke. Tapping a row opens
 * the dialer. onCreate binds the views with ButterKnife before initEvent runs, because initEvent
 * uses etSearchBar and ibtnSearchBarClear.
 */
package com.zalmeno.ronghui.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalmeno.ronghui.R;
import com.zalmeno.ronghui.adapter.SupplierAdapter;
import com.zalmeno.ronghui.application.AppContext;
import com.zalmeno.ronghui.localdb.gen.supplierinfoDao;
import com.zalmeno.ronghui.localdb.model.supplierinfo;
import com.zalmeno.ronghui.view.SupplierView;

import java.util.ArrayList;
import java.util.List;

import zuo.biao.library.base.BaseHttpSwipeMenuListViewActivity;
import zuo.biao.library.interfaces.AdapterCallBackEx;
import zuo.biao.library.ui.TextClearSuit;
import zuo.biao.library.util.StringUtil;

public class SupplierQueryActivity extends BaseHttpSwipeMenuListViewActivity<supplierinfo, SupplierView, SupplierAdapter> {


    @Override
    public void initView() {
        super.initView();

    }


    /**
     * Holds the last text seen by the watcher, with its spaces already removed.
     */
    private String inputedString = "";
    /**
     * Full supplier list from the last database query. Filtering searches within it and empty
     * input restores it. It stays null until the background query finishes.
     */
    private List<supplierinfo> itemList;
    @Override
    public void initData() {
        super.initData();

//获取全部数据
        showProgressDialog(R.string.loading);
        // The query runs off the UI thread, and the adapter is refreshed only inside runUiThread,
        // because Android views may only be changed on the main thread.
        runThread("addRecord", new Runnable() {
            @Override
            public void run() {

                itemList = AppContext.getInstance().getDaoSession().getSupplierinfoDao().queryBuilder().where(supplierinfoDao.Properties.Supcust_flag.eq("S")).list();

                runUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        // Guards against a query that returned no list, so the adapter keeps its
                        // current content.
                        if (itemList != null) {
                            adapter.refresh(itemList);
                        }
                    }
                });

            }
        });

    }

    /**
     * Queries the database again on the calling thread. A non-empty keyword matches names only,
     * through a SQL LIKE pattern, so "abc" becomes '%abc%'. Otherwise every "S" supplier is
     * reloaded. Either way, itemList is replaced by the result.
     */
    @OnClick(R.id.ibtnSearchBarClear)
    public void onViewClicked() {
        String  keyword = etSearchBar.getText().toString();
        if (StringUtil.isNotEmpty(keyword,true)){


            itemList = AppContext.getInstance().getDaoSession().getSupplierinfoDao().queryBuilder()
                    .where(supplierinfoDao.Properties.Supcust_flag.eq("S"))
                    .where(supplierinfoDao.Properties.Supcust_name.like("%"+keyword+"%"))
                    .list();

            adapter.refresh(itemList);
        }else{

            itemList = AppContext.getInstance().getDaoSession().getSupplierinfoDao().queryBuilder().where(supplierinfoDao.Properties.Supcust_flag.eq("S")).list();

            adapter.refresh(itemList);

        }
    }

    @Override
    public void initEvent() {
        super.initEvent();

        etSearchBar.setInputType(InputType.TYPE_CLASS_TEXT);
        new TextClearSuit().addClearListener(etSearchBar, ibtnSearchBarClear);

        // Dials the mobile number and falls back to tel when mobile is empty. For example, mobile
        // "" and tel "123" opens the dialer with "tel:123". ACTION_DIAL only fills in the dialer
        // and does not place the call.
        rvBaseRecycler.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                supplierinfo item = adapter.getItem(position);
                String telephone = null;
                telephone = item.getMobile();
                if (!StringUtil.isNotEmpty(telephone, true)) {

                    telephone = item.getTel();
                }
                Intent it = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telephone));
                startActivity(it);
            }
        });

        etSearchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Spaces are stripped and written back. setText calls onTextChanged again with the
                // cleaned text, and that second pass contains no space, so it does not loop.
                // Typing "ab c" leaves "abc" with the cursor at 3.
                inputedString = s + "";
                if (inputedString.contains(" ")) {
                    inputedString = inputedString.replaceAll(" ", "");
                    etSearchBar.setText(inputedString);
                    etSearchBar.setSelection(inputedString.length());
                }

                // An empty field hides the clear button and shows the full list again.
                if ("".equals(inputedString)) {
                    ibtnSearchBarClear.setVisibility(View.GONE);
                    adapter.refresh(itemList);
                } else {
                    ibtnSearchBarClear.setVisibility(View.VISIBLE);
                    List<supplierinfo> newList = new ArrayList<supplierinfo>();
                    String searchKey = etSearchBar.getText().toString();
                    if (!StringUtil.isNotEmpty(searchKey, true)) {

                        newList = itemList;
                    } else {

                        // match by name, number or pinyin initials
                        for (int i = 0; itemList != null && i < itemList.size(); i++) {
                            // Matching is a case-sensitive substring test. A supplier is kept if
                            // any one of its three non-empty fields contains the key, so key "12"
                            // matches number "A123".
                            if (StringUtil.isNotEmpty(itemList.get(i).getSupcust_name(),true)&&itemList.get(i).getSupcust_name().contains(searchKey)
                                    ||StringUtil.isNotEmpty(itemList.get(i).getSupcust_no(),true)&&itemList.get(i).getSupcust_no().contains(searchKey)
                                    ||StringUtil.isNotEmpty(itemList.get(i).getPy_str(),true)&&itemList.get(i).getPy_str().contains(searchKey)) {
                                newList.add(itemList.get(i));
                            }
                        }
                    }
                    adapter.refresh(newList);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Clearing the text runs the watcher's empty branch, which restores the full list.
        ibtnSearchBarClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearchBar.setText("");
            }
        });


    }

    @Override
    public Activity getActivity() {
        return this;
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, SupplierQueryActivity.class);
    }

    @Override
    public List<supplierinfo> parseArray(String json) {
        // No JSON is parsed here, because the rows come from the local database.
        return null;
    }

    @Override
    public void setList(List<supplierinfo> list) {
        // Gives the base class an adapter factory and a refresh callback that shows the passed
        // list.
        setList(new AdapterCallBackEx<SupplierAdapter>() {
            @Override
            public SupplierAdapter createAdapter() {
                return new SupplierAdapter(context);
            }

            @Override
            public void refreshAdapter() {
                adapter.refresh(list);
            }
        });
    }

    /**
     * The base class's page request is answered from the in-memory itemList, synchronously,
     * whatever the page number.
     */
    @Override
    public void getListAsync(int page) {
        showProgressDialog(R.string.loading);
        adapter.refresh(itemList);
        dismissProgressDialog();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplier_query);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
    }
    @Bind(R.id.etSearchBar)
    EditText etSearchBar;
    @Bind(R.id.ibtnSearchBarClear)
    ImageButton ibtnSearchBarClear;


}
