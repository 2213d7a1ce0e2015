/*
 * Robolectric tests that drive the 我的单据 screens over bills seeded in the app's local store, and
 * check what the back office database holds after uploads. setUp fixes shop, user and export
 * settings, sets the device number through the settings screen, and seeds one item, operator and
 * supplier plus three bills. open must run before the tab helpers, since they read fragments from
 * the screen it builds. Started activities are rebuilt from their intents and their results are
 * handed back by hand. Work the app does on other threads is awaited with waitFor, and the store
 * is reread through local.
 */
package com.zalmeno.ronghui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zalmeno.ronghui.adapter.MyOrderDataAdapter;
import com.zalmeno.ronghui.application.AppContext;
import com.zalmeno.ronghui.localdb.gen.DaoSession;
import com.zalmeno.ronghui.localdb.gen.orderdetailDao;
import com.zalmeno.ronghui.localdb.gen.ordermainDao;
import com.zalmeno.ronghui.localdb.model.depart;
import com.zalmeno.ronghui.localdb.model.items;
import com.zalmeno.ronghui.localdb.model.orderdetail;
import com.zalmeno.ronghui.localdb.model.ordermain;
import com.zalmeno.ronghui.localdb.model.supplierinfo;
import com.zalmeno.ronghui.localdb.model.sysoperator;
import com.zalmeno.ronghui.model.MyOrderInfoData;
import com.zalmeno.ronghui.ui.BrowseBillDetailActivity;
import com.zalmeno.ronghui.ui.MainExActivity;
import com.zalmeno.ronghui.ui.MyOrderFilterActivity;
import com.zalmeno.ronghui.ui.MyOrderUnFinishFragment;
import com.zalmeno.ronghui.ui.MyOrdersAllFragment;
import com.zalmeno.ronghui.ui.MyOrdersExActivity;
import com.zalmeno.ronghui.ui.MyOrdersFinishFragment;
import com.zalmeno.ronghui.ui.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zuo.biao.library.ui.BottomMenuWindow;
import zuo.biao.library.util.SettingUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.zalmeno.ronghui.Screens.find;
import static com.zalmeno.ronghui.Screens.waitFor;

/** 我的单据: browse, filter, upload, delete, export and clear the bills kept on the device. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MyBillsTest {

    /**
     * Local store the bills are seeded into and read back from. local clears its session cache
     * first, so rows the app changed on its worker threads are read fresh.
     */
    private DaoSession db;
    /**
     * Set by open. Until then tab, shown, row, rows and filter cannot be used.
     */
    private MyOrdersExActivity screen;

    @Before
    public void setUp() {
        BackOffice.start();
        SettingUtil.putString("KEY_SHOP_ID", "8001");
        SettingUtil.putString("KEY_LOGIN_USER_NO", "1001");
        // Comma as separator with columns 货号,数量 is what makes an export of the seeded line read
        // 10000001,5.0, item number then quantity.
        SettingUtil.putString("KEY_SPLIT_CHAR", "逗号");
        SettingUtil.putString("KEY_JINHUO_COLUMNS", "货号,数量");
        // The device number T10 handed back here appears later in export file names T10_商品采购_ and
        // in the uploaded REMARK 'PDA T10,…'.
        Activity set = Robolectric.buildActivity(SettingActivity.class).setup().get();// the device number, as 参数设置 keeps it
        set.findViewById(R.id.llErpType).performClick();
        // Answers the picker that llErpType started, giving it T10 as its result.
        shadowOf(set).receiveResult(shadowOf(set).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("RESULT_VALUE", "T10"));
        db = AppContext.getInstance().getDaoSession();
        items it = new items();
        it.setItem_no("10000001");
        it.setItem_subno("6920152400012");
        it.setItem_name("康师傅红烧牛肉面");
        it.setPluType("0");
        it.setPrice(3.2);
        it.setSale_price(4.5);
        it.setDepcode("0101");
        db.getItemsDao().insertOrReplace(it);
        db.getSysoperatorDao().insertOrReplace(new sysoperator(7L, "1001", "张三", 1, 1, "123", "我的单据", 0, 0));
        db.getSupplierinfoDao().insertOrReplace(new supplierinfo("S001", "S", "杭州华润商贸有限公司", "HRSM", "0",
                "陈经理", "", "", "", "", "", 0));
        // Two unfinished bills (flag 0) and one finished bill (flag 2) on three successive days.
        // Newest first, DPCX is above SPCG in the unfinished tab, and CGTH is the only finished
        // row.
        bill("SPCG-20260501-0001", "12", "商品采购", "2026-05-01 09:00:00", 0);
        bill("CGTH-20260502-0001", "2", "采购退货", "2026-05-02 09:00:00", 2);
        bill("DPCX-20260503-0001", "1000", "单品促销", "2026-05-03 09:00:00", 0);
    }

    /** A bill as the bill screens keep it; a finished one (flag 2) has its lines flagged 1. */
    private void bill(String no, String type, String name, String time, int flag) {
        // Inserts a header and one line for the item seeded in setUp. The line holds 5 units at
        // 3.2, so subamt 16 = 5 × 3.2.
        ordermain m = new ordermain();
        m.setOrderno(no);
        m.setOrdertype(type);
        m.setOrdername(name);
        m.setOptime(time);
        m.setUploadflag(flag);
        m.setSupno("S001");
        m.setOperno("1001");
        m.setBranchno("0101");
        m.setRefsystemno("2026-05-03");
        m.setPay_way("0");
        m.setPszx("0");
        m.setTotalqty(1);
        db.getOrdermainDao().insert(m);
        orderdetail d = new orderdetail();
        d.setOrderno(no);
        d.setItemno("10000001");
        d.setItemsubno("6920152400012");
        d.setValidprice(3.2);
        d.setRealqty(5);
        d.setPackageqty(1);
        d.setSubamt(16);
        d.setUploadflag(flag == 2 ? 1 : 0);
        db.getOrderdetailDao().insert(d);
    }

    /** 我的单据 from the home screen. */
    private void open() {
        // The label's parent view is clicked, the tile holding the 我的单据 text. The intent the home
        // screen started then builds the bills screen, so it gets the same extras. Idling the main
        // looper lets posted list loads finish before any tab is read.
        MainExActivity home = Robolectric.buildActivity(MainExActivity.class).setup().get();
        ((View) find(home.getWindow().getDecorView(), "我的单据").getParent()).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(home).getNextStartedActivity();
        screen = Robolectric.buildActivity(MyOrdersExActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Fails with the class name when no attached fragment is of that type.
     */
    private Fragment tab(Class<? extends Fragment> c) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError(c.getName());
    }

    private String shown(Class<? extends Fragment> c) {
        return Screens.texts(tab(c).getView()).toString();
    }

    /** Row n (0 = top) of a tab's list, not counting list headers. */
    private View row(Class<? extends Fragment> c, int n) {
        ListView lv = tab(c).getView().findViewById(R.id.lvBaseList);
        // getChildAt indexes laid-out children, so the header count is skipped. Row n depends on
        // the rows fitting the tall screen the class is configured for.
        return lv.getChildAt(lv.getHeaderViewsCount() + n);
    }

    /** The bill numbers the 全部 tab holds, in list order. */
    private List<String> rows() {
        // Only MyOrderInfoData items are kept, so headers and the 加载更多 footer are not counted.
        ListView lv = tab(MyOrdersAllFragment.class).getView().findViewById(R.id.lvBaseList);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < lv.getCount(); i++) {
            if (lv.getItemAtPosition(i) instanceof MyOrderInfoData) {
                out.add(((MyOrderInfoData) lv.getItemAtPosition(i)).getOrderno());
            }
        }
        return out;
    }

    /**
     * Runs a one-parameter count query on the back office connection. A count query returns one
     * row, so next is not checked.
     */
    private static int count(String sql, String arg) throws Exception {
        try (PreparedStatement ps = BackOffice.start().h2().prepareStatement(sql)) {
            ps.setString(1, arg);
            ResultSet rs = ps.executeQuery();
            rs.next();
            return rs.getInt(1);
        }
    }

    private ordermain local(String no) {
        // unique returns null when no bill has that number, which the delete checks rely on.
        db.clear();
        return db.getOrdermainDao().queryBuilder().where(ordermainDao.Properties.Orderno.eq(no)).unique();
    }

    /** Picks an entry of a BottomMenuWindow the filter screen started, and hands its result back. */
    private static void pick(Activity filter, String entry) {
        // The menu window is built from the filter screen's request. Every entry equal to the text
        // is clicked, and the menu's result code and intent go back to the filter screen under the
        // same request.
        Intent req = shadowOf(filter).getNextStartedActivity();
        Activity menu = Robolectric.buildActivity(BottomMenuWindow.class, req).setup().get();
        ListView lv = findList(menu.getWindow().getDecorView());
        for (int i = 0; i < lv.getCount(); i++) {
            if (entry.equals(lv.getItemAtPosition(i))) {
                lv.performItemClick(lv, i, i);
            }
        }
        shadowOf(filter).receiveResult(req, shadowOf(menu).getResultCode(), shadowOf(menu).getResultIntent());
    }

    /**
     * Depth first; returns the first ListView found, or null when the tree has none.
     */
    private static ListView findList(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView l = findList(((ViewGroup) v).getChildAt(i));
            if (l != null) {
                return l;
            }
        }
        return null;
    }

    /** Runs the filter screen from the 全部 tab with these picks and returns what the tab shows then. */
    private String filter(String type, String status, int[] start, int[] end) {
        // Each pick is optional. Type and status go through the bottom menu, and the dates are
        // returned to the filter screen as a list of year, month and day.
        tab(MyOrdersAllFragment.class).getView().findViewById(R.id.llSearch).performClick();
        Intent req = shadowOf(screen).getNextStartedActivity();
        assertEquals(MyOrderFilterActivity.class.getName(), req.getComponent().getClassName());
        Activity filter = Robolectric.buildActivity(MyOrderFilterActivity.class, req).setup().get();
        if (type != null) {
            filter.findViewById(R.id.llBillType).performClick();
            pick(filter, type);
        }
        if (status != null) {
            filter.findViewById(R.id.llBillStatus).performClick();
            pick(filter, status);
        }
        // Both dates are set only when start is given, and then end must be given too. Months
        // count from 0: the range {2026,4,2} to {2026,4,3} is expected to keep the bill timed
        // 2026-05-03 and drop the one timed 2026-05-01.
        for (int i = 0; start != null && i < 2; i++) {
            filter.findViewById(i == 0 ? R.id.llStartTime : R.id.llEndTime).performClick();
            int[] d = i == 0 ? start : end;
            shadowOf(filter).receiveResult(shadowOf(filter).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                    .putIntegerArrayListExtra("RESULT_DATE_DETAIL_LIST", new ArrayList<>(Arrays.asList(d[0], d[1], d[2]))));
        }
        filter.findViewById(R.id.btn_filter).performClick();
        // The filter screen's result is delivered to the bills screen under the request it
        // started, then the looper runs the reload.
        shadowOf(screen).receiveResult(req, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        ShadowLooper.idleMainLooper();
        return shown(MyOrdersAllFragment.class);
    }

    @Test
    public void tabsShowTheBillsNewestFirstPageByPage() {
        // Nine April bills make twelve in all. Newest first, the first page of ten runs from
        // DPCX-20260503 through the three May bills and 04-09 down to 04-03. So row 9 is
        // SPCG-20260401-0003, and after 加载更多 row 11 is 0001.
        for (int i = 1; i <= 9; i++) {
            bill("SPCG-20260401-000" + i, "12", "商品采购", "2026-04-0" + i + " 08:00:00", 0);
        }
        open();
        String unfinished = shown(MyOrderUnFinishFragment.class);
        assertTrue(unfinished, unfinished.indexOf("DPCX-20260503-0001") < unfinished.indexOf("SPCG-20260501-0001"));
        // CGTH has flag 2, so it must not appear among unfinished bills.
        assertFalse(unfinished, unfinished.contains("CGTH-20260502-0001"));
        assertTrue(unfinished, unfinished.contains("张三 2026-05-03 09:00:00") && unfinished.contains("供应商：杭州华润商贸有限公司"));
        String finished = shown(MyOrdersFinishFragment.class);
        assertTrue(finished, finished.contains("[采购退货]  CGTH-20260502-0001") && finished.contains("已完成"));
        assertFalse(finished, finished.contains("SPCG-20260501-0001"));

        String all = shown(MyOrdersAllFragment.class);
        assertTrue(all, all.indexOf("DPCX-20260503-0001") < all.indexOf("CGTH-20260502-0001"));
        assertTrue(all, all.contains("张三 2026-05-01 09:00:00"));
        assertEquals(10, rows().size());
        assertEquals("SPCG-20260401-0003", rows().get(9));
        ListView all10 = tab(MyOrdersAllFragment.class).getView().findViewById(R.id.lvBaseList);
        // The footer is taken from the adapter's last position and its 加载更多 text is clicked to
        // fetch the next page.
        View footer = all10.getAdapter().getView(all10.getCount() - 1, null, all10);
        assertTrue(Screens.click(footer, "加载更多"));
        assertEquals(12, rows().size());
        assertEquals("SPCG-20260401-0001", rows().get(11));

        ListView lv = tab(MyOrdersAllFragment.class).getView().findViewById(R.id.lvBaseList);
        // The position passed includes the header count, so the click lands on the top bill, DPCX.
        // The detail screen then gets its number and type code 1000.
        lv.performItemClick(row(MyOrdersAllFragment.class, 0), lv.getHeaderViewsCount(), 0);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(BrowseBillDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("DPCX-20260503-0001", detail.getStringExtra("INTENT_ID"));
        assertEquals("1000", detail.getStringExtra("INTENT_TYPE"));
    }

    @Test
    public void finishedBillsShowTheirDepartmentAsTheOtherTabsDo() {
        // Department 0101 is the branchno every seeded bill carries, so its name should show in
        // the finished tab.
        db.getDepartDao().insert(new depart("0101", "0101", "休闲食品", "", "2", true));
        open();
        String finished = shown(MyOrdersFinishFragment.class);
        assertTrue(finished, finished.contains("部    门：休闲食品"));
    }

    @Test
    public void filterNarrowsByTypeStatusAndDates() {
        open();
        String byType = filter("商品采购", null, null, null);
        assertTrue(byType, byType.contains("SPCG-20260501-0001"));
        assertFalse(byType, byType.contains("CGTH-20260502-0001") || byType.contains("DPCX-20260503-0001"));

        // CGTH is the only bill with flag 2, so it alone counts as uploaded.
        String uploaded = filter(null, "已上传", null, null);
        assertTrue(uploaded, uploaded.contains("CGTH-20260502-0001"));
        assertFalse(uploaded, uploaded.contains("SPCG-20260501-0001") || uploaded.contains("DPCX-20260503-0001"));

        String notUploaded = filter(null, "未上传", new int[]{2026, 4, 2}, new int[]{2026, 4, 3});
        assertTrue(notUploaded, notUploaded.contains("DPCX-20260503-0001"));
        assertFalse(notUploaded, notUploaded.contains("SPCG-20260501-0001") || notUploaded.contains("CGTH-20260502-0001"));
    }

    @Test
    public void rowUploadSendsPurchaseAndPromotionBills() throws Exception {
        open();
        // Unfinished rows are newest first: DPCX is row 0 and SPCG row 1. The loop checks each
        // row's text before uploading it.
        for (final String no : new String[]{"SPCG-20260501-0001", "DPCX-20260503-0001"}) {
            View r = row(MyOrderUnFinishFragment.class, no.startsWith("DPCX") ? 0 : 1);
            assertTrue(Screens.texts(r).toString(), Screens.texts(r).toString().contains(no));
            r.findViewById(R.id.btn_upload).performClick();
            assertTrue(Screens.clickInDialog("确定"));
            // The upload runs off the main thread and ends by writing flag 2 to the local header.
            waitFor(() -> local(no).getUploadflag() == 2);
        }
        String cg = local("SPCG-20260501-0001").getRefrenceno();
        // Back office numbers start with the bill kind prefix and shop id 8001, CG for the
        // purchase and PR for the promotion. The REMARK pairs device number T10 with the local
        // bill number.
        assertTrue(cg, cg.startsWith("CG8001"));
        assertEquals(1, count("select count(*) from t_order_head where BILLNO = ? and supcode = 'S001'", cg));
        assertEquals(1, count("select count(*) from t_order_body where BILLNO = ? and PLUCODE = '10000001'", cg));
        assertEquals(1, count("select count(*) from t_order_head where BILLNO = ? and REMARK = 'PDA T10,SPCG-20260501-0001'", cg));
        String pr = local("DPCX-20260503-0001").getRefrenceno();
        assertTrue(pr, pr.startsWith("PR8001"));
        assertEquals(1, count("select count(*) from t_prom_head where billno = ?", pr));
        assertEquals(1, count("select count(*) from t_prom_time where billno = ? and BGNDATE = '2026-05-03'", pr));
        assertEquals(1, count("select count(*) from t_prom_body where BILLNO = ? and GRPCODE = '10000001'", pr));
        // With both unfinished bills uploaded, the tab shows only its empty text.
        assertEquals("[暂无未完成单据]", shown(MyOrderUnFinishFragment.class));
    }

    @Test
    public void rowExportsAsTextThenIsReopenedAndDeleted() throws Exception {
        open();
        View r = row(MyOrderUnFinishFragment.class, 1);
        // Files written during this test pass the lastModified check in exported. The two-second
        // margin covers file times kept at coarse precision.
        final long since = System.currentTimeMillis() - 2000;
        r.findViewById(R.id.btn_search).performClick();
        assertTrue(Screens.clickInDialog("确定"));
        // btn_search saves the bill as text under /sdcard/data/商品采购, and btn_upload_txt then
        // writes the same text into the back office shell folder.
        waitFor(() -> "10000001,5.0".equals(exported(new File("/sdcard/data/商品采购"), since)));

        r.findViewById(R.id.btn_upload_txt).performClick();
        assertTrue(Screens.clickInDialog("确定"));
        final File shell = new File(BackOffice.start().getShellDir(), "C/A盘点机数据");
        waitFor(() -> "10000001,5.0".equals(exported(shell, since)));

        View done = row(MyOrdersFinishFragment.class, 0);
        // Reopening the finished bill sets its header flag back to 0, which puts it among
        // unfinished bills again.
        done.findViewById(R.id.btn_reupload).performClick();
        assertTrue(Screens.clickInDialog("确定"));
        waitFor(() -> local("CGTH-20260502-0001").getUploadflag() == 0);

        // Deleting the row removes the header and its line from the local store at once, with no
        // wait needed.
        r.findViewById(R.id.iv_delete).performClick();
        assertTrue(Screens.clickInDialog("删除"));
        assertEquals(null, local("SPCG-20260501-0001"));
        assertEquals(0, db.getOrderdetailDao().queryBuilder()
                .where(orderdetailDao.Properties.Orderno.eq("SPCG-20260501-0001")).count());
        assertFalse(shown(MyOrderUnFinishFragment.class).contains("SPCG-20260501-0001"));
        // the save and reopen threads end once their toasts are handed on
        waitFor(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t.getClass().getName().startsWith(MyOrderDataAdapter.class.getName())));
    }

    @Test
    public void anUploadEndingAfterARowAboveIsDeletedDropsItsOwnRow() throws Exception {
        open();
        // The upload of row 1 (SPCG) is started, then row 0 (DPCX) is deleted while it runs. When
        // the upload ends, the row it drops must be SPCG's own, not whatever now sits at its old
        // index, leaving the tab empty.
        row(MyOrderUnFinishFragment.class, 1).findViewById(R.id.btn_upload).performClick();
        assertTrue(Screens.clickInDialog("确定"));
        row(MyOrderUnFinishFragment.class, 0).findViewById(R.id.iv_delete).performClick();
        assertTrue(Screens.clickInDialog("删除"));
        waitFor(() -> local("SPCG-20260501-0001").getUploadflag() == 2);
        assertEquals("[暂无未完成单据]", shown(MyOrderUnFinishFragment.class));
    }

    /** The text of a non-empty export of the 商品采购 bill written to dir since then, or null. */
    private static String exported(File dir, long since) throws Exception {
        // listFiles gives null for a missing folder, so null is returned until the folder exists.
        // The first file that matches the name prefix, time and non-zero length is read.
        File[] files = dir.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            if (files[i].getName().startsWith("T10_商品采购_") && files[i].lastModified() >= since && files[i].length() > 0) {
                return new String(Files.readAllBytes(files[i].toPath()), StandardCharsets.UTF_8).trim();
            }
        }
        return null;
    }

    @Test
    public void clearRemovesOnlyFinishedBills() throws Exception {
        open();
        // Selects the tab radio_tab switches to before its clear button is used.
        screen.findViewById(R.id.radio_tab).performClick();
        screen.findViewById(R.id.btn_del_all).performClick();
        assertTrue(Screens.clickInDialog("删除"));
        // the headers go first, then their lines, on the same worker thread
        waitFor(() -> local("CGTH-20260502-0001") == null && db.getOrderdetailDao().count() <= 2);
        List<String> left = new ArrayList<>();
        for (ordermain m : db.getOrdermainDao().loadAll()) {
            left.add(m.getOrderno());
        }
        // Both unfinished bills and their two lines survive; only CGTH and its line go.
        assertEquals(2, left.size());
        assertFalse(left.contains("CGTH-20260502-0001"));
        assertEquals(2, db.getOrderdetailDao().count());
    }
}
