/*
 * Shows a searchable list of base records of the kind named by the caller's Enums.ESearchWhat
 * value, and returns the tapped row's id, number and name to the calling activity. onCreate reads
 * that kind. getListAsync then queries the matching greenDAO table through AppContext's
 * DaoSession, maps each row into a BaseInfoData and appends it to the cached entList. Search
 * filters, resets and deletions all read that list. Typing in the search bar strips spaces,
 * cancels a pending filter and posts a delayed message; the handler passes a filter over entList
 * to runThread, which ends in onLoadSucceed. In bill-viewing mode a button deletes zero-quantity
 * bills with Uploadflag 0, and the back key and return button both ask for confirmation before
 * closing.
 */
package com.zalmeno.ronghui.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.zalmeno.ronghui.R;
import com.zalmeno.ronghui.adapter.BaseInfoDataAdapter;
import com.zalmeno.ronghui.application.AppContext;
import com.zalmeno.ronghui.application.GlobalParmeters;
import com.zalmeno.ronghui.localdb.gen.departDao;
import com.zalmeno.ronghui.localdb.gen.newsizeinfoDao;
import com.zalmeno.ronghui.localdb.gen.ordermainDao;
import com.zalmeno.ronghui.localdb.gen.supplierinfoDao;
import com.zalmeno.ronghui.localdb.model.depart;
import com.zalmeno.ronghui.localdb.model.itemcls;
import com.zalmeno.ronghui.localdb.model.newcolorinfo;
import com.zalmeno.ronghui.localdb.model.newsizeinfo;
import com.zalmeno.ronghui.localdb.model.ordermain;
import com.zalmeno.ronghui.localdb.model.shelves;
import com.zalmeno.ronghui.localdb.model.supplierinfo;
import com.zalmeno.ronghui.localdb.model.sysoperator;
import com.zalmeno.ronghui.model.BaseInfoData;
import com.zalmeno.ronghui.model.Enums;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import zuo.biao.library.base.BaseListActivity;
import zuo.biao.library.interfaces.AdapterCallBack;
import zuo.biao.library.ui.AlertDialog;
import zuo.biao.library.util.Log;
import zuo.biao.library.util.StringUtil;

/**
 * Lists BaseInfoData rows in a ListView through BaseInfoDataAdapter, and also acts as the click
 * listener for the delete-all button.
 */
public class SelectBaseInfoDataActivity extends BaseListActivity<BaseInfoData, ListView, BaseInfoDataAdapter>
        implements AlertDialog.OnDialogButtonClickListener, View.OnClickListener {

    private static final String TAG = "SelectBaseInfoDataActivity";

    /**
     * Extra key for the int that onCreate reads into range; createIntent is what sets it.
     */
    public static final String INTENT_RANGE = "INTENT_RANGE";

    /**
     * Extra key under which the caller must put an Enums.ESearchWhat. initView calls equals on
     * that value and getListAsync switches on it, so a missing value throws a
     * NullPointerException.
     */
    public static String selectTypeKey = "selectorType";

    /**
     * Result-extra keys written by the item click handler: ID_TAG carries the row id as an int,
     * and NO_TAG and NAME_TAG carry its number and display name.
     */
    public static String ID_TAG = "ID_TAG";
    public static String NO_TAG = "NO_TAG";
    public static String NAME_TAG = "NAME_TAG";

    /**
     * Sets only the range extra, so the caller still has to add the selectTypeKey value. The
     * caller must also start this activity for a result to receive the picked row.
     */
    public static Intent createIntent(Context context, int range) {
        return new Intent(context, SelectBaseInfoDataActivity.class).putExtra(INTENT_RANGE, range);
    }

    /**
     * Defaults to 0 and keeps that value when the launching intent lacks INTENT_RANGE.
     */
    private int range = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_base_info_data);

        intent = getIntent();
        range = intent.getIntExtra(INTENT_RANGE, range);

        // initView must run before any load because it reads selectType, and initData must create
        // entList before getListAsync appends to it. Only then does initEvent wire the list and
        // search bar.
        initView();
        initData();
        initEvent();

        onRefresh();
    }

    private Enums.ESearchWhat selectType;
    private View ibtnSearchBarClear;
    private EditText etSearchBar;

    /**
     * delaySearchHandler is created in initEvent on the main thread and receives the delayed
     * search messages. searchHanler is the handler runThread returned for the current filter; it
     * is kept with searchRunnable so a new keystroke can remove that filter.
     */
    private Handler delaySearchHandler;
    private Handler searchHanler;
    private Runnable searchRunnable;
    /**
     * isSearchEnd is false once a filter has been started and until a keystroke cancels it, and
     * the delay handler starts nothing while it is false. inputedString holds the latest
     * space-stripped text and decides which delayed message is still current.
     */
    private boolean isSearchEnd = true;
    private String inputedString = "";
    /**
     * Milliseconds between a keystroke and its search; typing faster than this makes the earlier
     * messages stale.
     */
    private final long SEARCH_DELAY_TIME = 100; //延迟搜索时间

    @Override
    public void initView() {//必须调用
        super.initView();
        // Read here because both the delete button's visibility below and the switch in
        // getListAsync depend on it.
        selectType = (Enums.ESearchWhat) getIntent().getSerializableExtra(selectTypeKey);

        // Only ViewBills mode shows the delete-all button; every other kind hides it, so the
        // delete path in onClick cannot be reached there.
        if (selectType.equals(Enums.ESearchWhat.ViewBills))
            findViewById(R.id.btn_del_all).setVisibility(View.VISIBLE);
        else
            findViewById(R.id.btn_del_all).setVisibility(View.GONE);
        ibtnSearchBarClear = findViewById(R.id.ibtnSearchBarClear);
        etSearchBar = findViewById(R.id.etSearchBar);
        etSearchBar.setHint("根据编号或名称搜索");
        etSearchBar.requestFocus();
    }

    /**
     * The full, unfiltered rows loaded by getListAsync. The search filter reads it, an empty
     * search restores it, and the delete action removes entries from it in place.
     */
    private List<BaseInfoData> entList;

    /**
     * 设置事件点击,长按,滑动返回等监听
     */
    @Override
    public void initEvent() {//必须且只能调用一次
        super.initEvent();
        etSearchBar.setInputType(InputType.TYPE_CLASS_TEXT);
        findViewById(R.id.btn_del_all).setOnClickListener(this);
        // A tap puts the tapped row into the result intent and closes the picker. The id is cast
        // from long to int, so callers must read ID_TAG with getIntExtra.
        lvBaseList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                intent = new Intent();
                intent.putExtra(ID_TAG, (int) adapter.getItem(position).getId());
                intent.putExtra(NO_TAG, adapter.getItem(position).getNo());
                intent.putExtra(NAME_TAG, adapter.getItem(position).getName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        delaySearchHandler = new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                // Starts a search only when no earlier filter is pending, the message carries
                // non-blank text, and that text still equals inputedString. Example: typing 'a'
                // and then 'ab' within 100 ms posts two messages; when the 'a' message arrives,
                // inputedString is already 'ab', so that message is dropped and only 'ab' is
                // searched.
                if (isSearchEnd
                        && msg != null
                        && msg.obj != null
                        && StringUtil.isNotEmpty((String) msg.obj, true)
                        && inputedString.equals(msg.obj)) {
                    // Stays false until the next keystroke removes the runnable and resets it, so
                    // later delayed messages cannot start a second filter meanwhile.
                    isSearchEnd = false;
                    searchRunnable = new Runnable() {
                        @Override
                        public void run() {
                            List<BaseInfoData> list = new ArrayList<>();
                            // Reads the field's current text rather than msg.obj; a blank key
                            // yields the whole entList.
                            String key = etSearchBar.getText().toString();
                            if (!StringUtil.isNotEmpty(key, true)) {
                                list = entList;
                            } else {
                                // Keeps a row when key is a case-sensitive substring of its name,
                                // number or assist code; blank fields are skipped. Example: key
                                // '12' keeps a row numbered 'A123' even if its name is 'Blue'.
                                for (int i = 0; i < entList.size(); i++) {
                                    if ((StringUtil.isNotEmpty(entList.get(i).getName(), true) && entList.get(i).getName().contains(key))
                                            || (StringUtil.isNotEmpty(entList.get(i).getNo(), true) && entList.get(i).getNo().contains(key))
                                            || (StringUtil.isNotEmpty(entList.get(i).getAssistcode(), true) && entList.get(i).getAssistcode().contains(key))
                                    )
                                        list.add(entList.get(i));
                                }

                            }
                            // Replaces the shown list with the matches, as page 0.
                            onLoadSucceed(0, list);
                        }
                    };

                    // Passes the filter to runThread under a name built from TAG. The returned
                    // handler is kept so that onTextChanged can remove this runnable.
                    searchHanler = runThread(TAG + "initEvent.delaySearchHandler", searchRunnable);
                }
                return false;
            }
        });

        etSearchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                inputedString = "" + charSequence.toString();
                // Spaces are removed and the result is written back to the field. setText fires
                // onTextChanged again with the stripped text, and setSelection keeps the cursor at
                // the end. Example: typing 'a b' leaves 'ab' in the field.
                if (inputedString.contains(" ")) {
                    inputedString = inputedString.replaceAll(" ", "");
                    etSearchBar.setText(inputedString);
                    etSearchBar.setSelection(inputedString.length());
                }
                // Cancels a filter that has not yet run and reopens the isSearchEnd gate, so the
                // new text can be searched after its delay.
                if (searchHanler != null && searchRunnable != null) {
                    searchHanler.removeCallbacks(searchRunnable);
                    isSearchEnd = true;
                    Log.i(TAG, "searchHanler.removeCallbacks(searchRunnable);isSearchEnd = true;");
                }
                // Emptying the field hides the clear button and posts no search, and the list is
                // reset to the whole cached entList.
                if ("".equals(inputedString)) {
                    ibtnSearchBarClear.setVisibility(View.GONE);
                    onLoadSucceed(0, entList);
                } else {
                    ibtnSearchBarClear.setVisibility(View.VISIBLE);
                    Message msg = new Message();
                    msg.obj = inputedString;
                    // Each keystroke posts its own message; the handler later ignores any message
                    // whose text no longer matches inputedString.
                    delaySearchHandler.sendMessageDelayed(msg, SEARCH_DELAY_TIME);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        ibtnSearchBarClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the text through setText so that onTextChanged hides this button and
                // restores entList.
                etSearchBar.setText("");
            }
        });


    }

    @Override
    public void initData() {
        super.initData();
        // Created empty before the first load; getListAsync appends to it rather than replacing
        // it.
        entList = new ArrayList<>();
    }

    /**
     * 设置列表
     */
    @Override
    public void setList(final List<BaseInfoData> list) {
        // Gives the base list code an adapter factory, plus a refresh step that pushes this list
        // into BaseInfoDataAdapter.
        setList(new AdapterCallBack<BaseInfoDataAdapter>() {
            @Override
            public void refreshAdapter() {
                adapter.refresh(list);
            }

            @Override
            public BaseInfoDataAdapter createAdapter() {
                return new BaseInfoDataAdapter(context);
            }
        });
    }

    @Override
    public void getListAsync(int page) {
        // Shows the loading dialog and then runs the queries directly in this method; afterwards
        // entList goes to onLoadSucceed with the same page number.
        showProgressDialog(R.string.loading);
        // Each case maps one table into BaseInfoData. Most cases also split one text field when it
        // holds exactly one comma. Example: 'A01,Main' gives assist code 'A01' and name 'Main',
        // while 'A,B,C' or a text without a comma keeps the values already set.
        switch (selectType) {
            // Shelves rows set only the number and the name.
            case Shelves:
                List<shelves> shelvesList = AppContext.getInstance().getDaoSession().getShelvesDao().queryBuilder()
                        .list();
                if (shelvesList != null) {
                    for (shelves shelf : shelvesList) {
                        BaseInfoData data = new BaseInfoData();
                        data.setNo(shelf.getNo());
                        data.setName(shelf.getName());
                        entList.add(data);
                    }
                }
                break;
            // Branch takes newsizeinfo rows whose Orgtype is not "2"; Customer below takes the
            // rows equal to "2", and DepartMent takes every row.
            case Branch:
                List<newsizeinfo> branchList = AppContext.getInstance().getDaoSession().getNewsizeinfoDao().queryBuilder()
                        .where(newsizeinfoDao.Properties.Orgtype.notEq("2"))
                        .list();
                if (branchList != null) {
                    for (newsizeinfo sizeinfo : branchList) {
                        BaseInfoData data = new BaseInfoData();
                        data.setNo(sizeinfo.getSizeid());
                        data.setName(sizeinfo.getSizename());
                        data.setAssistcode(sizeinfo.getOrgtype());
                        String depart_location = sizeinfo.getSizename();
                        if (StringUtil.isNotEmpty(depart_location, true)) {
                            String reg = ",";
                            String[] temp = depart_location.split(reg);
                            if (temp != null && temp.length == 2) {
                                data.setAssistcode(temp[0]);
                                data.setName(temp[1]);
                            }
                        }
                        entList.add(data);
                    }
                }
                break;
            // Takes only depart rows with Islast true and numbers them by branch_no. Here a
            // two-part depart_location, not the name, supplies the assist code and name.
            case WareHouse:
                List<depart> DepartList = AppContext.getInstance().getDaoSession().getDepartDao().queryBuilder()
                        .where(departDao.Properties.Islast.eq(true))
                        .list();
                if (DepartList != null) {
                    for (depart de : DepartList) {
                        BaseInfoData data = new BaseInfoData();
                        data.setNo(de.getBranch_no());
                        data.setName(de.getDepart_name());
                        data.setAssistcode("");
                        String depart_location = de.getDepart_location();
                        if (StringUtil.isNotEmpty(depart_location, true)) {
                            String reg = ",";
                            String[] temp = depart_location.split(reg);
                            if (temp != null && temp.length == 2) {
                                data.setAssistcode(temp[0]);
                                data.setName(temp[1]);
                            }
                        }
                        entList.add(data);
                    }
                }
                break;
            case Supplier:
                // Bill types "3" and "30" list newcolorinfo rows instead of suppliers;
                // supplierinfoList then stays null and the supplier loop is skipped. Other bill
                // types list supplierinfo rows flagged "S", with py_str as the assist code.
                String billType = GlobalParmeters.getGlobalParas().getBillType();
                List<supplierinfo> supplierinfoList = null;
                if (billType.equals("3")
                        || billType.equals("30")
                ) {
                    List<newcolorinfo> newcolorinfoList = AppContext.getInstance().getDaoSession().getNewcolorinfoDao().queryBuilder()
                            .list();

                    if (newcolorinfoList != null) {
                        for (newcolorinfo n : newcolorinfoList) {
                            BaseInfoData data = new BaseInfoData();
                            data.setNo(n.getColorid());
                            data.setName(n.getColorname());
                            data.setAssistcode(n.getFlag());
                            String colorname = n.getColorname();
                            if (StringUtil.isNotEmpty(colorname, true)) {
                                String reg = ",";
                                String[] temp = colorname.split(reg);
                                if (temp != null && temp.length == 2) {
                                    data.setAssistcode(temp[0]);
                                    data.setName(temp[1]);
                                }
                            }
                            entList.add(data);
                        }
                    }
                }
                else
                    supplierinfoList = AppContext.getInstance().getDaoSession().getSupplierinfoDao().queryBuilder()
                            .where(supplierinfoDao.Properties.Supcust_flag.eq("S"))
                            .list();


                if (supplierinfoList != null) {
                    for (supplierinfo sup : supplierinfoList) {
                        BaseInfoData data = new BaseInfoData();
                        data.setNo(sup.getSupcust_no());
                        data.setName(sup.getSupcust_name());
                        data.setAssistcode(sup.getPy_str());
                        String name = sup.getSupcust_name();
                        if (StringUtil.isNotEmpty(name, true)) {
                            String reg = ",";
                            String[] temp = name.split(reg);
                            if (temp != null && temp.length == 2) {
                                data.setAssistcode(temp[0]);
                                data.setName(temp[1]);
                            }
                        }
                        entList.add(data);
                    }
                }

                break;
            // Operators, item classes and DepartMent rows also carry their database id, which the
            // item click returns under ID_TAG.
            case Operator:
                List<sysoperator> sysoperatorList = AppContext.getInstance().getDaoSession().getSysoperatorDao().loadAll();
                if (sysoperatorList != null) {
                    for (sysoperator sup : sysoperatorList) {
                        BaseInfoData data = new BaseInfoData();
                        data.setNo(sup.getOper_no());
                        data.setName(sup.getOper_name());
                        data.setAssistcode("");
                        data.setId(sup.getOper_id());
                        String oper_name = sup.getOper_name();
                        if (StringUtil.isNotEmpty(oper_name, true)) {
                            String reg = ",";
                            String[] temp = oper_name.split(reg);
                            if (temp != null && temp.length == 2) {
                                data.setAssistcode(temp[0]);
                                data.setName(temp[1]);
                            }
                        }
                        entList.add(data);
                    }
                }
                break;
            case Customer:
                List<newsizeinfo> newsizeinfoList = AppContext.getInstance().getDaoSession().getNewsizeinfoDao().queryBuilder()
                        .where(newsizeinfoDao.Properties.Orgtype.eq("2"))
                        .list();
                if (newsizeinfoList != null) {
                    for (newsizeinfo sup : newsizeinfoList) {
                        BaseInfoData data = new BaseInfoData();
                        data.setNo(sup.getSizeid());
                        data.setName(sup.getSizename());
                        data.setAssistcode(sup.getOrgtype());
                        String sizename = sup.getSizename();
                        if (StringUtil.isNotEmpty(sizename, true)) {
                            String reg = ",";
                            String[] temp = sizename.split(reg);
                            if (temp != null && temp.length == 2) {
                                data.setAssistcode(temp[0]);
                                data.setName(temp[1]);
                            }
                        }
                        entList.add(data);
                    }
                }
                break;
            case ItemClass:
                List<itemcls> itemclsList = AppContext.getInstance().getDaoSession().getItemclsDao().loadAll();
                if (itemclsList != null) {
                    for (itemcls item : itemclsList) {
                        BaseInfoData data = new BaseInfoData();
                        data.setNo(item.getItem_clsno());
                        data.setName(item.getItem_clsname());
                        data.setAssistcode("");
                        data.setId(item.getItem_clsid());
                        String name = item.getItem_clsname();
                        if (StringUtil.isNotEmpty(name, true)) {
                            String reg = ",";
                            String[] temp = name.split(reg);
                            if (temp != null && temp.length == 2) {
                                data.setAssistcode(temp[0]);
                                data.setName(temp[1]);
                            }
                        }
                        entList.add(data);
                    }
                }
                break;
            case DepartMent:
                List<newsizeinfo> newsizeinfoListDe = AppContext.getInstance().getDaoSession().getNewsizeinfoDao().loadAll();

                if (newsizeinfoListDe != null) {
                    for (newsizeinfo sup : newsizeinfoListDe) {
                        BaseInfoData data = new BaseInfoData();
                        data.setNo(sup.getSizeid());
                        data.setName(sup.getSizename());
                        data.setAssistcode("");
                        data.setId(sup.getId());
                        String name = sup.getSizename();
                        if (StringUtil.isNotEmpty(name, true)) {
                            String reg = ",";
                            String[] temp = name.split(reg);
                            if (temp != null && temp.length == 2) {
                                data.setAssistcode(temp[0]);
                                data.setName(temp[1]);
                            }
                        }
                        entList.add(data);
                    }
                }
                break;
            // Lists every depart row by depart_no, without the comma split that WareHouse applies.
            case Depart:
                List<depart> departList = AppContext.getInstance().getDaoSession().getDepartDao().loadAll();

                if (departList != null) {
                    for (depart sup : departList) {
                        BaseInfoData data = new BaseInfoData();
                        data.setNo(sup.getDepart_no());
                        data.setName(sup.getDepart_name());
                        data.setAssistcode("");
                        entList.add(data);
                    }
                }
                break;
            // Lists bills of the current bill type whose Uploadflag is not 2, newest Optime first.
            // Each row shows '[name]  number', quantity and amount to two decimals, and either
            // refsystemno or the literal '无' as its assist code; flag 100 marks the ordinary case.
            case ViewBills:
                List<ordermain> orderBils = AppContext.getInstance().getDaoSession().getOrdermainDao().queryBuilder()
                        .where(ordermainDao.Properties.Ordertype.eq(GlobalParmeters.getGlobalParas().getBillType()))
                        .where(ordermainDao.Properties.Uploadflag.notEq(2))
                        .orderDesc(ordermainDao.Properties.Optime)
                        .list();
                if (orderBils != null && orderBils.size() > 0) {
                    for (int i = 0; i < orderBils.size(); i++) {
                        ordermain om = orderBils.get(i);
                        BaseInfoData data = new BaseInfoData();
                        data.setId(om.getId());
                        data.setNo("[" + om.getOrdername() + "]  " + om.getOrderno());
                        data.setName(String.format("单品:%.2f  总数:%.2f", om.getTotalqty(), om.getTotalamt()));
                        data.setAssistcode(StringUtil.isNotEmpty(om.getRefsystemno(), true) ? om.getRefsystemno() : "无");

                        data.setFlag(100);
                        // For bill type "1000" the assist code instead shows refsystemno and supno
                        // as the start and end dates, and the flag becomes 1000.
                        if (GlobalParmeters.getGlobalParas().getBillType().equals("1000")) {
                            data.setAssistcode(String.format("开始日期：%s 结束日期:%s", om.getRefsystemno(), om.getSupno()));
                            data.setFlag(1000);
                        }
                        entList.add(data);
                    }
                }
                break;
        }


        // Passes the whole accumulated entList, so text already in the search bar is not reapplied
        // to this result.
        onLoadSucceed(page, entList);
    }

    @Override
    public void onClick(View v) {
        // Handles only the delete-all button. It asks for confirmation first and styles the delete
        // action as negative.
        if (v.getId() == R.id.btn_del_all) {
// 普通对话框
            new QMUIDialog.MessageDialogBuilder(context)
                    .setMessage("确定要清除无效单据吗?\r\n删除单品为0的单号.")
                    .addAction("取消", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    })
                    .addAction(0, "清除", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            // Targets bills of the current type with Uploadflag 0 and Totalqty 0.
                            // This is narrower than the ViewBills list, which shows every
                            // Uploadflag except 2.
                            List<ordermain> temp = AppContext.getInstance().getDaoSession().getOrdermainDao().queryBuilder()
                                    .where(ordermainDao.Properties.Ordertype.eq(GlobalParmeters.getGlobalParas().getBillType()))
                                    .where(ordermainDao.Properties.Uploadflag.eq(0))
                                    .where(ordermainDao.Properties.Totalqty.eq(0))
                                    .list();
                            if (temp != null && temp.size() > 0) {
                                // Removes matching rows from entList through the iterator so the
                                // list can shrink during the scan; ids are compared as longs.
                                for (Iterator<BaseInfoData> iterator = entList.iterator(); iterator.hasNext(); ) {
                                    BaseInfoData s = iterator.next();
                                    for (int i = 0; i < temp.size(); i++) {
                                        if (s.getId() == temp.get(i).getId().longValue()) {
                                            iterator.remove();
                                        }
                                    }
                                }

                                // Deletes the bills in one greenDAO transaction and then re-shows
                                // the trimmed entList. When nothing matches, neither the database
                                // nor the list changes and the dialog simply closes.
                                AppContext.getInstance().getDaoSession().getOrdermainDao().deleteInTx(temp);
                                setList(entList);
                            }
                            dialog.dismiss();
                        }
                    })
                    .show();

        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {//按实体键监听
        switch (keyCode) {
            // Consumes the back key so that it shows the confirmation instead of finishing
            // directly; all other keys go to the base class.
            case KeyEvent.KEYCODE_BACK:
                back();
                return true;
            default:
                return super.onKeyUp(keyCode, event);
        }

    }

    @Override
    public void onReturnClick(View v) {
        // The title bar's return button takes the same confirmed path as the back key.
        back();
    }

    /**
     * Closing this way sets no result, so the caller receives RESULT_CANCELED with no extras.
     */
    private void back() {
        new QMUIDialog.MessageDialogBuilder(getActivity())
                .setMessage("确定要返回吗？")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        SelectBaseInfoDataActivity.this.finish();

                    }
                })
                .show();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * The dialogs here use QMUIDialog action listeners, so this AlertDialog callback is left
     * empty.
     */
    @Override
    public void onDialogButtonClick(int requestCode, boolean isPositive) {

    }

}
