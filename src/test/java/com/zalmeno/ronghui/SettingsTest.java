/*
 * Exercises the settings hub and its screens, operator permissions, the account password change,
 * device registration and the cashier report under Robolectric, with the back office obtained
 * before each test and two operators seeded in the local database. Tests act through clicks, fed
 * activity results and touch events, then check toasts, shown text, SettingUtil values, local
 * greenDAO rows and the server's H2 tables. open here is also used by SaleTest; home logs in and
 * returns the home screen, account goes on through the hub to the user screen, and local and grant
 * read one operator back from the local and the back-office side.
 */
package com.zalmeno.ronghui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.star.lockpattern.widget.LockPatternView;
import com.zalmeno.ronghui.application.AppContext;
import com.zalmeno.ronghui.jdbc.SyncBaseDataService;
import com.zalmeno.ronghui.localdb.gen.sysoperatorDao;
import com.zalmeno.ronghui.localdb.model.newsizeinfo;
import com.zalmeno.ronghui.localdb.model.sysoperator;
import com.zalmeno.ronghui.ui.CreateGestureActivity;
import com.zalmeno.ronghui.ui.DBSettingActivity;
import com.zalmeno.ronghui.ui.GestureLoginActivity;
import com.zalmeno.ronghui.ui.LiuShuiReportActivity;
import com.zalmeno.ronghui.ui.LoginActivity;
import com.zalmeno.ronghui.ui.LoginUserInfoActivity;
import com.zalmeno.ronghui.ui.MainExActivity;
import com.zalmeno.ronghui.ui.MenusInfoActivity;
import com.zalmeno.ronghui.ui.OutputColumnChangeActivity;
import com.zalmeno.ronghui.ui.PermissionUpdateActivity;
import com.zalmeno.ronghui.ui.PrinterInfoActivity;
import com.zalmeno.ronghui.ui.RegisteActivity;
import com.zalmeno.ronghui.ui.SearchGoodsActivity;
import com.zalmeno.ronghui.ui.SettingActivity;
import com.zalmeno.ronghui.ui.SettingCategoriesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import backoffice.BackOfficeServer;
import zuo.biao.library.util.SettingUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.zalmeno.ronghui.Screens.waitFor;
import static com.zalmeno.ronghui.Screens.shown;

/** The settings hub, parameter settings, permissions, my account, registration and the cashier report. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Back office whose h2() connection grant and the report test use directly.
     */
    private BackOfficeServer server;

    @Before
    public void setUp() {
        server = BackOffice.start();
        SettingUtil.putString("KEY_SHOP_ID", "8001");
        // Operator 1301 holds the settings and report functions used to reach those screens; 1302
        // starts with purchase and lookup, which the permission test edits.
        AppContext.getInstance().getDaoSession().getSysoperatorDao().insertOrReplaceInTx(
                new sysoperator(31L, "1301", "周一", 1, 1, "131", "系统设置,收款员报表", 1, 0),
                new sysoperator(32L, "1302", "吴二", 1, 1, "132", "商品采购,商品查询", 0, 0));
    }

    /**
     * Builds the activity with the given intent (null for none) and runs it through setup, which
     * creates, starts and resumes it, so its views are ready to click.
     */
    static <T extends Activity> T open(Class<T> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** Logs in through the login screen (which also seeds the function list) and returns the home screen. */
    private Activity home(String account, String password) {
        Activity login = open(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.et_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        ShadowLooper.idleMainLooper();
        // The home screen is built from the intent the login screen started on a successful login.
        return open(MainExActivity.class, shadowOf(login).getNextStartedActivity());
    }

    /**
     * row is used both as the child index and as the position, so it assumes the list shows its
     * first row at the top; returns the intent the click started.
     */
    private static Intent openRow(Activity hub, int row) {
        ListView list = hub.findViewById(R.id.lvSettingCategories);
        list.performItemClick(list.getChildAt(row), row, row);
        return shadowOf(hub).getNextStartedActivity();
    }

    private sysoperator local(String operNo) {
        // Clearing the session drops cached entities, so the query returns the operator as now
        // stored after the screens' writes.
        AppContext.getInstance().getDaoSession().clear();
        return AppContext.getInstance().getDaoSession().getSysoperatorDao().queryBuilder()
                .where(sysoperatorDao.Properties.Oper_no.eq(operNo)).unique();
    }

    /**
     * Returns one column of the operator's a_sys_grant row, or null when no row exists; the column
     * name is spliced into the SQL.
     */
    private String grant(String column, String operNo) throws Exception {
        ResultSet rs = server.h2().createStatement().executeQuery(
                "select " + column + " from a_sys_grant where oper_no = '" + operNo + "'");
        return rs.next() ? rs.getString(1) : null;
    }

    @Test
    public void hubFromHomeOpensEachSettingsScreenAndDbSettingsBehindThePattern() {
        Activity home = home("1301", "131");
        assertTrue(Screens.click(home.getWindow().getDecorView(), "系统设置"));
        Activity hub = open(SettingCategoriesActivity.class, shadowOf(home).getNextStartedActivity());
        // The hub lists seven rows in this order; the loop maps each row index to the class its
        // intent targets, and row 2, the database settings, opens the pattern screen rather than
        // the settings themselves.
        assertTrue(shown(hub), shown(hub).contains("参数设置, 打印设置, 数据库设置, 手势密码, 用户信息, 设备注册, 导出列设置"));
        Class<?>[] screens = {SettingActivity.class, PrinterInfoActivity.class, GestureLoginActivity.class,
                CreateGestureActivity.class, LoginUserInfoActivity.class, RegisteActivity.class, OutputColumnChangeActivity.class};
        for (int row = 0; row < screens.length; row++) {
            assertEquals(screens[row].getName(), openRow(hub, row).getComponent().getClassName());
        }

        Activity create = open(CreateGestureActivity.class, openRow(hub, 3));
        LockPatternView pattern = create.findViewById(R.id.lockPatternView);
        // Drawing the same pattern twice sets and confirms it, after which the create screen
        // finishes.
        pattern.performPattern(0, 1, 2, 5);
        pattern.performPattern(0, 1, 2, 5);
        assertTrue(create.isFinishing());
        Activity unlock = open(GestureLoginActivity.class, openRow(hub, 2));
        ((LockPatternView) unlock.findViewById(R.id.lockPatternView)).performPattern(0, 3, 6, 7);
        assertNull(shadowOf(unlock).getNextStartedActivity());
        ((LockPatternView) unlock.findViewById(R.id.lockPatternView)).performPattern(0, 1, 2, 5);
        assertEquals(DBSettingActivity.class.getName(), shadowOf(unlock).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void parameterSettingsAreKeptAndShownAgainAndColumnsReorder() {
        // The starting value is kept so the later check works whichever way it was set.
        boolean autoQty = SettingUtil.isAutoIncrease;
        Activity set = open(SettingActivity.class, null);
        set.findViewById(R.id.llSettingAutoQty).performClick();
        ShadowLooper.idleMainLooper();
        set.findViewById(R.id.llSpliter).performClick();
        // Separator choice 1 is shown as the semicolon entry when the screen is opened again.
        shadowOf(set).receiveResult(shadowOf(set).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("RESULT_ITEM_ID", 1));
        set.findViewById(R.id.llWeightFlag).performClick();
        Intent flag = shadowOf(set).getNextStartedActivity();
        // The same intent gets two results: the non-numeric 2x is refused with a toast, then 22 is
        // accepted.
        shadowOf(set).receiveResult(flag, Activity.RESULT_OK, new Intent().putExtra("RESULT_VALUE", "2x"));
        ShadowLooper.idleMainLooper();
        assertEquals("散称条码标志位必须是数字.", ShadowToast.getTextOfLatestToast());
        shadowOf(set).receiveResult(flag, Activity.RESULT_OK, new Intent().putExtra("RESULT_VALUE", "22"));
        set.findViewById(R.id.llInvoiceCols1).performClick();
        shadowOf(set).receiveResult(shadowOf(set).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("RESULT_VALUE", "荣辉便利"));
        set.findViewById(R.id.llJHCols1).performClick();
        AlertDialog columns = (AlertDialog) ShadowDialog.getLatestDialog();
        // Ticking item 2 and then item 0 gives the purchase columns in that order, shown again as
        // quantity then item number.
        columns.getListView().performItemClick(columns.getListView().getChildAt(2), 2, 2);
        columns.getListView().performItemClick(columns.getListView().getChildAt(0), 0, 0);
        columns.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Returning brings up a prompt whose negative button leaves the screen, which then
        // finishes.
        set.findViewById(R.id.tvReturn1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(set.isFinishing());

        // The auto-quantity toggle must have flipped and been stored under its key.
        assertEquals(!autoQty, SettingUtil.getBoolean("KEY_ISAUTO_INCREASE", autoQty));
        String again = shown(open(SettingActivity.class, null));
        assertTrue(again, again.contains("分隔符, 分号") && again.contains("散称条码标志位, 22")
                && again.contains("小票抬头, 荣辉便利") && again.contains("进货字段, 数量,货号"));

        Activity order = open(OutputColumnChangeActivity.class, null);
        RecyclerView list = order.findViewById(R.id.recyclerview);
        // The move handle of the first row is dragged down to the middle of the second row, using
        // the rows' positions in the RecyclerView.
        View first = list.getChildAt(0);
        View handle = first.findViewById(R.id.move);
        float x = handle.getLeft() + handle.getWidth() / 2f;
        float y = first.getTop() + first.getHeight() / 2f;
        float to = list.getChildAt(1).getTop() + list.getChildAt(1).getHeight() / 2f;
        // The three events share down time t and are 50 ms apart: down on the handle, move to the
        // target, up there.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, to, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, to, 0));
        // The drag swaps the stored order from quantity, item number to item number, quantity.
        assertEquals("货号,数量", SettingUtil.getConfig("KEY_JINHUO_COLUMNS", ""));
    }

    @Test
    public void theShopIsPickedFromTheDownloadedOrganisationsAndLookupsReadItsStock() throws Exception {
        // Two organisations with null ids, so the picker has 8001 at index 0 and 8002 at index 1.
        AppContext.getInstance().getDaoSession().getNewsizeinfoDao().insertInTx(
                new newsizeinfo(null, "8001", "荣辉超市总店", "1"), new newsizeinfo(null, "8002", "荣辉超市东门店", "2"));
        Activity set = open(SettingActivity.class, null);
        set.findViewById(R.id.llshopid).performClick();
        Intent shops = shadowOf(set).getNextStartedActivity();
        // Each picker entry has the form code,code,name.
        assertEquals("8002,8002,荣辉超市东门店", shops.getStringArrayExtra("INTENT_ITEMS")[1]);
        // Choosing index 1 stores 8002 as the shop id.
        shadowOf(set).receiveResult(shops, Activity.RESULT_OK, new Intent().putExtra("RESULT_ITEM_ID", 1));
        assertEquals("8002", SettingUtil.getConfig("KEY_SHOP_ID", ""));

        final Activity lookup = open(SearchGoodsActivity.class, null);
        EditText code = lookup.findViewById(R.id.etSearchBar);
        code.setText("6920152400012");
        // Enter key down and up start the lookup, with no button pressed.
        code.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        code.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // The lookup runs with shop 8002 now set, so the stock shown is the one read for that
        // shop.
        waitFor(() -> shown(lookup).contains("实时库存:20.00"));
    }

    @Test
    public void permissionsAreSavedLocallyAndToTheBackOfficeAndTheHomeScreenFollows() throws Exception {
        new SyncBaseDataService().GetOperator(0, 1);// the operator download creates a_sys_grant
        Activity home = home("1301", "131");
        assertTrue(Screens.click(home.getWindow().getDecorView(), "用户权限"));
        final Activity perms = open(PermissionUpdateActivity.class, shadowOf(home).getNextStartedActivity());
        // The list loads its operators before the row search below can run.
        waitFor(() -> shown(perms).contains("[1302] 吴二"));
        ListView list = perms.findViewById(R.id.rvBaseRecycler);
        int row = 0;
        // The row is found by its text rather than assumed; the loop has no bound, so a missing
        // 1302 row ends in an exception instead of an assertion.
        while (!((TextView) list.getChildAt(row).findViewById(R.id.tvuser)).getText().toString().contains("1302")) {
            row++;
        }
        final View line = list.getChildAt(row);
        // Each checkbox click is written to the back office, awaited here, and to the local row,
        // checked after.
        line.findViewById(R.id.cb_check_jinjia).performClick();
        waitFor(() -> "0".equals(grant("jinjia_visible", "1302")));
        line.findViewById(R.id.cb_check_disable).performClick();
        waitFor(() -> "1".equals(grant("isDisable", "1302")));
        assertEquals(0, local("1302").getJinjia_visible());
        assertEquals(1, local("1302").getIsDisable());
        // Disable is cleared again so 1302 can still log in at the end of this test.
        line.findViewById(R.id.cb_check_disable).performClick();
        waitFor(() -> "0".equals(grant("isDisable", "1302")));

        line.findViewById(R.id.detail_img).performClick();
        Activity menus = open(MenusInfoActivity.class, shadowOf(perms).getNextStartedActivity());
        assertTrue(shown(menus), shown(menus).contains("[1302]吴二"));
        ListView funs = menus.findViewById(R.id.rv_content);
        funs.performItemClick(funs.getChildAt(0), 0, 0);// 商品采购 off
        funs.performItemClick(funs.getChildAt(2), 2, 2);// 采购退货 on
        menus.findViewById(R.id.btnsave).performClick();
        // The new function list is stored in list order, the purchase entry dropped and the
        // purchase-return entry added.
        waitFor(() -> "采购退货,商品查询".equals(local("1302").getFunlist()));
        // The back office holds the same function list as the local row.
        assertEquals(local("1302").getFunlist(), grant("funlist", "1302"));

        // Logging in as 1302 shows the home screen built from the new function list.
        String following = shown(home("1302", "132"));
        assertTrue(following, following.contains("采购退货") && following.contains("商品查询") && !following.contains("商品采购"));
    }

    /** 我的账户, from the home screen of this operator through the settings hub. */
    private Activity account(String account, String password) {
        Activity home = home(account, password);
        ListView grid = home.findViewById(R.id.lvMainEx);
        ((View) Screens.find(grid.getAdapter().getView(StockTakeTest.row(grid, "系统设置"), null, grid), "系统设置").getParent()).performClick();
        Activity hub = open(SettingCategoriesActivity.class, shadowOf(home).getNextStartedActivity());
        // Row 4 of the hub opens the user information screen.
        return open(LoginUserInfoActivity.class, openRow(hub, 4));
    }

    /** Taps the reset link and submits the old and the two new passwords. */
    private static void change(Activity account, String... pwds) {
        // pwds[0..2] fill old, new and confirm in that order; any further elements are ignored,
        // and fewer than three throw.
        account.findViewById(R.id.tv_resetpwd).performClick();
        ShadowLooper.idleMainLooper();
        // The password form is the dialog fragment shown under this tag.
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) account).getSupportFragmentManager().findFragmentByTag("ModelAddFragment");
        View form = dialog.getDialog().getWindow().getDecorView();
        int[] ids = {R.id.old_pwd, R.id.new_pwd, R.id.new_pwd1};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) form.findViewById(ids[i])).setText(pwds[i]);
        }
        form.findViewById(R.id.btn_submit).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void myAccountChangesThePasswordAndRefusesAWrongOldOrTwoDifferentNewOnes() throws Exception {
        new SyncBaseDataService().GetOperator(0, 1);
        Activity account = account("1301", "131");
        assertTrue(shown(account), shown(account).contains("登录账号, 1301, 员工姓名, 周一, 角色, 商家超级管理员"));
        // Each row holds old, new and confirm passwords and the expected toast: a wrong old one,
        // then two different new ones, then a valid change, after which the password is abc.
        String[][] tries = {{"999", "abc", "abc", "原密码不正确"}, {"131", "abc", "abd", "两次新密码不同"}, {"131", "abc", "abc", "密码修改成功"}};
        for (final String[] t : tries) {
            change(account, t);
            waitFor(() -> t[3].equals(ShadowToast.getTextOfLatestToast()));
        }
        // The new password reaches both the back office and the local operator row.
        assertEquals("abc", grant("pwd", "1301"));
        assertEquals("abc", local("1301").getPwd());

        // the back office unreachable: the change is reported as failed
        try (ServerSocket closed = new ServerSocket(0)) {
            // Port 0 makes the socket take a free port; leaving the try closes it, so nothing
            // listens on the port the app is given.
            SettingUtil.putString("KEY_DB_SERVER_PORT", String.valueOf(closed.getLocalPort()));
        }
        change(account, "abc", "xyz", "xyz");
        waitFor(() -> "密码修改失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the failed change the back office still holds abc.
        assertEquals("abc", grant("pwd", "1301"));

        // the service account has no operator record to change
        Activity service = account("9999", "9999");
        service.findViewById(R.id.tv_resetpwd).performClick();
        ShadowLooper.idleMainLooper();
        // Clicking reset for this account gives the no-such-user toast instead of the form.
        assertEquals("用户编号不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registrationShowsTheDeviceCodeAndRefusesAnEmptyOrAWrongCode() {
        // The registration code in force before must be unchanged after a wrong code.
        String before = SettingUtil.REGISTCODE;
        Activity register = open(RegisteActivity.class, null);
        assertTrue(shown(register), shown(register).contains("设备序列号, " + SettingUtil.AUCODE));
        EditText code = register.findViewById(R.id.etCode);
        code.setText("");
        register.findViewById(R.id.btnsave2).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("注册码不能为空", ShadowToast.getTextOfLatestToast());
        // A wrong code is only rejected after the confirm dialog, and the screen stays open.
        code.setText("0123456789");
        register.findViewById(R.id.btnsave2).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(Screens.clickInDialog("确定"));
        assertEquals("注册码不正确.", ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());
        assertEquals(before, SettingUtil.REGISTCODE);
    }

    @Test
    public void cashierReportFromHomeShowsTodayAndAPastRangeFromTheMonthTables() throws Exception {
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Removing the dashes and keeping six characters turns a yyyy-MM-dd day into the yyyyMM
        // suffix of the month tables.
        String month = day.replace("-", "").substring(0, 6);
        Statement st = server.h2().createStatement();
        st.execute("merge into t_user key (usercode) values ('1301', '周一', '8001'), ('1302', '吴二', '8001')");
        // Today's sale for 1301 goes only into the live tables: one payment of 12.50.
        st.execute("insert into t_flow_total (PosNo, OrgCode, SDate, STime, SerialNo, TranType, CshCode, TotalDsc, Total, TotalPay)"
                + " values ('02', '8001', '" + day + "', '10:00:00', '13000001', 'B', '1301', 0, 12.5, 12.5)");
        st.execute("insert into t_flow_pay (PosNo, OrgCode, SDate, STime, SerialNo, ItemNo, PayFlag, TranType, CshCode, Amount, PayAmount)"
                + " values ('02', '8001', '" + day + "', '10:00:00', '13000001', '1', '0', 'B', '1301', 12.5, 12.5)");
        // where 1 = 0 copies the columns but no rows, so each month table starts empty with the
        // live table's layout.
        st.execute("create table if not exists Total" + month + " as select * from t_flow_total where 1 = 0");
        st.execute("create table if not exists Pay" + month + " as select * from t_flow_pay where 1 = 0");
        // Two rows for 1302 today exist only in this month's table: a sale of 20 with discount 1,
        // and a return of 5.
        st.execute("insert into Total" + month + " (PosNo, OrgCode, SDate, STime, SerialNo, TranType, CshCode, TotalDsc, Total, TotalPay)"
                + " values ('02', '8001', '" + day + "', '09:00:00', '13000002', 'B', '1302', 1, 20, 20),"
                + " ('02', '8001', '" + day + "', '09:30:00', '13000003', 'R', '1302', 0, 5, 5)");
        Calendar first = Calendar.getInstance();// the first of last month, in last month's tables
        first.add(Calendar.MONTH, -1);
        first.set(Calendar.DAY_OF_MONTH, 1);
        String before = new SimpleDateFormat("yyyy-MM-dd").format(first.getTime());
        String last = before.replace("-", "").substring(0, 6);
        st.execute("create table if not exists Total" + last + " as select * from t_flow_total where 1 = 0");
        st.execute("create table if not exists Pay" + last + " as select * from t_flow_pay where 1 = 0");
        // One more sale of 7 for 1302 on the first of last month, in last month's table.
        st.execute("insert into Total" + last + " (PosNo, OrgCode, SDate, STime, SerialNo, TranType, CshCode, TotalDsc, Total, TotalPay)"
                + " values ('02', '8001', '" + before + "', '09:00:00', '13000004', 'B', '1302', 0, 7, 7)");

        Activity home = home("1301", "131");
        assertTrue(Screens.click(home.getWindow().getDecorView(), "收款员报表"));
        final Activity report = open(LiuShuiReportActivity.class, shadowOf(home).getNextStartedActivity());
        // The first search, still for today, shows 1301 with one cash payment of 12.50.
        report.findViewById(R.id.tvsearch).performClick();
        waitFor(() -> shown(report).contains("[1301]周一"));
        assertTrue(shown(report), shown(report).contains("现金:1/12.50"));

        ShadowLooper.idleMainLooper();
        // Today is unchecked and both date dialogs are confirmed as offered; then the start date
        // text is set directly to the first of last month.
        report.findViewById(R.id.cb_check_today).performClick();
        for (int picker : new int[]{R.id.llstartdate, R.id.llenddate}) {
            ShadowLooper.idleMainLooper();
            report.findViewById(picker).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(Screens.clickInDialog("确定"));
        }
        ((TextView) report.findViewById(R.id.tvstartdate)).setText(before);
        ShadowLooper.idleMainLooper();
        report.findViewById(R.id.tvsearch).performClick();
        waitFor(() -> shown(report).contains("[1302]吴二"));
        List<String> texts = Screens.texts(report.getWindow().getDecorView());
        // Over the range 1302 has 20 + 7 = 27.00 in 2 sales, one return of 5.00 and one discount
        // of 1.00, while 1301's live-table sale is absent from the results.
        assertTrue(texts.toString(), texts.contains("总笔数:2 金额:27.00") && texts.contains("退货:1/5.00")
                && texts.contains("优惠:1/1.00") && !texts.toString().contains("周一"));
    }
}
