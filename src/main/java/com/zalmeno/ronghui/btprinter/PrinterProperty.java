/*
 * Holds printer settings as mutable static fields shared across the app. PublicAction reads Cut,
 * Cashdrawer, Buzzer, CutSpacing and TearSpacing to decide whether to run, and how far to move,
 * its before- and after-print steps.
 */
package com.zalmeno.ronghui.btprinter;

public class PrinterProperty {

	//Printer
	public static String Barcode = "";
	public static String PagemodeArea = "";

	//Int
	public static int PrintableWidth = 0;
	public static int StatusMode = 0;
	public static int ConnectType = 0;
	public static int CutSpacing = 0;
	public static int TearSpacing = 0;

	//Boolean
	public static boolean SampleReceipt = true;
	public static boolean Pagemode = false;
	public static boolean Cut = false;
	public static boolean Buzzer = false;
	public static boolean Cashdrawer = false;
	public static boolean GetRemainingPower = false;

}
