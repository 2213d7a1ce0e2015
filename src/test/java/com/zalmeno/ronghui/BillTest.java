/*
 * Robolectric tests that drive the real bill screens the way a user would. setUp seeds the local
 * database with a logged-in operator and base data. Each test opens a home-screen entry, picks a
 * supplier, order or customer, and enters codes and quantities by typing, broadcast or camera. It
 * then leaves the line screen to save and checks the stored lines and bill header. SettingUtil's
 * static fields and stored values carry over between tests, so tearDown turns the camera flag back
 * off.
 */
package com.zalmeno.ronghui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.zalmeno.ronghui.localdb.gen.DaoSession;
import com.zalmeno.ronghui.localdb.gen.orderdetailDao;
import com.zalmeno.ronghui.localdb.model.bigpack;
import com.zalmeno.ronghui.localdb.model.caigoujinjia;
import com.zalmeno.ronghui.localdb.model.caigoudingdan;
import com.zalmeno.ronghui.localdb.model.caigoudingdanmx;
import com.zalmeno.ronghui.localdb.model.itemsup;
import com.zalmeno.ronghui.localdb.model.newcolorinfo;
import com.zalmeno.ronghui.localdb.model.orderdetail;
import com.zalmeno.ronghui.localdb.model.ordermain;
import com.zalmeno.ronghui.localdb.model.policy;
import com.zalmeno.ronghui.ui.BrowseBillDetailActivity;
import com.zalmeno.ronghui.ui.GoodsSearchByMoreConditionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.bertsir.zbar.QrManager;
import zuo.biao.library.util.SettingUtil;
import zuo.biao.library.util.TimeUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bills made from the home screen, their lines recorded, reviewed and kept on the device. */
@RunWith(RobolectricTestRunner.class)
public class BillTest {
    /**
     * The session is shared by the app and the test; lines() and bill() clear its cache before
     * reading.
     */
    private DaoSession db;

    @Before
    public void setUp() {
        // Items 61000001 to 61000003 cost 3.00, 4.00 and 2.00; barcode 6961000000998 maps to
        // 61000002; the supplier is S61, the warehouse 0101 and the operator 6101.
        db = Bills.loggedIn();
    }

    @After
    public void tearDown() {
        SettingUtil.putBoolean("KEY_ISSHOWCAMERA", false);
    }

    /** itemno, qty, price of each line of the one bill on the device, in scan order. */
    private String lines() {
        // Drops cached entities so rows written by the screens are read fresh; Id order is the
        // order in which lines were added.
        db.clear();
        StringBuilder sb = new StringBuilder();
        for (orderdetail d : db.getOrderdetailDao().queryBuilder().orderAsc(orderdetailDao.Properties.Id).list()) {
            sb.append(String.format("%s %.0f %.2f;", d.getItemno(), d.getRealqty(), d.getValidprice()));
        }
        return sb.toString();
    }

    private ordermain bill() {
        db.clear();
        // unique() returns null when there is no row and throws when there is more than one, so
        // each test must leave exactly one bill.
        return db.getOrdermainDao().queryBuilder().unique();
    }

    @Test
    public void purchaseOrderTypedScannedAndReopened() {
        // Supplier price row that makes 61000001 cost 2.80 instead of its item price of 3.00.
        db.getCaigoujinjiaDao().insert(new caigoujinjia(null, "S61", "8001", "61000001", "", 2.8, 2.5, ""));
        // Case code 16961000000035, which the bigpack row unpacks into 24 units of 61000003.
        db.getItemsDao().insert(Bills.item(6109L, "3", "16961000000035", "16961000000035", "六一可乐箱", 48, 72));
        db.getBigpackDao().insert(new bigpack("16961000000035", "61000003", 24));
        // Turns on the setting that the camera click below depends on; tearDown turns it off
        // again.
        SettingUtil.putBoolean("KEY_ISSHOWCAMERA", true);
        Activity form = Bills.newBill("商品采购");
        Bills.pick(form, R.id.llGys, "知道供应商》直接选择", "lysm", "六一商贸");
        Activity lines = Bills.lines(form);
        Bills.type(lines, "61000001");
        Bills.qty(lines, "3");
        // Hardware-scanner broadcast carrying 6961000000998, the new barcode of 61000002; idling
        // the main looper lets the receiver run.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.scanner.broadcast").putExtra("data", "6961000000998"));
        ShadowLooper.idleMainLooper();
        Bills.qty(lines, "2");
        // Queues the case code for the camera scan started by clicking the content view's second
        // child.
        QrManager.getInstance().queue("16961000000035");
        ((ViewGroup) lines.findViewById(android.R.id.content)).getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        Bills.qty(lines, "1");
        // Three lines and 3 + 2 + 24 = 29 units; the amount is 3 × 2.80 + 2 × 4.00 + 24 × 2.00 =
        // 64.40.
        assertTrue(Screens.shown(lines), Screens.shown(lines).contains("单品:3 数:29.00 金额:64.40"));
        Bills.leave(lines, false);

        assertEquals("61000001 3 2.80;61000002 2 4.00;61000003 24 2.00;", lines());
        ordermain bill = bill();
        // The first bill of the day gets serial 0001 after today's date.
        assertEquals("SPCG-" + TimeUtil.getDateTimeByPattern("yyyyMMdd") + "-0001", bill.getOrderno());
        // Order type 12, supplier S61, warehouse 0101 as branch and operator 6101 from setUp.
        assertEquals("12 S61 0101 6101", bill.getOrdertype() + " " + bill.getSupno() + " " + bill.getBranchno() + " " + bill.getOperno());
        // totalqty holds the line count 3 and totalamt the unit sum 29; status is 1, and the
        // upload flag is 0 because leave was not asked to upload.
        assertEquals("3 29 64.40 1 0", String.format("%.0f %.0f %.2f %d %d", bill.getTotalqty(), bill.getTotalamt(),
                bill.getTotalmoney(), bill.getOrderStatus(), bill.getUploadflag()));

        // Opens the form without starting a new bill and reloads the saved one through the browse
        // row.
        Activity again = Bills.form("商品采购");
        Bills.pick(again, R.id.rl_browse_bill, null, null, bill.getOrderno());
        assertTrue(Screens.shown(again), Screens.shown(again).contains("[S61]六一商贸"));
        assertTrue(Screens.shown(Bills.lines(again)).contains("单品:3 数:29.00 金额:64.40"));
    }

    @Test
    public void theScannerServiceBroadcastScansAndAMalformedQuantityIsRefused() {
        Activity form = Bills.newBill("商品采购");
        Bills.pick(form, R.id.llGys, "知道供应商》直接选择", null, "六一商贸");
        Activity lines = Bills.lines(form);
        // A second scanner action, with its code under the extra scannerdata.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.android.server.scannerservice.broadcast").putExtra("scannerdata", "61000001"));
        ShadowLooper.idleMainLooper();
        // A lone dot is refused with a toast, and the line waits for a valid quantity.
        Bills.qty(lines, ".");
        assertEquals("数量必须是数字.", ShadowToast.getTextOfLatestToast());
        Bills.qty(lines, "2");
        Bills.leave(lines, false);
        // There is no supplier price row here, so the item price of 3.00 applies.
        assertEquals("61000001 2 3.00;", lines());
    }

    @Test
    public void receiptAgainstSyncedPurchaseOrder() {
        // Synced purchase order CG61 for supplier S61, with one detail: 61000001, barcode
        // 6961000000011, quantity 10.
        db.getCaigoudingdanDao().insert(new caigoudingdan(null, "CG61", "1", "0101", "休闲食品", "S61", "六一商贸", 28, "9999", "", 1, "1"));
        db.getCaigoudingdanmxDao().insert(new caigoudingdanmx("CG61", "61000001", "6961000000011", 2.8, 10, "", "6101", "", 0));
        Activity form = Bills.newBill("商品验收");
        Bills.pick(form, R.id.llddh, null, null, "CG61");
        assertTrue(Screens.shown(form).contains("[S61]六一商贸"));
        Activity lines = Bills.lines(form);
        Bills.type(lines, "6961000000011");
        // Scanning a line that is on the order prefills its ordered quantity; qty(null) below
        // confirms it.
        assertEquals("10.00", ((EditText) lines.findViewById(R.id.etQtyBar)).getText().toString());
        Bills.qty(lines, null);
        // 61000003 exists but is not on CG61, so it is refused.
        Bills.type(lines, "61000003");
        assertEquals("当前商品不存在采购订单中.", ShadowToast.getTextOfLatestToast());
        Bills.leave(lines, false);

        // The line is priced at the item price of 3.00, not the 2.8 on the order detail, and keeps
        // orderqty 10.
        assertEquals("61000001 10 3.00;", lines());
        assertEquals(10, db.getOrderdetailDao().loadAll().get(0).getOrderqty(), 0);
        ordermain bill = bill();
        // Order type 1 with CG61 as its reference; the amount is 10 × 3.00 = 30.00.
        assertEquals("1 CG61 S61 1 10 30.00", String.format("%s %s %s %.0f %.0f %.2f", bill.getOrdertype(), bill.getRefsystemno(),
                bill.getSupno(), bill.getTotalqty(), bill.getTotalamt(), bill.getTotalmoney()));
    }

    @Test
    public void wholesaleSaleAtCustomerPolicyPrice() {
        // Customer C61 with policy Z61, plus a last price of 3.90 for 61000001 sold to C61.
        db.getNewcolorinfoDao().insert(new newcolorinfo(null, "C61", "六一便利店", "Z61"));
        db.getPolicyDao().insert(new policy("Z61", "九折", 1, 1, 10, 2, ""));
        db.getItemsupDao().insert(new itemsup("61000001", "S61", "C61", 3.9, "0"));
        Activity form = Bills.newBill("批发销货");
        Bills.pick(form, R.id.llGys, null, null, "六一便利店");
        Activity lines = Bills.lines(form);
        Bills.type(lines, "61000001");
        Bills.qty(lines, "2");
        Bills.type(lines, "6961000000028");
        Bills.qty(lines, "1");
        Bills.leave(lines, false);

        // last price 3.90 for this customer, base price 5.00 otherwise; the policy takes 10% off both
        assertEquals("61000001 2 3.51;61000002 1 4.50;", lines());
        ordermain bill = bill();
        // Two lines and 3 units, 2 × 3.51 + 1 × 4.50 = 11.52; the customer number fills supno.
        assertEquals("C61 2 3 11.52", String.format("%s %.0f %.0f %.2f", bill.getSupno(), bill.getTotalqty(),
                bill.getTotalamt(), bill.getTotalmoney()));
    }

    @Test
    public void unknownCodeRefusedAndAmbiguousCodePicked() {
        // A second item whose barcode also ends in 000035, alongside 61000003's 6961000000035.
        db.getItemsDao().insert(Bills.item(6104L, "0", "61000004", "6962000000035", "六一雪碧", 2, 3));
        Activity form = Bills.newBill("商品采购");
        Bills.pick(form, R.id.llGys, "知道供应商》直接选择", null, "六一商贸");
        Activity lines = Bills.lines(form);
        Bills.type(lines, "6969999999999");
        assertEquals("==条码/编号不存在==", ShadowToast.getTextOfLatestToast());
        // A quantity entered with no item pending only prompts for a scan.
        Bills.qty(lines, "1");
        assertEquals("请扫描产品信息", ShadowToast.getTextOfLatestToast());

        // A partial code matching both barcodes opens the multi-condition search instead of adding
        // a line.
        Bills.type(lines, "000035");
        Intent request = Bills.started(lines, GoodsSearchByMoreConditionActivity.class);
        Activity picker = Screens.open(request);
        assertTrue(Screens.shown(picker).contains("六一可乐") && Screens.shown(picker).contains("六一雪碧"));
        ListView list = picker.findViewById(R.id.lvBaseList);
        // Clicks the second row after any headers, which the result shows is 61000004 at 2.00.
        list.performItemClick(null, 1 + list.getHeaderViewsCount(), 0);
        shadowOf(lines).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Bills.qty(lines, "4");
        Bills.leave(lines, false);
        assertEquals("61000004 4 2.00;", lines());
    }

    @Test
    public void reviewCorrectsAndDeletesLines() {
        Activity form = Bills.newBill("商品采购");
        Bills.pick(form, R.id.llGys, "知道供应商》直接选择", null, "六一商贸");
        Activity lines = Bills.lines(form);
        Bills.type(lines, "61000001");
        Bills.qty(lines, "4");
        Bills.type(lines, "61000002");
        Bills.qty(lines, "2");
        Bills.tap(lines, "明细");
        Intent request = Bills.started(lines, BrowseBillDetailActivity.class);
        Activity review = Screens.open(request);
        // Gives the review screen's worker time to fill the list.
        Bills.idle(50);
        assertTrue(Screens.shown(review).contains("数量:4.00"));
        SwipeMenuListView list = review.findViewById(R.id.lvBaseList);
        // Swipe-menu entry 0 on row 0 opens the quantity dialog; entry 1 on row 1 below deletes
        // 六一饼干 after confirmation.
        list.performMenuItemClick(0, 0);
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) Bills.find(edit.getWindow().getDecorView(), "4.00")).setText("6");
        assertTrue(Screens.clickInDialog("确定"));
        list.performMenuItemClick(1, 1);
        assertTrue(Screens.clickInDialog("删除"));
        Bills.idle(200);
        assertFalse(Screens.shown(review).contains("六一饼干"));
        review.findViewById(R.id.btn_return).performClick();
        // Hands the review result back to the line screen, which recounts the bill: one line, 6 ×
        // 3.00 = 18.00.
        shadowOf(lines).receiveResult(request, shadowOf(review).getResultCode(), null);
        assertTrue(Screens.shown(lines), Screens.shown(lines).contains("单品:1 数:6.00 金额:18.00"));
        Bills.leave(lines, false);

        assertEquals("61000001 6 3.00;", lines());
        ordermain bill = bill();
        assertEquals("1 6 18.00", String.format("%.0f %.0f %.2f", bill.getTotalqty(), bill.getTotalamt(), bill.getTotalmoney()));
    }
}
