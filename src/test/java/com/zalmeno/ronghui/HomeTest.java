/*
 * Checks that the home screen lists the functions the logged-in operator may use, that it reopens
 * a bill type and asks before closing, and that a gesture pattern is created and then unlocks two
 * screens. home stores an operator whose rights string names two functions and logs that operator
 * in by number; entries flattens the grouped list into names. gesture and draw build the pattern
 * check screen for a given type and draw cells, idling the looper so each pattern's result is
 * applied.
 */
package com.zalmeno.ronghui;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ListView;

import com.star.lockpattern.widget.LockPatternView;
import com.zalmeno.ronghui.adapter.FunctionServiceBean;
import com.zalmeno.ronghui.adapter.FunctionServiceGroupBean;
import com.zalmeno.ronghui.application.AppContext;
import com.zalmeno.ronghui.localdb.model.sysoperator;
import com.zalmeno.ronghui.ui.CreateGestureActivity;
import com.zalmeno.ronghui.ui.DBSettingActivity;
import com.zalmeno.ronghui.ui.GestureLoginActivity;
import com.zalmeno.ronghui.ui.MainExActivity;
import com.zalmeno.ronghui.ui.MainOrderActivity;
import com.zalmeno.ronghui.ui.PermissionUpdateActivity;
import com.zalmeno.ronghui.util.ACache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import zuo.biao.library.util.SettingUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * The fixed id 7 makes insertOrReplace overwrite the same row, so a second call switches
     * operator number and admin flag.
     */
    private static Activity home(String operNo, int isAdmin) {
        AppContext.getInstance().getDaoSession().getSysoperatorDao().insertOrReplace(
                new sysoperator(7L, operNo, "王五", 1, 1, "1", "商品采购,我的单据", isAdmin, 0));
        SettingUtil.putString("KEY_LOGIN_USER_NO", operNo);
        return Robolectric.buildActivity(MainExActivity.class).setup().get();
    }

    private static List<String> entries(Activity home) {
        ListView list = home.findViewById(R.id.lvMainEx);
        List<String> names = new ArrayList<>();
        // Each adapter item is a group, and its child list holds the function entries.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            for (FunctionServiceBean bean : ((FunctionServiceGroupBean) list.getAdapter().getItem(i)).getChildList()) {
                names.add(bean.getName());
            }
        }
        return names;
    }

    @Test
    public void homeShowsTheOperatorsFunctionsAndOpensThem() {
        Activity home = home("2001", 0);
        assertTrue(entries(home).contains("商品采购"));
        assertTrue(entries(home).contains("我的单据"));
        // Functions not in the rights string are hidden, and the permission entry needs the admin
        // flag.
        assertFalse(entries(home).contains("批发销货"));
        assertFalse(entries(home).contains("用户权限"));
        assertTrue(Screens.click(home.getWindow().getDecorView(), "商品采购"));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MainOrderActivity.class.getName(), next.getComponent().getClassName());
        // The purchasing entry opens MainOrderActivity with INTENT_ID "12".
        assertEquals("12", next.getStringExtra("INTENT_ID"));
        assertTrue(entries(home("2002", 1)).contains("用户权限"));
    }

    @Test
    public void returnFromUploadReopensTheBillTypeAndBackAsksFirst() {
        SettingUtil.putString("KEY_LOGIN_USER_NO", "9999");
        // Starting home with INTENT_ID and INTENT_TITLE makes it reopen the order screen for that
        // bill type at once.
        Activity home = Robolectric.buildActivity(MainExActivity.class, new Intent()
                .putExtra("INTENT_ID", "3").putExtra("INTENT_TITLE", "批发销货")).setup().get();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MainOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("INTENT_ID"));
        assertTrue(entries(home).contains("用户权限"));
        // Back does not close home directly; it shows a dialog, and only confirming finishes the
        // screen.
        home.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
        assertFalse(home.isFinishing());
        assertTrue(Screens.clickInDialog("确定"));
        assertTrue(home.isFinishing());
    }

    private static Activity gesture(String type) {
        return Robolectric.buildActivity(GestureLoginActivity.class,
                new Intent().putExtra("INTENT_TYPE", type)).setup().get();
    }

    private static void draw(Activity screen, int... cells) {
        ((LockPatternView) screen.findViewById(R.id.lockPatternView)).performPattern(cells);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void patternIsCreatedTwiceAlikeThenUnlocksDbSettingsAndPermissions() {
        assertNull(ACache.get(AppContext.getInstance()).getAsBinary("GesturePassword"));
        Activity create = Robolectric.buildActivity(CreateGestureActivity.class).setup().get();
        // None of these three draws stores a pattern, a three-cell one and then two four-cell ones
        // that differ, as the null check after them shows.
        draw(create, 0, 1, 2);
        draw(create, 0, 1, 2, 5);
        draw(create, 0, 1, 2, 4);
        assertNull(ACache.get(AppContext.getInstance()).getAsBinary("GesturePassword"));
        // Two matching draws store the pattern and close the creation screen.
        draw(create, 0, 1, 2, 5);
        draw(create, 0, 1, 2, 5);
        assertNotNull(ACache.get(AppContext.getInstance()).getAsBinary("GesturePassword"));
        assertTrue(create.isFinishing());

        Activity check = gesture("0");
        // A wrong pattern starts nothing, and the right one on the same screen still opens the
        // settings.
        draw(check, 0, 1, 2, 4);
        assertNull(shadowOf(check).getNextStartedActivity());
        draw(check, 0, 1, 2, 5);
        assertEquals(DBSettingActivity.class.getName(),
                shadowOf(check).getNextStartedActivity().getComponent().getClassName());
        // Type "1" leads to the permission screen instead of the database settings.
        check = gesture("1");
        draw(check, 0, 1, 2, 5);
        assertEquals(PermissionUpdateActivity.class.getName(),
                shadowOf(check).getNextStartedActivity().getComponent().getClassName());
    }
}
