/*
 * Runs three flows end to end under Robolectric: stock-take recount, shelf goods and price-tag
 * collection, each ending in the back-office tables. setUp starts BackOffice, keeps its JDBC
 * connection in h2 and stores the shop, warehouse and login-user settings. Each test seeds local
 * items through item() and back-office rows by SQL, opens a menu entry through home(), and drives
 * the screens with click, scan and enter. It then ends with upload() and a query through rows().
 * The helpers follow one pattern: act, idle the main looper, then read the next started intent,
 * toast or shown text. Screens that finish work off the main thread are awaited with
 * Screens.waitFor.
 */
package com.zalmeno.ronghui;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.zalmeno.ronghui.application.AppContext;
import com.zalmeno.ronghui.localdb.gen.DaoSession;
import com.zalmeno.ronghui.localdb.gen.caigoudingdanmxDao;
import com.zalmeno.ronghui.localdb.model.items;
import com.zalmeno.ronghui.localdb.model.shelves;
import com.zalmeno.ronghui.localdb.model.shelvesitems;
import com.zalmeno.ronghui.ui.MainExActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import zuo.biao.library.util.SettingUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.zalmeno.ronghui.Screens.find;
import static com.zalmeno.ronghui.Screens.waitFor;
import static com.zalmeno.ronghui.Screens.open;
import static com.zalmeno.ronghui.Screens.shown;

/** Stock take, shelf goods and price-tag collection, each from the home screen to the back office. */
@RunWith(RobolectricTestRunner.class)
public class StockTakeTest {
    /**
     * Connection returned by BackOffice.start(); tests use it both to seed rows and to read back
     * what uploads wrote.
     */
    private Connection h2;
    /**
     * The app's local DAO session, taken once per test instance and used to seed and check local
     * tables.
     */
    private final DaoSession dao = AppContext.getInstance().getDaoSession();

    @Before
    public void setUp() throws Exception {
        h2 = BackOffice.start().h2();
        // Shop 8001 matches the org code seeded in the back-office SQL and the ORGCODE expected in
        // uploaded price tags.
        SettingUtil.putString("KEY_SHOP_ID", "8001");
        SettingUtil.putString("KEY_WAREHOUSE_ID", "8001");
        SettingUtil.putString("KEY_LOGIN_USER_NO", "9999");
    }

    /** An item row as the base-data download stores it. */
    static items item(String no, String barcode, String name, double sale) {
        items i = new items();
        i.setItem_no(no);
        i.setItem_subno(barcode);
        i.setItem_name(name);
        i.setPluType("0");
        // Every price derives from sale: sale 10 gives price 7, VIP 9, base and wholesale 8 and
        // net 6. The price-tag upload later reports VIP for sale 20 as 18.
        i.setPrice(sale * 0.7);
        i.setSale_price(sale);
        i.setVip_price(sale * 0.9);
        i.setBase_price(sale * 0.8);
        i.setPf_price(sale * 0.8);
        i.setNetjprice(sale * 0.6);
        i.setUnit_no("个");
        i.setItem_size("1");
        i.setStock("5");
        i.setSup_no("S001");
        i.setSupplier("S001");
        i.setItem_clsno("1001");
        i.setDepcode("0101");
        i.setProdarea("杭州");
        i.setSale_rate(13.0);
        i.setPurchase_rate(13.0);
        // insertOrReplace lets a test write an item number again without a duplicate-key failure.
        AppContext.getInstance().getDaoSession().getItemsDao().insertOrReplace(i);
        return i;
    }

    static Intent next(Activity a) {
        // Idles first so a start posted by an earlier click is queued; returns null when nothing
        // was started.
        ShadowLooper.idleMainLooper();
        return shadowOf(a).getNextStartedActivity();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static void enter(View v) {
        // Sends both halves of the Enter key press, as a hardware key or scanner produces them,
        // and then runs what the screen posted.
        v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        ShadowLooper.idleMainLooper();
    }

    /** Types a code into the scan field and presses Enter, as the scanner does. */
    static String scan(Activity a, String code) {
        // Clears the previous toast so a scan that shows none returns null instead of an older
        // message.
        ShadowToast.reset();
        EditText et = a.findViewById(R.id.etSearchBar);
        et.setText(code);
        enter(et);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Row of a list whose view shows this text. */
    static int row(ListView list, String text) {
        // Each row is inflated fresh with a null convertView, so rows beyond the visible area are
        // searched too; -1 when no row shows the text.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (find(list.getAdapter().getView(i, null, list), text) != null) {
                return i;
            }
        }
        return -1;
    }

    /** Opens the home screen and taps the menu cell with this name. */
    static Activity home(String entry) throws Exception {
        Activity main = Robolectric.buildActivity(MainExActivity.class).setup().get();
        ListView grid = main.findViewById(R.id.lvMainEx);
        // The cell containing the label is clicked through the label's parent, since it is the
        // cell, not the text view, that handles the tap.
        View cell = find(grid.getAdapter().getView(row(grid, entry), null, grid), entry);
        ((View) cell.getParent()).performClick();
        return open(next(main));
    }

    /** Leaves a line screen with "upload now" ticked and waits for the upload screen to finish. */
    static String upload(Activity lines) throws Exception {
        // Back on a line screen raises a dialog; the first click ticks the upload-now option and
        // the second confirms it.
        lines.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
        assertTrue(Screens.clickInDialog("是否直接上传业务单据."));
        assertTrue(Screens.clickInDialog("确定"));
        // peek leaves the intent queued so next(lines) below can still take it; String.valueOf
        // turns a null peek into "null" instead of throwing.
        waitFor(() -> String.valueOf(shadowOf(lines).peekNextStartedActivity()).contains("UploadProgressActivity"));
        Activity up = open(next(lines));
        // The pattern also accepts the exception text, so a failed upload ends the wait early and
        // the caller's contains check fails rather than timing out.
        waitFor(() -> shown(up).matches(".*(单据上传完成|价签单据上传成功|异常).*"));
        return shown(up);
    }

    static List<String> rows(Connection h2, String sql) throws Exception {
        List<String> out = new ArrayList<>();
        // Each row becomes its columns in select order joined by "|", with SQL NULL appended as
        // the text null.
        ResultSet rs = h2.createStatement().executeQuery(sql);
        while (rs.next()) {
            StringBuilder b = new StringBuilder();
            for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
                b.append(i > 1 ? "|" : "").append(rs.getString(i));
            }
            out.add(b.toString());
        }
        return out;
    }

    @Test
    public void recountOfADownloadedShelfTaskReachesTheBackOffice() throws Exception {
        item("20000001", "6900000000011", "盘点甲", 10);
        item("20000002", "6900000000028", "盘点乙", 20);
        item("20000003", "6900000000035", "盘点丙", 30);
        item("20000004", "6900000000042", "盘点丁", 40);
        // Task PDT45 covers shelves H45 and H46. Its snapshot holds 20000001, 20000002 and
        // 20000004 but not 20000003. Locally only the first two are placed on H45, which sets up
        // the two scan refusals below.
        h2.createStatement().execute("insert into t_check_task values ('2', 'PDT45', 'H45(四五号货架);H46(四六号货架)',"
                + " '2026-01-01', '2026-01-01', '8001', '0'); insert into t_check_snap values ('PDT45', '20000001', 6, 5),"
                + " ('PDT45', '20000002', 12, 5), ('PDT45', '20000004', 24, 1)");
        dao.getShelvesitemsDao().insertInTx(new shelvesitems("H45", "20000001"), new shelvesitems("H45", "20000002"));

        Activity order = home("盘点录入");
        assertTrue(Screens.click(order.getWindow().getDecorView(), "复盘"));
        click(order, R.id.rl_add_bill);
        click(order, R.id.btnnext);
        // Pressing next before a task is chosen is refused with a toast and opens nothing.
        assertEquals("请先选择盘点任务.", ShadowToast.getTextOfLatestToast());
        click(order, R.id.llddh);
        Activity tasks = open(next(order));
        // The task list is fetched from the back office off the main thread, hence the wait for
        // the PDT45 row.
        click(tasks, R.id.btnsync);
        ListView list = tasks.findViewById(R.id.rvBaseRecycler);
        waitFor(() -> row(list, "单号：PDT45") >= 0);
        list.getAdapter().getView(row(list, "单号：PDT45"), null, list).findViewById(R.id.btn_update).performClick();
        assertTrue(Screens.clickInDialog("确定"));
        // Downloading the task writes one local line per snapshot row, so PDT45 yields 3.
        waitFor(() -> dao.getCaigoudingdanmxDao().queryBuilder().where(caigoudingdanmxDao.Properties.Orderno.eq("PDT45")).count() == 3);
        list.performItemClick(null, row(list, "单号：PDT45"), 0);
        // Robolectric does not carry results between activities, so the task screen's result
        // intent is handed to the order screen by hand.
        shadowOf(order).receiveResult(shadowOf(order).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                shadowOf(tasks).getResultIntent());
        click(order, R.id.btnnext);
        // The second next press offers a shelf dialog; H45 is picked there before the third press
        // opens the count screen.
        assertTrue(Screens.clickInDialog("H45"));
        click(order, R.id.btnnext);
        Activity count = open(next(order));
        assertTrue(shown(count), shown(count).contains("PDT45 货架:H45"));

        // The three refusals in order: an item missing from the task snapshot (20000003), a
        // snapshot item not on shelf H45 (20000004), and an unknown code.
        assertEquals("当前商品不在盘点任务中.", scan(count, "20000003"));
        assertEquals("当前商品不在货架H45中.", scan(count, "20000004"));
        assertEquals("==条码/编号不存在==", scan(count, "6900000009999"));
        // The barcode resolves to item 20000001; typing 4 into the quantity field and pressing
        // Enter makes one line with total 4.00.
        scan(count, "6900000000011");
        EditText qty = count.findViewById(R.id.etQtyBar);
        qty.setText("4");
        enter(qty);
        assertTrue(shown(count), shown(count).contains("单品:1 数:4.00"));

        // The label is matched exactly, leading spaces included. The difference screen then lists
        // 20000002, which is still uncounted, and leaves out the counted 20000001.
        assertTrue(Screens.click(count.getWindow().getDecorView(), "  [差异]"));
        String notCounted = shown(open(next(count)));
        assertTrue(notCounted, notCounted.contains("编码:20000002") && !notCounted.contains("编码:20000001"));

        assertTrue(upload(count).contains("单据上传完成,系统单号:PD8001"));
        // The back office receives bill type 1 for task PDT45 with total 4 and one body line: 4 of
        // 20000001.
        assertEquals(List.of("1|PDT45|4.0000|20000001|4.0000"), rows(h2, "select h.BILLTYPE, h.PDNO, h.COUNTS, b.PLUCODE,"
                + " b.COUNTS from t_check_head h join t_check_body b on b.BILLNO = h.BILLNO where h.PDNO = 'PDT45'"));
    }

    @Test
    public void shelfGoodsReplaceTheItemsOfTheShelf() throws Exception {
        item("21000001", "6900000001011", "货架甲", 10);
        item("21000002", "6900000001028", "货架乙", 20);
        // The back office already lists item 10000005 on H47; after the upload only the two
        // scanned items remain, numbered 1 and 2, so the shelf's items are replaced rather than
        // added to.
        h2.createStatement().execute("insert into t_chkcard values ('8001', 'H47', '四七号货架');"
                + " insert into t_chkcard_plu values ('8001', 'H47', '1', '10000005', '', '', '', '00', '00')");
        dao.getShelvesDao().insert(new shelves("四七号货架", "H47", "8001"));

        Activity order = home("货架商品");
        click(order, R.id.rl_add_bill);
        click(order, R.id.btnnext);
        assertEquals("请选择或者输入货架", ShadowToast.getTextOfLatestToast());
        click(order, R.id.ivhjno);
        Activity shelfList = open(next(order));
        ListView list = shelfList.findViewById(R.id.lvBaseList);
        // The shelf list's adapter exists only once loading is done, so it is checked for null
        // before rows are searched.
        waitFor(() -> list.getAdapter() != null && row(list, "编    号:H47") >= 0);
        list.performItemClick(null, row(list, "编    号:H47"), 0);
        shadowOf(order).receiveResult(shadowOf(order).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                shadowOf(shelfList).getResultIntent());
        click(order, R.id.btnnext);
        Activity lines = open(next(order));
        assertTrue(shown(lines), shown(lines).contains("货架:[H47]四七号货架"));

        scan(lines, "21000001");
        scan(lines, "6900000001028");
        // Scanning an item already on the list is skipped with a toast and adds no line.
        assertEquals("商品已录入,跳过.", scan(lines, "21000001"));
        assertTrue(upload(lines).contains("单据上传完成"));
        assertEquals(List.of("1|21000001|货架甲", "2|21000002|货架乙"),
                rows(h2, "select serialno, plucode, pluname from t_chkcard_plu where cardcode = 'H47' order by serialno"));
    }

    @Test
    public void priceTagsCollectOverVisitsIntoOneUpload() throws Exception {
        item("22000001", "6900000002011", "价签甲", 10);
        item("22000002", "6900000002028", "价签乙", 20);

        Activity tags = home("价签采集");
        scan(tags, "22000001");
        assertEquals("==条码/编号不存在==", scan(tags, "6900000009998"));
        // Leaving with back and confirming keeps the scan locally without uploading: the back
        // office still has no tag row for these items.
        tags.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
        assertTrue(Screens.clickInDialog("确定"));
        assertEquals(List.of("0"), rows(h2, "select count(*) from t_label_prn_task where PLUCODE like '2200000%'"));

        Activity again = home("价签采集");
        // Reopening the entry shows the earlier scan again, one item, so collected tags persist
        // between visits.
        assertTrue(shown(again), shown(again).contains("单品:1"));
        scan(again, "6900000002028");
        assertTrue(upload(again).contains("价签单据上传成功."));
        // Both visits arrive in one upload: one print each, VIP at 0.9 of sale, and REMARK values
        // 000001 and 000002 following item order.
        assertEquals(List.of("22000001|价签甲|6900000002011|1.0000|8001|10.0000|9.0000|000001",
                "22000002|价签乙|6900000002028|1.0000|8001|20.0000|18.0000|000002"),
                rows(h2, "select PLUCODE, PLUNAME, BARCODE, PRNCOUNT, ORGCODE, PRICE, VIPPRICE, REMARK from t_label_prn_task"
                        + " where PLUCODE like '2200000%' order by PLUCODE"));
    }
}
