/*
 * Drives the database-settings flow of the app under Robolectric against a back-office server
 * started before each test, and also calls helper classes that query that server directly. setUp
 * starts the server; its port goes into the typed connection fields, and its h2() connection lets
 * tests read tables behind the app's back. Background work is awaited by polling with await, which
 * idles the main looper between checks so results posted to the UI thread get applied.
 * openDbSetting walks from the launcher intent through the login screen, pattern creation and
 * pattern check to the settings screen, using next to assert each activity started on the way.
 */
package com.zalmeno.ronghui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.star.lockpattern.widget.LockPatternView;
import com.zalmeno.ronghui.application.AppContext;
import com.zalmeno.ronghui.application.GlobalParmeters;
import com.zalmeno.ronghui.jdbc.BussinessDataHelper;
import com.zalmeno.ronghui.jdbc.DBTestHelper;
import com.zalmeno.ronghui.jdbc.JdbcHelper2;
import com.zalmeno.ronghui.jdbc.SQLContent;
import com.zalmeno.ronghui.jdbc.SyncBaseDataService;
import com.zalmeno.ronghui.localdb.model.sysoperator;
import com.zalmeno.ronghui.model.DBInfo;
import com.zalmeno.ronghui.model.Enums;
import com.zalmeno.ronghui.ui.CreateGestureActivity;
import com.zalmeno.ronghui.ui.DBSettingActivity;
import com.zalmeno.ronghui.ui.GestureLoginActivity;
import com.zalmeno.ronghui.ui.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.concurrent.Callable;

import backoffice.BackOfficeServer;
import zuo.biao.library.ui.BottomMenuWindow;
import zuo.biao.library.util.SettingUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DbSettingTest {
    /**
     * Assigned anew in every setUp; tests use its port as the typed server port and its h2()
     * connection to inspect server tables.
     */
    private BackOfficeServer server;

    @Before
    public void setUp() {
        server = BackOffice.start();
    }

    /**
     * Polls the condition every 50 ms for up to 20 s and fails with "timed out" past that
     * deadline; idling the main looper on each round lets results posted by background threads
     * run, so the condition can turn true. A condition that is already true returns before any
     * idling.
     */
    private static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    /**
     * Takes the next start recorded by the shadow, so each call consumes one launch and successive
     * calls check successive launches; the assertion compares full class names.
     */
    private static Intent next(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Login screen settings icon → pattern check (first set through "forget") → DB settings screen. */
    private DBSettingActivity openDbSetting() {
        // The package manager's launch intent makes LoginActivity start as it would from the
        // launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        login.findViewById(R.id.iv_setting).performClick();
        ShadowLooper.idleMainLooper();
        Intent gestureIntent = next(login, GestureLoginActivity.class);
        // Type "0" is the variant that, once the right pattern is drawn, starts DBSettingActivity,
        // as the last step of this method asserts.
        assertEquals("0", gestureIntent.getStringExtra("INTENT_TYPE"));
        Activity gesture = Robolectric.buildActivity(GestureLoginActivity.class, gestureIntent).setup().get();
        // The forget button leads to CreateGestureActivity, which next asserts before the creation
        // screen is built from that intent.
        gesture.findViewById(R.id.forgetGestureBtn).performClick();
        Activity create = Robolectric.buildActivity(CreateGestureActivity.class, next(gesture, CreateGestureActivity.class)).setup().get();
        LockPatternView createView = create.findViewById(R.id.lockPatternView);
        // The same four cells drawn twice confirm the pattern, after which the creation screen
        // must be finishing.
        createView.performPattern(0, 1, 2, 5);
        createView.performPattern(0, 1, 2, 5);
        assertTrue(create.isFinishing());
        // A fresh check screen is built from the same intent, so it keeps INTENT_TYPE "0" and now
        // has a stored pattern to compare against.
        gesture = Robolectric.buildActivity(GestureLoginActivity.class, gestureIntent).setup().get();
        ((LockPatternView) gesture.findViewById(R.id.lockPatternView)).performPattern(0, 1, 2, 5);
        return Robolectric.buildActivity(DBSettingActivity.class, next(gesture, DBSettingActivity.class)).setup().get();
    }

    /** Clicks the row that shows text in the list of a BottomMenuWindow. */
    private static void pick(Activity window, String text) {
        // Reaches the list by position: content root, its first child, then that child's second
        // child; a different BottomMenuWindow layout would break the cast.
        ListView list = (ListView) ((ViewGroup) ((ViewGroup) window.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        for (int i = 0; i < list.getCount(); i++) {
            // Matching uses equals on the row item, so only exact text is clicked, every matching
            // row is clicked, and no match clicks nothing.
            if (text.equals(list.getItemAtPosition(i))) {
                list.performItemClick(null, i, i);
            }
        }
    }

    /**
     * Tries every dialog recorded as shown, skipping dismissed ones, and stops at the first whose
     * decor view contains a clickable match; returning false lets await keep polling until the
     * dialog appears.
     */
    private static boolean clickInShownDialog(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && Screens.click(dialog.getWindow().getDecorView(), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * An empty string clears a field, which is how tests leave password and instance blank.
     */
    private static void type(Activity a, String ip, String port, String user, String pwd, String instance) {
        ((EditText) a.findViewById(R.id.etipaddress)).setText(ip);
        ((EditText) a.findViewById(R.id.etport)).setText(port);
        ((EditText) a.findViewById(R.id.etuser)).setText(user);
        ((EditText) a.findViewById(R.id.etpwd)).setText(pwd);
        ((EditText) a.findViewById(R.id.etinstance)).setText(instance);
    }

    @Test
    public void configureTestAndSaveTheBackOfficeConnection() throws Exception {
        // Puts an operator row in the local table so the later check that saving empties that
        // table has something to remove.
        AppContext.getInstance().getDaoSession().getSysoperatorDao().insertOrReplace(
                new sysoperator(41L, "4101", "王五", 1, 1, "1", "", 0, 0));
        final DBSettingActivity db = openDbSetting();
        // Loopback address plus the server's port, user sa, blank password and instance.
        type(db, "127.0.0.1", String.valueOf(server.getPort()), "sa", "", "");
        // Clearing toasts makes sure a toast seen by the following wait comes from this click.
        ShadowToast.reset();
        db.findViewById(R.id.lldbname).performClick();
        final Intent[] menu = new Intent[1];
        // The one-element array lets the lambda store the started intent, since captured locals
        // must be effectively final; the wait ends on a menu launch or on a toast, and that toast
        // text becomes the failure message when no menu was started.
        await(() -> (menu[0] = shadowOf(db).getNextStartedActivity()) != null || ShadowToast.getLatestToast() != null);
        assertNotNull(ShadowToast.getTextOfLatestToast(), menu[0]);
        assertEquals("选择数据库名称", menu[0].getStringExtra("INTENT_TITLE"));
        // Feeding back a cancelled result first checks that cancelling leaves tvdbname showing the
        // current SettingUtil.DB_SERVER_DATABASE value.
        shadowOf(db).receiveResult(menu[0], Activity.RESULT_CANCELED, null);
        assertEquals(((TextView) db.findViewById(R.id.tvdbname)).getText().toString(), SettingUtil.DB_SERVER_DATABASE);
        // The menu window is built from the settings screen's own intent, so its rows are the
        // database names that screen fetched; its result code and intent are then returned to the
        // settings screen.
        Activity window = Robolectric.buildActivity(BottomMenuWindow.class, menu[0]).setup().get();
        pick(window, "ronghui");
        shadowOf(db).receiveResult(menu[0], shadowOf(window).getResultCode(), shadowOf(window).getResultIntent());
        assertEquals("ronghui", ((TextView) db.findViewById(R.id.tvdbname)).getText().toString());

        db.findViewById(R.id.llorg).performClick();
        // The organisation list arrives as a dialog after a server query, so the click is retried
        // until a shown dialog holds that shop row.
        await(() -> clickInShownDialog("[8002]荣辉超市东门店"));
        // Idling runs the click handler's UI update before tvorg is read.
        ShadowLooper.idleMainLooper();
        assertEquals("[8002]荣辉超市东门店", ((TextView) db.findViewById(R.id.tvorg)).getText().toString());

        db.findViewById(R.id.btnsave2).performClick();
        // Saving finishes the screen on success, so finishing is the signal that the save
        // completed.
        await(db::isFinishing);
        assertEquals("参数保存成功.", ShadowToast.getTextOfLatestToast());
        // A successful save is expected to clear the local operator table.
        assertEquals(0, AppContext.getInstance().getDaoSession().getSysoperatorDao().count());
        assertEquals("8002", SettingUtil.SHOP_ID);
        assertEquals("ronghui", SettingUtil.DB_SERVER_DATABASE);
        assertEquals(String.valueOf(server.getPort()), SettingUtil.getConfig("KEY_DB_SERVER_PORT", ""));
        assertTrue(SettingUtil.isShopSingle);
        DBInfo info = GlobalParmeters.getGlobalParas().getCurrentDBInfo();
        // Joining ip, port and database name lets one assertion compare all three parts of the
        // current connection.
        assertEquals("127.0.0.1:" + server.getPort() + "/ronghui", info.getIp() + ":" + info.getPort() + "/" + info.getDbname());
        // count(*) always yields a row, so the assertion really checks that the query runs, which
        // needs t_pda_logs to exist on the server.
        try (Connection h2 = server.h2(); ResultSet rs = h2.createStatement().executeQuery("select count(*) from t_pda_logs")) {
            assertTrue(rs.next());
        }
    }

    @Test
    public void aWrongPatternKeepsTheSettingsClosed() {
        // Drawing cells 0, 4, 8, 7 twice stores that pattern before the check screen is opened.
        Activity create = Robolectric.buildActivity(CreateGestureActivity.class).setup().get();
        ((LockPatternView) create.findViewById(R.id.lockPatternView)).performPattern(0, 4, 8, 7);
        ((LockPatternView) create.findViewById(R.id.lockPatternView)).performPattern(0, 4, 8, 7);
        Activity gesture = Robolectric.buildActivity(GestureLoginActivity.class,
                new Intent().putExtra("INTENT_TYPE", "0")).setup().get();
        ((LockPatternView) gesture.findViewById(R.id.lockPatternView)).performPattern(0, 4, 8, 6);
        // Only the last cell differs from the stored pattern, which is enough to get the error
        // message.
        assertEquals("手势密码错误，请重新绘制", ((TextView) gesture.findViewById(R.id.messageTv)).getText().toString());
        assertFalse(gesture.isFinishing());
        // No started activity means the settings screen was never reached.
        assertNull(shadowOf(gesture).getNextStartedActivity());
    }

    @Test
    public void aServerWhereNothingListensGivesTheErrorMessage() throws Exception {
        int port;
        // Binding port 0 gets a free port, and closing the socket at once leaves a port number
        // where nothing listens.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        SettingUtil.putString("KEY_SHOP_ID", "8001");
        // The settings screen is built directly, without the pattern check, since only connection
        // errors are tested here.
        final DBSettingActivity db = Robolectric.buildActivity(DBSettingActivity.class).setup().get();
        type(db, "127.0.0.1", "", "sa", "", "");
        db.findViewById(R.id.lldbname).performClick();
        // An empty port is rejected before any connection attempt, so the toast is there without
        // waiting.
        assertEquals("IP、用户名、端口不能为空.", ShadowToast.getTextOfLatestToast());

        type(db, "127.0.0.1", String.valueOf(port), "sa", "", "");
        // Both the database-name row and the save button try to connect; each must report a toast
        // containing "Connection refused", with toasts reset first so the wait only sees the new
        // one.
        for (int button : new int[]{R.id.lldbname, R.id.btnsave2}) {
            ShadowToast.reset();
            db.findViewById(button).performClick();
            await(() -> ShadowToast.getLatestToast() != null);
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("Connection refused"));
        }
        ShadowLooper.idleMainLooper();
        // After the failures the screen stays open and starts nothing.
        assertFalse(db.isFinishing());
        assertNull(shadowOf(db).getNextStartedActivity());
    }

    @Test
    public void countsComeBackAsIntegerForSingleStoreOrChain() throws Exception {
        DBTestHelper helper = new DBTestHelper();
        // checkSingleOrChain returns a shop count as an int, which the later assertion expects to
        // grow by one.
        int chain = helper.checkSingleOrChain();
        // TOTAL_COUNT is formatted with a table name; the result must be a boxed Integer, or the
        // later cast to Integer would fail.
        Object shops = JdbcHelper2.getSingle(String.format(SQLContent.TOTAL_COUNT, "t_shop"));
        assertTrue(String.valueOf(shops), shops instanceof Integer);
        try (Connection h2 = server.h2()) {
            // The extra shop row is deleted in the finally block so later tests see the original
            // shop count even if an assertion fails.
            h2.createStatement().execute("insert into t_shop (OrgCode, OrgName, OrgType) values ('C0401', '连锁店', '2')");
            try {
                assertEquals(chain + 1, helper.checkSingleOrChain());
                // GetCount for SizeInfo is expected to equal the t_shop count, now one above the
                // count read before the insert.
                assertEquals((Integer) shops + 1, (int) new SyncBaseDataService().GetCount(Enums.EDownType.SizeInfo, ""));
            } finally {
                h2.createStatement().execute("delete from t_shop where OrgCode = 'C0401'");
            }
        }
    }

    @Test
    public void billNumbersFromFGetBillnoIncrease() throws Exception {
        BussinessDataHelper helper = new BussinessDataHelper();
        String first = helper.generateOrderNoEx("CG", "0404");
        String second = helper.generateOrderNoEx("CG", "0404");
        assertTrue(first, first.startsWith("CG0404"));
        // Equal length with a greater string value means the bill number grew within a fixed width
        // rather than gaining a digit.
        assertTrue(first + " < " + second, second.compareTo(first) > 0 && second.length() == first.length());
    }
}
