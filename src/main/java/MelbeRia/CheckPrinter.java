/*
 * Picks a native library by matching the given printer model name against the HPRTPrinterHelper
 * name constants and loads it through ReLinker. The constructor then passes the two byte arrays to
 * a native routine from that library, so building the object does all the work.
 */
package MelbeRia;

import HPRTAndroidSDKA300.HPRTPrinterHelper;

import android.content.Context;

import com.getkeepsafe.relinker.ReLinker;

public class CheckPrinter {

    public CheckPrinter(Context context, byte[] k, byte[] token, String name) {

    	// A name that matches none of the constants falls back to the A300 library. This includes
    	// null, because equals is always called on the constant.
    	if (HPRTPrinterHelper.PRINT_NAME_A300.equals(name))
    		ReLinker.loadLibrary(context, "MD5CheckPrinterA300");
    	else if (HPRTPrinterHelper.PRINT_NAME_A310.equals(name))
    		ReLinker.loadLibrary(context, "MD5CheckPrinterA310");
    	else if (HPRTPrinterHelper.PRINT_NAME_A330.equals(name))
    		ReLinker.loadLibrary(context, "MD5CheckPrinterA330");
    	else if (HPRTPrinterHelper.PRINT_NAME_A350.equals(name))
    		ReLinker.loadLibrary(context, "MD5CheckPrinterA350");
    	else if (HPRTPrinterHelper.PRINT_NAME_A388.equals(name))
    		ReLinker.loadLibrary(context, "MD5CheckPrinterA388");
    	else if (HPRTPrinterHelper.PRINT_NAME_A390.equals(name))
    		ReLinker.loadLibrary(context, "MD5CheckPrinterA390");
    	else if (HPRTPrinterHelper.PRINT_NAME_BMA3.equals(name))
    		ReLinker.loadLibrary(context, "MD5CheckPrinterBMA3");
    	else if (HPRTPrinterHelper.PRINT_NAME_F35.equals(name))
    		ReLinker.loadLibrary(context, "MD5CheckPrinterF35");
    	else if (HPRTPrinterHelper.PRINT_NAME_Z3.equals(name))
    		ReLinker.loadLibrary(context, "MD5CheckPrinterZ3");
    	else
    		ReLinker.loadLibrary(context, "MD5CheckPrinterA300");

    	// This call must come after the load above; calling a native method before its library is
    	// loaded throws UnsatisfiedLinkError.
    	MD5CheckPrinter(k, token);
    }

    public native void MD5CheckPrinter(byte[] k, byte[] token);
}
