/*
 * Lists the saved orders and runs the per-row actions on each one: delete, reopen for upload,
 * write a local text file, send the lines as text, and upload the order through
 * BussinessDataHelper. Each action first asks for confirmation in a QMUI dialog, and the slow
 * database and network work then runs on a new Thread. Upload threads report through sendMsg,
 * which posts numbered messages to mHandler. The handler then drives the row's progress bar and
 * buttons and writes the upload flags back through the greenDAO session. A messageinfo carries the
 * row view, the order header and the current line from the worker to the handler.
 */
package com.zalmeno.ronghui.adapter;

import android.app.Activity;
import android.database.Cursor;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.zalmeno.ronghui.application.AppContext;
import com.zalmeno.ronghui.jdbc.BussinessDataHelper;
import com.zalmeno.ronghui.localdb.gen.orderdetailDao;
import com.zalmeno.ronghui.localdb.gen.ordermainDao;
import com.zalmeno.ronghui.localdb.gen.priceflowdetailDao;
import com.zalmeno.ronghui.localdb.model.orderdetail;
import com.zalmeno.ronghui.localdb.model.ordermain;
import com.zalmeno.ronghui.localdb.model.priceflowdetail;
import com.zalmeno.ronghui.model.MyOrderInfoData;
import com.zalmeno.ronghui.util.MtpUtils;
import com.zalmeno.ronghui.util.ToastUtil;
import com.zalmeno.ronghui.view.MyOrderView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import zuo.biao.library.base.BaseViewAdapter;
import zuo.biao.library.util.FileUtils;
import zuo.biao.library.util.SettingUtil;
import zuo.biao.library.util.StringUtil;
import zuo.biao.library.util.TimeUtil;

public class MyOrderDataAdapter extends BaseViewAdapter<MyOrderInfoData, MyOrderView>{
    /**
     * Message codes for the order upload in uploaddata. The values must stay distinct from the
     * text-upload codes below, because mHandler tells the two flows apart only by msg.what.
     */
    private final int STARTFLAG=1;
    private final int GETORDERFINISH=2;
    private final int INSERTMAINFINISH=3;
    private final int INSERTDETAILFINISH=4;
    private final int ALLFINISHED=5;
    private final int ERROR=6;

    /**
     * Message codes for the text upload in uploadtxt and uploadtxt2. They drive the same row
     * buttons but touch no database rows.
     */
    private final int TXTSTARTFLAG=7;
    private final int TXTINSERTDETAILFINISH=8;
    private final int TXTALLFINISHED=9;
    private final int TXTERROR=10;
    public MyOrderDataAdapter(Activity context) {
        super(context);
    }
    @Override
    public MyOrderView createView(int viewType, ViewGroup parent) {
        return  new MyOrderView(context,resources);
    }
    @Override
    public void bindView(final int position,final MyOrderView bv) {
        super.bindView(position, bv);
        bv.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Deleting is handed to removeItem, which asks for confirmation before changing
                // anything.
                MyOrderInfoData data=list.get(position);
                removeItem(data, position);
            }
        });
        bv.btnReupload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is read on the UI thread before the dialog opens, so the worker thread
                // below only needs its order number.
                final MyOrderInfoData data=getItem(position);
                new QMUIDialog.MessageDialogBuilder(context)
                        .setMessage("确认修改状态重新上传吗?")
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // The database update runs off the UI thread, and the toast is
                                // marshalled back as the comment below explains.
                                new Thread(){
                                    @Override
                                    public void run() {
                                        try{
                                            // The header is looked up by order number, not by id.
                                            // unique() yields null when no row matches, and in
                                            // that case nothing is updated but the success toast
                                            // still shows.
                                            ordermain ordermain=AppContext.getInstance().getDaoSession().getOrdermainDao().queryBuilder().where(ordermainDao.Properties.Orderno.eq(data.getOrderno())).unique();
                                            if(ordermain!=null){
                                                // Setting the flag to 0 reopens the order. The
                                                // upload handler sets it to 1 after the header is
                                                // sent and to 2 when every line is done.
                                                ordermain.setUploadflag(0);
                                                AppContext.getInstance().getDaoSession().getOrdermainDao().update(ordermain);
                                            }
                                            // A plain Thread has no Looper, and Toast needs one,
                                            // so the toast is shown on the UI thread and this
                                            // thread ends.
                                            context.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ToastUtil.showSuccess(context,"修改成功,可以重新编辑单据.");
                                                }
                                            });
                                        }catch (final Exception e){
                                            e.printStackTrace();
                                            context.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ToastUtil.showError(context,"状态修改异常.\r\n" + e.getMessage());
                                                }
                                            });
                                        }

                                    }
                                }.start();

                                // The dialog closes at once; the thread started above goes on by
                                // itself and reports only through toasts.
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });
        bv.btnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writing the local file runs on a worker thread. The full path returned by
                // saveLocalfile is shown in the success toast, and any exception's message is
                // shown in the error toast.
                final MyOrderInfoData data=list.get(position) ;
                new QMUIDialog.MessageDialogBuilder(context)
                        .setMessage("确认生成本地文本文件吗?")
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                new Thread(){
                                    @Override
                                    public void run(){
                                        try{
                                            final String filename=saveLocalfile(data,position);
                                            context.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ToastUtil.showSuccess(context,"文件保存成功.\r\n" +filename);
                                                }
                                            });
                                        }catch (final Exception ex2){
                                            ex2.printStackTrace();
                                            context.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ToastUtil.showError(context,"文件保存异常.\r\n" +ex2.getMessage());
                                                }
                                            });
                                        }
                                    }
                                }.start();
                                dialog.dismiss();
                            }
                        })
                        .show();

            }
        });
        bv.btnUploadTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A new messageinfo is built for each click, so two uploads on different rows
                // never share progress state.
                final MyOrderInfoData data=list.get(position);
                messageinfo info= new messageinfo();
                info.setView(bv);
                info.setMsg("");
                info.setPostion(position);
                uploadtxtconfirm(data, position, info,bv);
            }
        });
        bv.btnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final MyOrderInfoData data=list.get(position);
                messageinfo info= new messageinfo();
                info.setView(bv);
                info.setMsg("");
                info.setPostion(position);
                // Upload goes through uploaddataconfirm, which saves a local copy first and then
                // calls uploaddata.
                uploaddataconfirm(data,position,info,bv);
            }
        });
    }
    /**
     * Writes the order's detail lines to a text file under /sdcard/data/<ordername> and returns
     * the file's full path. The columns and the separator come from SettingUtil. It runs on worker
     * threads in the shown callers, and any exception reaches the caller after the stream is
     * closed.
     */
    public String saveLocalfile(MyOrderInfoData data,int position) throws IOException {
        BussinessDataHelper helper=new BussinessDataHelper();
        FileOutputStream outputStream = null;
        try{
            List<orderdetail> detailList=AppContext.getInstance().getDaoSession().getOrderdetailDao().queryBuilder().where(orderdetailDao.Properties.Orderno.eq(data.getOrderno())).list();
            String path="";
            // Each order name gets a folder of its own. For example, the order name X gives
            // /sdcard/data/X.
            path=String.format("/sdcard/data/%s",data.getOrdername());
            String time=TimeUtil.getDateTimeByPattern("yyyyMMddHHmmss");

            // The name is alias_ordername_timestamp.txt, with a 14-digit timestamp to the second.
            // So two saves of the same order in the same second would aim at the same file name.
            String fileName=String.format("%s/%s_%s_%s.txt",path,SettingUtil.ALIAS_ID,data.getOrdername(),time);
            outputStream = FileUtils.openOutputStream(new File(fileName));
            String split_char=",";
            // The setting holds a Chinese label for comma, semicolon, TAB or space. Any other
            // value keeps the comma default set just above.
            if(SettingUtil.SPLIT_CHAR.equals("逗号")){
                split_char=",";
            }
            else if (SettingUtil.SPLIT_CHAR.equals("分号")){
                split_char=";";
            }
            else if (SettingUtil.SPLIT_CHAR.equals("TAB键")){
                split_char="\t";
            }
            else if (SettingUtil.SPLIT_CHAR.equals("空格")){
                split_char=" ";
            }
            // One output line per detail row, in the order the query returns them.
            for(int i=0;i<detailList.size();i++){
                orderdetail detail=detailList.get(i);
                String line="";
                // The columns always come in the order barcode, item number, quantity, whatever
                // order the setting lists them in; contains() only checks whether each one is
                // present.
                if(SettingUtil.JINHUO_COLUMNS.contains("条码")){
                    line=detail.getItemsubno();
                }
                if(SettingUtil.JINHUO_COLUMNS.contains("货号")){
                    // A separator is added only when the line already holds text. So an empty
                    // barcode makes the item number start the line, rather than leaving an empty
                    // field. For example, barcode 690 and item A7 with semicolon give "690;A7".
                    // When no column is selected, the line stays empty.
                    if(StringUtil.isNotEmpty(line,true)){
                        line+=split_char + detail.getItemno();
                    }
                    else{
                        line=detail.getItemno();
                    }

                }
                if(SettingUtil.JINHUO_COLUMNS.contains("数量")){
                    if(StringUtil.isNotEmpty(line,true)){
                        line+=split_char + detail.getRealqty();
                    }
                    else{
                        line=String.valueOf(detail.getRealqty());
                    }

                }
                if(line.endsWith(SettingUtil.SPLIT_CHAR)){
                    line=line.substring(0,line.length()-1);
                }
                // Every line ends with CRLF and is written with the platform default charset. An
                // empty line still produces a bare CRLF.
                outputStream.write((line + "\r\n").getBytes());

            }
            // The folder is passed to MtpUtils once all lines are written, before the finally
            // block closes the stream.
            MtpUtils.scanMtpAsync(context,path);
            return fileName;
        }catch (Exception e){
            // The exception is passed on unchanged. The finally block still closes the stream when
            // openOutputStream or a write fails after the stream was opened.
            throw e;
        }finally {
            if(outputStream!=null){
                outputStream.close();
            }
        }


    }
    /**
     * Asks for confirmation and then deletes the order header, all of its detail rows and the list
     * entry. Nothing changes if the user cancels.
     */
    public void removeItem(final MyOrderInfoData data,final int position){
        final String title =String.format("确认删除单号》[%s]",data.getOrderno());
        new QMUIDialog.MessageDialogBuilder(context)
                .setMessage(title)
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // The header is deleted by its primary key, which is taken from the list
                        // item's id field.
                        AppContext.getInstance().getDaoSession().getOrdermainDao().deleteByKey(data.id);
                        // The detail rows are removed with one bulk delete on the order number. It
                        // works on the database directly and does not detach entities already
                        // loaded in the session.
                        AppContext.getInstance().getDaoSession().getOrderdetailDao().queryBuilder().where(orderdetailDao.Properties.Orderno.eq(data.getOrderno())).buildDelete().executeDeleteWithoutDetachingEntities();
                        // The list entry is removed by the position captured at bind time, and
                        // notifyDataSetChanged then redraws all rows.
                        list.remove(position);
                        notifyDataSetChanged();
                        dialog.dismiss();
                    }
                })
                .show();
    }
    /**
     * Confirms the upload and then, on a worker thread, writes a local copy of the order before
     * uploading it with uploaddata.
     */
    public void uploaddataconfirm(final MyOrderInfoData data, final int position, final messageinfo info,final MyOrderView bv){
        new QMUIDialog.MessageDialogBuilder(context)
                .setMessage(String.format("确认上传单号 [%s]?",data.getOrderno()))
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {

                        new Thread(){
                            @Override
                            public void run(){
                                try{
                                    try{
                                        // The local copy is best effort. Its exception is
                                        // swallowed, so a failed file write never stops the upload
                                        // that follows.
                                        saveLocalfile(data,position);
                                    }catch (Exception ex){

                                    }

                                    messageinfo info= new messageinfo();
                                    info.setView(bv);
                                    info.setMsg("");
                                    info.setPostion(position);
                                    // uploaddata runs entirely on this worker thread. Its own
                                    // catch turns failures into an ERROR message, so the outer
                                    // catch here only logs what escapes from it.
                                    uploaddata(data, position, info);
                                }catch (Exception ex2){
                                    ex2.printStackTrace();
                                }
                            }
                        }.start();
                        dialog.dismiss();
                    }
                })
                .show();
    }
    // Applies progress and result messages from the upload threads on the UI thread
    Handler mHandler=new Handler(){
        // The Handler was built with no Looper given, so it runs on the thread that created the
        // adapter. Because it changes views here, the adapter must be created on the main thread.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // GETORDERFINISH has a branch here, but no code in this class sends it.
            switch (msg.what) {
                // arg1 holds the total step count; for an order upload that is the number of lines
                // plus 2. All four action buttons are disabled so the row cannot start a second
                // action during the upload.
                case STARTFLAG:
                    final messageinfo info=(messageinfo) msg.obj;
                    info.getView().pbProgress.setMax(msg.arg1);
                    info.getView().btnDelete.setEnabled(false);
                    info.getView().btnUpload.setEnabled(false);
                    info.getView().btnView.setEnabled(false);
                    info.getView().btnUploadTxt.setEnabled(false);
                    break;
                case GETORDERFINISH:

                    break;
                // arg1 is 2 at this point, the step for the header. The header is flagged 1 and
                // given the server order number, so an upload that fails later still shows which
                // number it was sent under.
                case INSERTMAINFINISH:
                    final messageinfo msginfo=(messageinfo) msg.obj;
                    msginfo.getView().pbProgress.setProgress(msg.arg1);
                    ordermain main=msginfo.getMain();
                    String systemorder=msginfo.getSystemorder();
                    main.setUploadflag(1);
                    main.setRefrenceno(systemorder);
                    AppContext.getInstance().getDaoSession().getOrdermainDao().update(main);
                    break;
                // arg1 is the line's step, which is its index plus 3. The row that gets flagged
                // depends on the header's order type: type 9 carries a priceflowdetail, and all
                // other types carry an orderdetail.
                case INSERTDETAILFINISH:
                    final messageinfo msg2=(messageinfo) msg.obj;
                    msg2.getView().pbProgress.setProgress(msg.arg1);
                    if(msg2.getMain().getOrdertype().equals("9")){
                        priceflowdetail pricedetail=msg2.getPricedata();
                        pricedetail.setUploadflag(1);
                        AppContext.getInstance().getDaoSession().getPriceflowdetailDao().update(pricedetail);
                    }
                    else{
                        orderdetail detail=msg2.getDetail();
                        detail.setUploadflag(1);
                        AppContext.getInstance().getDaoSession().getOrderdetailDao().update(detail);
                    }
                    break;
                // On success the header gets flag 2, the row's buttons come back and the order's
                // row is dropped from the list.
                case ALLFINISHED:
                    final messageinfo all=(messageinfo) msg.obj;
                    ordermain mainall=all.getMain();
                    String systemall=all.getSystemorder();
                    mainall.setUploadflag(2);
                    mainall.setRefrenceno(systemall);
                    AppContext.getInstance().getDaoSession().getOrdermainDao().update(mainall);
                    // Progress goes back to 0 after success. btnUploadTxt is left unchanged by
                    // this case.
                    all.getView().pbProgress.setProgress(0);
                    all.getView().btnDelete.setEnabled(true);
                    all.getView().btnUpload.setEnabled(true);
                    all.getView().btnView.setEnabled(true);
                    // The row is found by its order number, as rows above it may have gone since
                    // the upload began.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getOrderno().equals(mainall.getOrderno())) {
                            list.remove(i);
                            break;
                        }
                    }
                    notifyDataSetChanged();
                    break;
                // Error messages from uploaddata come from obtainMessage() without arg1, so arg1
                // is 0 and the bar resets. Every button is enabled again so the user can retry.
                case ERROR:
                    final messageinfo ex=(messageinfo) msg.obj;
                    ex.getView().pbProgress.setProgress(msg.arg1);
                    ex.getView().btnDelete.setEnabled(true);
                    ex.getView().btnUpload.setEnabled(true);
                    ex.getView().btnView.setEnabled(true);
                    ex.getView().btnUploadTxt.setEnabled(true);
                    ToastUtil.showError(context,ex.getMsg());
                    break;
                // For text upload, arg1 is the line count itself, with no extra steps.
                case TXTSTARTFLAG:
                    final messageinfo txtstart=(messageinfo) msg.obj;
                    txtstart.getView().pbProgress.setMax(msg.arg1);
                    txtstart.getView().btnDelete.setEnabled(false);
                    txtstart.getView().btnUpload.setEnabled(false);
                    txtstart.getView().btnView.setEnabled(false);
                    txtstart.getView().btnUploadTxt.setEnabled(false);
                    break;
                // Only the bar moves, to the line's 1-based index; no database row is flagged for
                // text upload.
                case TXTINSERTDETAILFINISH:
                    messageinfo mf=(messageinfo) msg.obj;
                    mf.getView().pbProgress.setProgress(msg.arg1);
                    break;
                // The bar is left at its last value and no flag is written. This flow leaves the
                // order's upload state as it was.
                case TXTALLFINISHED:
                    messageinfo mfAll=(messageinfo) msg.obj;
                    ToastUtil.showSuccess(context,"文件上传成功");
                    mfAll.getView().btnDelete.setEnabled(true);
                    mfAll.getView().btnUpload.setEnabled(true);
                    mfAll.getView().btnView.setEnabled(true);
                    mfAll.getView().btnUploadTxt.setEnabled(true);
                    break;
                // As with ERROR, arg1 is 0 here, so the bar resets and every button comes back,
                // and the exception's message is shown.
                case TXTERROR:
                    messageinfo mfErr=(messageinfo) msg.obj;
                    mfErr.getView().pbProgress.setProgress(msg.arg1);
                    mfErr.getView().btnDelete.setEnabled(true);
                    mfErr.getView().btnUpload.setEnabled(true);
                    mfErr.getView().btnView.setEnabled(true);
                    mfErr.getView().btnUploadTxt.setEnabled(true);
                    ToastUtil.showError(context,mfErr.getMsg());
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Uploads one order on the calling worker thread. It refreshes the header totals, uploads the
     * header to get a server order number, then uploads each line against that number and posts a
     * message for each step. Progress runs over lines plus 2 steps: 2 after the header, and i+3
     * after line i. For 3 lines the maximum is 5, and the lines report 3, 4 and 5.
     */
    public void uploaddata(MyOrderInfoData data, int position, messageinfo info){
        BussinessDataHelper helper=new BussinessDataHelper();
        String prefix="JH";
        try{
            String ordertype=data.getOrdertype();
            // The prefix is chosen from the order type string. Types with no case here keep the JH
            // default set above.
            switch (ordertype){
                case "1":
                    prefix="JH";
                    break;
                case "2":
                    prefix="TH";
                    break;
                case "3":
                    prefix="XH";
                    break;
                case "4":
                    prefix="PD";
                    break;
                case "7":
                    prefix="QP";
                    break;
                case "12":
                    prefix="CG";
                    break;
                case "21":
                    prefix="ZJH";
                    break;
                case "22":
                    prefix="ZTH";
                    break;
                case "23":
                    prefix="PJH";
                    break;
                case "24":
                    prefix="YH";
                    break;
                case "30":
                    prefix="PT";
                    break;
                case "33":
                    prefix="PS";
                    break;
                case "34":
                    prefix="DD";
                    break;
                case "35":
                    prefix="YD";
                    break;
                case "45":
                    prefix="PD";
                    break;
                case "46":
                    prefix= "YK";
                    break;
                case "9":
                    prefix= "SJ";
                    break;
                case "1000":
                    prefix= "PR";
                    break;
            }
            String ordernum="";
            // The header is loaded by id, and its totals are recomputed from the detail table
            // before it is sent.
            ordermain orderMain=AppContext.getInstance().getDaoSession().getOrdermainDao().load(data.getId());
            try{
                // The line count and the two raw SQL sums all use the header's order number. The
                // raw queries pass it as a bound argument rather than pasting it into the SQL.
                long count=AppContext.getInstance().getDaoSession().getOrderdetailDao().queryBuilder().where(orderdetailDao.Properties.Orderno.eq(orderMain.getOrderno())).count();
                Cursor totalqty=AppContext.getInstance().getDb().rawQuery("SELECT SUM(" + orderdetailDao.Properties.Realqty.columnName + ") FROM ORDERDETAIL WHERE " + orderdetailDao.Properties.Orderno.columnName + "=?",new String[]{orderMain.getOrderno()});
                totalqty.moveToFirst();
                double sumqty=totalqty.getDouble(0);
                totalqty.close();
                Cursor subamt=AppContext.getInstance().getDb().rawQuery("SELECT SUM(" + orderdetailDao.Properties.Subamt.columnName + ") FROM ORDERDETAIL WHERE " + orderdetailDao.Properties.Orderno.columnName + "=?",new String[]{orderMain.getOrderno()});
                subamt.moveToFirst();
                double sumamt=subamt.getDouble(0);
                subamt.close();
                orderMain.setTotalamt(sumqty);
                orderMain.setTotalqty(count);
                orderMain.setTotalmoney(sumamt);
                AppContext.getInstance().getDaoSession().getOrdermainDao().update(orderMain);
            }catch (Exception ex){
                ToastUtil.showWarning(context,"总数更新异常:"+ex.getMessage());
            }


            List<priceflowdetail> priceList=null;
            List<orderdetail> detailList=AppContext.getInstance().getDaoSession().getOrderdetailDao().queryBuilder().where(orderdetailDao.Properties.Orderno.eq(data.getOrderno())).list();
            // Type 9 uploads priceflowdetail rows. Its progress, per-line loop and final message
            // all use priceList instead of detailList.
            if(ordertype.equals("9")){
                priceList=AppContext.getInstance().getDaoSession().getPriceflowdetailDao().queryBuilder().where(priceflowdetailDao.Properties.Orderno.eq(data.getOrderno())).list();
            }
            info.setMain(orderMain);
            if(ordertype.equals("9")){
                // The maximum is the line count plus 2, so the header step and the final steps fit
                // on the same bar.
                sendMsg(STARTFLAG,priceList.size()+2,info);
            }else{
                sendMsg(STARTFLAG,detailList.size()+2,info);
            }
            String memo="";
            // A non-blank order memo is sent as is. Otherwise a memo of the form "PDA
            // <alias>,<order number>" is built, for example "PDA A1,100". Only the helper calls
            // that take a memo send it.
            if(StringUtil.isNotEmpty(data.getMemo(),true)){
                memo=data.getMemo();
            }
            else{
                memo=String.format("PDA %s,%s",SettingUtil.ALIAS_ID,data.getOrderno());
            }

            // Each generateOrderNoEx call builds the server order number from the prefix before
            // the header is uploaded. Types with no case here, such as 7, and type 47, which
            // uploads without one, leave ordernum empty.
            switch (ordertype){
                case "1000":
                    ordernum=helper.generateOrderNoEx(prefix,SettingUtil.SHOP_ID);
                    helper.uploadCuXiaoMain(orderMain,ordernum,memo);
                    break;
                case "1":
                    ordernum=helper.generateOrderNoEx(prefix,SettingUtil.SHOP_ID);
                    helper.uploadOrderMain(orderMain,ordernum,memo);
                    break;
                case "2":
                    ordernum=helper.generateOrderNoEx(prefix,SettingUtil.SHOP_ID);
                    helper.uploadtuihuoMain(orderMain,ordernum,memo);
                    break;
                case "3":
                    ordernum=helper.generateOrderNoEx(prefix,SettingUtil.SHOP_ID);
                    helper.uploadPifaOrderMain(orderMain,ordernum,memo);
                    break;
                case "4":
                    ordernum=helper.generateOrderNoEx(prefix,SettingUtil.SHOP_ID);
                    helper.uploadPandianOrderMain(orderMain,ordernum,memo,"0");
                    break;
                case "9":
                    ordernum=helper.generateOrderNoEx(prefix,SettingUtil.SHOP_ID);
                    helper.uploadTiaojiaOrderMain(orderMain,ordernum);
                    break;
                case "12":
                    ordernum=helper.generateOrderNoEx(prefix,SettingUtil.SHOP_ID);
                    helper.uploadDingdanMain(orderMain,ordernum,memo);
                    break;
                case "21":
                    ordernum=helper.generateOrderNoEx(prefix,SettingUtil.SHOP_ID);
                    helper.uploadOrderMain_ZhiSongYanShou(orderMain,ordernum,memo);
                    break;
                case "22":
                    ordernum=helper.generateOrderNoEx(prefix,SettingUtil.SHOP_ID);
                    helper.uploadOrderMain_ZhiSongTuiHuo(orderMain,ordernum,memo);
                    break;
                case "23":
                    ordernum=helper.generateOrderNoEx(prefix,SettingUtil.SHOP_ID);
                    helper.uploadOrderMain_PeiSongYanShou(orderMain,ordernum,memo);
                    break;
                case "24":
                    ordernum=helper.generateOrderNoEx(prefix,SettingUtil.SHOP_ID);
                    helper.uploadOrderMain_YaoHuo(orderMain,ordernum,memo);
                    break;
                case "30":
                    ordernum=helper.generateOrderNoEx(prefix,SettingUtil.SHOP_ID);
                    helper.uploadPifatuihuoMain(orderMain,ordernum,memo);
                    break;
                case "33":
                    ordernum=helper.generateOrderNoEx(prefix,SettingUtil.SHOP_ID);
                    helper.uploadPeiSongMain(orderMain,ordernum);
                    break;
                case "34":
                    // Types 34 and 35 build their number from the header's pszx value instead of
                    // SettingUtil.SHOP_ID.
                    ordernum=helper.generateOrderNoEx(prefix,orderMain.getPszx());
                    helper.uploadDiaoBoMain(orderMain,ordernum);
                    break;
                case "35":
                    ordernum=helper.generateOrderNoEx(prefix,orderMain.getPszx());
                    helper.uploadYiKuMain(orderMain,ordernum);
                    break;
                case "45":
                    ordernum=helper.generateOrderNoEx(prefix,SettingUtil.SHOP_ID);
                    helper.uploadPandianOrderMain(orderMain,ordernum,memo,"1");
                    break;
                case "46":
                    ordernum=helper.generateOrderNoEx(prefix,SettingUtil.SHOP_ID);
                    helper.uploadYingKuiMain(orderMain,ordernum);
                    break;
                case "47":
                    helper.uploadShelvesMain(orderMain);
                    break;
            }
            // The number is stored on the header object, and the handler writes that same object
            // back to the database in INSERTMAINFINISH and ALLFINISHED. This worker also keeps
            // using the object, so both threads share it.
            orderMain.setRefrenceno(ordernum);
            info.setSystemorder(ordernum);
            // The header step posts the shared info, which now holds the header and the server
            // order number the handler needs.
            sendMsg(INSERTMAINFINISH,2,info);
            if(ordertype.equals("9")){
                for(int j=0;j<priceList.size();j++){
                    // Price lines are numbered from 1 (j+1), and the header's optime is passed for
                    // both time arguments.
                    helper.uploadTiaojiaOrderDetail(priceList.get(j),ordernum,orderMain.getOptime(),orderMain.getOptime(),j+1);
                    // A message of its own per line: the handler reads it after this loop has moved on.
                    messageinfo line=new messageinfo();
                    line.setMain(orderMain);
                    line.setView(info.getView());
                    line.setPricedata(priceList.get(j));
                    sendMsg(INSERTDETAILFINISH,j+3,line);
                }
                sendMsg(ALLFINISHED,priceList.size()+2,info);
            }else{
                // The lines are uploaded strictly after the header, since each helper call is
                // given ordernum. The first helper exception stops the loop and skips ALLFINISHED.
                for(int i=0;i<detailList.size();i++){

                    switch (ordertype){
                        case "1000":
                            helper.uploadCuXiaoDetail(detailList.get(i),ordernum,"",orderMain);
                            break;
                        case "1":
                            helper.uploadOrderDetail(detailList.get(i),ordernum,orderMain.getBranchno());
                            break;
                        case "2":
                            helper.uploadtuihuoDetail(detailList.get(i),ordernum);
                            break;
                        case "3":
                            helper.uploadPifaOrderDetail(detailList.get(i),ordernum);
                            break;
                        case "4":
                            helper.uploadPandianOrderDetail(detailList.get(i),ordernum);
                            break;
                        case "12":
                            helper.uploadDingdanDetail(detailList.get(i),ordernum);
                            break;
                        case "21":
                            helper.uploadOrderDetail(detailList.get(i),ordernum,orderMain.getBranchno());
                            break;
                        case "22":
                            helper.uploadtuihuoDetail(detailList.get(i),ordernum);
                            break;
                        case "23":
                            helper.uploadOrderDetail(detailList.get(i),ordernum,orderMain.getBranchno());
                            break;
                        case "24":
                            helper.uploadYaoHuoOrderDetail(detailList.get(i),ordernum);
                            break;
                        case "30":
                            helper.uploadPifatuihuoDetail(detailList.get(i),ordernum);
                            break;
                        case "33":
                            helper.uploadPeiSongDetail(detailList.get(i),ordernum);
                            break;
                        case "34":
                            helper.uploadDiaoboDetail(detailList.get(i),ordernum);
                            break;
                        case "35":
                            helper.uploadYiKuDetail(detailList.get(i),ordernum);
                            break;
                        case "45":
                            helper.uploadPandianOrderDetail(detailList.get(i),ordernum);
                            break;
                        case "46":
                            helper.uploadYingKuiDetail(detailList.get(i),ordernum);
                            break;
                        case "47":
                            // Shelf lines get the header itself and a 1-based line number, not an
                            // order number.
                            helper.uploadShelvesDetail(orderMain,detailList.get(i),i+1);
                            break;
                    }

                    messageinfo line=new messageinfo();
                    line.setMain(orderMain);
                    line.setView(info.getView());
                    line.setDetail(detailList.get(i));
                    sendMsg(INSERTDETAILFINISH,i+3,line);
                }
                // Type 7 has no per-line case, so its lines are sent in one batch call after the
                // loop. The handler is then told to flag the first line, through the shared info.
                if(ordertype.equals("7")){
                    helper.uploadJiaQianDetailList1(detailList,ordernum);
                    info.setDetail(detailList.get(0));
                    sendMsg(INSERTDETAILFINISH,detailList.size()+2,info);
                }
                // The last step carries the same value as the maximum, and the handler then sets
                // the header's flag to 2 and drops the row.
                sendMsg(ALLFINISHED,detailList.size()+2,info);
            }

        }catch (Exception ex){
            Message msg=mHandler.obtainMessage();
            msg.what=ERROR;
            messageinfo i=new messageinfo();
            i.setMsg(ex.getMessage());
            i.setView(info.getView());
            msg.obj=i;
            mHandler.sendMessage(msg);
        }
    }
    /**
     * Confirms the text upload, then runs uploadtxt on a worker thread with a messageinfo tied to
     * this row's view.
     */
    public void uploadtxtconfirm(final MyOrderInfoData data, final int postion, final messageinfo info,final MyOrderView bv){
        new QMUIDialog.MessageDialogBuilder(context)
                .setMessage(String.format("确认文本文件上传单号[%s]",data.getOrderno()))
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        new Thread(){
                            @Override
                            public void run() {

                                try{
                                    messageinfo info= new messageinfo();
                                    info.setView(bv);
                                    info.setMsg("");
                                    info.setPostion(postion);

                                    uploadtxt(data,postion,info);
                                }catch (Exception ex2){
                                    ex2.printStackTrace();
                                }
                            }
                        }.start();
                        dialog.dismiss();
                    }
                })
                .show();
    }
    /**
     * Carries data from a worker thread to mHandler inside Message.obj. The fields are the row
     * view, the header, the current detail or price line, the server order number, the error text
     * and the position. Each case of the handler reads only some of these fields.
     */
    class messageinfo{
        private ordermain main;
        private orderdetail detail;
        private String systemorder;
        private int postion;
        private String msg;
        private priceflowdetail pricedata;
        private MyOrderView view;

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

        public MyOrderView getView() {
            return view;
        }

        public void setView(MyOrderView view) {
            this.view = view;
        }

    }
    /**
     * Sends the detail lines one at a time through helper.uploadTxt into a file named with a
     * Windows path. Progress runs from 1 to the line count.
     */
    public void uploadtxt(MyOrderInfoData data,int postion,messageinfo info){
        BussinessDataHelper helper=new BussinessDataHelper();
        try{
            List<orderdetail> detaillist=AppContext.getInstance().getDaoSession().getOrderdetailDao().queryBuilder().where(orderdetailDao.Properties.Orderno.eq(data.getOrderno())).list();
            // The maximum is the line count, because the text upload has no header step. Progress
            // then runs from 1 to that count.
            sendMsg(TXTSTARTFLAG, detaillist.size(),info);

            String time=TimeUtil.getDateTimeByPattern("yyyyMMddHHmmss");
            // The name has the same alias_ordername_timestamp.txt shape as saveLocalfile, but it
            // sits under a fixed Windows folder and is built with backslashes.
            String fileName=String.format("%s\\%s_%s_%s.txt","C:\\A盘点机数据",SettingUtil.ALIAS_ID,data.getOrdername(),time);
            String split_char=",";
            if(SettingUtil.SPLIT_CHAR.equals("逗号")){
                split_char=",";
            }
            else if (SettingUtil.SPLIT_CHAR.equals("分号")){
                split_char=";";
            }
            else if (SettingUtil.SPLIT_CHAR.equals("TAB键")){
                split_char="\t";
            }
            else if (SettingUtil.SPLIT_CHAR.equals("空格")){
                split_char=" ";
            }
            for(int i=0;i<detaillist.size();i++){
                orderdetail detail=detaillist.get(i);
                String line="";
                // The columns are built as in saveLocalfile, including the dropped separator for
                // empty fields. No trailing character is trimmed here.
                if(SettingUtil.JINHUO_COLUMNS.contains("条码")){
                    line=detail.getItemsubno();
                }
                if(SettingUtil.JINHUO_COLUMNS.contains("货号")){
                    if(StringUtil.isNotEmpty(line,true)){
                        line+=split_char + detail.getItemno();
                    }
                    else{
                        line=detail.getItemno();
                    }

                }
                if(SettingUtil.JINHUO_COLUMNS.contains("数量")){
                    if(StringUtil.isNotEmpty(line,true)){
                        line+=split_char + detail.getRealqty();
                    }
                    else{
                        line=String.valueOf(detail.getRealqty());
                    }

                }
                // The second argument joins order name and order number with no separator between
                // them. Every line of one run goes to the same fileName, because the timestamp is
                // taken once before the loop.
                helper.uploadTxt(line,data.getOrdername() + data.getOrderno(),fileName);
                // The same info is reused for every line. That works because TXTINSERTDETAILFINISH
                // reads only the view and arg1.
                info.setDetail(detaillist.get(i));
                sendMsg(TXTINSERTDETAILFINISH,i+1,info);
            }
            sendMsg(TXTALLFINISHED,detaillist.size(),info);
        }catch (Exception ex2){
            Message msg=mHandler.obtainMessage();
            msg.what=TXTERROR;
            messageinfo i=new messageinfo();
            i.setMsg(ex2.getMessage());
            i.setView(info.getView());
            msg.obj=i;
            mHandler.sendMessage(msg);
        }

    }
    /**
     * Works like uploadtxt with the same messages and file name. Each line is always item number,
     * comma and quantity, whatever the column and separator settings say.
     */
    public void uploadtxt2(MyOrderInfoData data,int postion,messageinfo info){
        BussinessDataHelper helper=new BussinessDataHelper();
        try{
            List<orderdetail> detaillist=AppContext.getInstance().getDaoSession().getOrderdetailDao().queryBuilder().where(orderdetailDao.Properties.Orderno.eq(data.getOrderno())).list();
            sendMsg(TXTSTARTFLAG, detaillist.size(),info);

            String time=TimeUtil.getDateTimeByPattern("yyyyMMddHHmmss");
            String fileName=String.format("%s\\%s_%s_%s.txt","C:\\A盘点机数据",SettingUtil.ALIAS_ID,data.getOrdername(),time);
            for(int i=0;i<detaillist.size();i++){
                helper.uploadTxt(detaillist.get(i).getItemno()+","+detaillist.get(i).getRealqty(),data.getOrdername() + data.getOrderno() ,fileName);
                info.setDetail(detaillist.get(i));
                sendMsg(TXTINSERTDETAILFINISH,i+1,info);
            }
            sendMsg(TXTALLFINISHED,detaillist.size(),info);
        }catch (Exception ex2){
            Message msg=mHandler.obtainMessage();
            msg.what=TXTERROR;
            messageinfo i=new messageinfo();
            i.setMsg(ex2.getMessage());
            i.setView(info.getView());
            msg.obj=i;
            mHandler.sendMessage(msg);
        }

    }
    /**
     * arg1 carries either the step count or the step reached, depending on the code. The info
     * object is posted by reference, so later changes to it by the worker can still show when the
     * handler reads it.
     */
    private void sendMsg(int what, int position,messageinfo info){
        Message msg=mHandler.obtainMessage();
        msg.what=what;
        msg.obj=info;
        msg.arg1=position;
        mHandler.sendMessage(msg);
    }
}
