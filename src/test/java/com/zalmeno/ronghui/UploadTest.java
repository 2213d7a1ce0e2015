/*
 * Drives bills through the app's screens under Robolectric and checks what lands both in the local
 * database and in the back office's H2 tables. setUp takes the local session from Bills.loggedIn()
 * and a JDBC connection from BackOffice.start(). tearDown closes that connection and sets
 * KEY_JINHUO_COLUMNS and KEY_SPLIT_CHAR to "货号,数量" and "逗号", undoing what the first test sets.
 * Each upload check calls uploaded() to get the newest local bill's back-office number, then calls
 * rows() with that number to read the head and body tables of the bill's type. The second test
 * checks that, without a reachable back office, no upload screen opens and a forced upload leaves
 * the bill unmarked.
 */
package com.zalmeno.ronghui;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.zalmeno.ronghui.localdb.gen.DaoSession;
import com.zalmeno.ronghui.localdb.gen.orderdetailDao;
import com.zalmeno.ronghui.localdb.gen.ordermainDao;
import com.zalmeno.ronghui.localdb.model.caigoudingdan;
import com.zalmeno.ronghui.localdb.model.caigoudingdanmx;
import com.zalmeno.ronghui.localdb.model.newcolorinfo;
import com.zalmeno.ronghui.localdb.model.orderdetail;
import com.zalmeno.ronghui.localdb.model.ordermain;
import com.zalmeno.ronghui.ui.MainExActivity;
import com.zalmeno.ronghui.ui.MainOrderActivity;
import com.zalmeno.ronghui.ui.UploadProgressActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import zuo.biao.library.util.SettingUtil;
import zuo.biao.library.util.TimeUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A bill made from the home screen goes to the back office through the upload screen. */
@RunWith(RobolectricTestRunner.class)
public class UploadTest {
    /**
     * Local database session; reads of what the upload screen wrote go through it after
     * db.clear().
     */
    private DaoSession db;
    /**
     * Direct JDBC connection to the back office database, read only through rows() and closed in
     * tearDown.
     */
    private Connection h2;

    @Before
    public void setUp() throws Exception {
        db = Bills.loggedIn();
        h2 = BackOffice.start().h2();
    }

    @After
    public void tearDown() throws Exception {
        h2.close();
        SettingUtil.putString("KEY_JINHUO_COLUMNS", "货号,数量");
        SettingUtil.putString("KEY_SPLIT_CHAR", "逗号");
    }

    /** The columns asked for, of the rows sql finds for billno, each row "a b c", rows joined by ";". */
    private String rows(String sql, String billno) throws Exception {
        StringBuilder sb = new StringBuilder();
        // billno binds to the first ? mark, so each sql passed in must take exactly one parameter.
        try (PreparedStatement st = h2.prepareStatement(sql)) {
            st.setString(1, billno);
            try (ResultSet rs = st.executeQuery()) {
                while (rs.next()) {
                    for (int c = 1; c <= rs.getMetaData().getColumnCount(); c++) {
                        Object v = rs.getObject(c);
                        // Columns are joined by spaces and every number prints with two decimals,
                        // whatever its column type, so an integer count 3 and a decimal price 3
                        // both give "3.00". A row (61000001, 3, 3, 9) becomes "61000001 3.00 3.00
                        // 9.00;". A null value appends "null".
                        sb.append(c > 1 ? " " : "").append(v instanceof Number ? String.format("%.2f", ((Number) v).doubleValue()) : v);
                    }
                    sb.append(";");
                }
            }
        }
        return sb.toString();
    }

    /** The bill just uploaded: shown as done under its back-office number, marked uploaded with all its lines. */
    private String uploaded(Activity up, String prefix) {
        // Drops cached entities so the query below loads the rows as the upload screen left them.
        db.clear();
        // The highest id is the bill just made; limit(1) makes unique() return that one row.
        ordermain bill = db.getOrdermainDao().queryBuilder().orderDesc(ordermainDao.Properties.Id).limit(1).unique();
        String billno = bill.getRefrenceno();
        // Back-office numbers are the prefix, "8001", today's yyMMdd and a 4-digit serial, so
        // serial 1 for a CG bill gives CG8001, the date, then 0001.
        assertTrue(billno, billno.matches(prefix + "8001" + TimeUtil.getDateTimeByPattern("yyMMdd") + "\\d{4}"));
        assertEquals("单据上传完成,系统单号:" + billno, ((TextView) up.findViewById(R.id.tvdes)).getText().toString());
        // Success marks the head with 2 and every line with 1; the failed case in the second test
        // leaves both at 0.
        assertEquals(2, bill.getUploadflag());
        for (orderdetail line : db.getOrderdetailDao().queryBuilder()
                .where(orderdetailDao.Properties.Orderno.eq(bill.getOrderno())).list()) {
            // The item number is the failure message, so a line left unmarked is named.
            assertEquals(line.getItemno(), 1, (int) line.getUploadflag());
        }
        return billno;
    }

    @Test
    public void billsUploadIntoTheTablesOfTheirType() throws Exception {
        // These two settings shape the export file checked below: barcode, item number and
        // quantity per line, joined by ";".
        SettingUtil.putString("KEY_JINHUO_COLUMNS", "条码,货号,数量");
        SettingUtil.putString("KEY_SPLIT_CHAR", "分号");
        Activity form = Bills.newBill("商品采购");
        Bills.pick(form, R.id.llGys, "知道供应商》直接选择", null, "六一商贸");
        Activity lines = Bills.lines(form);
        // One line is typed by item number and one by barcode; the barcode 6961000000998 shows up
        // in the body as item 61000002.
        Bills.type(lines, "61000001");
        Bills.qty(lines, "3");
        Bills.type(lines, "6961000000998");
        Bills.qty(lines, "2");
        Activity up = Bills.upload(lines);
        String cg = uploaded(up, "CG");
        // Counts 3 + 2 give 5 and costs 9 + 8 give 17, with org 8001 and user 6101 on the head.
        assertEquals("S61 5.00 17.00 8001 6101;", rows("select supcode, COUNTS, COST, ORGCODE, USERCODE from t_order_head where BILLNO = ?", cg));
        // Each cost is count times price: 3 × 3 = 9 and 2 × 4 = 8.
        assertEquals("61000001 3.00 3.00 9.00;61000002 2.00 4.00 8.00;",
                rows("select PLUCODE, COUNTS, JPRICE, COST from t_order_body where BILLNO = ? order by PLUCODE", cg));
        // The export is only compared where its /sdcard folder exists, so the test still passes
        // when that folder is absent; lines end in CRLF.
        File export = new File("/sdcard/data/商品采购/_商品采购_" + db.getOrdermainDao().loadAll().get(0).getOrderno() + ".txt");
        if (export.getParentFile().isDirectory()) {
            assertEquals("6961000000011;61000001;3.0\r\n6961000000998;61000002;2.0\r\n",
                    new String(Files.readAllBytes(export.toPath()), StandardCharsets.UTF_8));
        }
        // 继续录入: home opens a new bill of the same type
        up.findViewById(R.id.startBtn).performClick();
        // Continuing from the upload screen reopens home, which then starts the bill screen for id
        // 12 with the same 商品采购 title.
        Activity home = Screens.open(Bills.started(up, MainExActivity.class));
        Intent next = Bills.started(home, MainOrderActivity.class);
        assertEquals("12 商品采购", next.getStringExtra("INTENT_ID") + " " + next.getStringExtra("INTENT_TITLE"));

        // Seeds a local purchase order CG62 for supplier S61 with one line for 61000002, so the
        // 商品验收 form can pick it by number.
        db.getCaigoudingdanDao().insert(new caigoudingdan(null, "CG62", "1", "0101", "休闲食品", "S61", "六一商贸", 28, "9999", "", 1, "1"));
        db.getCaigoudingdanmxDao().insert(new caigoudingdanmx("CG62", "61000002", "6961000000028", 4, 6, "", "6101", "", 0));
        form = Bills.newBill("商品验收");
        Bills.pick(form, R.id.llddh, null, null, "CG62");
        lines = Bills.lines(form);
        Bills.type(lines, "61000002");
        Bills.qty(lines, "5");
        String jh = uploaded(Bills.upload(lines), "JH");
        // Five units at price 4 give cost 20, and BILLTYPE 1 and OrderNo CG62 tie the receipt to
        // the order picked above.
        assertEquals("1 CG62 S61 5.00 20.00;", rows("select BILLTYPE, OrderNo, supcode, COUNTS, COST from t_accept_head where billno = ?", jh));
        assertEquals("61000002 5.00 4.00 20.00;", rows("select PLUCODE, Counts, JPRICE, COST from t_accept_body where billno = ?", jh));

        // Seeds customer C61 so the 批发销货 form can pick it by name.
        db.getNewcolorinfoDao().insert(new newcolorinfo(null, "C61", "六一便利店", ""));
        form = Bills.newBill("批发销货");
        Bills.pick(form, R.id.llGys, null, null, "六一便利店");
        lines = Bills.lines(form);
        Bills.type(lines, "61000001");
        Bills.qty(lines, "2");
        String xh = uploaded(Bills.upload(lines), "XH");
        assertEquals("C61 六一便利店 2.00 8.00;", rows("select custcode, custname, COUNTS, Pftotal from t_whsale_head where billno = ?", xh));
        // Two units at wholesale price 4 give a total of 8.
        assertEquals("61000001 2.00 4.00 8.00;", rows("select PLUCODE, Counts, PFPrice, PFTotal from t_whsale_body where billno = ?", xh));
    }

    @Test
    public void unreachableBackOfficeLeavesTheBillNotUploaded() throws Exception {
        Activity form = Bills.newBill("商品采购");
        Bills.pick(form, R.id.llGys, "知道供应商》直接选择", null, "六一商贸");
        Activity lines = Bills.lines(form);
        Bills.type(lines, "61000001");
        Bills.qty(lines, "1");
        // Port 0 lets the system pick a free port; closing the socket at once leaves that port
        // saved in settings with no listener.
        try (ServerSocket closed = new ServerSocket(0)) {
            SettingUtil.putString("KEY_DB_SERVER_PORT", String.valueOf(closed.getLocalPort()));
        }
        Bills.leave(lines, true);
        // Waits up to 100 rounds of Bills.idle(50) for a toast and stops at the first one shown.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Bills.idle(50);
        }
        assertEquals("网络不可用:请到我的单据手动上传单据.", ShadowToast.getTextOfLatestToast());
        // The lines screen stays open, and the loop drains every activity it started to prove none
        // was the upload screen.
        assertFalse(lines.isFinishing());
        for (Intent started; (started = shadowOf(lines).getNextStartedActivity()) != null; ) {
            assertNotEquals(UploadProgressActivity.class.getName(), started.getComponent().getClassName());
        }

        // the back office gone between the check and the upload: the upload screen ends with its error
        db.clear();
        // The upload screen takes its bill from this static field, so it is set before the screen
        // opens.
        UploadProgressActivity.OrderInfo = db.getOrdermainDao().loadAll().get(0);
        Activity up = Bills.waitUpload(Screens.open(new Intent(RuntimeEnvironment.getApplication(), UploadProgressActivity.class)));
        // The shown screens serve as the failure message if the status text is not the error.
        assertTrue(Screens.shown(up), ((TextView) up.findViewById(R.id.tvdes)).getText().toString().startsWith("单据上传异常:"));
        db.clear();
        ordermain bill = db.getOrdermainDao().loadAll().get(0);
        // After the failed upload the head and its line keep flag 0 and no back-office number is
        // stored.
        assertEquals(0, (int) bill.getUploadflag());
        assertEquals(null, bill.getRefrenceno());
        assertEquals(0, (int) db.getOrderdetailDao().loadAll().get(0).getUploadflag());
    }
}
