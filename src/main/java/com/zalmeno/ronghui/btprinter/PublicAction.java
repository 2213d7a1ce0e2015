/*
 * Runs optional printer steps around a print job and applies the saved code page.
 * BeforePrintAction and AfterPrintAction read saved preferences through PublicFunction, and each
 * action runs only when its stored mode matches and the matching PrinterProperty flag is true.
 * LanguageEncode sets the helper's code page and encoding. All three catch every exception and log
 * it, so a failing step never reaches the caller.
 */
package com.zalmeno.ronghui.btprinter;

import HPRTAndroidSDK.HPRTPrinterHelper;
import HPRTAndroidSDK.PublicFunction;

import android.content.Context;
import android.util.Log;
import android.widget.ArrayAdapter;

import com.zalmeno.ronghui.R;

/**
 * 打印前 打印后  必须方法
 */
public class PublicAction {
    /**
     * The no-argument constructor leaves this null, and it is passed as-is to PublicFunction and
     * ArrayAdapter.
     */
    private Context context = null;

    public PublicAction() {
    }

    public PublicAction(Context Context) {
        context = Context;
    }

    public void BeforePrintAction() {
        try {
            PublicFunction PFun = new PublicFunction(context);

            // A stored "1" means the step runs before printing and "2" means after, so each step
            // fires in at most one of the two methods.
            if (PFun.ReadSharedPreferencesData("Cut").equals("1") && PrinterProperty.Cut) {
                HPRTPrinterHelper.CutPaper(1, PrinterProperty.CutSpacing);
            }

            if (PFun.ReadSharedPreferencesData("Cashdrawer").equals("1") && PrinterProperty.Cashdrawer) {
                HPRTPrinterHelper.OpenCashdrawer(0);
            }

            if (PFun.ReadSharedPreferencesData("Buzzer").equals("1") && PrinterProperty.Buzzer) {
                HPRTPrinterHelper.BeepBuzzer((byte) 1, (byte) 10, (byte) 0);
            }
        } catch (Exception e) {
            Log.e("HPRTSDKSample", "PublicAction --> BeforePrintAction " + e.getMessage());
        }
    }


    //要明确这里的打印完后 是 纸切 还是撕纸（需要打印完后人为拉纸）问题
    public void AfterPrintAction() {
        try {
            PublicFunction PFun = new PublicFunction(context);
            if (PFun.ReadSharedPreferencesData("Cashdrawer").equals("2") && PrinterProperty.Cashdrawer) {
                HPRTPrinterHelper.OpenCashdrawer(0);
            }

            if (PFun.ReadSharedPreferencesData("Buzzer").equals("2") && PrinterProperty.Buzzer) {
                HPRTPrinterHelper.BeepBuzzer((byte) 1, (byte) 10, (byte) 10);
            }

            // Feeds is an index into R.array.feeds_list. An item written as "5mm" becomes 5 once
            // "mm" is stripped, then 40 units after multiplying by 8.
            int Feeds = Integer.valueOf(PFun.ReadSharedPreferencesData("Feeds"));
            ArrayAdapter adapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item);
            adapter = ArrayAdapter.createFromResource(context, R.array.feeds_list, android.R.layout.simple_spinner_item);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            String feeds = adapter.getItem(Feeds).toString();
            feeds = feeds.replace("mm", "");
            HPRTPrinterHelper.PrintAndFeed((Integer.valueOf(feeds)) * 8);


            // When cutting after printing is not chosen, the printer feeds TearSpacing instead, so
            // the paper can be torn off by hand.
            if (PFun.ReadSharedPreferencesData("Cut").equals("2") && PrinterProperty.Cut) {
                //纸切
                HPRTPrinterHelper.CutPaper(1, PrinterProperty.CutSpacing);
            } else {  //撕纸
                HPRTPrinterHelper.PrintAndFeed(PrinterProperty.TearSpacing);
            }

        } catch (Exception e) {
            Log.e("HPRTSDKSample", "PublicAction --> AfterPrintAction " + e.getMessage());
        }
    }

    public String LanguageEncode() {
        try {
            PublicFunction PFun = new PublicFunction(context);
            // The value after the first comma is used; a value with no comma throws, and the
            // method returns an empty string.
            String Codepage = PFun.ReadSharedPreferencesData("Codepage").split(",")[1].toString();
            String LanguageEncode = PublicFunction.getLanguageEncode(Codepage);
            // The code page index and LanguageEncode are set together, so text encoded later
            // matches the printer's code page.
            HPRTPrinterHelper.setCodePage(PFun.getCodePageIndex(Codepage));
            HPRTPrinterHelper.LanguageEncode = LanguageEncode;
            return LanguageEncode;
        } catch (Exception e) {
            Log.e("HPRTSDKSample", "PublicAction --> AfterPrintAction " + e.getMessage());
            return "";
        }
    }
}
