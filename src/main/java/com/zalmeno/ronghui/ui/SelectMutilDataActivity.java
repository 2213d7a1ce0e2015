/*
 * Lets the user tick several rows from one local table, chosen by the Enums.ESearchWhat passed
 * under selectTypeKey; rows can be pre-ticked through a "|"-separated "data" extra. initData loads
 * every row into baseList and shows a copy in entList. The search box filters baseList into
 * entList after a 100 ms pause, and the filter itself runs on a worker thread. onForwardClick
 * ticks or unticks every shown row, and btndownload joins the keys of the adapter's check map into
 * a "|"-separated string returned as the activity result.
 */
package com.zalmeno.ronghui.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalmeno.ronghui.R;
import com.zalmeno.ronghui.adapter.SelectPromDataAdapter;
import com.zalmeno.ronghui.application.AppContext;
import com.zalmeno.ronghui.model.Enums;
import com.zalmeno.ronghui.model.PromBean;
import com.zalmeno.ronghui.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.ui.BottomMenuView;
import zuo.biao.library.util.Log;
import zuo.biao.library.util.StringUtil;

public class SelectMutilDataActivity extends BaseActivity implements View.OnClickListener
        , AdapterView.OnItemClickListener, BottomMenuView.OnBottomMenuItemClickListener {
    private static final String TAG = "SelectBaseInfoDataActivity";

    /**
     * Starts this screen with no extras; callers still need to add selectTypeKey, because initData
     * switches on it.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, SelectMutilDataActivity.class);
    }

    private Button btnSelectAll;
    private ListView lvListView = null;
    private SelectPromDataAdapter adpAdapter = null;
    /**
     * entList is what the adapter displays and what the search rewrites. baseList keeps every
     * loaded row and is only read after initData.
     */
    List<PromBean> entList = new ArrayList<PromBean>();
    List<PromBean> baseList = new ArrayList<PromBean>();
    public static String selectTypeKey = "selectorType";
    /**
     * Keys pre-selected by the caller, handed to the adapter.
     */
    List<String> mTempList;
    private boolean first = true;
    private EditText etSearchBar;//搜索输入框
    String data = "";
    private View ibtnSearchBarClear;//搜索结果清除

    //延迟后再开始执行查询动作
    private Handler delaySearchHandler;

    /**
     * Stays false from the moment a search thread starts until the next text change resets it;
     * while it is false, delayed messages are ignored.
     */
    private boolean isSearchEnd = true;
    String inputedString;
    private Runnable searchRunnable;
    private Handler searchHanler;
    private final long SEARCH_DELAY_TIME = 100; //拦截100毫秒
    private StringBuffer buffer;

    @Bind(R.id.btndownload)
    Button btndownload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_prom_data);

        ButterKnife.bind(this);

        initView();
        initData();
        initEvent();
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // selectTypeKey must hold an Enums.ESearchWhat. If the extra is missing, selectType stays
        // null and the switch in initData throws NullPointerException.
        selectType = (Enums.ESearchWhat) intent.getSerializableExtra(selectTypeKey);
        data = intent.getStringExtra("data");


        btnSelectAll = (Button) findViewById(R.id.btnSelectAll);
        lvListView = (ListView) findViewById(R.id.lvTest);
        ibtnSearchBarClear = findViewById(R.id.ibtnSearchBarClear);
        etSearchBar = (EditText) findViewById(R.id.etSearchBar);
        etSearchBar.setHint("根据编号或名称搜索");
        etSearchBar.requestFocus();
    }

    private Enums.ESearchWhat selectType;

    @Override
    public void initData() {
        if (StringUtil.isNotEmpty(data,true)) {
            String[] split = data.split("\\|");
            mTempList = Arrays.asList(split);
        } else {
            mTempList = new ArrayList<>();
        }

        String sql = "";
        // Every query selects exactly two columns, which are read below by index 0 and 1 into a
        // PromBean; types not listed leave sql empty.
        switch (selectType) {
            case Supplier:
                sql = "select supcust_no,supcust_name from supplierinfo";
                break;
            case ItemClass:
                sql = "select item_clsno,item_clsname from itemcls";
                break;
            case DepartMent:
                sql = "select depart_no,depart_name from depart";
                break;
            case Branch:
                sql = "select sizeid,sizename from newsizeinfo";
                break;
            default:
                break;
        }
        // Any exception is swallowed, leaving baseList with whatever rows were read before it,
        // possibly none.
        try {
            Cursor query = AppContext.getInstance().getDaoSession().getDatabase().rawQuery(sql, null);
            if (query != null) {
                while (query.moveToNext()) {
                    baseList.add(new PromBean(query.getString(0), query.getString(1)));
                }
            }
            query.close();
        } catch (Exception e) {

        }

        entList.addAll(baseList);
        adpAdapter = new SelectPromDataAdapter(this, entList, mTempList);
        lvListView.setAdapter(adpAdapter);
        adpAdapter.notifyDataSetChanged();
        // Only the counts are compared. With three rows and data "01|02|03" the label starts as
        // 全不选; with fewer pre-selected keys it starts as 全选.
        if (entList.size()==mTempList.size()){
            btnSelectAll.setText("全不选");
        }else {
            btnSelectAll.setText("全选");
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onForwardClick(View v) {

        // The label doubles as state. 全选 ticks every row currently in entList and flips the label
        // to 全不选; any other label unticks them and flips it back.
        if (btnSelectAll.getText().toString().trim().equals("全选")) {
            adpAdapter.configCheckMap(entList, true);
            adpAdapter.notifyDataSetChanged();
            btnSelectAll.setText("全不选");
        } else {
            adpAdapter.configCheckMap(entList, false);
            adpAdapter.notifyDataSetChanged();
            btnSelectAll.setText("全选");
        }

    }

    @Override
    public void initEvent() {
        etSearchBar.setInputType(InputType.TYPE_CLASS_TEXT);
        lvListView.setOnItemClickListener(this);

        //延迟执行Runnable的handler.使用混合的方式，这样有机会停止
        delaySearchHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {


                //如果有延迟任务，则进行补位
                if (isSearchEnd) {
                    if ((message != null) && (message.obj != null)) {
                        String text = (String) message.obj;
                        if (StringUtil.isNotEmpty(text,true)) {
                            //再进行比较一下
                            if (inputedString.equals(message.obj)) {
                                isSearchEnd = false;
                                searchRunnable = new Runnable() {
                                    public void run() {

                                        final List<PromBean> completeData = new ArrayList<>();
                                        // The filter reads the current box text, not message.obj,
                                        // and keeps rows whose name or number contains it; an
                                        // empty box yields all of baseList.
                                        String newText = etSearchBar.getText().toString();
                                        if (StringUtil.isNotEmpty(newText,true)) {
                                            for (int y = 0; y < baseList.size(); y++) {
                                                if (baseList.get(y).getName().contains(newText)
                                                        ||
                                                        baseList.get(y).getNo().contains(newText)
                                                ) {
                                                    completeData.add(baseList.get(y));
                                                }
                                            }
                                        } else {
                                            completeData.addAll(baseList);
                                        }
                                        //进行重新赋值
                                        runUiThread(new Runnable() {
                                            public void run() {
                                                // The filtered rows are built on the worker thread;
                                                // entList is replaced and the adapter notified on the UI thread.
                                                entList.clear();
                                                entList.addAll(completeData);
                                                adpAdapter.notifyDataSetChanged();
                                            }
                                        });


                                    }
                                };
                                // The handler returned by runThread is kept so the next text
                                // change can remove this runnable from it.
                                searchHanler = runThread("SelectBaseInfoDataActivity" + "initEvent.delaySearchHandler", searchRunnable);
                            }
                        }

                    }

                }

                return false;
            }
        });

        etSearchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // inputedString always holds the latest text with spaces removed, and this
                // listener is its only writer.
                inputedString = "" + s.toString();

                // Spaces are stripped by setting the text again, which fires this listener once
                // more with the cleaned text. The cursor is moved to the end so typing continues
                // there.
                if (inputedString.contains(" ")) {
                    inputedString = inputedString.replaceAll(" ", "");
                    etSearchBar.setText(inputedString);
                    etSearchBar.setSelection(inputedString.length());
                }

                //做延迟
                //如果有正在执行的、则停止执行
                if (searchHanler != null) {
                    if (searchRunnable != null) {
                        searchHanler.removeCallbacks(searchRunnable);
                        isSearchEnd = true;
                        Log.i(TAG, "searchHanler.removeCallbacks(searchRunnable);isSearchEnd = true;");
                    }
                }
                //界面清空
                if ("".equals(inputedString)) {

                    ibtnSearchBarClear.setVisibility(View.GONE);
                    entList.clear();
                    entList.addAll(baseList);
                    adpAdapter.notifyDataSetChanged();


                } else {

                    ibtnSearchBarClear.setVisibility(View.VISIBLE);
                    Message newMessage = new Message();
                    newMessage.obj = inputedString;
                    // One message is posted per keystroke, and earlier ones are not removed;
                    // handleMessage drops them through the equality check.
                    delaySearchHandler.sendMessageDelayed(newMessage, SEARCH_DELAY_TIME);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        ibtnSearchBarClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text runs onTextChanged, which hides this button and restores the
                // full list.
                etSearchBar.setText("");
            }
        });

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only rows tagged with a SelectPromDataAdapter.ViewHolder respond, and the tap toggles
        // that row's checkbox.
        if ((view.getTag()) instanceof SelectPromDataAdapter.ViewHolder) {
            SelectPromDataAdapter.ViewHolder holder = (SelectPromDataAdapter.ViewHolder) view.getTag();
            holder.cbCheck.toggle();
            adpAdapter.label = false;
        }
    }

    @Override
    public void onBottomMenuItemClick(int position) {

    }

    @OnClick({R.id.btndownload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btndownload:
                downloadBaseInfo();
                break;
        }
    }

    private void downloadBaseInfo() {

        Map<String, Boolean> checkMap = adpAdapter.getCheckMap();
        buffer = new StringBuffer();
        // y counts keys so that a separator follows every key but the last: keys A, B, C give
        // "A|B|C". Every key in the map is joined, whatever its Boolean value, in the map's
        // iteration order.
        int y=1;
        for (String key : checkMap.keySet()) {
            if (y == checkMap.keySet().size()){
                buffer.append(key);
            }else {
                buffer.append(key);
                buffer.append("|");
            }
            y++;
        }

        String str = buffer.toString();

        // When nothing was joined a notice is shown, yet the activity still returns RESULT_OK with
        // an empty NO_TAG string.
        if (!StringUtil.isNotEmpty(str, true)) {
            ToastUtil.showInfo(context, "未选择数据");
        }

        intent = new Intent();
        // The result uses SelectBaseInfoDataActivity's keys, with NAME_TAG always empty. Its
        // "|"-separated format matches what initData splits from "data".
        intent.putExtra(SelectBaseInfoDataActivity.NO_TAG, str);
        intent.putExtra(SelectBaseInfoDataActivity.NAME_TAG, "");
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
