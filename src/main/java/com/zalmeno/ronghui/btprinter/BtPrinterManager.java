/*
 * Prints a list of text lines twice on a Bluetooth HPRT printer and, on the first pass only, also
 * sends one barcode command per label line. printLabel opens the port when it is closed, sets
 * character set 0 and gb2312 encoding, then calls PrintReceipt for passes 0 and 1. getPrinter
 * builds one shared HPRTPrinterHelper instance under a lock on HPRTPrinterHelper.class, while
 * printLabel itself uses only the helper's static methods. A failure shows a toast and makes
 * printLabel return false.
 */
package com.zalmeno.ronghui.btprinter;

import HPRTAndroidSDK.HPRTPrinterHelper;

import android.content.Context;
import android.util.Log;

import com.zalmeno.ronghui.application.AppContext;
import com.zalmeno.ronghui.util.ToastUtil;

import java.util.List;

import zuo.biao.library.util.SettingUtil;

public class BtPrinterManager {

	private static HPRTPrinterHelper mHPRTPrinter = null;

	public static HPRTPrinterHelper getPrinter ()
	{
		if (mHPRTPrinter == null)
		{
			synchronized (HPRTPrinterHelper.class)
			{
				if (mHPRTPrinter == null)
				{
					//																   蓝牙
					mHPRTPrinter = new HPRTPrinterHelper(AppContext.getInstance(), "MPT-II");
				}
			}
		}

		return mHPRTPrinter;
	}

	/**
	 * The separators end in "\n", so each PrintText call prints one as a whole line.
	 */
	public static final String SPLIT_LINE = "------------------------------------------\n";
	public static final String SPLIT_LINE80 = "------------------------------------------------\n";
	public static final String SPLIT_LINE_DOUBLE = "==========================================\n";
	public static final String END_CHAR = "\n";
	private static final String STR_FORMAT = "                                ";

	private final static int codeNum = 14;
	public static final String TILTE = "名称            数量      单价\n";


	/***
	 * @param receiptLines  小票
	 * @param labelLines 打印标签内容
	 */
	public static boolean printLabel(Context context, List<String> receiptLines, List<String> labelLines)
	{
		if (!HPRTPrinterHelper.IsOpened()) {
			try {
				// The port address is the text between the first "(" and the first ")", so
				// "Name(X)" opens "Bluetooth,X". Without parentheses, substring throws and the
				// catch below reports it.
				int mTempIndex1 = SettingUtil.PRINTER_INFO.indexOf("(");
				int mTempIndex2 = SettingUtil.PRINTER_INFO.indexOf(")");
				int nCode = HPRTPrinterHelper.PortOpen("Bluetooth," + SettingUtil.PRINTER_INFO.substring(mTempIndex1 + 1, mTempIndex2));

				// PortOpen returns 0 on success; any other code is shown to the user and nothing
				// is printed.
				if (nCode != 0) {
					ToastUtil.showWarning(context, "打印机连接失败,错误代码:" + nCode);
					return false;
				}
				//编码方式置默认
				HPRTPrinterHelper.SetCharacterSet((byte) 0);
				// This is the helper's static LanguageEncode field, the same one
				// PublicAction.LanguageEncode sets, so a later call there replaces gb2312.
				HPRTPrinterHelper.LanguageEncode = "gb2312";
			} catch (Exception e) {
				ToastUtil.showError(context, "蓝牙打印机打开异常:" + e.getMessage());
				return false;
			}
		}


		// Any exception while printing makes the method return false after a toast; exceptions
		// inside PrintReceipt are logged there and passed on to this catch.
		try {
			//打印2次
			for (int i = 0; i < 2; i++) {
				//打印小票
				PrintReceipt(receiptLines, labelLines, i);
			}
		}
		catch (Exception e) {
			ToastUtil.showError(context, "标签打印异常:"+e.getMessage());
			return false;
		}

		return true;
	}

	private static void PrintReceipt(List<String> receiptLines, List<String> labelLines, int i)
	{

		try {

			// ESC @ (0x1B 0x40) is the ESC/POS initialize command, so each pass starts from a
			// reset printer.
			byte[] cmdInit = new byte[] {0x1b, 0x40};
			HPRTPrinterHelper.WriteData(cmdInit);

			//receipt
			List<String> sample = receiptLines;
			Object[] lineArray = sample.toArray();
			for (int j = 0; j < lineArray.length; j++) {
				HPRTPrinterHelper.PrintText(String.valueOf(lineArray[j]));
			}


			//标签 打印
			if (i == 0 && labelLines != null) {
				for (int mm =0;mm< labelLines.size();mm ++){
					// The buffer holds five header bytes, the label text and one trailing zero.
					// For the label "AB" it is 8 bytes: 1D 6B 20 01 02 'A' 'B' 00.
					byte cmdBarcode[] = new byte[labelLines.get(mm).length() + 6];
					cmdBarcode[0] = 0x1D;
					cmdBarcode[1] = 0x6B;
					cmdBarcode[2] = 0x20;
					cmdBarcode[3] = 0x01;
					cmdBarcode[4] = 0x02;


					for (int m = 0; m < labelLines.get(mm).length(); m++) {
						cmdBarcode[5 + m] = labelLines.get(mm).getBytes()[m];
					}
					// Index 6 + length - 1 is the last slot of the buffer, which holds the 0x00
					// terminator.
					cmdBarcode[6 + labelLines.get(mm).length() - 1] = 0x00;
					HPRTPrinterHelper.WriteData(cmdBarcode);

					// The separator goes only between labels, not after the last one.
					if (mm < labelLines.size() -1 )
						HPRTPrinterHelper.PrintText("------------------------------------------\n");

				}




			}

			HPRTPrinterHelper.PrintAndFeed (80);

		} catch (Exception e) {
			Log.e("HPRTSDKSample", "Activity_Main --> PrintSampleReceipt " + e.getMessage());
			throw new RuntimeException(e.getMessage(), e);
		}
	}



}
