/*
 * Downloads base data on a background thread for a comma-separated list of download types passed
 * in the intent, and shows progress as a scrolling log. onCreate parses the types and starts a
 * TimeRefresher listener that drives the elapsed-time label, then calls downLoad, which shows a
 * progress dialog and runs this activity's run on a new thread. run asks SyncBaseDataService for
 * each type's row count, fetches rows in pages of EACH_DOWNLOAD_NUM and writes each page to the
 * greenDAO tables, posting progress codes through sendMsg. The handler turns those codes into text
 * on the UI thread, and addLog prepends that text to the shared list rendered by LogAdapter.
 * Leaving through the back key or the return button asks for confirmation, copies the .db files to
 * external storage and finishes.
 */
package com.zalmeno.ronghui.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.zalmeno.ronghui.R;
import com.zalmeno.ronghui.adapter.LogAdapter;
import com.zalmeno.ronghui.application.AppContext;
import com.zalmeno.ronghui.jdbc.SyncBaseDataService;
import com.zalmeno.ronghui.localdb.gen.bigpackDao;
import com.zalmeno.ronghui.localdb.gen.caigoudingdanDao;
import com.zalmeno.ronghui.localdb.gen.caigoudingdanmxDao;
import com.zalmeno.ronghui.localdb.gen.caigoujinjiaDao;
import com.zalmeno.ronghui.localdb.gen.departDao;
import com.zalmeno.ronghui.localdb.gen.itemclsDao;
import com.zalmeno.ronghui.localdb.gen.itemsDao;
import com.zalmeno.ronghui.localdb.gen.itemsupDao;
import com.zalmeno.ronghui.localdb.gen.itemunitDao;
import com.zalmeno.ronghui.localdb.gen.multiplepackDao;
import com.zalmeno.ronghui.localdb.gen.newcolorinfoDao;
import com.zalmeno.ronghui.localdb.gen.newitembarcodeDao;
import com.zalmeno.ronghui.localdb.gen.newsizeinfoDao;
import com.zalmeno.ronghui.localdb.gen.offLineStockDao;
import com.zalmeno.ronghui.localdb.gen.policyDao;
import com.zalmeno.ronghui.localdb.gen.promotionsDao;
import com.zalmeno.ronghui.localdb.gen.shelvesDao;
import com.zalmeno.ronghui.localdb.gen.shelvesitemsDao;
import com.zalmeno.ronghui.localdb.gen.supplierinfoDao;
import com.zalmeno.ronghui.localdb.gen.synclogsDao;
import com.zalmeno.ronghui.localdb.gen.sysoperatorDao;
import com.zalmeno.ronghui.localdb.gen.tendDao;
import com.zalmeno.ronghui.localdb.model.bigpack;
import com.zalmeno.ronghui.localdb.model.caigoudingdan;
import com.zalmeno.ronghui.localdb.model.caigoudingdanmx;
import com.zalmeno.ronghui.localdb.model.caigoujinjia;
import com.zalmeno.ronghui.localdb.model.depart;
import com.zalmeno.ronghui.localdb.model.itemcls;
import com.zalmeno.ronghui.localdb.model.items;
import com.zalmeno.ronghui.localdb.model.itemsup;
import com.zalmeno.ronghui.localdb.model.itemunit;
import com.zalmeno.ronghui.localdb.model.multiplepack;
import com.zalmeno.ronghui.localdb.model.newcolorinfo;
import com.zalmeno.ronghui.localdb.model.newitembarcode;
import com.zalmeno.ronghui.localdb.model.newsizeinfo;
import com.zalmeno.ronghui.localdb.model.offLineStock;
import com.zalmeno.ronghui.localdb.model.policy;
import com.zalmeno.ronghui.localdb.model.promotions;
import com.zalmeno.ronghui.localdb.model.shelves;
import com.zalmeno.ronghui.localdb.model.shelvesitems;
import com.zalmeno.ronghui.localdb.model.supplierinfo;
import com.zalmeno.ronghui.localdb.model.synclogs;
import com.zalmeno.ronghui.localdb.model.sysoperator;
import com.zalmeno.ronghui.localdb.model.tend;
import com.zalmeno.ronghui.model.Enums;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.async.AsyncSession;

import zuo.biao.library.base.BaseListActivity;
import zuo.biao.library.interfaces.AdapterCallBack;
import zuo.biao.library.manager.TimeRefresher;
import zuo.biao.library.model.Entry;
import zuo.biao.library.ui.AlertDialog;
import zuo.biao.library.util.Log;
import zuo.biao.library.util.SettingUtil;
import zuo.biao.library.util.TimeUtil;

/**
 * The activity is its own Runnable, so the download thread's body is run below and reads the
 * fields set by onCreate; updateTypes must be filled before downLoad starts that thread.
 */
public class LongTimeProcessActivity extends BaseListActivity<Entry<String, String>, ListView, LogAdapter> implements TimeRefresher.OnTimeRefreshListener, AlertDialog.OnDialogButtonClickListener, View.OnClickListener, Runnable {
    @Bind(R.id.tvtime)
    TextView tvtime;
    /**
     * Download types in the order they appear in the INTENT_ID extra; run processes them strictly
     * in this order, one after another.
     */
    private Enums.EDownType[] updateTypes;

    private Integer totalQty = 0;
    private Integer finisheQty = 0;
    /**
     * Log entries shown in the list, newest first; only addLog changes it, and addLog is reached
     * only through the handler, so it is touched on the UI thread.
     */
    List<Entry<String, String>> list =new ArrayList<>();
    /**
     * Tick counter for onTimerRefresh; it only grows and is never reset.
     */
    private int count = 0;

    /**
     * Message codes passed as Message.what by sendMsg and matched by the handler's switch; each
     * value must stay distinct or two progress phases would print the same log text.
     */
    private final int STARTFLAG = 1;
    private final int DOWNING = 2;
    private final int DOWNED = 3;
    private final int ENDFLAG = 4;
    private final int ALLFINISHED = 5;


    /**
     * Page size for every paged fetch; the page count is the row count divided by this and rounded
     * up, so 4500 rows give 4500 / 2000 = 2 full pages plus one for the remaining 500, three
     * requests in all.
     */
    private final int EACH_DOWNLOAD_NUM = 2000;
    /**
     * Batch number, read only when the type list mentions BatchNoGoods; otherwise it stays empty.
     * It filters the count query and the line download, and it selects the order header to flag.
     */
    private String bn = "";
    /**
     * Starts as the StartDate extra; run replaces it when it processes the Items type.
     */
    private String starttime = "";

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Background thread created by downLoad with this activity as its body.
     */
    Thread downLoadThread;
    /**
     * Requires an INTENT_ID extra: a null value throws at the contains check, and every
     * comma-separated name must equal an EDownType constant exactly, since valueOf throws on
     * anything else, including a name with a stray space.
     */
    protected void onCreate(Bundle savedInstanceState) {
        // handle arguments
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_long_time_process);
        ButterKnife.bind(this);
        intent = getIntent();
        String ids = intent.getStringExtra("INTENT_ID");
        this.starttime = intent.getStringExtra("StartDate");
        // A plain substring test on the raw extra, so BATCHNO is read whenever that name appears
        // anywhere in the list.
        if (ids.contains("BatchNoGoods")) {
            this.bn = intent.getStringExtra("BATCHNO");
        }
        // For example, "Operator,ItemClass" yields two entries, and Operator is processed first.
        String[] idarray = ids.split(",");
        updateTypes = new Enums.EDownType[idarray.length];
        for (int i = 0; i < idarray.length; i++) {
            updateTypes[i] = Enums.EDownType.valueOf(idarray[i]);
        }

        // initialize views and data
        initView();
        // initData must run before downLoad so the timer listener is registered while the download
        // runs; views are bound first because the timer callback writes to tvtime.
        initData();
        initEvent();
        downLoad();
    }
    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initData() {
        // Starts a refresher under the key "LongTime..." and subscribes this activity to it; the
        // same key is used for every later removal, in run and in onDestroy.
        TimeRefresher.getInstance().startTimeRefreshListener("LongTime...");
        TimeRefresher.getInstance().addTimeRefreshListener("LongTime...", 1, this);
    }

    /**
     * Returns true only when the whole pass finishes without an exception. Any exception yields
     * false and stops the copy part way, including the one thrown when fromPath cannot be listed,
     * because File.list then returns null. The target folder is created before anything is read.
     */
    public boolean copyFolder(String fromPath, String toPath) {
        boolean rs =false;
        try {
            (new File(toPath)).mkdirs(); // 如果文件夹不存在 则建立新文件夹
            File a=new File(fromPath);
            String[] file=a.list();
            File temp=null;
            for (int i = 0; i < file.length; i++) {
                // Joins the path with or without a separator depending on whether fromPath already
                // ends with one, so both a bare folder path and one with a trailing separator
                // work.
                if(fromPath.endsWith(File.separator)){
                    temp=new File(fromPath+file[i]);
                }
                else{
                    temp=new File(fromPath+File.separator+file[i]);
                }
                // 只复制以 .db 结尾的条目
                if (temp.getName().endsWith(".db")) {
                    // The name test above wraps both the file check and the directory check, so a
                    // subfolder is descended into only when its own name ends in .db.
                    if(temp.isFile()){
                        FileInputStream input = new FileInputStream(temp);
                        // The target keeps the source file name and overwrites any file of that
                        // name already in toPath.
                        FileOutputStream output = new FileOutputStream(toPath + "/" +
                                (temp.getName()).toString());
                        // Copies in 5120-byte chunks; read returns -1 at end of file, and each
                        // round writes only the len bytes actually read.
                        byte[] b = new byte[1024 * 5];
                        int len;
                        while ( (len = input.read(b)) != -1) {
                            output.write(b, 0, len);
                        }
                        output.flush();
                        output.close();
                        input.close();
                    }
                    if(temp.isDirectory()){//如果是子文件夹
                        // Recurses with the same name under both roots, so the folder structure is
                        // mirrored.
                        copyFolder(fromPath+"/"+file[i],toPath+"/"+file[i]);
                    }
                }
            }
            rs=true;
        } catch (Exception e) {
            rs=false;
        }
        return rs;
    }

    /**
     * Hands the base list an empty page immediately; entries appear only through addLog, never
     * through paging.
     */
    @Override
    public void getListAsync(final int page) {
        onLoadSucceed(page, new ArrayList<Entry<String, String>>());
    }

    /**
     * Gives the base list a callback: createAdapter builds a LogAdapter on this context, and
     * refreshAdapter pushes the given list into it. The parameter shadows the field, but addLog
     * passes the field itself.
     */
    @Override
    public void setList(List<Entry<String, String>> list) {
        setList(new AdapterCallBack<LogAdapter>() {
            @Override
            public void refreshAdapter() {
                adapter.refresh(list);
            }

            @Override
            public LogAdapter createAdapter() {
                return new LogAdapter(context);
            }
        });
    }

    /**
     * Shows the progress dialog before starting the thread; it is dismissed either by the
     * ALLFINISHED message or by run's exception handler.
     */
    private void downLoad() {
        // 正在同步档案
        showProgressDialog("正在同步档案...");
        downLoadThread=new Thread(LongTimeProcessActivity.this);
        downLoadThread.start();
    }

    /**
     * Processes each type in updateTypes in turn: it builds an optional filter, counts rows on the
     * server, then fetches and stores them page by page, reporting progress through sendMsg. All
     * types share one try block, so an exception in any type abandons the remaining ones, skips
     * the ALLFINISHED message and goes to the catch block instead.
     */
    @Override
    public void run() {
        try {
            SyncBaseDataService service = new SyncBaseDataService();
            // One AsyncSession serves every type. Its runInTx queues each transaction on
            // greenDAO's async executor and returns at once, so the loop fetches the next page
            // while earlier pages may still be writing, and the counts reported are rows fetched,
            // not rows committed.
            AsyncSession session = AppContext.getInstance().getDaoSession().startAsyncSession();
            for (final Enums.EDownType type : updateTypes) {
                // With an empty condition the count query gets no extra clause.
                String condition = "";
                // Items switches to an incremental count once any ITEMS row exists in synclogs:
                // only rows modified or built after midnight today are counted, and starttime
                // records that cut-off. With no such log row the count is unfiltered and starttime
                // is cleared.
                if (type.equals(Enums.EDownType.Items)) {
                    List<synclogs> list = AppContext.getInstance().getDaoSession().getSynclogsDao().queryBuilder().where(synclogsDao.Properties.Table.eq("ITEMS")).list();
                    if (list != null && list.size() > 0) {
                        String curdate = TimeUtil.getDateTimeByPattern("yyyy-MM-dd");
                        String stratDate = curdate + " 00:00:00";
                        // Both comparisons use the same timestamp: today's date followed by
                        // 00:00:00.
                        condition = String.format(" WHERE a.modify_date> '%s' or a.build_date>'%s'", stratDate, stratDate);
                        this.starttime = stratDate;
                    } else
                        this.starttime = "";
                }
                if (type.equals(Enums.EDownType.BatchNoGoods)) {
                    // Filters the batch lines by pdno, doubling any single quote so the value
                    // stays one SQL string literal; a bn of O'B becomes 'O''B'.
                    condition = String.format(" WHERE pdno='%s'", bn == null ? null : bn.replace("'", "''"));
                }
                // Announces the type by its display name from GetDownTypeDic.
                sendMsg(STARTFLAG,Enums.GetDownTypeDic().get(type));
                // Here len holds the server's total; each case below resets it to 0 and reuses it
                // as the running count of fetched rows, which ENDFLAG reports.
                int len = service.GetCount(type, condition);
                sendMsg(DOWNED,String.valueOf(len));
                // No rows: log a zero total and move to the next type without touching its table.
                if(len==0){
                    sendMsg(ENDFLAG,String.valueOf(len));
                    continue;
                }
                // Ceiling division without floating point: 2000 rows give exactly 1 page, and 2001
                // rows give 2.
                int pageCount = len / EACH_DOWNLOAD_NUM;
                if (len % EACH_DOWNLOAD_NUM > 0) pageCount++;
                switch (type) {
                    // Unlike the other types, which overwrite matching rows with
                    // insertOrReplaceInTx, an operator whose oper_no already exists locally keeps
                    // its local values.
                    case Operator:
                        final sysoperatorDao sadao = AppContext.getInstance().getDaoSession().getSysoperatorDao();
                        len = 0;
                        for (int pi = 0; pi < pageCount; pi++) {
                            final List<sysoperator> ops = service.GetOperator(pi, EACH_DOWNLOAD_NUM);
                            // An empty or null page is skipped, but the loop still requests the
                            // remaining pages.
                            if (ops == null || ops.size() == 0) continue;
                            len += ops.size();
                            sendMsg(DOWNING,String.valueOf(len));
                            session.runInTx(new Runnable() {
                                @Override
                                public void run() {
                                    // 只插入本地尚不存在的操作员
                                    for (int i = 0; i < ops.size(); i++) {
                                        // Runs one count query per row inside the transaction, so
                                        // a page of 2000 operators costs up to 2000 queries.
                                        if (sadao.queryBuilder().where(sysoperatorDao.Properties.Oper_no.eq(ops.get(i).getOper_no())).count() < 1)
                                            sadao.insertOrReplace(ops.get(i));
                                    }
                                }
                            });
                        }
                        break;
                    case ItemClass:
                        final itemclsDao icdao = AppContext.getInstance().getDaoSession().getItemclsDao();
                        len = 0;
                        for (int pi = 0; pi < pageCount; pi++) {
                            final List<itemcls> classess = service.GetItemClass(pi, EACH_DOWNLOAD_NUM);
                            if (classess == null || classess.size() == 0) continue;
                            len += classess.size();
                            sendMsg(DOWNING,String.valueOf(len));
                            session.runInTx(new Runnable() {
                                @Override
                                public void run() {
                                    // Writes the page in one batch, then detachAll drops this
                                    // DAO's cached entities from the identity scope so they do not
                                    // pile up across pages.
                                    icdao.insertOrReplaceInTx(classess);
                                    icdao.detachAll();
                                }
                            });
                        }
                        break;
                    case Items:
                        final itemsDao idao = AppContext.getInstance().getDaoSession().getItemsDao();
                        len = 0;
                        for (int pi = 0; pi < pageCount; pi++) {
                            final List<items> allGoods = service.GetAllItems(pi, EACH_DOWNLOAD_NUM, "", 0);
                            if (allGoods == null || allGoods.size() == 0) continue;
                            len += allGoods.size();
                            sendMsg(DOWNING,String.valueOf(len));
                            session.runInTx(new Runnable() {
                                @Override
                                public void run() {
                                    idao.insertOrReplaceInTx(allGoods);
                                    idao.detachAll();
                                }
                            });
                        }
                        break;
                    case WareHouse:
                        final departDao bidao = AppContext.getInstance().getDaoSession().getDepartDao();
                        len = 0;
                        for (int pi = 0; pi < pageCount; pi++) {
                            final List<depart> branchs = service.GetBranchInfo(pi, EACH_DOWNLOAD_NUM);
                            if (branchs == null || branchs.size() == 0) continue;
                            len += branchs.size();
                            sendMsg(DOWNING,String.valueOf(len));
                            session.runInTx(new Runnable() {
                                @Override
                                public void run() {
                                    bidao.insertOrReplaceInTx(branchs);
                                    bidao.detachAll();
                                }
                            });
                        }
                        break;
                    case MultiplePack: // 多件装（组合商品）
                        final multiplepackDao mpdao = AppContext.getInstance().getDaoSession().getMultiplepackDao();
                        len = 0;
                        for (int pi = 0; pi < pageCount; pi++) {
                            final List<multiplepack> packs = service.GetMultiplePack(pi, EACH_DOWNLOAD_NUM);
                            if (packs == null || packs.size() == 0) continue;
                            len += packs.size();
                            sendMsg(DOWNING,String.valueOf(len));
                            session.runInTx(new Runnable() {
                                @Override
                                public void run() {
                                    mpdao.insertOrReplaceInTx(packs);
                                    mpdao.detachAll();
                                }
                            });
                        }
                        break;
                    case ItemBarcode: // 商品条码
                        final newitembarcodeDao bdao = AppContext.getInstance().getDaoSession().getNewitembarcodeDao();
                        len = 0;
                        for (int pi = 0; pi < pageCount; pi++) {
                            final List<newitembarcode> itembarcodes = service.GetItemBarcodes(pi, EACH_DOWNLOAD_NUM);
                            if (itembarcodes == null || itembarcodes.size() == 0) continue;
                            len += itembarcodes.size();
                            sendMsg(DOWNING,String.valueOf(len));
                            session.runInTx(new Runnable() {
                                @Override
                                public void run() {
                                    bdao.insertOrReplaceInTx(itembarcodes);
                                    bdao.detachAll();
                                }
                            });
                        }
                        break;
                    case SizeInfo:
                        final newsizeinfoDao sizedao = AppContext.getInstance().getDaoSession().getNewsizeinfoDao();
                        len = 0;
                        for (int pi = 0; pi < pageCount; pi++) {
                            // GetOrgs takes no page arguments, so it is called once per computed
                            // page, and each call's rows are written and added to len again; 2500
                            // counted rows mean two calls.
                            final List<newsizeinfo> orgs = service.GetOrgs();
                            if (orgs == null || orgs.size() == 0) continue;
                            len += orgs.size();
                            sendMsg(DOWNING,String.valueOf(len));
                            session.runInTx(new Runnable() {
                                @Override
                                public void run() {
                                    sizedao.insertOrReplaceInTx(orgs);
                                    sizedao.detachAll();
                                }
                            });
                        }
                        break;
                    case ColorInfo:
                        final newcolorinfoDao colordao = AppContext.getInstance().getDaoSession().getNewcolorinfoDao();
                        len = 0;
                        for (int pi = 0; pi < pageCount; pi++) {
                            final List<newcolorinfo> customers = service.GetColors(pi, EACH_DOWNLOAD_NUM);
                            if (customers == null || customers.size() == 0) continue;
                            len += customers.size();
                            sendMsg(DOWNING,String.valueOf(len));
                            session.runInTx(new Runnable() {
                                @Override
                                public void run() {
                                    colordao.insertOrReplaceInTx(customers);
                                    colordao.detachAll();
                                }
                            });
                        }
                        break;
                    case BigPack: // 包装信息
                        final bigpackDao bigpackDao = AppContext.getInstance().getDaoSession().getBigpackDao();
                        len = 0;
                        for (int pi = 0; pi < pageCount; pi++) {
                            final List<bigpack> bigpacks = service.GetBigPacks(pi, EACH_DOWNLOAD_NUM);
                            if (bigpacks == null || bigpacks.size() == 0) continue;
                            len += bigpacks.size();
                            sendMsg(DOWNING,String.valueOf(len));
                            session.runInTx(new Runnable() {
                                @Override
                                public void run() {
                                    bigpackDao.insertOrReplaceInTx(bigpacks);
                                    bigpackDao.detachAll();
                                }
                            });
                        }
                        break;
                    case CaiGouBaoJia: //采购报价
                        final caigoujinjiaDao cgjjdao = AppContext.getInstance().getDaoSession().getCaigoujinjiaDao();
                        len = 0;
                        for (int pi = 0; pi < pageCount; pi++) {
                            final List<caigoujinjia> quotes = service.GetCaiGouBaoJia(pi, EACH_DOWNLOAD_NUM);
                            if (quotes == null || quotes.size() == 0) continue;
                            len += quotes.size();
                            sendMsg(DOWNING,String.valueOf(len));
                            session.runInTx(new Runnable() {
                                @Override
                                public void run() {
                                    cgjjdao.insertOrReplaceInTx(quotes);
                                    cgjjdao.detachAll();
                                }
                            });
                        }
                        break;
                    case Policy:
                        final policyDao policyDao = AppContext.getInstance().getDaoSession().getPolicyDao();
                        len = 0;
                        for (int pi = 0; pi < pageCount; pi++) {
                            final List<policy> policies = service.getpolicy(pi, EACH_DOWNLOAD_NUM);
                            if (policies == null || policies.size() == 0) continue;
                            len += policies.size();
                            sendMsg(DOWNING,String.valueOf(len));
                            session.runInTx(new Runnable() {
                                @Override
                                public void run() {
                                    policyDao.insertOrReplaceInTx(policies);
                                    policyDao.detachAll();
                                }
                            });
                        }
                        break;
                    case Promotions:
                        final promotionsDao promotionsDao = AppContext.getInstance().getDaoSession().getPromotionsDao();
                        len = 0;
                        // Promotions are fetched once for SettingUtil.SHOP_ID, page 0 only, up to
                        // EACH_DOWNLOAD_NUM rows, whatever pageCount is.
                        final List<promotions> promotions = service.getPromotions(SettingUtil.SHOP_ID, 0, EACH_DOWNLOAD_NUM);
                        // This continue belongs to the outer for loop, so an empty result skips
                        // the ENDFLAG message and moves straight to the next type.
                        if (promotions == null || promotions.size() == 0) continue;
                        len += promotions.size();
                        sendMsg(DOWNING,String.valueOf(len));
                        // Uses the DAO's own session rather than the shared AsyncSession, so this
                        // transaction runs on the download thread and completes before ENDFLAG is
                        // sent.
                        promotionsDao.getSession().runInTx(new Runnable() {
                            @Override
                            public void run() {
                                for (int i = 0; i < promotions.size(); i++) {
                                    promotionsDao.insertOrReplace(promotions.get(i));
                                }
                            }
                        });
                        break;
                    case PayType: // 付款类型
                        final tendDao tdao = AppContext.getInstance().getDaoSession().getTendDao();
                        len = 0;
                        for (int pi = 0; pi < pageCount; pi++) {
                            final List<tend> payTypes = service.GetTend(pi, EACH_DOWNLOAD_NUM);
                            if (payTypes == null || payTypes.size() == 0) continue;
                            len += payTypes.size();
                            sendMsg(DOWNING,String.valueOf(len));
                            session.runInTx(new Runnable() {
                                @Override
                                public void run() {
                                    tdao.insertOrReplaceInTx(payTypes);
                                    tdao.detachAll();
                                }
                            });
                        }
                        break;
                    case Shelves:
                        final shelvesDao shelvesDao = AppContext.getInstance().getDaoSession().getShelvesDao();
                        len = 0;
                        for (int pi = 0; pi < pageCount; pi++) {
                            final List<shelves> shelves = service.Getshelves(pi, EACH_DOWNLOAD_NUM);
                            if (shelves == null || shelves.size() == 0) continue;
                            len += shelves.size();
                            sendMsg(DOWNING,String.valueOf(len));
                            session.runInTx(new Runnable() {
                                @Override
                                public void run() {
                                    shelvesDao.insertOrReplaceInTx(shelves);
                                    shelvesDao.detachAll();
                                }
                            });
                        }
                        break;
                    case ShelvesItems:
                        final shelvesitemsDao shelvesitemsDao = AppContext.getInstance().getDaoSession().getShelvesitemsDao();
                        len = 0;
                        for (int pi = 0; pi < pageCount; pi++) {
                            final List<shelvesitems> shelvesitems = service.GetshelvesItems(pi, EACH_DOWNLOAD_NUM);
                            if (shelvesitems == null || shelvesitems.size() == 0) continue;
                            len += shelvesitems.size();
                            sendMsg(DOWNING,String.valueOf(len));
                            session.runInTx(new Runnable() {
                                @Override
                                public void run() {
                                    shelvesitemsDao.insertOrReplaceInTx(shelvesitems);
                                    shelvesitemsDao.detachAll();
                                }
                            });
                        }
                        break;
                    case OfflineStock:
                        final offLineStockDao oldao = AppContext.getInstance().getDaoSession().getOffLineStockDao();
                        len = 0;
                        for (int pi = 0; pi < pageCount; pi++) {
                            // Stock is fetched for the warehouse in SettingUtil.WAREHOUSE_ID.
                            final List<offLineStock> stocks = service.GetOffLineStock(SettingUtil.WAREHOUSE_ID, pi, EACH_DOWNLOAD_NUM);
                            if (stocks == null || stocks.size() == 0) continue;
                            len += stocks.size();
                            sendMsg(DOWNING,String.valueOf(len));
                            session.runInTx(new Runnable() {
                                @Override
                                public void run() {
                                    oldao.insertOrReplaceInTx(stocks);
                                    oldao.detachAll();
                                }
                            });
                        }
                        break;
                    case ItemUnit:
                        final itemunitDao iudao = AppContext.getInstance().getDaoSession().getItemunitDao();
                        len = 0;
                        for (int pi = 0; pi < pageCount; pi++) {
                            // As with SizeInfo, GetItemUnit takes no page arguments and is called
                            // once for each computed page.
                            final List<itemunit> itemunits = service.GetItemUnit();
                            if (itemunits == null || itemunits.size() == 0) continue;
                            len += itemunits.size();
                            sendMsg(DOWNING,String.valueOf(len));
                            session.runInTx(new Runnable() {
                                @Override
                                public void run() {
                                    iudao.insertOrReplaceInTx(itemunits);
                                    iudao.detachAll();
                                }
                            });
                        }
                        break;
                    case ItemSupplier:
                        final itemsupDao isdao = AppContext.getInstance().getDaoSession().getItemsupDao();
                        len = 0;
                        for (int pi = 0; pi < pageCount; pi++) {
                            // Item-supplier links are fetched for SettingUtil.SHOP_ID.
                            final List<itemsup> itemsups = service.GetItemSupplier(SettingUtil.SHOP_ID, pi, EACH_DOWNLOAD_NUM);
                            if (itemsups == null || itemsups.size() == 0) continue;
                            len += itemsups.size();
                            sendMsg(DOWNING,String.valueOf(len));
                            session.runInTx(new Runnable() {
                                @Override
                                public void run() {
                                    isdao.insertOrReplaceInTx(itemsups);
                                    isdao.detachAll();
                                }
                            });
                        }
                        break;
                    case Supplier:
                        final supplierinfoDao sidao = AppContext.getInstance().getDaoSession().getSupplierinfoDao();
                        len = 0;
                        for (int pi = 0; pi < pageCount; pi++) {
                            final List<supplierinfo> suppliers = service.GetSuppliers(pi, EACH_DOWNLOAD_NUM);
                            if (suppliers == null || suppliers.size() == 0) continue;
                            len += suppliers.size();
                            sendMsg(DOWNING,String.valueOf(len));
                            session.runInTx(new Runnable() {
                                @Override
                                public void run() {
                                    sidao.insertOrReplaceInTx(suppliers);
                                    sidao.detachAll();
                                }
                            });
                        }
                        break;
                    case BatchNoGoods:
                        final caigoudingdanmxDao cdddao = AppContext.getInstance().getDaoSession().getCaigoudingdanmxDao();
                        len = 0;
                        for (int pi = 0; pi < pageCount; pi++) {
                            // Batch lines are fetched by bn, the same value the count condition
                            // used.
                            final List<caigoudingdanmx> taskLines = service.GetPanDianPiCimx(bn, pi, EACH_DOWNLOAD_NUM);
                            if (taskLines == null || taskLines.size() == 0) continue;
                            len += taskLines.size();
                            sendMsg(DOWNING,String.valueOf(len));
                            session.runInTx(new Runnable() {
                                @Override
                                public void run() {
                                    cdddao.insertOrReplaceInTx(taskLines);
                                    cdddao.detachAll();
                                }
                            });
                        }
                        // After the lines are queued, the order whose orderno equals bn gets flag
                        // 1. Only the first match is updated, and nothing happens when no order
                        // matches. This update runs directly, so it may finish before the queued
                        // line transactions.
                        List<caigoudingdan> list = AppContext.getInstance().getDaoSession().getCaigoudingdanDao().queryBuilder().
                                where(caigoudingdanDao.Properties.Orderno.eq(bn)).list();
                        if (list != null && list.size() > 0) {
                            caigoudingdan dan = list.get(0);
                            dan.setFlag(1);
                            AppContext.getInstance().getDaoSession().getCaigoudingdanDao().update(dan);
                        }
                        break;
                    default:
                        break;
                }
                // Reports the fetched total for this type; for Promotions this line is reached
                // only when rows were found.
                sendMsg(ENDFLAG,String.valueOf(len));
            }


            // Reached only after every type has finished; the handler logs this text and closes
            // the progress dialog. Removing the timer listener stops the elapsed-time label from
            // updating.
            sendMsg(ALLFINISHED,"全部下载完成");
            TimeRefresher.getInstance().removeTimeRefreshListener("LongTime...");
        } catch (Exception ex) {
            ex.printStackTrace();
            TimeRefresher.getInstance().removeTimeRefreshListener("LongTime...");
            dismissProgressDialog();
        }
    }

    /**
     * Posts a code and a text to the handler; obtainMessage takes a pooled Message already
     * targeted at that handler.
     */
    private void sendMsg(int id,String msg) {
        Message message = handler.obtainMessage();
        message.what = id;
        message.obj = msg;
        handler.sendMessage(message);
    }

    /**
     * Created as a field initializer while the activity is constructed on the main thread, so this
     * Handler is bound to the main looper and handleMessage may update the list.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case STARTFLAG:
                    // Each code maps to a fixed log line: the start of a type with its name, rows
                    // fetched so far, the total found, and per-type completion with its count.
                    addLog(String.format("开始下载%s...\r\n", msg.obj.toString()));
                    break;
                case DOWNING:
                    addLog(String.format("已下载%s条记录\r\n", msg.obj.toString()));
                    break;
                case DOWNED:
                    addLog(String.format("共计找到%s条记录\r\n", msg.obj.toString()));
                    break;
                case ENDFLAG:
                    addLog(String.format("下载完成,共计:%s\r\n", msg.obj.toString()));
                    break;
                // Only this code closes the progress dialog on success.
                case ALLFINISHED:
                    addLog(msg.obj.toString());
                    dismissProgressDialog();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Key for each log entry, one higher per call; since entries are prepended, after three calls
     * the keys read 2, 1, 0 from top to bottom.
     */
    int idx=0;
    private void addLog(String log) {
        // Inserts at index 0 so the newest line shows first.
        list.add(0, new Entry<String, String>(String.valueOf(idx), log));
        idx++;
        // Rebinds the full list on every log line, so the adapter always sees the current
        // contents.
        this.setList(list);
    }


    @Override
    public void onClick(View v) {
    }

    @Override
    public void initEvent() {


    }

    @Override
    public void onReturnClick(View v) {
        back();
    }

    /**
     * Consumes the back key by returning true, so the activity is finished only through the
     * confirmation dialog; other keys go to the base class.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                back();
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Acts only on a positive answer with request code 0: it copies the .db files from the app's
     * database folder to the external-storage folder, then finishes. copyFolder catches its own
     * exceptions and returns false, which is ignored here, so finish runs even when the copy
     * fails.
     */
    @Override
    public void onDialogButtonClick(int requestCode, boolean isPositive) {
        if (!isPositive) {
            return;
        }

        switch (requestCode) {
            case 0:
                try {
                    String dest="/data/data/com.zalmeno.haixinronghui/databases/";
                    String src="/sdcard/data/";
                    copyFolder(dest, src);
                    finish();
                } catch (Exception e) {
                    Log.d("copy base data",e.getMessage());
                }
                break;

        }
    }
    /**
     * Asks for confirmation. Cancel just closes the dialog, while the confirm action copies the
     * database files as onDialogButtonClick does, then closes the dialog and finishes.
     */
    private void back(){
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
                        try {
                            String dest="/data/data/com.zalmeno.haixinronghui/databases/";
                            String src="/sdcard/data/";
                            copyFolder(dest, src);
                            finish();
                        } catch (Exception e) {
                            Log.d("copy base data error:",e.getMessage());
                        }
                        dialog.dismiss();
                        finish();
                    }
                })
                .show();
    }
    @Override
    public void onTimerStart() {

    }

    /**
     * Each callback adds one to count and shows count / 1000 in whole units using integer
     * division, so 2500 ticks display 2.
     */
    @Override
    public void onTimerRefresh() {
        int millis=++count;
        tvtime.setText(millis/1000+"秒");
    }

    @Override
    public void onTimerStop() {

    }

    /**
     * Removes the listener under the same key used in initData, so timer callbacks stop once the
     * activity goes away, even if run has not finished.
     */
    @Override
    protected void onDestroy() {
        TimeRefresher.getInstance().removeTimeRefreshListener("LongTime...");
        super.onDestroy();

    }
}
