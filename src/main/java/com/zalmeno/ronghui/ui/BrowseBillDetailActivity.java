/*
 * Shows the detail lines of one stored bill, chosen by the order number and type read from the
 * launching intent. When the type is "9" it reads price change rows, and for any other type it
 * reads order detail rows; each row becomes an OrderDetailData for the list adapter. All loaded
 * rows are held in entList. The debounced search box filters entList into a separate list and
 * leaves entList itself unchanged. Each row has a swipe menu with a quantity edit (not offered for
 * type "9") and a delete, and a button clears the whole bill. The row picked in the menu is kept
 * in pos and read later by the delete and edit paths; deletes run on a worker thread before
 * updating the list on the UI thread.
 */
package com.zalmeno.ronghui.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.zalmeno.ronghui.R;
import com.zalmeno.ronghui.adapter.OrderDetailAdapter;
import com.zalmeno.ronghui.application.AppContext;
import com.zalmeno.ronghui.localdb.gen.itemsDao;
import com.zalmeno.ronghui.localdb.gen.orderdetailDao;
import com.zalmeno.ronghui.localdb.gen.priceflowdetailDao;
import com.zalmeno.ronghui.localdb.model.items;
import com.zalmeno.ronghui.localdb.model.orderdetail;
import com.zalmeno.ronghui.localdb.model.priceflowdetail;
import com.zalmeno.ronghui.model.OrderDetailData;
import com.zalmeno.ronghui.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import zuo.biao.library.base.BaseListActivity;
import zuo.biao.library.interfaces.AdapterCallBack;
import zuo.biao.library.ui.AlertDialog;
import zuo.biao.library.ui.EditTextInfoActivity;
import zuo.biao.library.ui.TextClearSuit;
import zuo.biao.library.util.Log;
import zuo.biao.library.util.StringUtil;

/**
 * Combines the base list activity, typed with OrderDetailData rows and OrderDetailAdapter, with
 * listeners for alert dialog buttons and for the clear-all and back button clicks.
 */
public class BrowseBillDetailActivity extends BaseListActivity<OrderDetailData, ListView, OrderDetailAdapter> implements AlertDialog.OnDialogButtonClickListener,View.OnClickListener{
    private static final String TAG = "BrowseBillDetailActivity";
    private EditText etSearchBar;
    /**
     * Order number from the INTENT_ID extra. Every orderdetail and priceflowdetail query in this
     * class filters on it.
     */
    private String orderno = "";
    /**
     * Bill type from the INTENT_TYPE extra. The value "9" switches loading, deleting and the edit
     * menu to price change rows; any other value uses order detail rows.
     */
    private String typeid = "";

    /**
     * Builds a launch intent that carries the range under INTENT_RANGE.
     */
    public static Intent createIntent(Context context, int range) {
        return new Intent(context, BrowseBillDetailActivity.class)
                .putExtra(INTENT_RANGE, range);
    }

    /**
     * Same view as the base list (R.id.lvBaseList), typed as SwipeMenuListView so that swipe menus
     * can be attached. The layout must hold that class at this id, or the cast in initView throws.
     */
    private SwipeMenuListView mListView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_bill_detail);
        // Extras are read before anything else, because getListAsync and the swipe menu both
        // branch on typeid and filter on orderno.
        intent = getIntent();
        orderno = intent.getStringExtra("INTENT_ID");
        typeid = intent.getStringExtra("INTENT_TYPE");
        // Order matters: createMenu needs mListView from initView, initEvent needs etSearchBar,
        // and entList must exist from initData before onRefresh is called last.
        initView();
        createMenu();
        initData();
        initEvent();
        onRefresh();
    }

    public static final String INTENT_RANGE = "INTENT_RANGE";

    @Override
    public Activity getActivity() {
        return this;
    }

    //UI显示区(操作UI)<<<<<<<<<<
    @Override
    public void initView() {//必须调用
        super.initView();
        mListView = (SwipeMenuListView) findViewById(R.id.lvBaseList);
        etSearchBar = findViewById(R.id.etSearchBar);
        etSearchBar.setHint("根据条码或品名搜索");
    }


    //data<<<<<<<<<<
    private List<OrderDetailData> entList;
    @Override
    public void initData() {//必须调用
        super.initData();
        // entList holds every loaded row. getListAsync appends to it, deletes remove from it and
        // searches read from it, so it has to exist before the first load.
        entList = new ArrayList<>();
    }

    //listener<<<<<<<<<<
    @Override
    public void initEvent() {//必须调用
        super.initEvent();
        // Both buttons are handled by onClick below.
        findViewById(R.id.btn_del_all).setOnClickListener(this);
        findViewById(R.id.btn_return).setOnClickListener(this);

        (new TextClearSuit()).addClearListener(etSearchBar, findViewById(R.id.ibtnSearchBarClear));

        // Row taps do nothing; edits and deletes go through the swipe menu set up in createMenu.
        lvBaseList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


            }
        });
        // Debounce window in milliseconds. A search starts only if the box text is still the same
        // 100 ms after the keystroke that posted the message.
        final long SEARCH_DELAY_TIME = 100;
        // A Handler built with only a callback uses the looper of the thread running initEvent,
        // which is the UI thread from onCreate. It receives the delayed messages posted by
        // onTextChanged, each carrying the text as it was at that moment.
        delaySearchHandler = new Handler(new Handler.Callback() {//
            @Override
            public boolean handleMessage(Message msg) {
                // This is the debounce check. The message is dropped while a search is still
                // running, or when the text has changed since it was posted.
                // Only the last input that stays unchanged for SEARCH_DELAY_TIME starts a search.
                if (isSearchEnd == false || msg == null || msg.obj == null || inputedString.equals(msg.obj) == false) {
                    return false;
                }

                // Closes the gate so that no second search starts until a keystroke cancels this
                // one and sets isSearchEnd back to true.
                isSearchEnd = false;
                searchRunnable = new Runnable() {
                    @Override
                    public void run() {
                        List<OrderDetailData> searchList = new ArrayList<>();
                        // The keyword is read from the box when the runnable runs, not taken from
                        // msg.obj.
                        String keyword = etSearchBar.getText().toString();
                        // With no keyword, entList itself is passed on rather than a filtered
                        // copy.
                        if(StringUtil.isNotEmpty(keyword , true) == false) {
                            searchList = entList;
                        }else {
                            for (int i = 0; i < entList.size(); i++) {
                                // A case-sensitive substring match on the name or on the barcode
                                // text. That text is the labelled string built in getListAsync,
                                // e.g. "条码:6901 编码:A12", so a keyword such as "编码" matches every
                                // order detail row.
                                if (entList.get(i).getName().contains(keyword) || entList.get(i).getBarcode().contains(keyword)) {
                                    searchList.add(entList.get(i));
                                }
                            }
                        }

                        // Results go through the same onLoadSucceed path as a normal load, with
                        // page 0.
                        onLoadSucceed(0 , searchList);
                    }
                };
                // runThread returns a Handler, which is kept together with the runnable so that
                // the next keystroke can remove the search if it is still queued.
                searchHanler = runThread(TAG + "initEvent.delaySearchHandler" , searchRunnable);

                return false;
            }
        });

        etSearchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Concatenating with "" gives a String, which the debounce handler compares with
                // equals against each message's text.
                inputedString = "" + s.toString();

                // Spaces are removed in place. setText fires onTextChanged again with the stripped
                // text, which has no spaces, so the nesting stops after one level and the cursor
                // is moved back to the end.
                if(inputedString.contains(" ")) {
                    inputedString = inputedString.replaceAll(" " , "");
                    etSearchBar.setText(inputedString);
                    etSearchBar.setSelection(inputedString.length());
                }

                // Removes a search that is still queued and reopens the gate. Both fields stay
                // null until the first search starts.
                if(searchHanler != null && searchRunnable != null) {
                    searchHanler.removeCallbacks(searchRunnable);
                    isSearchEnd = true;
                    Log.i(TAG, "searchHanler.removeCallbacks(searchRunnable);isSearchEnd = true;");
                }

                // Every change schedules a search. Clearing the box shows the whole list again.
                Message msg = new Message();
                msg.obj = inputedString;
                delaySearchHandler.sendMessageDelayed(msg , SEARCH_DELAY_TIME);
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Latest text in the box. The debounce handler only runs a search whose message text equals
     * this value.
     */
    private String inputedString = "";
    /**
     * True while a new search may start. It turns false when a search starts and true again at the
     * next keystroke.
     */
    private boolean isSearchEnd = true;
    private Handler searchHanler;
    private Runnable searchRunnable;
    private Handler delaySearchHandler; //检测用户是否输入完毕的。


    //abstract methods<<<<<<<<<<

    @Override
    public void setList(List<OrderDetailData> list) {
        // Passes a callback to the base class. createAdapter builds the OrderDetailAdapter, and
        // refreshAdapter hands it the list that this call received.
        setList(new AdapterCallBack<OrderDetailAdapter>() {

            @Override
            public void refreshAdapter() {
                adapter.refresh(list);
            }

            @Override
            public OrderDetailAdapter createAdapter() {
                return new OrderDetailAdapter(context);
            }
        });
    }

    @Override
    public void getListAsync(int page) {
        showProgressDialog(R.string.loading);
        // Type "9" reads this order's price change rows. The quantity, amount and price columns
        // are reused to show in price, sale price and vip price as old-to-new HTML.
        if(typeid.equals("9")){
            List<priceflowdetail> list = AppContext.getInstance().getDaoSession().getPriceflowdetailDao().queryBuilder().where(priceflowdetailDao.Properties.Orderno.eq(orderno)).list();

            if(list!=null && list.size()>0){
                for(int i = 0;i<list.size();i++){
                    OrderDetailData entity = new OrderDetailData();
                    entity.setId(list.get(i).getId());

                    // Price change rows are labelled with the item number only.
                    entity.setBarcode(String.format("编码:%s" , list.get(i).getItemno()));
                    entity.setItemno(list.get(i).getItemno());
                    entity.setName(list.get(i).getItemname());
                    // Worked example: an old value of 3.5 and a new value of 4.2 give "<font
                    // color='#b9b9b9'>3.50</font>-><font color='#FF4081'>4.2</font>". The old
                    // value goes through %.2f, while the new value is joined in its plain string
                    // form.
                    entity.setRealqty(String.format("<font color='#b9b9b9'>%.2f</font>->%s" , list.get(i).getOldinprice(),"<font color='#FF4081'>" +list.get(i).getNewinprice()) + "</font>");
                    entity.setSubamt(String.format("<font color='#b9b9b9'>%.2f</font>->%s" ,list.get(i).getOldsaleprice(),"<font color='#FF4081'>" +list.get(i).getNewsaleprice()) + "</font>");
                    entity.setRealprice(String.format("<font color='#b9b9b9'>%.2f</font>->%s" ,list.get(i).getOldvipprice(),"<font color='#FF4081'>" +list.get(i).getNewvipprice()) + "</font>");
                    // Each row carries typeid as its bill type.
                    entity.setBilltype(typeid);
                    entList.add(entity);
                }
            }
        }
        else {
            // Other types read order detail rows. Quantity, amount and valid price are formatted
            // to two decimals, so 4 becomes "4.00".
            List<orderdetail> list = AppContext.getInstance().getDaoSession().getOrderdetailDao().queryBuilder().where(orderdetailDao.Properties.Orderno.eq(orderno)).list();

            if(list!=null && list.size()>0){
                for(int i =0;i<list.size();i++){
                    OrderDetailData entity = new OrderDetailData();
                    entity.setBilltype(typeid);
                    entity.setId(list.get(i).getId());
                    // Barcode holds both the sub number and the item number with their labels, and
                    // the search filter matches against this text.
                    entity.setBarcode(String.format("条码:%s 编码:%s" ,list.get(i).getItemsubno() ,list.get(i).getItemno()) );
                    entity.setItemno(list.get(i).getItemno());
                    entity.setName(list.get(i).getItemname());
                    entity.setRealqty(String.format("%.2f" , list.get(i).getRealqty()));
                    entity.setSubamt(String.format("%.2f" , list.get(i).getSubamt()));
                    entity.setRealprice(String.format("%.2f" , list.get(i).getValidprice()));
                    entity.setProducetime(list.get(i).getProducedate());
                    entity.setValidtime(list.get(i).getValiddate());
                    entList.add(entity);
                }
            }
        }
        // Rows found are appended to entList, and the whole list is passed on. If the order has no
        // rows, the list is passed on as it stands.
        onLoadSucceed(page, entList);
    }

    @Override
    public void onDialogButtonClick(final int requestCode, boolean isPositive) {
        // Request code 0 deletes the row at pos and needs a picked row; code 10 deletes every row
        // in entList and needs none. A negative answer does nothing.
        if (isPositive == false || (requestCode != 10 && pos < 0)) {
            return;
        }
        // The database delete runs on a worker thread, and the list and adapter are touched only
        // in the runUiThread block afterwards. Only the order detail DAO is used on this path.
        runThread("BrowseBillDetailActivityback", new Runnable() {
            @Override
            public void run() {
                if (requestCode == 0) {
                    AppContext.getInstance().getDaoSession().getOrderdetailDao().deleteByKey(entList.get(pos).getId());
                } else if (requestCode == 10) {
                    // Keys are collected from entList, so every row loaded for this order is
                    // deleted in one transactional call.
                    List<Long> ids = new ArrayList<>();

                    for (int i = 0; i < entList.size(); i++) {
                        ids.add(entList.get(i).getId());
                    }

                    AppContext.getInstance().getDaoSession().getOrderdetailDao().deleteByKeyInTx(ids);
                }

                runUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (requestCode == 0) {
                            // Removes by index pos, then sets pos to -1 so that a later code 0
                            // answer is ignored until a row is picked again.
                            entList.remove(pos);
                            adapter.refresh(entList);
                            pos = -1;
                        } else if (requestCode == 10) {
                            entList.clear();
                            adapter.refresh(entList);
                            pos = -1;
                        }
                        dismissProgressDialog();
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Clear-all asks for confirmation first, back closes the activity, and any other id
        // returns without action.
        switch (v.getId()){
            case R.id.btn_del_all:
                new QMUIDialog.MessageDialogBuilder(getActivity())
                        .setMessage("确认清空单据所有数据吗?")
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();

                            }
                        })
                        .addAction(0, "清空",  QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // Code 10 makes delItem delete every loaded row of this bill.
                                BrowseBillDetailActivity.this.delItem(10);
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
            case R.id.btn_return:
                finish();
            default:
                return;
        }
    }

    /**
     * Builds the two-item swipe menu for every row and wires its clicks. The order of addMenuItem
     * sets the index seen in onMenuItemClick: 0 for edit, 1 for delete.
     */
    private void createMenu(){
        SwipeMenuCreator creator = new SwipeMenuCreator()
        {

            @Override
            public void create(SwipeMenu menu)
            {
                // create "open" item
                SwipeMenuItem openItem = new SwipeMenuItem(getApplicationContext());
                // set item background
                openItem.setBackground(new ColorDrawable(Color.rgb(0, 158,
                        211)));
                // set item width
                openItem.setWidth(dp2px(90));
                // set item title
                openItem.setTitle("修改");
                // set item title fontsize
                openItem.setTitleSize(18);
                // set item title font color
                openItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(openItem);

                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getApplicationContext());
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.rgb(249, 63,
                        37)));
                // set item width
                deleteItem.setWidth(dp2px(90));

                deleteItem.setTitle("删除");
                // set item title fontsize
                deleteItem.setTitleSize(18);
                // set item title font color
                deleteItem.setTitleColor(Color.WHITE);


                menu.addMenuItem(deleteItem);
            }
        };
        mListView.setMenuCreator(creator);

        // step 2. listener item click event
        mListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener()
        {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index)
            {
                // The item is read from the adapter, so it is the row as shown. After a search
                // this may be a filtered result rather than the entList element at the same
                // position.
                OrderDetailData item = (OrderDetailData) adapter.getItem(position);


                switch (index)
                {
                    case 0:
                        // Price change rows have no quantity edit; returning true here skips it.
                        if(typeid.equals("9")){
                            return true;
                        }
                        // pos is saved here because the edit and delete paths read it later, after
                        // the dialog answers.
                        pos = position;
                        //跳转到修改数量
                        modify(item);
                        break;
                    case 1:
                        pos = position;
                        //删除单条记录
                        delete(item);
                        break;
                }
                return false;
            }
        });

        // set SwipeListener
        mListView.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener()
        {

            @Override
            public void onSwipeStart(int position)
            {
                // swipe start
            }

            @Override
            public void onSwipeEnd(int position)
            {
                // swipe end
            }
        });


        // set MenuStateChangeListener
        mListView.setOnMenuStateChangeListener(new SwipeMenuListView.OnMenuStateChangeListener()
        {
            @Override
            public void onMenuOpen(int position)
            {
            }

            @Override
            public void onMenuClose(int position)
            {
            }
        });

        // test item long click
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener()
        {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view,
                                           int position, long id)
            {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });


    }

    /**
     * Asks the user to confirm deleting one row, showing its name. Confirming calls delItem(0),
     * which finds the row again through pos, set earlier by the menu click.
     */
    private void delete(final OrderDetailData item){
        String title = String.format("确认删除[%s]",item.getName());
        new QMUIDialog.MessageDialogBuilder(context)
                .setMessage(title)
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, "删除",  QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        delItem(0);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Deletes on a worker thread, then updates the list on the UI thread. Code 0 deletes the row
     * at adapter position pos, and code 10 deletes every row in entList. The DAO is chosen by
     * typeid.
     */
    private void delItem(final int requestcode){
        runThread(TAG + "back", new Runnable() {
            @Override
            public void run() {
                if (requestcode == 0) {
                    if(typeid.equals("9")) {
                        // The key is read from the adapter item at pos. The UI step then removes
                        // that same item from entList.
                        AppContext.getInstance().getDaoSession().getPriceflowdetailDao().deleteByKey(adapter.getItem(pos).getId());
                    }
                    else {
                        AppContext.getInstance().getDaoSession().getOrderdetailDao().deleteByKey(adapter.getItem(pos).getId());
                    }

                } else if (requestcode == 10) {
                    List<Long> ids = new ArrayList<>();

                    // Keys come from entList rather than the adapter, so rows hidden by a search
                    // filter are deleted as well.
                    for (int i = 0; i < entList.size(); i++) {
                        ids.add(entList.get(i).getId());
                    }
                    if(typeid.equals("9")) {
                        AppContext.getInstance().getDaoSession().getPriceflowdetailDao().deleteByKeyInTx(ids);
                    }
                    else {
                        AppContext.getInstance().getDaoSession().getOrderdetailDao().deleteByKeyInTx(ids);
                    }
                }

                runUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (requestcode == 0) {
                            // Removes by object rather than by index, because pos is an adapter
                            // position and the shown list may be a filtered one. The row is looked
                            // up before pos is reset.
                            entList.remove(adapter.getItem(pos));
                            adapter.refresh(entList);
                            pos = -1;
                        } else if (requestcode == 10) {
                            entList.clear();
                            adapter.refresh(entList);
                            pos = -1;
                        }
                        dismissProgressDialog();
                    }
                });
            }
        });
    }
    /**
     * Request code for the quantity editor opened by modify_old and handled in onActivityResult.
     */
    private static final int REQUEST_TO_UPDATE_QTY = 1;
    /**
     * Adapter position of the row picked in the swipe menu, or -1 when no row is picked. The
     * delete, dialog and result paths read it after a dialog or activity returns.
     */
    private int pos=-1;
    /**
     * Opens the library text editor with the current quantity as its starting text. The answer
     * comes back to onActivityResult under REQUEST_TO_UPDATE_QTY.
     */
    private void modify_old(OrderDetailData entity){

        startActivityForResult(
                EditTextInfoActivity.createIntent(context, 213,
                        "数量修改", String.valueOf(entity.getRealqty()))
                , REQUEST_TO_UPDATE_QTY);
    }

    /**
     * Edits the quantity in a dialog, writes it straight to the order detail table, then updates
     * the shown row object in place.
     */
    private void modify(final OrderDetailData entity){
        final QMUIDialog.EditTextDialogBuilder builder =  new QMUIDialog.EditTextDialogBuilder(getActivity());
        builder.setTitle("")
                .setPlaceholder("在此输入实际数量")
                .setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL)
                .setDefaultText(String.valueOf(entity.getRealqty()))
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        CharSequence text = builder.getEditText().getText();
                        String value = text.toString();
                        // Blank input keeps the dialog open and shows a warning. Any other input
                        // closes the dialog after the checks, whether the value was valid or not.
                        if(StringUtil.isNotEmpty(value,true))
                        {
                            if(StringUtil.isNumeric(value))
                            {
                                Double realqty = Double.parseDouble(value);
                                // Zero is rejected with a warning, and nothing is saved.
                                if(realqty == 0) {
                                    ToastUtil.showWarning(context, "数量必须大于0.");
                                }
                                else
                                {
                                    // Finds the detail row by item number within this order and
                                    // updates the first match only.
                                    List<orderdetail> list = AppContext.getInstance().getDaoSession().getOrderdetailDao().queryBuilder().where(orderdetailDao.Properties.Itemno.eq(entity.getItemno())).where(orderdetailDao.Properties.Orderno.eq(orderno)).list();
                                    if(list!=null && list.size()>0){
                                        orderdetail detailEntity = list.get(0);
                                        List<items> listItems = AppContext.getInstance().getDaoSession().getItemsDao().queryBuilder().where(itemsDao.Properties.Item_no.eq(detailEntity.getItemno())).list();
                                        // The item record is looked up by item number alone. If it
                                        // is missing, the costs keep their old values.
                                        items iEntity = listItems.isEmpty() ? null : listItems.get(0);

                                        detailEntity.setRealqty(realqty);
                                        // Worked example: a valid price of 2.5 and a quantity of 4
                                        // give a subtotal of 10.0. Net cost and total sale cost
                                        // use the item's net price and sale price multiplied by
                                        // the same quantity.
                                        detailEntity.setSubamt(detailEntity.getValidprice() * realqty);
                                        if (iEntity != null) {
                                            detailEntity.setNetjpricecost(iEntity.getNetjprice() * realqty);
                                            detailEntity.setTotalsalecost(iEntity.getSale_price() * realqty);
                                        }
                                        AppContext.getInstance().getDaoSession().getOrderdetailDao().update(detailEntity);
                                        // The shown values become plain Double strings such as
                                        // "4.0" and "10.0", not the two-decimal form used when
                                        // loading.
                                        entity.setRealqty(String.valueOf(detailEntity.getRealqty()));
                                        entity.setSubamt(String.valueOf(detailEntity.getSubamt()));
                                        // entity is the adapter's own row object, so notifying the
                                        // adapter is enough to redraw it.
                                        adapter.notifyDataSetChanged();
                                        ToastUtil.showSuccess(context, "数量修改成功.");
                                    }

                                }
                            }
                            else {
                                ToastUtil.showWarning(context, "数量必须是数字.");
                            }
                            dialog.dismiss();
                        }
                        else {
                            ToastUtil.showWarning(context, "请输入修改数量");
                        }
                    }
                })
                .show();

    }
    /**
     * Converts dp to whole pixels using the display density and drops the fraction, e.g. 90 dp at
     * density 1.5 gives 135.
     */
    private int dp2px(int dp)
    {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the answer from the editor opened by modify_old. A null result intent does
        // nothing, and the row is taken from entList at pos.
        switch (requestCode) {
            case REQUEST_TO_UPDATE_QTY:
                if (data != null) {
                    String value = data.getStringExtra("RESULT_VALUE");
                    // A value that is not numeric only shows a warning.
                    if(StringUtil.isNumeric(value) == true) {
                        Double realqty = Double.parseDouble(value);
                        if(realqty == 0) {
                            ToastUtil.showWarning(context, "数量必须大于0.");
                        }else {
                            OrderDetailData entity = entList.get(pos);
                            List<orderdetail> list = AppContext.getInstance().getDaoSession().getOrderdetailDao().queryBuilder().where(orderdetailDao.Properties.Itemno.eq(entity.getItemno())).where(orderdetailDao.Properties.Orderno.eq(orderno)).list();
                            if(list!=null && list.size()>0){
                                orderdetail detailEntity = list.get(0);
                                detailEntity.setRealqty(realqty);
                                try {
                                    // Here the item is matched on both the item number and the sub
                                    // number, and every cost is scaled by the item's unit factor.
                                    List<items> listItems = AppContext.getInstance().getDaoSession().getItemsDao().queryBuilder().where(itemsDao.Properties.Item_no.eq(detailEntity.getItemno())).where(itemsDao.Properties.Item_subno.eq(detailEntity.getItemsubno())).list();
                                    items iEntity = listItems.get(0);

                                    // Worked example: net price 1.2, quantity 5 and unit factor 12
                                    // give a net cost of 72. With sale price 2 and valid price
                                    // 1.5, the margin cost is (2 - 1.5) × 5 × 12 = 30.
                                    detailEntity.setNetjpricecost(iEntity.getNetjprice() * realqty*iEntity.getUnitfactor());
                                    detailEntity.setJxpricecost((iEntity.getSale_price() - detailEntity.getValidprice() )* realqty * iEntity.getUnitfactor());
                                    detailEntity.setTotalsalecost(iEntity.getSale_price() * realqty*iEntity.getUnitfactor());
                                }catch (Exception e){}

                                // The subtotal is not scaled by the unit factor: a valid price of
                                // 1.5 and a quantity of 5 give 7.5.
                                detailEntity.setSubamt(detailEntity.getValidprice() * realqty);
                                AppContext.getInstance().getDaoSession().getOrderdetailDao().update(detailEntity);

                                entity.setRealqty(String.valueOf(detailEntity.getRealqty()));
                                entity.setSubamt(String.valueOf(detailEntity.getSubamt()));
                                // The same object is written back at pos before the adapter is
                                // told to redraw.
                                entList.set(pos,entity);
                                adapter.notifyDataSetChanged();
                                ToastUtil.showSuccess(context, "数量修改成功.");
                            }
                        }

                    }
                    else {
                        ToastUtil.showWarning(context, "数量必须是数字.");
                    }
                }
                break;
            default:
                break;
        }
    }
}
