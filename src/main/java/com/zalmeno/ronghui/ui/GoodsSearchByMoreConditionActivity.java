/*
 * Lets the user find a goods item in the local greenDAO items table and returns its item id to the
 * caller with RESULT_OK. The INTENT_ID extra picks the mode. With 1, a list passed as JSON in the
 * ITEMS extra is shown as is, with no condition tags. Otherwise, typing filters items live with a
 * LIKE condition on the field named by the selected tag. currentCondition and cond are shared
 * between the tag listener, the text watcher, searchItem and onClick.
 */
package com.zalmeno.ronghui.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalmeno.ronghui.R;
import com.zalmeno.ronghui.adapter.ScanGoods2Adapter;
import com.zalmeno.ronghui.localdb.gen.itemsDao;
import com.zalmeno.ronghui.localdb.model.items;
import com.zalmeno.ronghui.util.SQLiteDBPagerHelper;
import com.zalmeno.ronghui.util.ToastUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.greendao.query.WhereCondition;

import zuo.biao.library.base.BaseHttpListActivity;
import zuo.biao.library.interfaces.AdapterCallBack;
import zuo.biao.library.ui.TextClearSuit;
import zuo.biao.library.ui.xlistview.XListView;
import zuo.biao.library.util.JSON;
import zuo.biao.library.util.StringUtil;

public class GoodsSearchByMoreConditionActivity extends BaseHttpListActivity<items, ScanGoods2Adapter> implements View.OnClickListener {
    private static final String TAG = "GoodsSearchByMoreConditionActivity";
    private EditText etBarcode;
    private TagFlowLayout mFlowLayout;
    /**
     * Tag labels; currentCondition is compared against these exact strings, and index 0 is the
     * default selection.
     */
    private String[] mVals = new String[]{"名称", "条码", "货号"};
    private String currentCondition = "名称";
    /**
     * Last query condition built by the text watcher or by searchItem. It keeps its old value when
     * currentCondition matches no branch.
     */
    WhereCondition cond;
    /**
     * 1 means preset-list mode; any other value, including the default 0, means live search.
     */
    private long formFlag = 0;
    private List<items> dataSource;
    public static String PRODUCT_ID_TAG = "PRODUCT_ID_TAG";
    /**
     * Counts Enter key events so that searchItem runs on every second one.
     */
    private int enterCount=1;


    /**
     * requestCode is not put into the Intent.
     */
    public static Intent createIntent(Context context, int requestCode) {
        return new Intent(context, GoodsSearchByMoreConditionActivity.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_search_by_more_condition);
        intent = getIntent();
        // formFlag must be read before initView, which uses it to decide whether to set up the tag
        // layout.
        formFlag = intent.getIntExtra("INTENT_ID", 0);
        initView();
        initData();
        initEvent();
        if (formFlag == 1) {
            String mResult = intent.getStringExtra("ITEMS");
            final Gson mGson = new Gson();
            // TypeToken carries the generic List<items> type to Gson. The list replaces the empty
            // one made in initData, which ran just before.
            dataSource = mGson.fromJson(mResult, new TypeToken<List<items>>() {
            }.getType());
            // Disables endless loading, then shows the preset items as page 1.
            isHaveMore = false;//设置不是无限加载模式（可以去掉显示无尽加载的列表选项）
            onLoadSucceed(1, dataSource);
        }

        // Applies in both modes: no load-more footer and no pull-to-refresh.
        lvBaseList.stopLoadMore(false);//不显示加载更多
        lvBaseList.setPullRefreshEnable(false);//不允许下拉刷新
        lvBaseList.showFooter(false);//不显示底部的加载更多
        lvBaseList.setFooterGone();
        lvBaseList.stopRefresh();
    }


    @Override
    public void initView() {//必须调用
        super.initView();

        // Shown in place of the list whenever the adapter is empty.
        lvBaseList.setEmptyView(findViewById(R.id.fragment_order_new_empty_view));
        etBarcode = (EditText) findViewById(R.id.etSearchBar);
        etBarcode.requestFocus();
        etBarcode.setHint("请输入查询条件");
        etBarcode.setInputType(InputType.TYPE_CLASS_TEXT);//指定输入类型为文本类型
        // In preset mode mFlowLayout stays null, which is why onClick checks it.
        if(formFlag==0){
            final LayoutInflater mInflater = LayoutInflater.from(context);
            mFlowLayout = (TagFlowLayout) findViewById(R.id.id_flowlayout);
            mFlowLayout.setAdapter(new TagAdapter<String>(mVals) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.tv, mFlowLayout, false);
                    tv.setText(s);
                    return tv;
                }
            });

            mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Only records the field to search by. The shown results change on the next
                    // text edit or search. Returning true consumes the tap.
                    currentCondition = mVals[position];
                    return true;
                }
            });
            mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                }
            });
            // Preselects the first tag so the display matches the initial currentCondition, "名称".
            mFlowLayout.getAdapter().setSelectedList(new int[]{0});
        }
    }

    @Override
    public void setList(final List<items> list) {//必须调用
        // refreshAdapter pushes the given list into the adapter, and createAdapter supplies a
        // ScanGoods2Adapter for the base class.
        setList(new AdapterCallBack<ScanGoods2Adapter>() {

            @Override
            public void refreshAdapter() {
                    ((ScanGoods2Adapter) adapter).refresh(list);
            }


            @Override
            public ScanGoods2Adapter createAdapter() {
                return new ScanGoods2Adapter(context);
            }
        });
    }

    @Override
    public void initData() {// 可选
        super.initData();
        // Starts live search with an empty list. Preset mode overwrites it in onCreate after this
        // runs.
        dataSource = new ArrayList<>();
    }

    @Override
    public List<items> parseArray(String json) {
        return JSON.parseArray(json, items.class);//Json中提取数据的方法
    }




    @Override
    public void getListAsync(int page) {
        // Preset mode loads nothing here. Otherwise the current dataSource is delivered as the
        // requested page.
        if (formFlag != 1) {
            showProgressDialog(R.string.loading);
            onLoadSucceed(page, dataSource);
        }
    }

    @Override
    public void initEvent() {//必须调用
        super.initEvent();

        findViewById(R.id.ibtnSearchBarMenu).setOnClickListener(this);
        findViewById(R.id.btn_del_all).setOnClickListener(this);
        new TextClearSuit().addClearListener(etBarcode, findViewById(R.id.ibtnSearchBarClear));

        lvBaseList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Subtracts the list header rows so the position indexes the adapter. A negative
                // result means a header was tapped, and it is ignored.
                position -= ((XListView) lvBaseList).getHeaderViewsCount();
                if (position >= 0) {
                    intent = new Intent();
                    // Returns the tapped item's id under PRODUCT_ID_TAG and closes the screen.
                    intent.putExtra(PRODUCT_ID_TAG, ((ScanGoods2Adapter) adapter).getItem(position).getItem_id());
                    setResult(Activity.RESULT_OK, intent);
                    GoodsSearchByMoreConditionActivity.this.finish();
                }
            }
        });

        etBarcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Every Enter event is consumed. For example, the first sets enterCount to 2, and
                // the second runs searchItem and resets it to 1.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {//虚拟键盘回车
                    if (enterCount==2){
                        searchItem();
                        enterCount=1;
                    }else{
                        enterCount++;
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });

        etBarcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Wraps the whole field text for a substring LIKE, e.g. "ab" becomes "%ab%". Empty
                // text gives "%%", which matches every non-null value.
                String stemp = "%" + etBarcode.getText().toString() + "%";
                if (currentCondition.equals("货号")) {
                    // Field mapping here: 货号 searches Item_no, 条码 searches Item_subno, and 名称
                    // searches Item_name.
                    cond = itemsDao.Properties.Item_no.like(stemp);
                } else if (currentCondition.equals("条码")) {
                    cond = itemsDao.Properties.Item_subno.like(stemp);
                } else if (currentCondition.equals("名称")) {
                    cond = itemsDao.Properties.Item_name.like(stemp);
                }

                // Queries the local items with cond and page arguments 0 and 20, then puts the
                // result straight into the adapter without going through list loading.
                dataSource = SQLiteDBPagerHelper.getItemList(0, 20, cond);
                ((ScanGoods2Adapter) adapter).refresh(dataSource);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    private void searchItem() {
        // Rejects an empty condition or empty text with a warning before building any query.
        if (!StringUtil.isNotEmpty(currentCondition, true)) {
            ToastUtil.showWarning(context, "请选择查询类型");
            return;
        }
        String etStemp = etBarcode.getText().toString();
        if (!StringUtil.isNotEmpty(etStemp, true)) {
            ToastUtil.showWarning(context, "条件不能为空.");
            return;
        }
        etStemp = "%" + etStemp + "%";
        // Field mapping here: 货号 searches Sup_no, 条码 searches Item_no, and 名称 searches Item_name.
        // Any other condition falls back to an exact match on Sup_no.
        if (currentCondition.equals("货号")) {
            cond = itemsDao.Properties.Sup_no.like(etStemp);
        } else if (currentCondition.equals("条码")) {
            cond = itemsDao.Properties.Item_no.like(etStemp);
        } else if (currentCondition.equals("名称")) {
            cond = itemsDao.Properties.Item_name.like(etStemp);
        } else {
            cond = itemsDao.Properties.Sup_no.eq("00000000");
        }
        // Triggers a list refresh after cond has been set.
        lvBaseList.onRefresh();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Resets to the default: first tag, the "名称" condition and empty text. Clearing the
            // text also fires the text watcher, which requeries with "%%" before the list refresh.
            case R.id.btn_del_all:
                // In preset mode mFlowLayout is null, so the tags are only reset outside it.
                if (mFlowLayout != null) {
                    mFlowLayout.getAdapter().setSelectedList(new int[]{0});
                }
                currentCondition = mVals[0];
                etBarcode.setText("");
                lvBaseList.onRefresh();
                break;
            case R.id.ibtnSearchBarMenu://条件查询
                searchItem();
                break;
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
