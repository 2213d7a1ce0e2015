/*
 * Drives the quick-sale screen under Robolectric against a back-office server obtained before each
 * test, then checks what reached that server's H2 tables and what the printer helper wrote to its
 * output file. setUp seeds shop 8001, one operator whose function list holds the quick-sale entry,
 * two items, a 24-unit case barcode and a second barcode for the cola, and exactly one bonded,
 * enabled Bluetooth printer. The helpers build on each other: setPrinter configures printing,
 * saleFromHome logs in and opens the sale from the home screen, scan enters a code and waits for
 * the summary line, and printed and one read the results back. Every expected total follows from
 * the prices seeded here.
 */
package com.zalmeno.ronghui;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.zalmeno.ronghui.application.AppContext;
import com.zalmeno.ronghui.application.GlobalParmeters;
import com.zalmeno.ronghui.localdb.gen.itemsDao;
import com.zalmeno.ronghui.localdb.model.items;
import com.zalmeno.ronghui.localdb.model.multiplepack;
import com.zalmeno.ronghui.localdb.model.newitembarcode;
import com.zalmeno.ronghui.localdb.model.orderdetail;
import com.zalmeno.ronghui.localdb.model.ordermain;
import com.zalmeno.ronghui.localdb.model.sysoperator;
import com.zalmeno.ronghui.model.OrderDetailData;
import com.zalmeno.ronghui.ui.DetailOrderActivity;
import com.zalmeno.ronghui.ui.LoginActivity;
import com.zalmeno.ronghui.ui.MainExActivity;
import com.zalmeno.ronghui.ui.PrinterInfoActivity;
import com.zalmeno.ronghui.ui.SaleFromBTPrinterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.sql.ResultSet;
import java.util.Collections;

import HPRTAndroidSDK.HPRTPrinterHelper;
import backoffice.BackOfficeServer;
import zuo.biao.library.util.SettingUtil;

import static com.zalmeno.ronghui.SettingsTest.open;
import static com.zalmeno.ronghui.Screens.shown;
import static com.zalmeno.ronghui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.zalmeno.ronghui.Screens.find;

/** Quick sale with the receipt, the printer settings, printing a bill. */
@RunWith(RobolectricTestRunner.class)
public class SaleTest {
    /**
     * Handle to the back office; one() runs its queries through the server's h2() connection.
     */
    private BackOfficeServer server;

    @Before
    public void setUp() {
        server = BackOffice.start();
        SettingUtil.putString("KEY_SHOP_ID", "8001");
        // Account 1201 and password 121 are what saleFromHome types into the login form, and the
        // function list must contain the quick-sale label that saleFromHome clicks on the home
        // screen.
        AppContext.getInstance().getDaoSession().getSysoperatorDao().insertOrReplace(
                new sysoperator(21L, "1201", "郑三", 1, 1, "121", "快速收银,我的单据", 0, 0));
        // These prices underlie every expected total below, e.g. the noodles twice plus one cola
        // give 2 * 4.50 + 3.00 = 12.00 in the first test.
        AppContext.getInstance().getDaoSession().getItemsDao().insertOrReplaceInTx(
                item(21L, "10000001", "6920152400012", "康师傅红烧牛肉面", 4.5),
                item(23L, "10000003", "6928804011173", "可口可乐", 3.0));
        // One case barcode stands for 24 units of item 10000003, so scanning it prices 24 * 3.00 =
        // 72.00, as the merging test checks on its own line.
        AppContext.getInstance().getDaoSession().getMultiplepackDao().insertOrReplace(
                new multiplepack("10000003", "箱", "16928804011173", 24, 0, 0, 0, 0));
        // A second barcode for the same item number with its own name; the merging test expects it
        // to open a separate line under that name while the stored item keeps its name and
        // barcode.
        AppContext.getInstance().getDaoSession().getNewitembarcodeDao().insertOrReplace(
                new newitembarcode(23L, "10000003", "6928804011180", "可口可乐(新)", "330ml"));
        // This address is what the receipt must start with and what PRINTER_INFO holds after a
        // restart; setPrinter answers the device picker with index 0, so this must stay the only
        // bonded device.
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(printer).setName("MPT-II");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(printer));
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    /**
     * Builds an item whose purchase price is 70% of its sale price (4.5 gives 3.15), with fixed
     * department and class codes; barcode may be null, as the item-number test uses.
     */
    private static items item(long id, String no, String barcode, String name, double price) {
        items i = new items();
        i.setItem_id(id);
        i.setItem_no(no);
        i.setItem_subno(barcode);
        i.setItem_name(name);
        i.setSale_price(price);
        i.setPrice(price * 0.7);
        i.setDepcode("0101");
        i.setItem_clsno("1001");
        return i;
    }

    /** The printer screen: picks the bonded printer, the paper width and the receipt texts, and saves. */
    private static Activity setPrinter(String width, String head, String foot) {
        Activity screen = open(PrinterInfoActivity.class, null);
        // Clicking the printer row starts a picker activity; feeding back RESULT_ITEM_ID 0 chooses
        // the single bonded printer set up in setUp.
        screen.findViewById(R.id.llprinter).performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("RESULT_ITEM_ID", 0));
        // Runs the posted work from that result before the width row is clicked, so the width
        // dialog opens on the updated screen.
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.llprinttype).performClick();
        ShadowLooper.idleMainLooper();
        // The width text must match an option in the dialog, otherwise clickInDialog returns false
        // and the helper fails here.
        assertTrue(Screens.clickInDialog(width));
        ((EditText) screen.findViewById(R.id.ettitle)).setText(head);
        ((EditText) screen.findViewById(R.id.etend)).setText(foot);
        ((EditText) screen.findViewById(R.id.ettel)).setText("0571-88880001");
        ((EditText) screen.findViewById(R.id.etcopyright)).setText("荣辉");
        ShadowLooper.idleMainLooper();
        // Save is clicked without checking the toast, because
        // printerSettingsAreRefusedIncompleteAndSurviveARestart passes an empty foot to see the
        // refusal and then saves again itself.
        screen.findViewById(R.id.btnsave).performClick();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /**
     * till is the number expected after "收银机:" on the sale screen: 01 with the back office
     * running, 99 when it cannot be reached.
     */
    private static SaleFromBTPrinterActivity saleFromHome(final String till) throws Exception {
        Activity login = open(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.et_account)).setText("1201");
        ((EditText) login.findViewById(R.id.et_password)).setText("121");
        login.findViewById(R.id.btn_login).performClick();
        ShadowLooper.idleMainLooper();
        // The home screen is built from the intent the login started, so it receives whatever
        // extras login put on it.
        Activity home = open(MainExActivity.class, shadowOf(login).getNextStartedActivity());
        assertTrue(Screens.click(home.getWindow().getDecorView(), "快速收银"));
        final SaleFromBTPrinterActivity sale = open(SaleFromBTPrinterActivity.class, shadowOf(home).getNextStartedActivity());
        // Waiting for the till number makes sure the screen's startup loading is done before
        // anything is scanned.
        waitFor(() -> shown(sale).contains("收银机:" + till));
        return sale;
    }

    /**
     * summary must match the whole text exactly, in the form "数量:<quantity> 件数:<lines>
     * 合计:<total>"; the idle first lets earlier posted work settle.
     */
    private static void scan(final Activity sale, String code, final String summary) throws Exception {
        ShadowLooper.idleMainLooper();
        ((EditText) sale.findViewById(R.id.etSearchBar)).setText(code);
        sale.findViewById(R.id.ibtnSearchBarMenu).performClick();
        waitFor(() -> ((TextView) sale.findViewById(R.id.tvSummary)).getText().toString().equals(summary));
    }

    /**
     * Returns the line model at list position i; positions follow the order in which lines were
     * added.
     */
    private static OrderDetailData line(Activity sale, int i) {
        ListAdapter adapter = ((ListView) sale.findViewById(R.id.rvBaseRecycler)).getAdapter();
        return (OrderDetailData) adapter.getItem(i);
    }

    private static String printed(Activity a) throws Exception {
        File out = HPRTPrinterHelper.getOutputFile(a);
        // An empty string before anything is printed lets waitFor conditions call contains without
        // failing on a missing file.
        return out.exists() ? new String(Files.readAllBytes(out.toPath()), "UTF-8") : "";
    }

    /**
     * First column of the first row, or null when the query finds no row; used both to derive the
     * serial and to check stored totals.
     */
    private String one(String sql) throws Exception {
        ResultSet rs = server.h2().createStatement().executeQuery(sql);
        return rs.next() ? rs.getString(1) : null;
    }

    @Test
    public void saleOfTwoItemsFromHomeLandsInTheBackOfficeAndIsPrintedWithTheSetHeadAndFoot() throws Exception {
        setPrinter("58mm", "荣辉超市总店", "谢谢惠顾欢迎再来");
        final SaleFromBTPrinterActivity sale = saleFromHome("01");
        // Picks till 02 in the till dialog, so the uploaded header carries PosNo 02 rather than
        // the 01 shown at start.
        sale.findViewById(R.id.llposlist).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(Screens.clickInDialog("02"));
        scan(sale, "6920152400012", "数量:1.00 件数:1 合计:4.50");
        // The item number of the item just scanned by barcode merges into the same line: quantity
        // 2 and 2 * 4.50 = 9.00, still one line.
        scan(sale, "10000001", "数量:2.00 件数:1 合计:9.00");
        // The third code arrives through the scanner broadcast with a Scan_context extra instead
        // of the search bar, adding a second line: 3 pieces, 12.00.
        sale.sendBroadcast(new Intent("com.android.scanservice.scancontext").putExtra("Scan_context", "6928804011173"));
        waitFor(() -> shown(sale).contains("数量:3.00 件数:2 合计:12.00"));

        // The expected serial is the highest 9-prefixed serial of shop 8001 plus one, or 90000001
        // when there is none; e.g. 90000041 gives 90000042. It must be read before saving, or it
        // would find the new bill itself.
        String last = one("select max(SerialNo) from t_flow_total where OrgCode = '8001' and SerialNo like '9%'");
        final String serial = last == null ? "90000001" : String.valueOf(Long.parseLong(last) + 1);
        ShadowLooper.idleMainLooper();
        sale.findViewById(R.id.btnsave2).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(Screens.clickInDialog("确定"));
        waitFor(() -> ("收银单据上传成功！单号:" + serial).equals(ShadowToast.getTextOfLatestToast()));
        String where = " where OrgCode = '8001' and SerialNo = '" + serial + "'";
        // The header row must show till 02, cashier 1201, transaction type B and 12.00 for both
        // Total and TotalPay.
        assertEquals("02 1201 B 12.00 12.00", one("select PosNo || ' ' || CshCode || ' ' || TranType || ' ' || cast(Total as decimal(10,2))"
                + " || ' ' || cast(TotalPay as decimal(10,2)) from t_flow_total" + where));
        // Item rows are joined in ItemNo order; the barcode and item-number scans of the noodles
        // appear as one row of 2.00 totalling 9.00.
        assertEquals("10000001:2.00:9.00,10000003:1.00:3.00", one("select listagg(PluCode || ':' || cast(PluQty as decimal(10,2)) || ':'"
                + " || cast(PluTotal as decimal(10,2)), ',') within group (order by ItemNo) from t_flow_item" + where));
        assertEquals("12.00", one("select cast(sum(Amount) as decimal(10,2)) from t_flow_pay" + where));

        assertTrue(Screens.clickInDialog("确定"));// print the receipt
        final Activity screen = sale;
        // The feed marker is waited for so the whole receipt has been written before it is read.
        waitFor(() -> printed(screen).contains("[feed 80]"));
        String receipt = printed(sale);
        // Each item prints its name, then barcode, quantity and unit price; the barcode block
        // lists every scan, so the noodle barcode appears twice even though the two scans were
        // merged into one line.
        assertTrue(receipt, receipt.startsWith("[open 00:11:22:33:44:55]") && receipt.contains("荣辉超市总店")
                && receipt.contains("单号:" + serial) && receipt.contains("收银员:郑三")
                && receipt.contains("康师傅红烧牛肉面\n6920152400012     2.00        4.50")
                && receipt.contains("可口可乐\n6928804011173     1.00        3.00")
                && receipt.contains("数量:3.00 件数:2\n合计:12.00\n电话:0571-88880001\n") && receipt.contains("谢谢惠顾欢迎再来")
                && receipt.contains("[barcode 6920152400012\r\n6920152400012\r\n6928804011173"));
    }

    @Test
    public void linesMergeChangeAndGoAwayMultipacksKeepTheirPriceAndAnEmptySaleIsRefused() throws Exception {
        final SaleFromBTPrinterActivity sale = saleFromHome("01");
        // Both the save and the next button refuse a sale with no lines, each with the same toast.
        for (int button : new int[]{R.id.btnsave2, R.id.btnnext}) {
            ShadowLooper.idleMainLooper();
            sale.findViewById(button).performClick();
            assertEquals("请先扫描商品信息.", ShadowToast.getTextOfLatestToast());
        }
        ShadowLooper.idleMainLooper();
        ((EditText) sale.findViewById(R.id.etSearchBar)).setText("4711");
        sale.findViewById(R.id.ibtnSearchBarMenu).performClick();
        assertEquals("==条码/编号不存在==", ShadowToast.getTextOfLatestToast());

        scan(sale, "6928804011173", "数量:1.00 件数:1 合计:3.00");
        scan(sale, "16928804011173", "数量:2.00 件数:2 合计:75.00");
        scan(sale, "6928804011173", "数量:3.00 件数:2 合计:78.00");
        scan(sale, "6928804011180", "数量:4.00 件数:3 合计:81.00");
        // The case line keeps its own barcode and the full case price 72.00 = 24 * 3.00 rather
        // than merging into the single-unit line.
        assertEquals("16928804011173 72.00", line(sale, 1).getBarcode() + " " + line(sale, 1).getRealprice());
        assertEquals("可口可乐(新) 6928804011180", line(sale, 2).getName() + " " + line(sale, 2).getBarcode());
        // Clearing the session drops cached entities, so the query below returns the item as
        // stored, not an instance the sale screen may have altered in memory.
        AppContext.getInstance().getDaoSession().clear();
        items stored = AppContext.getInstance().getDaoSession().getItemsDao().queryBuilder()
                .where(itemsDao.Properties.Item_no.eq("10000003")).unique();
        assertEquals("可口可乐 6928804011173 3.0", stored.getItem_name() + " " + stored.getItem_subno() + " " + stored.getSale_price());

        SwipeMenuListView list = sale.findViewById(R.id.rvBaseRecycler);
        String[][] changes = {{"0", "数量必须大于0."}, {"两个", "数量必须是数字."}, {"5", "数量修改成功."}};
        for (String[] change : changes) {
            list.performMenuItemClick(0, 0);
            ShadowLooper.idleMainLooper();
            find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class).setText(change[0]);
            assertTrue(Screens.clickInDialog("确定"));
            assertEquals(change[1], ShadowToast.getTextOfLatestToast());
        }
        assertEquals("数量:7.00 件数:3 合计:90.00", ((TextView) sale.findViewById(R.id.tvSummary)).getText().toString());
        list.performMenuItemClick(1, 1);
        ShadowLooper.idleMainLooper();
        assertTrue(Screens.clickInDialog("删除"));
        // Without the case line: 15.00 + 3.00 = 18.00, quantity 6, two lines, and the new-barcode
        // line moves up to position 1.
        assertEquals("数量:6.00 件数:2 合计:18.00", ((TextView) sale.findViewById(R.id.tvSummary)).getText().toString());
        assertEquals("6928804011180", line(sale, 1).getBarcode());
    }

    @Test
    public void theScannerServiceBroadcastScansIntoTheSale() throws Exception {
        final SaleFromBTPrinterActivity sale = saleFromHome("01");
        // The other scanner broadcast action, carrying the code in a scannerdata extra, must also
        // reach the sale.
        sale.sendBroadcast(new Intent("com.android.server.scannerservice.broadcast").putExtra("scannerdata", "6928804011173"));
        waitFor(() -> shown(sale).contains("数量:1.00 件数:1 合计:3.00"));
    }

    @Test
    public void anItemOnARunningPromotionSellsAtThePromotionPrice() throws Exception {
        // The item is inserted before login so it is present when the sale opens; the expected
        // 5.80 is below its 6.00 sale price.
        AppContext.getInstance().getDaoSession().getItemsDao().insertOrReplace(item(22L, "10000002", "6911988000019", "旺旺雪饼", 6.0));
        final SaleFromBTPrinterActivity sale = saleFromHome("01");
        scan(sale, "6911988000019", "数量:1.00 件数:1 合计:5.80");
    }

    @Test
    public void anItemWithoutABarcodeSellsUnderItsNumberBesideTheNextScan() throws Exception {
        // A null barcode leaves the item reachable only by its item number.
        AppContext.getInstance().getDaoSession().getItemsDao().insertOrReplace(item(24L, "10000004", null, "农夫山泉饮用天然水", 2.0));
        final SaleFromBTPrinterActivity sale = saleFromHome("01");
        scan(sale, "10000004", "数量:1.00 件数:1 合计:2.00");
        // 2.00 + 4.50 = 6.50 over two lines; the item without a barcode does not merge with the
        // next scan.
        scan(sale, "6920152400012", "数量:2.00 件数:2 合计:6.50");
        // The line of an item without a barcode carries its item number where the barcode would
        // be.
        assertEquals("10000004", line(sale, 0).getBarcode());
    }

    @Test
    public void withoutTheBackOfficeTheSaleKeepsTheDefaultTillScansLocallyAndReportsTheFailedUpload() throws Exception {
        // The current port is kept so finally can restore it, letting later tests reach the back
        // office again.
        String port = SettingUtil.DB_SERVER_PORT;
        // Port 1 points the app away from the running back office.
        SettingUtil.putString("KEY_DB_SERVER_PORT", "1");
        try {
            // With no back office the till stays at the default 99.
            final SaleFromBTPrinterActivity sale = saleFromHome("99");
            scan(sale, "6920152400012", "数量:1.00 件数:1 合计:4.50");
            sale.findViewById(R.id.btnsave2).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(Screens.clickInDialog("确定"));
            // Any toast is accepted here; the only requirement is that it is not the
            // upload-success message.
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertFalse(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("收银单据上传成功"));
            // After the failed upload the sale stays on screen with its line and totals unchanged.
            assertEquals("数量:1.00 件数:1 合计:4.50", ((TextView) sale.findViewById(R.id.tvSummary)).getText().toString());
        } finally {
            SettingUtil.putString("KEY_DB_SERVER_PORT", port);
        }
    }

    @Test
    public void printerSettingsAreRefusedIncompleteAndSurviveARestart() {
        // An empty receipt foot makes the save refuse with the fill-in-everything toast.
        Activity screen = setPrinter("80mm", "荣辉超市东门店", "");
        assertEquals("请填写所有信息", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.etend)).setText("多谢光临");
        screen.findViewById(R.id.btnsave).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("参数保存成功.", ShadowToast.getTextOfLatestToast());

        // The static fields are blanked so the checks below pass only if init reads the values
        // back from stored settings.
        SettingUtil.PRINTER_INFO = "";
        SettingUtil.PRINT_TYPE_LABEL = "0";
        SettingUtil.INVOICE_TITLE = "";
        SettingUtil.INVOICE_END = "";
        SettingUtil.init(AppContext.getInstance());// what the app does on its next start
        // The stored printer reads as name followed by the address in brackets.
        assertEquals("MPT-II(00:11:22:33:44:55)", SettingUtil.PRINTER_INFO);
        // A freshly opened printer screen must show the saved printer, width, head and foot.
        String again = shown(open(PrinterInfoActivity.class, null));
        assertTrue(again, again.contains("打印机, MPT-II, 纸张宽度, 80mm, 小票抬头, 荣辉超市东门店, 小票结尾, 多谢光临"));
    }

    @Test
    public void aBillIsPrintedFromTheDetailScreenInThePaperWidthSet() throws Exception {
        setPrinter("80mm", "荣辉超市总店", "请核对");
        // Bill P1201 of type 12 with one line of 5 at 3.20, printed as 5.00 and 16.00.
        ordermain bill = new ordermain();
        bill.setOrderno("P1201");
        bill.setOrdertype("12");
        bill.setSupno("S001");
        bill.setBranchno("8001");
        AppContext.getInstance().getDaoSession().getOrdermainDao().insert(bill);
        orderdetail d = new orderdetail();
        d.setOrderno("P1201");
        d.setItemno("10000001");
        d.setItemname("康师傅红烧牛肉面");
        d.setValidprice(3.2);
        d.setRealqty(5);
        AppContext.getInstance().getDaoSession().getOrderdetailDao().insert(d);
        // The detail screen works on the bill and type set here, and the stored login user 1201 is
        // what puts the operator's name on the printout.
        GlobalParmeters.getGlobalParas().setCurrentBillMain(bill);
        GlobalParmeters.getGlobalParas().setBillType("12");
        GlobalParmeters.getGlobalParas().setBillName("商品采购");
        SettingUtil.putString("KEY_LOGIN_USER_NO", "1201");

        final Activity detail = open(DetailOrderActivity.class, new Intent().putExtra("INTENT_TITLE", "商品采购"));
        detail.findViewById(R.id.tvprint).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(Screens.clickInDialog("确定"));
        // As with the receipt, the feed marker is awaited before the whole printout is read.
        waitFor(() -> printed(detail).contains("[feed 80]"));
        String paper = printed(detail);
        // At 80mm the printout has a dash rule before the item line, which shows item number,
        // price, quantity and amount on the line after the name.
        assertTrue(paper, paper.contains("荣辉超市总店") && paper.contains("商品采购") && paper.contains("操作员:郑三")
                && paper.contains("------------------------------------------------\n康师傅红烧牛肉面\n10000001          3.20      5.00      16.00")
                && paper.contains("请核对"));
    }
}
