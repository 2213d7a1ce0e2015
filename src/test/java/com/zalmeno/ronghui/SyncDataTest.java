/*
 * Tests the base-data download screen against BackOffice. setUp sets the shop to 8501 and, on the
 * first call that finds the static seeded flag false, inserts the seed data: a shop, a supplier,
 * two items with shop prices and extra barcodes, three users, grants for two of them, and two
 * stock-take tasks. Each test opens SyncDataFromDataBaseActivity, ticks kinds in its list and
 * presses download. download and finish then follow the started LongTimeProcessActivity until its
 * progress dialog closes and return its log oldest first. Local writes can lag behind the log, so
 * table checks go through await, which idles the main looper and polls until a callable returns
 * non-null or 20 s pass. backOffice, keys and set turn both sides into sorted string sets for
 * comparison.
 */
package com.zalmeno.ronghui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.zalmeno.ronghui.application.AppContext;
import com.zalmeno.ronghui.localdb.gen.DaoSession;
import com.zalmeno.ronghui.localdb.model.caigoudingdanmx;
import com.zalmeno.ronghui.localdb.model.items;
import com.zalmeno.ronghui.localdb.model.multiplepack;
import com.zalmeno.ronghui.localdb.model.newitembarcode;
import com.zalmeno.ronghui.localdb.model.newsizeinfo;
import com.zalmeno.ronghui.localdb.model.supplierinfo;
import com.zalmeno.ronghui.localdb.model.sysoperator;
import com.zalmeno.ronghui.ui.LoginActivity;
import com.zalmeno.ronghui.ui.LongTimeProcessActivity;
import com.zalmeno.ronghui.ui.MainExActivity;
import com.zalmeno.ronghui.ui.SyncDataFromDataBaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.ServerSocket;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.Callable;
import java.util.function.Function;

import zuo.biao.library.model.Entry;
import zuo.biao.library.ui.BottomMenuWindow;
import zuo.biao.library.util.SettingUtil;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.zalmeno.ronghui.Screens.find;

@RunWith(RobolectricTestRunner.class)
public class SyncDataTest {
    /**
     * Static, so the seed SQL runs only in the first setUp that finds it false; later tests rely
     * on those back-office rows still being present.
     */
    private static boolean seeded;
    private Connection h2;

    @Before
    public void setUp() throws Exception {
        h2 = BackOffice.start().h2();
        // 8501 matches the shop, shop prices, users and tasks seeded below.
        SettingUtil.putString("KEY_SHOP_ID", "8501");
        if (!seeded) {
            seeded = true;
            Statement st = h2.createStatement();
            st.execute("INSERT INTO t_shop (OrgCode, OrgName, OrgType) VALUES ('8501', '同步测试店', '2')");
            st.execute("INSERT INTO t_supplier VALUES ('S851', '同步测试供应商', '测试路1号', 'TBCS', '0571-85100001', '孙经理', '0')");
            st.execute("INSERT INTO t_plu (PluCode, BarCode, PluName, Spec, Unit, supcode, PRICE, PluType, PluStatus) VALUES"
                    + " ('85000001', '6985000000011', '同步测试面包', '100g', '个', 'S851', 5.5, '0', '0'),"
                    + " ('85000002', '6985000000028', '同步测试牛奶', '250ml', '盒', 'S851', 3.8, '0', '0')");
            st.execute("INSERT INTO t_plu_org (PluCode, OrgCode, IsRight, Price, GCount, CCount, supcode) VALUES"
                    + " ('85000001', '8501', '1', 5.5, 10, 0, ''), ('85000002', '8501', '1', 3.8, 20, 0, '')");
            st.execute("INSERT INTO t_barcode_ref VALUES ('85000001', '6985000000035', '同步测试面包', '100g'),"
                    + " ('85000002', '6985000000042', '同步测试牛奶', '250ml')");
            st.execute("INSERT INTO t_user VALUES ('8511', '周八', '8501'), ('8512', '吴九', '8501'), ('8513', '郑十', '8501')");
            // the table as the app itself creates it on the back office (SyncBaseDataService.GetOperator)
            st.execute("CREATE TABLE IF NOT EXISTS a_sys_grant(oper_no varchar(20) not null,jinjia_visible int default 0,"
                    + "stock_visible int default 0,pwd varchar(20) not null,funlist varchar(512) not null,isadmin int default 0,"
                    + "isDisable int default 0)");
            // User 8513 gets no grant row; the first test expects it to arrive locally with its
            // own number as password and isadmin 0.
            st.execute("INSERT INTO a_sys_grant VALUES ('8511', 1, 0, 'a851', '商品采购,商品查询,资料同步', 0, 0),"
                    + " ('8512', 0, 1, 'b852', '盘点录入,我的单据', 1, 0)");
            // Only PD8501001 has last column 0; the picker tests expect it to be the only task
            // offered.
            st.execute("INSERT INTO t_check_task VALUES ('0', 'PD8501001', '七月盘点', '2024-07-01', '2024-07-01', '8501', '0'),"
                    + " ('0', 'PD8501002', '已结束盘点', '2024-05-01', '2024-05-01', '8501', '1')");
            // These values reappear on the downloaded lines: quantity 12 with price 2.5, and 7
            // with 3.1.
            st.execute("INSERT INTO t_check_snap VALUES ('PD8501001', '85000001', 2.5, 12), ('PD8501001', '85000002', 3.1, 7)");
        }
    }

    @Test
    public void downloadFromHomeFillsLocalTablesAndASyncedOperatorLogsIn() throws Exception {
        DaoSession db = AppContext.getInstance().getDaoSession();
        // A local item and barcode that the back office lacks; with the delete box ticked, the
        // equality checks below prove the download removed them.
        items stale = new items();
        stale.setItem_no("99990001");
        db.getItemsDao().insert(stale);
        newitembarcode staleCode = new newitembarcode();
        staleCode.setItembarcode("9999000000019");
        db.getNewitembarcodeDao().insert(staleCode);

        // Logging in as 9999 supplies the intent the home screen is built from.
        Activity home = Robolectric.buildActivity(MainExActivity.class, logIn("9999", "9999")).setup().get();
        View cell = (View) find(rows(home), "资料同步").getParent();
        cell.performClick();
        Activity sync = Robolectric.buildActivity(SyncDataFromDataBaseActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ListView kinds = sync.findViewById(R.id.lvTest);
        // The list offers 19 kinds; by position, row 4 is the stock-take kind and row 9 and row 17
        // are used by later tests.
        assertEquals(19, kinds.getAdapter().getCount());
        kinds.performItemClick(kinds.getChildAt(4), 4, 4); // 盘点任务 off: no task to pick here
        sync.findViewById(R.id.cb_check_delete).performClick();
        List<String> log = download(sync);
        // The item kind logs four lines first: start, 2 found, 2 downloaded, done with 2, matching
        // the two seeded items.
        assertEquals(Arrays.asList("开始下载商品资料...", "共计找到2条记录", "已下载2条记录", "下载完成,共计:2"), log.subList(0, 4));
        assertEquals("全部下载完成", log.get(log.size() - 1));
        assertFalse(log.contains("开始下载盘点任务..."));
        // the screen writes each kind through an async session in download order; organisations come after the rest checked here
        Set<String> orgs = backOffice("select OrgCode from t_shop");
        // await needs a non-null result, so the lambda returns the set once local org ids equal
        // the back-office shop codes and null until then.
        await(() -> orgs.equals(keys(db.getNewsizeinfoDao().loadAll(), newsizeinfo::getSizeid)) ? orgs : null);

        assertEquals(set("85000001", "85000002"), keys(db.getItemsDao().loadAll(), items::getItem_no));
        items bread = db.getItemsDao().queryBuilder().where(com.zalmeno.ronghui.localdb.gen.itemsDao.Properties.Item_no.eq("85000001")).unique();
        // The local item takes its name, main barcode, supplier and sale price from the seeded
        // t_plu row: 5.5 for item 85000001.
        assertEquals("同步测试面包|6985000000011|S851|5.5", bread.getItem_name() + "|" + bread.getItem_subno() + "|"
                + bread.getSupplier() + "|" + bread.getSale_price());
        assertEquals(backOffice("select barcode from t_barcode_ref"), keys(db.getNewitembarcodeDao().loadAll(), newitembarcode::getItembarcode));
        assertEquals(backOffice("select supcode from t_supplier"), keys(db.getSupplierinfoDao().loadAll(), supplierinfo::getSupcust_no));
        assertEquals(backOffice("select usercode from t_user"), keys(db.getSysoperatorDao().loadAll(), sysoperator::getOper_no));
        assertTrue(keys(db.getSupplierinfoDao().loadAll(), s -> s.getSupcust_name() + s.getTel()).contains("同步测试供应商0571-85100001"));
        assertTrue(keys(db.getNewsizeinfoDao().loadAll(), o -> o.getSizeid() + o.getSizename()).contains("8501同步测试店"));
        Set<String> ops = keys(db.getSysoperatorDao().loadAll(), o -> o.getOper_no() + "|" + o.getPwd() + "|" + o.getIsadmin());
        // 8511 and 8512 take password and isadmin from a_sys_grant; 8513, with no grant row, gets
        // 8513 as password and 0.
        assertTrue(ops.toString(), ops.containsAll(Arrays.asList("8511|a851|0", "8512|b852|1", "8513|8513|0")));

        Activity his = Robolectric.buildActivity(MainExActivity.class, logIn("8511", "a851")).setup().get();
        List<String> shown = Screens.texts(rows(his));
        // The synced operator 8511 logs in with its back-office password, and the home grid shows
        // the three functions in its list and none of the three unlisted ones checked.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("商品采购", "商品查询", "资料同步")));
        assertFalse(shown.toString(), shown.contains("批发销货") || shown.contains("用户权限") || shown.contains("我的单据"));
    }

    @Test
    public void unreachableBackOfficeEndsTheDownloadWithTheCountError() throws Exception {
        // Binding port 0 and closing the socket yields a free port, so connections to it are
        // refused.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        SettingUtil.putString("KEY_DB_SERVER_PORT", String.valueOf(closed.getLocalPort()));
        Activity sync = Robolectric.buildActivity(SyncDataFromDataBaseActivity.class).setup().get();
        List<String> log = download(sync);
        // With the back office unreachable, the found count is logged as -1, the total as 0, and
        // no items are stored.
        assertEquals(Arrays.asList("开始下载商品资料...", "共计找到-1条记录", "下载完成,共计:0"), log.subList(0, 3));
        assertEquals(0, AppContext.getInstance().getDaoSession().getItemsDao().count());
    }

    @Test
    public void stockTakeTaskPickerOffersTheShopsOpenTasksAndDownloadsThePickedOne() throws Exception {
        Activity sync = Robolectric.buildActivity(SyncDataFromDataBaseActivity.class).setup().get();
        // Unticks every kind; ticking row 4 alone then makes download start the task picker
        // instead of the process screen.
        assertTrue(Screens.click(sync.getWindow().getDecorView(), "全不选"));
        ListView kinds = sync.findViewById(R.id.lvTest);
        assertFalse(((android.widget.CheckBox) kinds.getChildAt(4)).isChecked());
        kinds.performItemClick(kinds.getChildAt(4), 4, 4);
        sync.findViewById(R.id.btndownload).performClick();
        // pick asserts that PD8501001 is the only task offered, chooses it and returns the process
        // intent carrying that batch number.
        Intent picked = pick(sync, await(() -> shadowOf(sync).getNextStartedActivity()));
        assertEquals("BatchNoGoods|PD8501001", picked.getStringExtra("INTENT_ID") + "|" + picked.getStringExtra("BATCHNO"));
        List<String> log = finish(Robolectric.buildActivity(LongTimeProcessActivity.class, picked).setup().get());
        assertEquals(Arrays.asList("开始下载盘点任务...", "共计找到2条记录"), log.subList(0, 2));
        DaoSession db = AppContext.getInstance().getDaoSession();
        await(() -> db.getCaigoudingdanmxDao().count() == 2 ? db : null);
        assertEquals(set("PD8501001|85000001|6985000000011|12.0|2.5", "PD8501001|85000002|6985000000028|7.0|3.1"),
                keys(db.getCaigoudingdanmxDao().loadAll(), (caigoudingdanmx m) -> m.getOrderno() + "|" + m.getItemno()
                        + "|" + m.getItemsubno() + "|" + m.getQty() + "|" + m.getValidprice()));
        // Downloading a task also stores a header row with flag 1.
        assertEquals(1, db.getCaigoudingdanDao().loadAll().get(0).getFlag());

        // the bottom-menu entry 22 (盘点任务, MenuUtil) that the screen handles offers the same tasks and saves the picked one
        db.getCaigoudingdanDao().deleteAll();
        SyncDataFromDataBaseActivity fresh = Robolectric.buildActivity(SyncDataFromDataBaseActivity.class).setup().get();
        fresh.onBottomMenuItemClick(22);
        picked = pick(fresh, await(() -> shadowOf(fresh).getNextStartedActivity()));
        assertEquals("PD8501001", picked.getStringExtra("BATCHNO"));
        assertEquals("七月盘点", db.getCaigoudingdanDao().loadAll().get(0).getBranchname());
    }

    @Test
    public void theMultipackRowDownloadsThePacksThatQuickSaleAndTheLineScreenRead() throws Exception {
        Activity sync = Robolectric.buildActivity(SyncDataFromDataBaseActivity.class).setup().get();
        assertTrue(Screens.click(sync.getWindow().getDecorView(), "全不选"));
        ListView kinds = sync.findViewById(R.id.lvTest);
        // Row 9 is built through getView so it exists even if not laid out; the row view itself is
        // the CheckBox.
        View row = kinds.getAdapter().getView(9, null, kinds);
        assertEquals("多包装", ((android.widget.CheckBox) row).getText().toString());
        kinds.performItemClick(row, 9, 9);
        // Index 3 is the done line: the back office holds one pack row, for item 10000003, which
        // this class does not seed.
        assertEquals("下载完成,共计:1", download(sync).get(3));
        DaoSession db = AppContext.getInstance().getDaoSession();
        // unique() returns null while the table is empty, so await keeps polling until the pack is
        // written.
        multiplepack pack = await(() -> db.getMultiplepackDao().queryBuilder().unique());
        assertEquals("10000003|箱|16928804011173|24.0", pack.getPlucode() + "|" + pack.getUnitname() + "|" + pack.getBarcode() + "|" + pack.getItemcnt());
    }

    @Test
    public void theDeleteBoxClearsOnlyTheTickedKinds() throws Exception {
        DaoSession db = AppContext.getInstance().getDaoSession();
        items kept = new items();
        kept.setItem_no("99990002");
        db.getItemsDao().insert(kept);
        Activity sync = Robolectric.buildActivity(SyncDataFromDataBaseActivity.class).setup().get();
        assertTrue(Screens.click(sync.getWindow().getDecorView(), "全不选"));
        ListView kinds = sync.findViewById(R.id.lvTest);
        // Row 17 is the shelf-goods kind; deleting with only it ticked must leave the items table,
        // including 99990002, untouched.
        View row = kinds.getAdapter().getView(17, null, kinds);
        assertEquals("货架商品", ((android.widget.CheckBox) row).getText().toString());
        kinds.performItemClick(row, 17, 17);
        sync.findViewById(R.id.cb_check_delete).performClick();
        download(sync);
        assertEquals(set("99990002"), keys(db.getItemsDao().loadAll(), items::getItem_no));
    }

    /** Picks the only offered task in the picker started by screen; returns what the screen starts next. */
    private static Intent pick(Activity screen, Intent menu) {
        // The picker intent must offer exactly one task, PD8501001.
        assertArrayEquals(new String[]{"PD8501001"}, menu.getStringArrayExtra("INTENT_ITEMS"));
        Activity window = Robolectric.buildActivity(BottomMenuWindow.class, menu).setup().get();
        ListView lv = findList(window.getWindow().getDecorView());
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        // Robolectric does not deliver results between activities, so the bottom menu's result
        // code and intent are handed over by hand, and the looper is idled so the screen's result
        // handling runs.
        shadowOf(screen).receiveResult(menu, shadowOf(window).getResultCode(), shadowOf(window).getResultIntent());
        ShadowLooper.idleMainLooper();
        return shadowOf(screen).getNextStartedActivity();
    }

    private static List<String> download(Activity sync) throws Exception {
        sync.findViewById(R.id.btndownload).performClick();
        // The process screen can start after background work, so its intent is polled for.
        Intent next = await(() -> shadowOf(sync).getNextStartedActivity());
        assertEquals(LongTimeProcessActivity.class.getName(), next.getComponent().getClassName());
        return finish(Robolectric.buildActivity(LongTimeProcessActivity.class, next).setup().get());
    }

    /** Waits until the download screen closes its progress dialog; returns its log, oldest line first. */
    private static List<String> finish(Activity process) throws Exception {
        // Completion is detected as the latest dialog existing but no longer showing.
        await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && !d.isShowing() ? d : null;
        });
        ListView lv = process.findViewById(R.id.lvBaseList);
        List<String> log = new ArrayList<>();
        // The list shows the newest line first, so reading from the last index gives oldest-first
        // order; each Entry value is trimmed.
        for (int i = lv.getAdapter().getCount() - 1; i >= 0; i--) {
            log.add(((Entry<?, ?>) lv.getAdapter().getItem(i)).getValue().toString().trim());
        }
        return log;
    }

    private static <T> T await(Callable<T> until) throws Exception {
        // Polls every 50 ms for at most 20 s, idling the looper before each call; a non-null
        // result ends the wait, so boolean conditions are written as value-or-null.
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            ShadowLooper.idleMainLooper();
            T t = until.call();
            if (t != null) {
                return t;
            }
        }
        throw new AssertionError("timed out");
    }

    private static Intent logIn(String account, String password) {
        // A fresh LoginActivity for each call; a refused login fails the test at assertNotNull.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    /** Every group row of the home grid, laid out whether or not it fits on the screen. */
    private static ViewGroup rows(Activity home) {
        ListView lv = home.findViewById(R.id.lvMainEx);
        // Every adapter row is inflated into a throwaway LinearLayout, so Screens.find and texts
        // reach group rows the ListView would not have laid out.
        android.widget.LinearLayout all = new android.widget.LinearLayout(home);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            all.addView(lv.getAdapter().getView(i, null, all));
        }
        return all;
    }

    private static ListView findList(View view) {
        // Depth-first: a ListView is returned without searching its children; null when the tree
        // has none.
        for (int i = 0; !(view instanceof ListView) && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView v = findList(((ViewGroup) view).getChildAt(i));
            if (v != null) {
                return v;
            }
        }
        return view instanceof ListView ? (ListView) view : null;
    }

    private Set<String> backOffice(String sql) throws Exception {
        Set<String> out = new TreeSet<>();
        try (ResultSet rs = h2.createStatement().executeQuery(sql)) {
            while (rs.next()) {
                // Each first-column value is trimmed before it goes into the sorted set.
                out.add(rs.getString(1).trim());
            }
        }
        return out;
    }

    private static <T> Set<String> keys(List<T> rows, Function<T, String> key) {
        // One key per row in a sorted set; duplicate keys collapse, so the comparisons see
        // distinct values only.
        Set<String> out = new TreeSet<>();
        for (T row : rows) {
            out.add(key.apply(row));
        }
        return out;
    }

    private static Set<String> set(String... values) {
        return new TreeSet<>(Arrays.asList(values));
    }
}
