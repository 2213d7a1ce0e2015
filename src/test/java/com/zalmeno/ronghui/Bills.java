package com.zalmeno.ronghui;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zalmeno.ronghui.application.AppContext;
import com.zalmeno.ronghui.application.GlobalParmeters;
import com.zalmeno.ronghui.localdb.gen.DaoSession;
import com.zalmeno.ronghui.localdb.model.depart;
import com.zalmeno.ronghui.localdb.model.items;
import com.zalmeno.ronghui.localdb.model.newitembarcode;
import com.zalmeno.ronghui.localdb.model.supplierinfo;
import com.zalmeno.ronghui.localdb.model.sysoperator;
import com.zalmeno.ronghui.ui.MainExActivity;
import com.zalmeno.ronghui.ui.UploadProgressActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import zuo.biao.library.util.SettingUtil;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.zalmeno.ronghui.Screens.open;
import static com.zalmeno.ronghui.Screens.shown;

/** Test helper for the bill jobs: a logged-in operator with downloaded base data, and a user's taps and scans. */
final class Bills {
    private Bills() {
    }

    /** Operator 6101 logged in at shop 8001, warehouse 0101; items, a barcode, a supplier and a warehouse as a download leaves them. */
    static DaoSession loggedIn() {
        // insertOrReplace, so rows already present do not fail on duplicate keys.
        DaoSession db = AppContext.getInstance().getDaoSession();
        db.getSysoperatorDao().insertOrReplace(new sysoperator(61L, "6101", "采购员", 1, 1, "1",
                "商品采购,商品验收,批发销货", 0, 0));
        GlobalParmeters.getGlobalParas().setCurrentoperator(db.getSysoperatorDao().load(61L));
        SettingUtil.putString("KEY_LOGIN_USER_NO", "6101");
        SettingUtil.putString("KEY_SHOP_ID", "8001");
        SettingUtil.putString("KEY_WAREHOUSE_ID", "0101");
        db.getSupplierinfoDao().insertOrReplace(new supplierinfo("S61", "S", "六一商贸", "", "0", "", "", "", "", "", "", 0));
        db.getDepartDao().insertOrReplace(new depart("0101", "0101", "休闲食品", "", "1", true));
        db.getItemsDao().insertOrReplaceInTx(
                item(6101L, "0", "61000001", "6961000000011", "六一方便面", 3.0, 5.0),
                item(6102L, "0", "61000002", "6961000000028", "六一饼干", 4.0, 6.0),
                item(6103L, "0", "61000003", "6961000000035", "六一可乐", 2.0, 3.0));
        // A second barcode for 61000002, sent by the scanner broadcast in BillTest.
        db.getNewitembarcodeDao().insertOrReplace(new newitembarcode(6101L, "61000002", "6961000000998", "六一饼干(新)", "200g"));
        return db;
    }

    static items item(long id, String pluType, String no, String barcode, String name, double price, double sale) {
        // Fields not passed are fixed, and some prices are derived from price: 3.0 gives 4.0, 3.5
        // and 2.6.
        return new items(id, pluType, "", "S61", "S61", no, barcode, name, "1001", "1", "袋", "0101", price, price + 1,
                sale, sale, price + 0.5, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, "1", "0", 180, 1, "10",
                price - 0.4, "");
    }

    /** The next screen of class cls started by the app, waiting up to 20 s for worker threads. */
    static Intent started(Activity from, Class<?> cls) {
        // 400 polls of 50 ms make the 20 s limit. A started screen of another class is skipped
        // without waiting; only empty polls sleep.
        for (int i = 0; i < 400; i++) {
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(cls.getName())) {
                return next;
            }
            if (next == null) {
                idle(50);
            }
        }
        throw new AssertionError("not started: " + cls.getSimpleName());
    }

    static void idle(long ms) {
        // The main looper runs before and after the sleep, so results posted by worker threads are
        // handled.
        ShadowLooper.idleMainLooper();
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper();
    }

    /** The bill form of one home-screen entry, with a new bill number. */
    static Activity newBill(String title) {
        Activity form = form(title);
        form.findViewById(R.id.rl_add_bill).performClick();
        ShadowLooper.idleMainLooper();
        return form;
    }

    /** The bill form of one home-screen entry. */
    static Activity form(String title) {
        // A new home screen on every call.
        Activity home = Robolectric.buildActivity(MainExActivity.class).setup().get();
        tap(home, title);
        return open(shadowOf(home).getNextStartedActivity());
    }

    /**
     * Taps the form row rowId (and the menu entry, if any), which opens a picker, types search (if any) into its
     * search bar and picks the row showing text.
     */
    static void pick(Activity form, int rowId, String menu, String search, String text) {
        form.findViewById(rowId).performClick();
        ShadowLooper.idleMainLooper();
        if (menu != null) {
            assertTrue(menu, Screens.clickInDialog(menu));
        }
        Intent request = shadowOf(form).getNextStartedActivityForResult().intent;
        Activity picker = open(request);
        idle(50);
        if (search != null) {
            ((EditText) picker.findViewById(R.id.etSearchBar)).setText(search);
            idle(200);
        }
        ListView list = null;
        View row = null;
        // Rows may come from a worker thread, so the list is searched again for up to 20 s.
        for (int i = 0; i < 400 && row == null; i++) {
            idle(50);
            // Some pickers use the recycler id instead, and it is cast to ListView too.
            list = (ListView) (picker.findViewById(R.id.lvBaseList) != null ? picker.findViewById(R.id.lvBaseList)
                    : picker.findViewById(R.id.rvBaseRecycler));
            row = find(list, text);
        }
        assertNotNull(text + " not in " + shown(picker), row);
        // The match may be a TextView inside a row, so it climbs to the list's direct child to get
        // its position.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        // The picker's result is handed back to the form by hand.
        shadowOf(form).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** 下一步 on the bill form: the line screen. */
    static Activity lines(Activity form) {
        form.findViewById(R.id.btnnext).performClick();
        ShadowLooper.idleMainLooper();
        return open(shadowOf(form).getNextStartedActivity());
    }

    /** A code typed and confirmed with Enter (key down and up). */
    static void type(Activity lines, String code) {
        EditText field = lines.findViewById(R.id.etSearchBar);
        field.setText(code);
        // Enter is sent as both key down and key up.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        ShadowLooper.idleMainLooper();
    }

    /** The quantity typed (null: the one shown) and confirmed with Enter. */
    static void qty(Activity lines, String qty) {
        EditText field = lines.findViewById(R.id.etQtyBar);
        if (qty != null) {
            field.setText(qty);
        }
        // For the quantity, only key down is sent.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        ShadowLooper.idleMainLooper();
    }

    /** Leaves the line screen; upload true ticks "直接上传". */
    static void leave(Activity lines, boolean upload) {
        // Back is sent through onKeyUp, then the dialog is confirmed.
        lines.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
        if (upload) {
            assertTrue(Screens.clickInDialog("是否直接上传业务单据."));
        }
        assertTrue(Screens.clickInDialog("确定"));
    }

    /** Leaves the line screen with "直接上传" ticked and waits for the upload screen to end; returns it. */
    static Activity upload(Activity lines) {
        leave(lines, true);
        return waitUpload(open(started(lines, UploadProgressActivity.class)));
    }

    static Activity waitUpload(Activity up) {
        TextView des = up.findViewById(R.id.tvdes);
        // Waits up to 20 s for 完成 or 异常 in the status text. On timeout it returns without failing.
        for (int i = 0; i < 400 && !des.getText().toString().matches(".*(完成|异常).*"); i++) {
            idle(50);
        }
        return up;
    }

    /** Clicks the nearest clickable view around the text shown. */
    static void tap(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        assertNotNull(text, v);
        // Climbs parents until it reaches a view with a click listener.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    static View find(View v, String text) {
        // An EditText is a TextView, so typed text matches too. Any substring matches, and the
        // first view found depth-first is returned.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
