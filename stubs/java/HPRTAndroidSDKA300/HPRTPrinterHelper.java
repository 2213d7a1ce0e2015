// Stand-in for the HPRT A300 label printer SDK: its printer model names.
package HPRTAndroidSDKA300;

public class HPRTPrinterHelper {
    public static final String PRINT_NAME_A300 = "A300";
    public static final String PRINT_NAME_A310 = "A310";
    public static final String PRINT_NAME_A330 = "A330";
    public static final String PRINT_NAME_A350 = "A350";
    public static final String PRINT_NAME_A388 = "A388";
    public static final String PRINT_NAME_A390 = "A390";
    public static final String PRINT_NAME_BMA3 = "BM-A3";
    public static final String PRINT_NAME_F35 = "F35";
    public static final String PRINT_NAME_Z3 = "Z3";
}
