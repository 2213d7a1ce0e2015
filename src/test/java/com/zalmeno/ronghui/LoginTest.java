/*
 * Drives the launcher login screen under Robolectric. setUp seeds two operators into the local
 * DAO, resolves the manifest's launch intent and builds that activity. Each test types into the
 * account and password fields through logIn, clicks login and drains the main looper. It then
 * checks the intent that was started, the latest toast, or the global current operator. The second
 * seeded operator's final constructor argument is 1 instead of 0, and the refusal test expects
 * that operator to be rejected as disabled.
 */
package com.zalmeno.ronghui;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.zalmeno.ronghui.application.AppContext;
import com.zalmeno.ronghui.application.GlobalParmeters;
import com.zalmeno.ronghui.localdb.model.sysoperator;
import com.zalmeno.ronghui.ui.LoginActivity;
import com.zalmeno.ronghui.ui.MainExActivity;
import com.zalmeno.ronghui.ui.PermissionUpdateActivity;
import com.zalmeno.ronghui.ui.SyncDataFromDataBaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import zuo.biao.library.util.SettingUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * The one activity built in setUp; every logIn call in a test types into and clicks this same
     * instance, so consecutive calls share its fields and its queue of started intents.
     */
    private Activity login;

    @Before
    public void setUp() {
        // insertOrReplaceInTx keeps setUp repeatable: rows with keys 1 and 2 are overwritten on
        // each run instead of colliding with earlier inserts.
        AppContext.getInstance().getDaoSession().getSysoperatorDao().insertOrReplaceInTx(
                new sysoperator(1L, "1001", "张三", 1, 1, "123", "商品采购,我的单据", 0, 0),
                new sysoperator(2L, "1002", "李四", 1, 1, "456", "商品采购", 0, 1));
        // Builds whatever the manifest declares as the launcher, so the assertion below also
        // checks that this is LoginActivity rather than assuming it.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
    }

    private Intent logIn(String account, String password) {
        ((EditText) login.findViewById(R.id.et_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        // The click's handler may post work; idling the main looper runs it, so the started intent
        // and the toast exist before they are read.
        ShadowLooper.idleMainLooper();
        // Takes the next queued start off the queue, or returns null when login started nothing,
        // which is how the refusal tests detect a rejected login.
        return shadowOf(login).getNextStartedActivity();
    }

    @Test
    public void launcherShowsTheLoginScreen() {
        // Screens.texts collects each visible TextView's text, or its hint when the text is empty,
        // so the two empty fields contribute their hints.
        String shown = Screens.texts(login.getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains("版本:Ver 1.0"));
        assertTrue(shown, shown.contains("客服:"));
        assertTrue(shown, shown.contains("请输入用户编号") && shown.contains("请输入密码") && shown.contains("登录"));
    }

    @Test
    public void localOperatorLogsInAndBecomesCurrent() {
        Intent next = logIn("1001", "123");
        assertEquals(MainExActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1001", GlobalParmeters.getGlobalParas().getCurrentoperator().getOper_no());
        assertEquals("1001", SettingUtil.LOGIN_USER_NO);
        // Logging in must also fill the menus table, with at least 28 rows.
        assertTrue(AppContext.getInstance().getDaoSession().getMenusDao().count() >= 28);
    }

    @Test
    public void wrongPasswordDisabledAndEmptyAccountAreRefused() {
        // Each refusal is a null next intent plus the latest toast; each call overwrites that
        // toast, so every check reads it right after its own login.
        assertNull(logIn("", ""));
        assertEquals("用户编号不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(logIn("1001", "999"));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(logIn("1002", "456"));
        assertEquals("账号被禁用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fixedAccountsOpenHomeAndPermissions() {
        // Accounts 9999 and 666888 are not among the seeded operators, yet the first opens the
        // home screen and records 9999 as the login user, and the second opens the permission
        // screen.
        assertEquals(MainExActivity.class.getName(), logIn("9999", "9999").getComponent().getClassName());
        assertEquals("9999", SettingUtil.LOGIN_USER_NO);
        assertEquals(PermissionUpdateActivity.class.getName(), logIn("666888", "666888").getComponent().getClassName());
    }

    @Test
    public void unknownOperatorOffersADataSync() {
        // 4711 is not seeded, so login starts nothing; the toast comes with a dialog whose confirm
        // button starts the sync screen as a separate start.
        assertNull(logIn("4711", "1"));
        assertEquals("用户编号不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(Screens.clickInDialog("是"));
        assertEquals(SyncDataFromDataBaseActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
