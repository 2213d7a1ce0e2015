/*
 * Robolectric tests that walk price adjustment, single-item promotion and combined promotion bills
 * from the home screen to upload. They then read the back office rows through h2 as pipe-joined
 * strings. Screens are opened, tapped and scanned with helpers shared with StockTakeTest and
 * Screens. The helpers here answer dialogs, date windows and multi-select lists, and hand each
 * window's result back under the request that started it. Toasts are reset before a step so each
 * step's message can be asserted on its own.
 */
package com.zalmeno.ronghui;

import android.app.Activity;
import android.content.Intent;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;

import com.zalmeno.ronghui.application.AppContext;
import com.zalmeno.ronghui.localdb.gen.DaoSession;
import com.zalmeno.ronghui.localdb.model.newsizeinfo;
import com.zalmeno.ronghui.localdb.model.offLineStock;
import com.zalmeno.ronghui.localdb.model.supplierinfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.sql.Connection;
import java.util.List;

import zuo.biao.library.util.SettingUtil;

import static com.zalmeno.ronghui.StockTakeTest.click;
import static com.zalmeno.ronghui.StockTakeTest.enter;
import static com.zalmeno.ronghui.StockTakeTest.home;
import static com.zalmeno.ronghui.StockTakeTest.item;
import static com.zalmeno.ronghui.StockTakeTest.next;
import static com.zalmeno.ronghui.Screens.open;
import static com.zalmeno.ronghui.StockTakeTest.row;
import static com.zalmeno.ronghui.StockTakeTest.rows;
import static com.zalmeno.ronghui.StockTakeTest.scan;
import static com.zalmeno.ronghui.Screens.shown;
import static com.zalmeno.ronghui.StockTakeTest.upload;
import static com.zalmeno.ronghui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.zalmeno.ronghui.Screens.find;

/** Price adjustment, single-item promotion and combined promotion, from the home screen to the back office. */
@RunWith(RobolectricTestRunner.class)
public class PriceTest {
    /**
     * Back office connection the uploaded head, org, time and body rows are read from.
     */
    private Connection h2;
    private final DaoSession dao = AppContext.getInstance().getDaoSession();

    @Before
    public void setUp() throws Exception {
        // Shop and warehouse 8001 show up as the org code and in the SJ8001 and PR8001 bill
        // numbers.
        h2 = BackOffice.start().h2();
        SettingUtil.putString("KEY_SHOP_ID", "8001");
        SettingUtil.putString("KEY_WAREHOUSE_ID", "8001");
        SettingUtil.putString("KEY_LOGIN_USER_NO", "9999");
    }

    /**
     * Types into the latest dialog's text field and confirms it. Toasts are reset first, so the
     * text returned is one this confirm raised, or null if it raised none.
     */
    static String confirmInDialog(String text) {
        ShadowToast.reset();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class).setText(text);
        assertTrue(Screens.clickInDialog("确定"));
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Clicks a view and returns the toast that click raised, or null, after clearing older toasts.
     */
    static String save(Activity a, int id) {
        ShadowToast.reset();
        click(a, id);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Picks a date in the date window a row of the promotion header opens (month from 1). */
    static void pickDate(Activity order, int row, int year, int month, int day) throws Exception {
        // DatePicker months count from 0, hence month - 1. The window's result goes back to the
        // bill screen under the request it started for a result.
        click(order, row);
        Activity window = open(next(order));
        find(window.getWindow().getDecorView(), DatePicker.class).updateDate(year, month - 1, day);
        assertTrue(Screens.click(window.getWindow().getDecorView(), "确定"));
        shadowOf(order).receiveResult(shadowOf(order).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                shadowOf(window).getResultIntent());
    }

    /** Ticks the row showing this text in the multi-select list a row of the combined promotion opens. */
    static void pickMany(Activity prom, int row, String text) throws Exception {
        // Finds the row showing the text, clicks its adapter view to tick it, confirms with
        // btndownload, and returns the selection to the promotion screen.
        click(prom, row);
        Activity multi = open(next(prom));
        ListView list = multi.findViewById(R.id.lvTest);
        int i = row(list, text);
        list.performItemClick(list.getAdapter().getView(i, null, list), i, 0);
        click(multi, R.id.btndownload);
        shadowOf(prom).receiveResult(shadowOf(prom).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                shadowOf(multi).getResultIntent());
    }

    @Test
    public void plannedPriceAdjustmentReachesTheBackOffice() throws Exception {
        // Stock rows are added for shops 8002 (30) and 8001 (12). Only the logged-in shop's 12.0
        // is expected to show.
        item("23000001", "6900000003011", "调价甲", 10);
        Activity order = home("调价单");
        click(order, R.id.rl_add_bill);
        click(order, R.id.llGys);
        // Confirming the date dialog without changes keeps today's date, formatted as plan.
        assertTrue(Screens.clickInDialog("确定"));
        String plan = String.format("%tF", new java.util.Date());
        assertTrue(shown(order), shown(order).contains(plan));
        click(order, R.id.btnnext);
        Activity lines = open(next(order));

        assertEquals("请先扫描商品.", save(lines, R.id.btnok));
        dao.getOffLineStockDao().insert(new offLineStock(null, "8002", "调价甲", "23000001", "6900000003011", 30.0));
        dao.getOffLineStockDao().insert(new offLineStock(null, "8001", "调价甲", "23000001", "6900000003011", 12.0));
        scan(lines, "6900000003011");
        assertTrue(shown(lines), shown(lines).contains("零售价:10.0") && shown(lines).contains("会员价:9.0")
                && shown(lines).contains("库存:12.0"));
        // Saving with prices unchanged is refused. Then 12.5 and 11.5 are entered, with an empty
        // entry rejected first.
        assertEquals("售价/会员价/售价无任何变化.", save(lines, R.id.btnok));
        click(lines, R.id.tv_saleprice);
        assertEquals("请输入修改价格", confirmInDialog(""));
        confirmInDialog("12.5");
        click(lines, R.id.tv_vipprice);
        confirmInDialog("11.5");
        click(lines, R.id.btnok);
        // One local price line is saved; the upload flags it 1 and sends 10 to 12.5 and 9 to 11.5
        // for shop 8001.
        assertEquals(1, dao.getPriceflowdetailDao().count());

        assertTrue(upload(lines).contains("单据上传完成,系统单号:SJ8001"));
        assertEquals(1, dao.getPriceflowdetailDao().loadAll().get(0).getUploadflag());
        assertEquals(List.of("8001|1|" + plan + "|10.0000|12.5000|9.0000|11.5000"), rows(h2, "select h.OrgCode, h.IsPlan, h.SxDate,"
                + " b.OldPrice, b.NewPrice, b.OldVipPrice, b.newvipprice from t_adjprice_head h join t_adjprice_body b"
                + " on b.billno = h.billno where b.PluCode = '23000001'"));
    }

    @Test
    public void singleItemPromotionSendsThePriceTyped() throws Exception {
        item("24000001", "6900000004011", "促销甲", 10);
        Activity order = home("单品促销");
        click(order, R.id.rl_add_bill);
        click(order, R.id.btnnext);
        assertEquals("开始日期|结束日期不能为空.", ShadowToast.getTextOfLatestToast());
        // llddh holds the start and llGys the end. With 2030-02-05 after 2030-01-05, the next step
        // is refused. Moving the start to 2030-01-01 gives the uploaded range 2030-01-01 to
        // 2030-01-05.
        pickDate(order, R.id.llddh, 2030, 2, 5);
        pickDate(order, R.id.llGys, 2030, 1, 5);
        click(order, R.id.btnnext);
        assertEquals("开始日期不能大于结束日期.", ShadowToast.getTextOfLatestToast());
        pickDate(order, R.id.llddh, 2030, 1, 1);
        click(order, R.id.btnnext);
        Activity lines = open(next(order));

        scan(lines, "24000001");
        EditText price = lines.findViewById(R.id.etQtyBar);
        // The price field starts at the item's price, 10.0, before 8.8 is typed.
        assertEquals("10.0", price.getText().toString());
        price.setText("");
        enter(price);
        assertEquals("促销价不能为空", ShadowToast.getTextOfLatestToast());
        price.setText("8.8");
        enter(price);
        assertTrue(shown(lines), shown(lines).contains("单品总数:1  指定价格"));

        assertTrue(upload(lines).contains("单据上传完成,系统单号:PR8001"));
        assertEquals(List.of("1|0.0000|8001|2030-01-01|2030-01-05|8.8000|7.0000"), rows(h2, "select h.ISPLUDSC, h.ALLDSCRATE,"
                + " o.ORGCODE, t.BGNDATE, t.ENDDATE, b.YHPRICE, b.JPRICE from t_prom_head h join t_prom_org o on o.billno = h.billno"
                + " join t_prom_time t on t.billno = h.billno join t_prom_body b on b.BILLNO = h.billno where b.GRPCODE = '24000001'"));
    }

    @Test
    public void markupRateOfASingleItemPromotionReplacesThePriceTyped() throws Exception {
        item("24000002", "6900000004028", "促销乙", 20);
        item("24000003", "6900000004035", "促销丙", 10);
        item("24000004", "6900000004035", "促销丁", 20);
        Activity order = home("单品促销");
        click(order, R.id.rl_add_bill);
        pickDate(order, R.id.llddh, 2030, 3, 1);
        pickDate(order, R.id.llGys, 2030, 3, 31);
        // With dscShunJia and a rate of 10, the typed price of 1 is not what is uploaded: the body
        // row carries 15.4000 with DSTYPE 1 and rate 10.
        click(order, R.id.dscShunJia);
        ((EditText) order.findViewById(R.id.etDscRate)).setText("10");
        click(order, R.id.btnnext);
        Activity lines = open(next(order));
        scan(lines, "24000002");
        EditText price = lines.findViewById(R.id.etQtyBar);
        price.setText("1");
        enter(price);
        assertTrue(shown(lines), shown(lines).contains("顺加率:10.0"));

        // a code two items share is picked in the search screen, then priced
        scan(lines, "6900000004035");
        // The barcode two items share opens a search screen. Picking 促销丁 fills its price, 20.0,
        // into the field.
        Intent request = next(lines);
        Activity picker = open(request);
        ListView list = picker.findViewById(R.id.lvBaseList);
        int i = row(list, "促销丁");
        list.performItemClick(list.getAdapter().getView(i, null, list), i, 0);
        shadowOf(lines).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("20.0", price.getText().toString());
        price.setText("1");
        enter(price);
        assertTrue(shown(lines), shown(lines).contains("单品总数:2"));

        upload(lines);
        assertEquals(List.of("1|10.0000|15.4000|1|10.0000"), rows(h2, "select h.ALLDSTYPE, h.ALLDSCRATE, b.YHPRICE, b.DSTYPE,"
                + " b.DSCRATE from t_prom_head h join t_prom_body b on b.BILLNO = h.billno where b.GRPCODE = '24000002'"));
    }

    @Test
    public void combinedPromotionUploadsHeadOrgsTimeAndScopes() throws Exception {
        // Two shops are offered but only 8002 is picked, so it is the only org code uploaded.
        dao.getNewsizeinfoDao().insert(new newsizeinfo(null, "8001", "荣辉超市总店", "1"));
        dao.getNewsizeinfoDao().insert(new newsizeinfo(null, "8002", "荣辉超市东门店", "1"));
        dao.getSupplierinfoDao().insertOrReplace(new supplierinfo("S001", "S", "杭州华润商贸有限公司", "HRSM", "0", "", "", "", "", "", "", 0));
        Activity prom = home("组合促销");
        // Each save is refused with the next missing field in turn: name, dates, scope, org, then
        // rate.
        assertEquals("方案名称不能为空", save(prom, R.id.btnnext));
        ((EditText) prom.findViewById(R.id.etDscName)).setText("九折组合");
        assertEquals("开始日期|结束日期不能为空.", save(prom, R.id.btnnext));
        // Confirming each date dialog as it stands leaves both dates at today, matching the
        // uploaded BGNDATE and ENDDATE.
        for (int id : new int[]{R.id.llBegin, R.id.llEnd}) {
            click(prom, id);
            assertTrue(Screens.clickInDialog("确定"));
        }
        assertEquals("至少选择一项优惠范围", save(prom, R.id.btnnext));
        pickMany(prom, R.id.llDscSup, "[S001] 杭州华润商贸有限公司");
        assertEquals("请选择生效机构", save(prom, R.id.btnnext));
        pickMany(prom, R.id.llDscBranch, "[8002] 荣辉超市东门店");
        assertEquals("折扣率不能为空", save(prom, R.id.btnnext));
        ((EditText) prom.findViewById(R.id.etDscRate)).setText("10");
        click(prom, R.id.btnnext);
        assertTrue(Screens.clickInDialog("确定"));
        // The upload ends off the main thread. String.valueOf turns a missing toast into "null",
        // so startsWith does not throw while waiting.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("上传完成单号:PR8001"));

        String today = String.format("%tF", new java.util.Date());
        // Supplier scope shows as ISSUPDSC 1 with a body row of GRPTYPE S for S001, at rate 10.
        assertEquals(List.of("0|10.0000|1|8002|" + today + "|" + today + "|S|S001|10.0000"), rows(h2, "select h.ALLDSTYPE,"
                + " h.ALLDSCRATE, h.ISSUPDSC, o.ORGCODE, t.BGNDATE, t.ENDDATE, b.GRPTYPE, b.GRPCODE, b.DSCRATE from t_prom_head h"
                + " join t_prom_org o on o.billno = h.billno join t_prom_time t on t.billno = h.billno"
                + " join t_prom_body b on b.BillNo = h.billno where h.DSCNAME = '九折组合'"));
    }
}
