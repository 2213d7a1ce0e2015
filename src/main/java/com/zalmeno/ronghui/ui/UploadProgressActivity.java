/*
 * Uploads one locally stored order to the back end from a worker thread while a circular progress
 * bar and a status line follow along. onCreate binds the views, and through initEvent it starts a
 * thread that runs uploaddata on the static OrderInfo. uploaddata writes a text copy of the lines,
 * recomputes the totals, uploads the header and then each line through BussinessDataHelper, and
 * reports every step with sendMsg. ProgressHandler applies those messages on the main thread: it
 * moves the bar, updates the text and marks the header and lines as uploaded in the local
 * database. An exception during the upload ends in an ERROR message that re-enables the next
 * button.
 */
package com.zalmeno.ronghui.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.zalmeno.ronghui.R;
import com.zalmeno.ronghui.application.AppContext;
import com.zalmeno.ronghui.application.GlobalParmeters;
import com.zalmeno.ronghui.jdbc.BussinessDataHelper;
import com.zalmeno.ronghui.localdb.gen.orderdetailDao;
import com.zalmeno.ronghui.localdb.gen.priceflowdetailDao;
import com.zalmeno.ronghui.localdb.model.orderdetail;
import com.zalmeno.ronghui.localdb.model.ordermain;
import com.zalmeno.ronghui.localdb.model.priceflowdetail;
import com.zalmeno.ronghui.util.MtpUtils;
import com.zalmeno.ronghui.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.FileUtils;
import zuo.biao.library.util.SettingUtil;
import zuo.biao.library.util.StringUtil;

public class UploadProgressActivity extends BaseActivity {
    @Bind(R.id.circleProgressBar)
    QMUIProgressBar circleProgressBar;
    @Bind(R.id.tvdes)
    TextView tvdes;
    @Bind(R.id.btnnext)
    Button btnnext;
    @Bind(R.id.startBtn)
    Button startBtn;

    /**
     * Built along with the activity object on the main thread, so it is bound to the main looper
     * and handleMessage runs there. The worker thread only posts messages to it.
     */
    private ProgressHandler myHandler = new ProgressHandler();
    private int count;

    //消息类别常量
    protected static final int STOP = 0x10000; // 完成
    /**
     * Message.what codes used with sendMsg. STARTFLAG to ERROR follow NEXT one by one, so all the
     * codes stay distinct.
     */
    protected static final int NEXT = 0x10001; // 进度加1
    protected static final int STARTFLAG = NEXT+1; //开始标志
    protected static final int GETORDERFINISH = NEXT+2;
    protected static final int INSERTMAINFINISH = NEXT+3;
    protected static final int INSERTDETAILFINISH = NEXT+4;
    protected static final int ALLFINISHED = NEXT+5;
    protected static final int ERROR = NEXT+6;

    //当前单据信息
    public static ordermain OrderInfo;

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onReturnClick(View view) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_progress);
        ButterKnife.bind(this);
        // initView reads OrderInfo, so the static OrderInfo must be set before this activity
        // starts. initEvent comes last because it starts the upload, which needs the bound views
        // and the handler's progress bar.
        initView();
        initData();
        initEvent();
    }

    @Override
    public void initView() {
        // Order type "7" hides the start button. uploaddata also treats "7" differently and
        // uploads all of its lines in one call.
        if(OrderInfo.getOrdertype().equals("7")){
            startBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        circleProgressBar.setQMUIProgressBarTextGenerator(new QMUIProgressBar.QMUIProgressBarTextGenerator() {
            @Override
            public String generateText(QMUIProgressBar progressBar, int value, int maxValue) {
                // Integer percentage, rounded down: a value of 3 with a maximum of 7 gives 300 / 7
                // = 42, shown as "42%".
                return value * 100 / maxValue + "%";
            }
        });
        // The bar must reach the handler before the thread starts, because the first message,
        // STARTFLAG, sets its maximum through the weak reference.
        myHandler.setProgressBar(circleProgressBar);
        startWorking();
    }


    private void startWorking() {
        new Thread() {
            @Override
            public void run() {
                try {
                    // A fresh carrier with an empty message. uploaddata reuses it for the
                    // STARTFLAG and INSERTMAINFINISH messages. Exceptions that uploaddata does not
                    // catch itself only reach the stack trace here.
                    messageinfo mymesinfo = new messageinfo();
                    mymesinfo.setMsg("");
                    mymesinfo.setPostion(1);
                    uploaddata(OrderInfo,mymesinfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }


    private class ProgressHandler extends Handler {
        /**
         * A weak reference, so queued messages do not keep the progress bar alive. Each use checks
         * get() for null before touching the bar.
         */
        private WeakReference<QMUIProgressBar> weakCircleProgressBar;

        void setProgressBar(QMUIProgressBar circleProgressBar) {
            this.weakCircleProgressBar = new WeakReference<>(circleProgressBar);
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // what selects the step and obj is a messageinfo. arg1 is the bar maximum for
            // STARTFLAG and the current progress otherwise. The scale is the line count plus 2:
            // with 5 lines the maximum is 7, the header reaches 2 (28%), and line i, counted from
            // 0, reaches i + 3, so the last line hits 7 and 100%.
            switch (message.what) {
                case NEXT: {
                    // 如果该线程没有被打断，且成功获取到ProgressBar，则更新UI
                    if (!Thread.currentThread().isInterrupted() && weakCircleProgressBar.get() != null) {
                        weakCircleProgressBar.get().setProgress(message.arg1);
                    }
                }
                case STARTFLAG: {
                    messageinfo message_info = (messageinfo) message.obj;
                    if (weakCircleProgressBar.get() != null) {
                        weakCircleProgressBar.get().setMaxValue(message.arg1);
                    }
                    // Sent once, before the header upload. Disabling btnnext keeps the user on
                    // this screen until ALLFINISHED or ERROR enables it again.
                    tvdes.setText("开始上传业务数据...");
                    btnnext.setEnabled(false);
                }
                break;
                case INSERTMAINFINISH: {
                    messageinfo message_info = (messageinfo) message.obj;
                    if (weakCircleProgressBar.get() != null) {
                        weakCircleProgressBar.get().setProgress(message.arg1);
                    }
                    ordermain main = message_info.getMain();
                    String sril = message_info.getSystemorder();
                    // Upload flag 1 records that the header upload is done while the order as a
                    // whole is not. ALLFINISHED later sets the flag to 2.
                    main.setUploadflag(1);
                    main.setRefrenceno(sril);
                    // main is the row that uploaddata reloaded by id, so this update writes the
                    // same local order record. The worker thread keeps using that same object.
                    AppContext.getInstance().getDaoSession().getOrdermainDao().update(main);
                    tvdes.setText("单据抬头上传成功，获取系统单号：" + sril);
                }
                break;

                case INSERTDETAILFINISH: {
                    messageinfo message_info = (messageinfo) message.obj;
                    if (weakCircleProgressBar.get() != null) {
                        weakCircleProgressBar.get().setProgress(message.arg1);
                    }
                    ordermain main = message_info.getMain();
                    // Type "9" messages carry a priceflowdetail and all other types an
                    // orderdetail, matching what uploaddata puts into each line message.
                    if (main.getOrdertype().equals("9")) {
                        priceflowdetail pricedetail = message_info.getPricedata();
                        pricedetail.setUploadflag(1);
                        AppContext.getInstance().getDaoSession().getPriceflowdetailDao().update(pricedetail);
                    } else {
                        orderdetail detail = message_info.getDetail();
                        detail.setUploadflag(1);
                        AppContext.getInstance().getDaoSession().getOrderdetailDao().update(detail);
                    }
                    // Subtracting 2 turns the progress back into a 1-based line count: the third
                    // line (index 2) arrives with arg1 = 5 and the text shows 3.
                    tvdes.setText("正在上传单据明细..." + (message.arg1 - 2));
                }
                break;
                case ALLFINISHED: {
                    messageinfo message_info = (messageinfo) message.obj;
                    ordermain main = message_info.getMain();
                    String sril = message_info.getSystemorder();
                    // Flag 2 marks the whole order as uploaded and replaces the 1 set at
                    // INSERTMAINFINISH.
                    main.setUploadflag(2);
                    main.setRefrenceno(sril);
                    AppContext.getInstance().getDaoSession().getOrdermainDao().update(main);
                    // The text choice reads the global bill type, not the type of this order.
                    if(GlobalParmeters.getGlobalParas().getBillType().equals("7")){
                        tvdes.setText("价签单据上传成功.");
                    }else{
                        tvdes.setText("单据上传完成,系统单号:" + sril);
                    }
                    btnnext.setEnabled(true);
                }
                break;
                case ERROR: {
                    messageinfo message_info = (messageinfo) message.obj;
                    // This message comes from uploaddata's catch, which sets only msg, so msg is
                    // the only field read here.
                    tvdes.setText("单据上传异常:" + message_info.getMsg());
                    btnnext.setEnabled(true);
                    ToastUtil.showError(context, message_info.getMsg());
                }
                break;
                default:
                    break;
            }

        }
    }

    /**
     * 自定义类messageinfo  用于发送消息
     **/
    protected class messageinfo {
        /**
         * A line message carries either detail or pricedata, depending on the order type, plus the
         * reloaded header in main and the generated number in systemorder.
         */
        private orderdetail detail;
        private ordermain main;
        private priceflowdetail pricedata;
        private int postion;
        private String systemorder;
        private String msg;

        public String getSystemorder() {
            return systemorder;
        }

        public priceflowdetail getPricedata() {
            return pricedata;
        }

        public void setPricedata(priceflowdetail pricedata) {
            this.pricedata = pricedata;
        }

        public void setSystemorder(String systemorder) {
            this.systemorder = systemorder;
        }

        public ordermain getMain() {
            return main;
        }

        public void setMain(ordermain main) {
            this.main = main;
        }

        public orderdetail getDetail() {
            return detail;
        }

        public void setDetail(orderdetail detail) {
            this.detail = detail;
        }

        public int getPostion() {
            return postion;
        }

        public void setPostion(int postion) {
            this.postion = postion;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }


    /**
     * Writes the order's detail lines as a delimited text file and returns its path. The columns
     * and the separator come from SettingUtil. Exceptions propagate to the caller; uploaddata
     * catches them and goes on with the upload without the copy.
     */
    public String saveLocalfile(ordermain main) throws IOException {
        BussinessDataHelper bdhelper = new BussinessDataHelper();
        try {
            List<orderdetail> listdetails = AppContext.getInstance().getDaoSession().getOrderdetailDao().queryBuilder().
                    where(orderdetailDao.Properties.Orderno.eq(main.getOrderno())).list();

            String path = String.format("/sdcard/data/%s",main.getOrdername());

            // For example, order name "Purchase", ALIAS_ID "P01" and order number "1001" give
            // "/sdcard/data/Purchase/P01_Purchase_1001.txt".
            String fileName = String.format("%s/%s_%s_%s.txt",path,SettingUtil.ALIAS_ID,main.getOrdername(),main.getOrderno());
            FileOutputStream out = FileUtils.openOutputStream(new File(fileName));

            //数据分隔符
            String char_temp = ",";
            // SPLIT_CHAR holds a setting label. The labels comma, semicolon, TAB key and space map
            // to ",", ";", "\t" and " ". Any other label keeps the comma.
            if(SettingUtil.SPLIT_CHAR.equals("逗号")) {
                char_temp = ",";
            }else if(SettingUtil.SPLIT_CHAR.equals("分号")) {
                char_temp = ";";
            }else if(SettingUtil.SPLIT_CHAR.equals("TAB键")) {
                char_temp = "\t";
            }else if(SettingUtil.SPLIT_CHAR.equals("空格")) {
                char_temp = " ";
            }

            // Each line holds, in this fixed order, the item sub number, the item number and the
            // real quantity, each included only when JINHUO_COLUMNS names that column (条码, 货号,
            // 数量). The separator is added only after non-empty text, so an empty first field
            // leaves no leading separator. With 条码 and 数量 chosen and ";" as separator, a line with
            // sub number A1 becomes "A1;" followed by its quantity.
            for (int i = 0; i < listdetails.size(); i++) {
                orderdetail detail = listdetails.get(i);
                //当前明细对应的一行文本
                String barcodestr = "";
                if (SettingUtil.JINHUO_COLUMNS.contains("条码")) {
                    barcodestr = detail.getItemsubno();
                }
                if (SettingUtil.JINHUO_COLUMNS.contains("货号")) {
                    if (StringUtil.isNotEmpty(barcodestr, true)) {
                        barcodestr = barcodestr + char_temp + detail.getItemno();
                    } else {
                        barcodestr = detail.getItemno();
                    }
                }
                if (SettingUtil.JINHUO_COLUMNS.contains("数量")) {
                    if (StringUtil.isNotEmpty(barcodestr, true)) {
                        barcodestr = barcodestr + char_temp + detail.getRealqty();
                    } else {
                        barcodestr = String.valueOf(detail.getRealqty());
                    }
                }

                if(barcodestr.endsWith(SettingUtil.SPLIT_CHAR)){
                    barcodestr = barcodestr.substring(0,barcodestr.length()-1);
                }
                // Each line ends in CRLF and is encoded with the platform default charset by
                // getBytes().
                out.write((barcodestr+"\r\n").getBytes());
            }
            // This runs only after every line has been written, and it gets the folder path rather
            // than the file name.
            MtpUtils.scanMtpAsync(context,path);
            return  fileName;
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Runs on the worker thread. Each step that changes the screen or the local flags is handed to
     * myHandler by sendMsg. An exception after the local copy jumps to the catch, which sends
     * ERROR and skips every remaining step; lines reported before that stay flagged, and the rest
     * stay unflagged.
     */
    public void uploaddata(ordermain order,messageinfo mymesinfo){
        BussinessDataHelper bdhelper = new BussinessDataHelper();
        try {
            //保存副本到本地
            saveLocalfile(order);
        }catch (Exception e){

        }
        try {
            String busType = order.getOrdertype();
            // Maps the order type code to the prefix passed to generateOrderNoEx. Codes not listed
            // keep "JH", and "4" and "45" share "PD".
            String prefix = "JH";
            switch (busType) {
                case "23": {
                    prefix = "PJH";
                    break;
                }
                case "24": {
                    prefix = "YH";
                    break;
                }
                case "1": {
                    prefix = "JH";
                    break;
                }
                case "2": {
                    prefix = "TH";
                    break;
                }
                case "21": {
                    prefix = "ZJH";
                    break;
                }
                case "22": {
                    prefix = "ZTH";
                    break;
                }
                case "3": {
                    prefix = "XH";
                    break;
                }
                case "30": {
                    prefix = "PT";
                    break;
                }
                case "33": {
                    prefix = "PS";
                    break;
                }
                case "34": {
                    prefix = "DD";
                    break;
                }
                case "35": {
                    prefix = "YD";
                    break;
                }
                case "4": {
                    prefix = "PD";
                    break;
                }
                case "45": {
                    prefix = "PD";
                    break;
                }
                case "7": {
                    prefix = "QP";
                    break;
                }
                case "9": {
                    prefix = "SJ";
                    break;
                }
                case "12": {
                    prefix = "CG";
                    break;
                }
                case "1000": {
                    prefix = "PR";
                    break;
                }
                case "46": {
                    prefix = "YK";
                    break;
                }
                default:
                    break;
            }
            ///单据流水号
            String busno = "";

            // Reloads the order by id, so the totals and the uploads use the stored row. order
            // itself still supplies the type, the number and the memo.
            ordermain orderOne = AppContext.getInstance().getDaoSession().getOrdermainDao().load(order.getId());
            //更新总数和总金额
            try {
                // The line count goes to totalqty, the SUM of realqty to totalamt and the SUM of
                // subamt to totalmoney. The order number is bound as a query argument. A failure
                // here only shows a warning, and the upload continues.
                long row = AppContext.getInstance().getDaoSession().getOrderdetailDao().queryBuilder().
                        where(orderdetailDao.Properties.Orderno.eq(orderOne.getOrderno())).count();
                //计算总数量
                Cursor cursor = AppContext.getInstance().getDb().rawQuery("SELECT SUM("+orderdetailDao.Properties.Realqty.columnName+") FROM ORDERDETAIL WHERE "+orderdetailDao.Properties.Orderno.columnName+"=?",new String[] {orderOne.getOrderno()});
                // SUM without GROUP BY always returns exactly one row, so moveToFirst finds a row
                // even for an order with no lines.
                cursor.moveToFirst();
                double qtyTotal = cursor.getDouble(0);
                cursor.close();

                //计算总金额
                cursor = AppContext.getInstance().getDb().rawQuery("SELECT SUM("+orderdetailDao.Properties.Subamt.columnName+") FROM ORDERDETAIL WHERE "+orderdetailDao.Properties.Orderno.columnName+"=?",new String[] {orderOne.getOrderno()});
                cursor.moveToFirst();
                double amtTotal = cursor.getDouble(0);
                cursor.close();

                orderOne.setTotalamt(qtyTotal);
                orderOne.setTotalqty(row);
                orderOne.setTotalmoney(amtTotal);

                AppContext.getInstance().getDaoSession().getOrdermainDao().update(orderOne);
            }catch (Exception e){
                ToastUtil.showWarning(context,"总数更新异常:"+e.getMessage());
            }


            List<orderdetail> orderitem = AppContext.getInstance().getDaoSession().getOrderdetailDao().queryBuilder().
                    where(orderdetailDao.Properties.Orderno.eq(order.getOrderno())).list();
            //价签
            List<priceflowdetail> pricedatalist = null;
            // For type "9" the progress scale and the upload loop use the price lines, not
            // orderitem.
            if (order.getOrdertype().equals("9")) {
                pricedatalist = AppContext.getInstance().getDaoSession().getPriceflowdetailDao().queryBuilder().
                        where(priceflowdetailDao.Properties.Orderno.eq(order.getOrderno())).list();
            }

            messageinfo message_info = mymesinfo;
            message_info.setMain(orderOne);
            if (order.getOrdertype().equals("9")) {
                // The maximum is the line count plus 2, covering the two steps before the first
                // line; with 4 price lines the maximum is 6.
                sendMsg(STARTFLAG,pricedatalist.size()+2,message_info);
            }else{
                sendMsg(STARTFLAG,orderitem.size()+2,message_info);
            }

            //备注
            String memostr = "";
            // An empty memo falls back to "PDA <ALIAS_ID>,<order number>", for example "PDA
            // P01,1001".
            if(StringUtil.isNotEmpty(order.getMemo(),true)){
                memostr = order.getMemo();
            }else{
                memostr = String.format("PDA %s,%s", SettingUtil.ALIAS_ID,order.getOrderno());
            }
            // Generates the system number with the type's prefix and uploads the header. Most
            // types number against SHOP_ID, while "34" and "35" use the order's pszx. Types "7"
            // and "47", and any type not listed, generate no number, so busno stays empty. Type
            // "7" also uploads no header here.
            switch (order.getOrdertype()) {
                case "23": {
                    busno = bdhelper.generateOrderNoEx(prefix,SettingUtil.SHOP_ID);
                    bdhelper.uploadOrderMain_PeiSongYanShou(orderOne,busno,memostr);
                    break;
                }
                case "24": {
                    busno = bdhelper.generateOrderNoEx(prefix,SettingUtil.SHOP_ID);
                    bdhelper.uploadOrderMain_YaoHuo(orderOne,busno,memostr);
                    break;
                }
                case "1": {
                    busno = bdhelper.generateOrderNoEx(prefix,SettingUtil.SHOP_ID);
                    bdhelper.uploadOrderMain(orderOne,busno,memostr);
                    break;
                }
                case "21": {
                    busno = bdhelper.generateOrderNoEx(prefix,SettingUtil.SHOP_ID);
                    bdhelper.uploadOrderMain_ZhiSongYanShou(orderOne,busno,memostr);
                    break;
                }
                case "22": {
                    busno = bdhelper.generateOrderNoEx(prefix,SettingUtil.SHOP_ID);
                    bdhelper.uploadOrderMain_ZhiSongTuiHuo(orderOne,busno,memostr);
                    break;
                }
                case "2": {
                    busno = bdhelper.generateOrderNoEx(prefix,SettingUtil.SHOP_ID);
                    bdhelper.uploadtuihuoMain(orderOne,busno,memostr);
                    break;
                }
                case "12": {
                    busno = bdhelper.generateOrderNoEx(prefix,SettingUtil.SHOP_ID);
                    bdhelper.uploadDingdanMain(orderOne,busno,memostr);
                    break;
                }
                case "3": {
                    busno = bdhelper.generateOrderNoEx(prefix,SettingUtil.SHOP_ID);
                    bdhelper.uploadPifaOrderMain(orderOne,busno,memostr);
                    break;
                }
                case "30": {
                    busno = bdhelper.generateOrderNoEx(prefix,SettingUtil.SHOP_ID);
                    bdhelper.uploadPifatuihuoMain(orderOne,busno,memostr);
                    break;
                }
                case "33": {
                    busno = bdhelper.generateOrderNoEx(prefix,SettingUtil.SHOP_ID);
                    bdhelper.uploadPeiSongMain(orderOne,busno);
                    break;
                }
                case "34": {
                    busno = bdhelper.generateOrderNoEx(prefix,orderOne.getPszx());
                    bdhelper.uploadDiaoBoMain(orderOne,busno);
                    break;
                }
                case "35": {
                    busno = bdhelper.generateOrderNoEx(prefix,orderOne.getPszx());
                    bdhelper.uploadYiKuMain(orderOne,busno);
                    break;
                }
                case "4": {
                    busno = bdhelper.generateOrderNoEx(prefix,SettingUtil.SHOP_ID);
                    // "4" and "45" use the same header call and differ only in the last argument,
                    // "0" or "1".
                    bdhelper.uploadPandianOrderMain(orderOne,busno,memostr,"0");
                    break;
                }
                case "45": {
                    busno = bdhelper.generateOrderNoEx(prefix,SettingUtil.SHOP_ID);
                    bdhelper.uploadPandianOrderMain(orderOne,busno,memostr,"1");
                    break;
                }
                case "1000": {
                    busno = bdhelper.generateOrderNoEx(prefix,SettingUtil.SHOP_ID);
                    bdhelper.uploadCuXiaoMain(orderOne,busno,memostr);
                    break;
                }
                case "46": {
                    busno = bdhelper.generateOrderNoEx(prefix,SettingUtil.SHOP_ID);
                    bdhelper.uploadYingKuiMain(orderOne,busno);
                    break;
                }
                case "47": {
                    bdhelper.uploadShelvesMain(orderOne);
                    break;
                }
                case "9": {
                    busno = bdhelper.generateOrderNoEx(prefix,SettingUtil.SHOP_ID);
                    bdhelper.uploadTiaojiaOrderMain(orderOne,busno);
                    break;
                }
                default:
                    break;
            }


            String refno = busno;
            // Also set on the worker's copy; the handler writes the number to the database when it
            // processes INSERTMAINFINISH.
            orderOne.setRefrenceno(busno);

            mymesinfo.setSystemorder(refno);
            // Progress 2 is the header step. The messageinfo sent with STARTFLAG now also carries
            // refno in systemorder.
            sendMsg(INSERTMAINFINISH,2,mymesinfo);

            if (order.getOrdertype().equals("9")) {
                // Price lines are numbered from 1 (ind + 1), and both time arguments are the
                // order's optime.
                for (int ind = 0; ind < pricedatalist.size(); ind++) {
                    priceflowdetail pricedata = pricedatalist.get(ind);
                    //写入价签单据
                    bdhelper.uploadTiaojiaOrderDetail(pricedata,busno,orderOne.getOptime(),orderOne.getOptime(),ind+1);
                    // A message of its own per line: the handler reads it after this loop has moved on.
                    mymesinfo = new messageinfo();
                    mymesinfo.setMain(orderOne);
                    mymesinfo.setSystemorder(refno);
                    mymesinfo.setPricedata(pricedatalist.get(ind));
                    sendMsg(INSERTDETAILFINISH,ind + 3 ,mymesinfo);
                }
                // With an empty price list, mymesinfo is still the first carrier, which already
                // holds the header and the number, so ALLFINISHED can still update the order.
                sendMsg(ALLFINISHED,pricedatalist.size()+2,mymesinfo);
            } else {
                // Type "7" uploads all items in one call, before each item is reported below.
                if(order.getOrdertype().equals("7")){
                    bdhelper.uploadJiaQianDetailList1(orderitem,busno);
                }

                // Each line is uploaded by the call for its type and then reported. Types without
                // a case here, including "7" (already uploaded above), are only reported. "1",
                // "21" and "23" share uploadOrderDetail with the branch number, and "47" passes
                // the header and the 1-based line number instead of busno.
                for (int ind = 0; ind < orderitem.size(); ind++) {
                    //写入其它单据
                    switch (order.getOrdertype()) {
                        case "23": {
                            bdhelper.uploadOrderDetail(orderitem.get(ind), busno, orderOne.getBranchno());
                            break;
                        }
                        case "24": {
                            bdhelper.uploadYaoHuoOrderDetail(orderitem.get(ind), busno);
                            break;
                        }
                        case "1": {
                            bdhelper.uploadOrderDetail(orderitem.get(ind), busno, orderOne.getBranchno());
                            break;
                        }
                        case "21": {
                            bdhelper.uploadOrderDetail(orderitem.get(ind), busno, orderOne.getBranchno());
                            break;
                        }
                        case "22": {
                            bdhelper.uploadtuihuoDetail(orderitem.get(ind), busno);
                            break;
                        }
                        case "2": {
                            bdhelper.uploadtuihuoDetail(orderitem.get(ind), busno);
                            break;
                        }
                        case "12": {
                            bdhelper.uploadDingdanDetail(orderitem.get(ind), busno);
                            break;
                        }
                        case "3": {
                            bdhelper.uploadPifaOrderDetail(orderitem.get(ind), busno);
                            break;
                        }
                        case "30": {
                            bdhelper.uploadPifatuihuoDetail(orderitem.get(ind), busno);
                            break;
                        }
                        case "4": {
                            bdhelper.uploadPandianOrderDetail(orderitem.get(ind), busno);
                            break;
                        }
                        case "45": {
                            bdhelper.uploadPandianOrderDetail(orderitem.get(ind), busno);
                            break;
                        }
                        case "33": {
                            bdhelper.uploadPeiSongDetail(orderitem.get(ind), busno);
                            break;
                        }
                        case "34": {
                            bdhelper.uploadDiaoboDetail(orderitem.get(ind), busno);
                            break;
                        }
                        case "35": {
                            bdhelper.uploadYiKuDetail(orderitem.get(ind), busno);
                            break;
                        }
                        case "46": {
                            bdhelper.uploadYingKuiDetail(orderitem.get(ind), busno);
                            break;
                        }
                        case "47": {
                            bdhelper.uploadShelvesDetail(orderOne, orderitem.get(ind), ind + 1);
                            break;
                        }
                        case "1000": {
                            bdhelper.uploadCuXiaoDetail(orderitem.get(ind), busno, "", orderOne);
                            break;
                        }
                    }
                    // A message of its own per line: the handler reads it after this loop has moved on.
                    mymesinfo = new messageinfo();
                    mymesinfo.setMain(orderOne);
                    mymesinfo.setSystemorder(refno);
                    mymesinfo.setDetail(orderitem.get(ind));
                    // Progress ind + 3, so the last of N lines reaches N + 2, the bar maximum.
                    sendMsg(INSERTDETAILFINISH, ind + 3, mymesinfo);

                }
                // For type "7", orderitem.get throws on an empty list, which ends in ERROR.
                if(order.getOrdertype().equals("7")){
                    // Type "7" sends one more INSERTDETAILFINISH for the last line at the full N +
                    // 2. The loop already sent that line, and the handler flags it again.
                    mymesinfo.setDetail(orderitem.get(orderitem.size() - 1));
                    sendMsg(INSERTDETAILFINISH,orderitem.size()+2,mymesinfo);
                }
                // ALLFINISHED sets the header flag to 2 and re-enables btnnext. STOP follows but
                // has no case in the handler, so it changes nothing.
                sendMsg(ALLFINISHED, orderitem.size()+2, mymesinfo);
                sendMsg(STOP, orderitem.size()+2, mymesinfo);
            }
        } catch (Exception ex) {
            // Only the exception message is carried. ERROR shows it, toasts it and re-enables
            // btnnext, while the flags set by earlier messages stay as they are.
            Message msg=myHandler.obtainMessage();
            msg.what =ERROR;
            UploadProgressActivity.messageinfo messageinfo = new UploadProgressActivity.messageinfo();//创建一个messageinfo对象
            messageinfo.setMsg(ex.getMessage());
            msg.obj =messageinfo;
            //handler中调用sendMessage()方法，向消息队列添加消息
            myHandler.sendMessage(msg);
        }
    }

    private void sendMsg(int nexttag,int position,messageinfo message_info){
        // obtainMessage takes a pooled Message already aimed at myHandler, and sendMessage queues
        // it, so the steps are applied in the order they were sent.
        Message msg=myHandler.obtainMessage();
        msg.what =nexttag;
        msg.obj =message_info;
        msg.arg1 = position;
        myHandler.sendMessage(msg);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Consumes the back key on release, so the back handling in super.onKeyUp never runs. The
        // screen is left through btnnext or startBtn.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;
            default:
                break;
        }

        return super.onKeyUp(keyCode, event);
    }

    @OnClick({R.id.btnnext, R.id.startBtn})
    public void onViewClicked(View view) {
        // btnnext opens MainExActivity with FLAG_ACTIVITY_CLEAR_TOP, which clears the activities
        // above it if it is already in the task. startBtn does the same and passes the current
        // order's type and name as INTENT_ID and INTENT_TITLE.
        switch (view.getId()) {
            case R.id.btnnext:
                Intent intent = new Intent(UploadProgressActivity.this,MainExActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.startBtn:
                Intent startintent = new Intent(UploadProgressActivity.this,MainExActivity.class);
                startintent.putExtra("INTENT_ID",OrderInfo.getOrdertype());
                startintent.putExtra("INTENT_TITLE",OrderInfo.getOrdername());
                startintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(startintent);
                break;
        }
    }
}
