package com.zalmeno.ronghui.ui;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.zalmeno.ronghui.R;
import com.zalmeno.ronghui.util.ToastUtil;

import java.util.ArrayList;
import java.util.Set;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.ui.BottomMenuWindow;
import zuo.biao.library.ui.TextClearSuit;
import zuo.biao.library.util.SettingUtil;
import zuo.biao.library.util.StringUtil;

public class PrinterInfoActivity extends BaseActivity {

    @Bind(R.id.ettitle)
    EditText ettitle;
    @Bind(R.id.ivtitleClear)
    ImageView ivtitleClear;
    @Bind(R.id.etend)
    EditText etend;
    @Bind(R.id.ivendClear)
    ImageView ivendClear;
    @Bind(R.id.ettel)
    EditText ettel;
    @Bind(R.id.ivtelClear)
    ImageView ivtelClear;
    @Bind(R.id.tvprinter)
    TextView tvprinter;
    @Bind(R.id.llprinter)
    LinearLayout llprinter;
    @Bind(R.id.llprinttype)
    LinearLayout llprinttype;
    @Bind(R.id.tvprinttype)
    TextView tvprinttype;
    @Bind(R.id.etcopyright)
    EditText etcopyright;
    @Bind(R.id.ivcopyrightClear)
    ImageView ivcopyrightClear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_printer_info);
        ButterKnife.bind(this);

        initView();
        initData();
        initEvent();
    }

    @Override
    public void initView() {
        // Each field starts from the value currently held in SettingUtil.
        ettitle.setText(SettingUtil.INVOICE_TITLE);
        etend.setText(SettingUtil.INVOICE_END);
        ettel.setText(SettingUtil.SUPPORT_TEL);
        etcopyright.setText(SettingUtil.COPYRIGHT);
        // The stored print type is an index into SPLITERS, such as "1" for 80mm, as the type
        // dialog writes it.
        tvprinttype.setText(SPLITERS[Integer.parseInt(SettingUtil.PRINT_TYPE_LABEL)]);
        String printInfo = SettingUtil.PRINTER_INFO;
        // The stored printer string has the form name(address); only the text before the first "("
        // is shown, so "Label(X)" shows "Label". Without a "(" the label is left empty.
        if (printInfo.contains("(")) {
            int index = printInfo.indexOf("(");
            tvprinter.setText(printInfo.substring(0, index));
        } else {
            tvprinter.setText("");
        }
    }

    private static BluetoothAdapter myBluetoothAdapter;
    /**
     * Position in this array is the print-type value that gets stored.
     */
    private final String[] SPLITERS = {"58mm", "80mm"};
    private static final int REQUEST_TO_OPEN_BLUETOOTH = 19;
    /**
     * Positions in this list match the rows of the bottom menu, and the returned item id indexes
     * into it.
     */
    private ArrayList<String> printerNames = new ArrayList<String>();

    @Override
    public void initData() {
        // Starts empty each time, so with no adapter or no bonded devices the bottom menu opens
        // empty.
        printerNames = new ArrayList<String>();
        myBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (myBluetoothAdapter == null) {
            ToastUtil.showWarning(context, "没有找到蓝牙适配器");
            return;
        } else {
            //打开蓝牙设备
            if (!myBluetoothAdapter.isEnabled()) {
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBtIntent, REQUEST_TO_OPEN_BLUETOOTH);
            }
            Set<BluetoothDevice> devices = myBluetoothAdapter.getBondedDevices();
            if (devices.size() > 0) {
                for (BluetoothDevice bluetoothDevice : devices) {
                    printerNames.add(bluetoothDevice.getName() + "(" + bluetoothDevice.getAddress() + ")");
                }
            }
        }
    }


    @Override
    public void initEvent() {
        // Each clear icon is tied to the field beside it.
        new TextClearSuit().addClearListener(etcopyright, ivcopyrightClear);
        new TextClearSuit().addClearListener(etend, ivendClear);
        new TextClearSuit().addClearListener(ettel, ivtelClear);
        new TextClearSuit().addClearListener(ettitle, ivtitleClear);
    }

    @OnClick({R.id.llprinter, R.id.llprinttype, R.id.btnsave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llprinter:
                if (printerNames != null) {
                    // The menu shows printerNames, and the chosen position returns under
                    // REQUEST_TO_PRINTER_BOTTOM_MENU.
                    startActivityForResult(BottomMenuWindow.createIntent(context, printerNames), REQUEST_TO_PRINTER_BOTTOM_MENU);
                }
                break;
            case R.id.llprinttype:
                new QMUIDialog.CheckableDialogBuilder(getActivity())
                        .addItems(SPLITERS, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The index is stored as text right away, for example "0" for
                                // 58mm, without waiting for save.
                                SettingUtil.putString("KEY_PRINT_TYPE_LABEL", "" + which);
                                tvprinttype.setText(SPLITERS[which]);
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
            case R.id.btnsave:
                save();
                break;
        }
    }

    private void save() {
        String title = ettitle.getText().toString();
        String end = etend.getText().toString();
        String tel = ettel.getText().toString();
        tvprinter.getText().toString();
        String copyright = etcopyright.getText().toString();
        // If any of the four fields is blank, a warning is shown and nothing is stored.
        if (!StringUtil.isNotEmpty(title, true) || !StringUtil.isNotEmpty(end, true) || !StringUtil.isNotEmpty(tel, true) || !StringUtil.isNotEmpty(copyright, true)) {
            ToastUtil.showWarning(context, "请填写所有信息");
            return;
        }
        // Only the four text settings are written here; the printer and the print type were
        // already stored when they were chosen.
        SettingUtil.putString("KEY_INVOICE_TITLE", title);
        SettingUtil.putString("KEY_INVOICE_END", end);
        SettingUtil.putString("KEY_SUPPORT_TEL", tel);
        SettingUtil.putString("KEY_COPYRIGHT", copyright);
        ToastUtil.showSuccess(context, "参数保存成功.");

    }

    private static final int REQUEST_TO_PRINTER_BOTTOM_MENU = 13;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_TO_PRINTER_BOTTOM_MENU:
                if (data != null) {
                    // The -1 default plus the bounds check turn a missing or stale id into a
                    // no-op.
                    int id = data.getIntExtra("RESULT_ITEM_ID", -1);
                    if (id < 0 || id >= printerNames.size()) {
                        return;
                    }

                    // 选择想要打印的蓝牙打印机设备
                    String printer = printerNames.get(id);
                    // The label gets the name before the "(", while the full name(address) string
                    // is saved so the address is kept.
                    String name = printer.substring(0, printer.indexOf("("));
                    tvprinter.setText(name);
                    SettingUtil.putString("KEY_PRINTER_INFO", printerNames.get(id));
                }
                break;
            case REQUEST_TO_OPEN_BLUETOOTH:
                if (resultCode == RESULT_OK) {
                    ToastUtil.showSuccess(context, "蓝牙打开成功,请到系统设置配对蓝牙打印机");
                } else {
                    ToastUtil.showInfo(context, "您已经拒绝了打开蓝牙...");
                }
                break;

        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

}
