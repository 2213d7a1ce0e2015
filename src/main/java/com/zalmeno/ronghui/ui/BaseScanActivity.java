/*
 * Base screen for barcode entry. It takes a code from hardware scanner broadcasts, from the Enter
 * key in etBarcode, or from an optional camera scan, writes it into etBarcode and then calls the
 * subclass's addRecord, so subclasses read the code from that field. The subclass must assign
 * etBarcode before initEvent runs and before any broadcast arrives, because both the key listener
 * and the receiver write to it. initData registers the receiver and onDestroy unregisters it, so
 * initData has to run during the activity's life. Unregistering a receiver that was never
 * registered throws IllegalArgumentException.
 */
package com.zalmeno.ronghui.ui;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import cn.bertsir.zbar.Qr.ScanResult;
import cn.bertsir.zbar.QrConfig;
import cn.bertsir.zbar.QrManager;

import com.zalmeno.ronghui.R;
import com.zalmeno.ronghui.control.floatingaction.FloatingActionWidget;
import com.zalmeno.ronghui.util.device.DeviceTool;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.SettingUtil;
import zuo.biao.library.util.StringUtil;

public abstract class BaseScanActivity extends BaseActivity {
    public static final String SCANNER_READ = "SCANNER_READ";
    protected EditText etBarcode;
    protected ImageButton ibSearchGoods;
    protected  QrConfig qrConfig;
    PowerManager powerManager = null;
    PowerManager.WakeLock wakeLock = null;
    /**
     * Counts the Enter key events seen by etBarcode. It cycles between 1 and 2, and addRecord
     * fires on the event that finds it at 2.
     */
    int enterCount = 1;
    protected String routeNoKey = "routeNo";
    protected String barcodeKey = "barcode";
    private String version = "huawei,xiaomi,oppo,samsung,google,vivo";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        String info = DeviceTool.getBuildBrandModel() + DeviceTool.getBuildBrand() +
                DeviceTool.getBuildMANUFACTURER();
        if (StringUtil.isNotEmpty(info, true)) {
            info = info.replace(" ", "").toLowerCase();
        }
        // The camera config and the floating scan button exist only when SettingUtil.isShowCamera
        // is set. openCamera reads qrConfig, so it depends on this branch having run.
        if (SettingUtil.isShowCamera) {
            qrConfig = new QrConfig.Builder()
                    .setDesText("")//扫描框下文字
                    .setShowDes(false)//是否显示扫描框下面文字
                    .setShowLight(true)//显示手电筒按钮
                    .setShowTitle(true)//显示Title
                    .setShowAlbum(true)//显示从相册选择按钮
                    .setNeedCrop(true)//是否切割
                    .setCornerColor(Color.parseColor("#33cc66"))//设置扫描框颜色
                    .setLineColor(Color.parseColor("#33cc66"))//设置扫描线颜色
                    .setLineSpeed(2000)//设置扫描线速度
                    .setScanType(3)//设置扫码类型（二维码，条形码，全部，自定义，默认为二维码）
                    .setScanViewType(1)//设置扫描框类型（二维码还是条形码，默认为二维码）
                    .setCustombarcodeformat(57)//自定义条码格式
                    .setPlaySound(true)//是否扫描成功后bi~的声音提示，默认为true
                    .setDingPath(R.raw.qrcode)//设置提示音(不设置为默认的Ding~)
                    .setIsOnlyCenter(false)//是否只识别framing中内容(即居中的内容),默认全屏识别
                    .setTitleText("请扫描条码")//设置Tilte文字
                    .setTitleBackgroudColor(Color.parseColor("#262020"))//设置状态栏颜色
                    .setTitleTextColor(Color.WHITE)//设置Title文字颜色
                    .setShowZoom(false)//是否手动调整焦距(默认关闭)
                    .setAutoZoom(false)//是否自动缩放(默认开启)
                    .setFingerZoom(false)//是否双指缩放(默认开启)
                    .setDoubleEngine(false)//是否开启双引擎识别(高灵敏度识别二维码,但是耗电 默认关闭)
                    .setScreenOrientation(1)//设置屏幕的显示模式(默认XML里配置)
                    .setOpenAlbumText("选择要识别的图片")
                    .setScanLineStyle(3) // 设置扫描线样式
                    .setLooperWaitTime(80)
                    .setLooperScan(true)//循环扫码
                    .setAutoLight(false)//自动打开上下灯
                    .setShowVibrator(true)//震动提示
                    .create();
            // The floating button opens the camera scanner. The 120 by 120 FrameLayout params fix
            // its size in pixels.
            FloatingActionWidget widget = new FloatingActionWidget(context);
            widget.setMainButtonIcon(R.mipmap.icon_tab_scan);
            widget.build();
            widget.getFloatingActionButton().setPosition(4, new FrameLayout.LayoutParams(120, 120));
            widget.getFloatingActionButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openCamera();
                }
            });
        }
    }

    @Override
    public void initData() {

        // Registers one receiver for six scanner broadcast actions. Each action has its own branch
        // in mScanDataReceiver with its own extra key, so an action added here also needs a branch
        // there.
        final IntentFilter filter = new IntentFilter();
        filter.addAction("com.android.scanservice.scancontext");
          filter.addAction("com.android.server.scannerservice.broadcast");
          filter.addAction("com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED");
          filter.addAction("com.scanner.broadcast");
          filter.addAction("com.barcode.sendBroadcast");
          filter.addAction("com.xcheng.scanner.action.BARCODE_DECODING_BROADCAST");
        registerReceiver(mScanDataReceiver, filter);
    }

    @Override
    public void initEvent() {
        etBarcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only Enter is intercepted; other keys return false, so the EditText still
                // handles typing. The event action is not checked, so a key-down and its key-up
                // arrive as two calls. With enterCount at 1, the down raises it to 2 and the up
                // calls addRecord and resets it to 1, so one full press submits once.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (enterCount == 2) {
                        addRecord();
                        enterCount = 1;
                        // Returning true on both Enter events consumes them, so the field never
                        // receives a newline.
                        return true;
                    } else {
                        enterCount += 1;
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * 清空条码后处理记录
     */
    private void handleResult() {
        etBarcode.setText("");
        addRecord();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 扫描接收
     */
    private BroadcastReceiver mScanDataReceiver = new BroadcastReceiver() {

        // A receiver registered without a handler runs on the main thread, so it may touch
        // etBarcode directly. In every branch a null or empty payload clears the field without
        // calling addRecord, while a non-empty one replaces the field text and submits it. An
        // action that matches no branch is ignored.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.android.scanservice.scancontext")) {
                final String scanResult_1 = intent.getStringExtra("Scan_context");
                final String Scan_status = intent.getStringExtra("Scan_type");
                if (scanResult_1 != null && !scanResult_1.equals("")) {
                    etBarcode.setText(scanResult_1);
                    addRecord();
                } else {
                    etBarcode.setText("");
                }
            } else if (action.equals("com.barcode.sendBroadcast")) {
                String barcode = intent.getStringExtra("BARCODE");

                if (barcode != null && !barcode.isEmpty()) {
                    etBarcode.setText(barcode);
                    addRecord();
                } else {
                    etBarcode.setText("");
                }
            } else if (action.equals("com.xcheng.scanner.action.BARCODE_DECODING_BROADCAST")) {
                String barcode = intent.getStringExtra("EXTRA_BARCODE_DECODING_DATA");

                if (barcode != null && !barcode.isEmpty()) {
                    etBarcode.setText(barcode);
                    addRecord();
                } else {
                    etBarcode.setText("");
                }
            } else if (action.equals("com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED")) {
                String barcode = intent.getStringExtra("data");

                if (barcode != null && !barcode.isEmpty()) {
                    etBarcode.setText(barcode);
                    addRecord();
                } else {
                    etBarcode.setText("");
                }
            } else if (action.equals("com.scanner.broadcast")) {
                String barcode = intent.getStringExtra("data");

                if (barcode != null && !barcode.isEmpty()) {
                    etBarcode.setText(barcode);
                    addRecord();
                } else {
                    etBarcode.setText("");
                }
            } else if (action.equals("com.android.server.scannerservice.broadcast")) {
                String barcode = intent.getStringExtra("scannerdata");

                if (barcode != null && !barcode.isEmpty()) {
                    etBarcode.setText(barcode);
                    addRecord();
                } else {
                    etBarcode.setText("");
                }
            }

        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mScanDataReceiver);
    }

    protected void openCamera() {
        // QrManager is a shared singleton, so init replaces its config with this activity's
        // qrConfig on each call before starting the scan. Only the success callback is
        // implemented. The decoded content goes into etBarcode before addRecord, so the subclass
        // finds it there, as with hardware scans.
        QrManager.getInstance().init(qrConfig)
                .startScan(context, new QrManager.OnScanResultCallback() {
                    @Override
                    public void onScanSuccess(ScanResult result) {
                        etBarcode.setText(result.getContent());
                        addRecord();
                    }
                });
    }

    private String firstCode = "";
    /**
     * Subclasses handle a scanned or typed code here. Every caller in this class sets etBarcode's
     * text first.
     */
    protected abstract void addRecord();
    protected void searchGoods() {
        // Opens the multi-condition goods search with 0 as both the createIntent argument and the
        // INTENT_ID extra, and passes 10 as the request code to toActivity.
        toActivity(GoodsSearchByMoreConditionActivity.createIntent(context, 0)
                .putExtra("INTENT_ID", 0), 10);
    }
}
