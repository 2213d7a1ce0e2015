/*
 * Exercises the product lookup, new-product, purchasing supplier pick and supplier list screens
 * reached from the home screen, checking both the visible text and rows in the back-office H2
 * database. setUp seeds the server with a product, its store stock, a promotion and a reference
 * item only when that product code is still absent, then sets shop, operator and warehouse
 * settings and fills local supplier and category rows. fromHome and start follow launched intents
 * into real activities; type, pick and pickPhoto imitate scanner entry, list pickers and the photo
 * dialog; count reads one number from the server. waitFor and shown from Screens poll the text on
 * screen, and the 2000dp screen height keeps list rows laid out for getChildAt.
 */
package com.zalmeno.ronghui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.zalmeno.ronghui.application.AppContext;
import com.zalmeno.ronghui.localdb.gen.DaoSession;
import com.zalmeno.ronghui.localdb.model.itemcls;
import com.zalmeno.ronghui.localdb.model.items;
import com.zalmeno.ronghui.localdb.model.newgoods;
import com.zalmeno.ronghui.localdb.model.supplierinfo;
import com.zalmeno.ronghui.ui.BrowseNewGoodsActivity;
import com.zalmeno.ronghui.ui.MainExActivity;
import com.zalmeno.ronghui.ui.MainOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import zuo.biao.library.util.SettingUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.zalmeno.ronghui.Screens.find;
import static com.zalmeno.ronghui.Screens.waitFor;
import static com.zalmeno.ronghui.Screens.shown;

/** 商品查询, 增加新品 and 供应商查询 from the home screen, against the back-office stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class GoodsTest {

    /**
     * Local DAO session from AppContext, set in setUp; tests insert fixtures and read saved new
     * products through it.
     */
    private DaoSession db;

    @Before
    public void setUp() throws Exception {
        Connection bo = BackOffice.start().h2();
        try (Statement st = bo.createStatement()) {
            // Seeding only runs when product 20000011 is missing, so calling setUp again does not
            // insert duplicate keys.
            ResultSet seeded = st.executeQuery("select count(*) from t_plu where PluCode = '20000011'");
            seeded.next();
            if (seeded.getInt(1) == 0) {
                // Seeded product: barcode 6930000000115, supplier S002, retail 4.8 and member 4.6,
                // the values the lookup test reads back.
                st.execute("INSERT INTO t_plu (PluCode, BarCode, PluName, mncode, DepCode, ClsCode, Spec, Unit, supcode,"
                        + " NETJPRICE, JPRICE, PRICE, VIPPRICE, PFPRICE, PSPRICE, JTaxRate, STaxRate, PluType, PluStatus,"
                        + " keepdays, prodarea, itemcnt, LRDATE) VALUES ('20000011', '6930000000115', '测试牛肉面', 'CSNRM',"
                        + " '0101', '1001', '100g', '袋', 'S002', 2.6, 3.0, 4.8, 4.6, 4.2, 3.8, 13, 13, '0', '0', 180, '杭州', 1,"
                        + " '2026-01-01')");
                // Store row for shop 8001 with GCount 37, which the lookup screen shows as its
                // live stock of 37.00.
                st.execute("INSERT INTO t_plu_org (PluCode, OrgCode, IsRight, OJPrice, NetJPrice, JPrice, Price, PsPrice,"
                        + " PFPrice, VipPrice, GCount, CCount, supcode, Total, Cost, TzAmount, NetCost) VALUES ('20000011',"
                        + " '8001', '1', 3.0, 2.6, 3.0, 4.8, 3.8, 4.2, 4.6, 37, 0, '', 177.6, 111, 0, 96.2)");
                // Promotion head, body, shop and time rows together give product 20000011 a
                // special price of 3.90 for shop 8001, shown with its date range on lookup.
                st.execute("INSERT INTO t_prom_head (billno, DSCNAME, CUSTTYPE, YHTYPE, YWTYPE, AUTORATE, LRDATE, LRTIME,"
                        + " RZDATE, RZTIME, CHKSTATUS) VALUES ('PR800126010099', '牛肉面特价', '0', '0', '0', '0', '2026-01-01',"
                        + " '08:00:00', '2026-01-01', '08:30:00', '1')");
                st.execute("INSERT INTO t_prom_body (BILLNO, SERIALNO, GRPTYPE, GRPCODE, PRJCODE, TEAMCODE, CSBARCODE,"
                        + " YHPRICE, DSTYPE, DSCRATE, CALCTYPE) VALUES ('PR800126010099', '1', 'P', '20000011', '*', '*', '*',"
                        + " 3.90, '0', 0, '0')");
                st.execute("INSERT INTO t_prom_org VALUES ('PR800126010099', '8001')");
                st.execute("INSERT INTO t_prom_time (billno, DSTIMENO, BGNDATE, ENDDATE, BGNTIME, ENDTIME, WEEKDAYS) VALUES"
                        + " ('PR800126010099', '0001', '2026-01-01', '2099-12-31', '00:00:00', '23:59:59', '1111111')");
                // Reference item that the new-product screen fills its name, origin and spec from
                // when that barcode is typed.
                st.execute("INSERT INTO t_sys_item_refer VALUES ('6930000000221', '测试酸奶', '内蒙古', '盒', '200g')");
            }
        }
        // Shop 8001 matches the seeded store and promotion rows; operator and warehouse codes are
        // read by the screens under test.
        SettingUtil.putString("KEY_SHOP_ID", "8001");
        SettingUtil.putString("KEY_LOGIN_USER_NO", "9999");
        SettingUtil.putString("KEY_WAREHOUSE_ID", "0101");
        db = AppContext.getInstance().getDaoSession();
        // S002 is the seeded product's supplier and S001 is used by local items and uploads; their
        // mnemonic codes differ, which the supplier search relies on.
        db.getSupplierinfoDao().insertOrReplace(new supplierinfo("S001", "S", "杭州华润商贸有限公司", "HRSM", "0",
                "陈经理", "滨江路100号", "0571-86660001", "", "13900000001", "", 0));
        db.getSupplierinfoDao().insertOrReplace(new supplierinfo("S002", "S", "浙江百货批发公司", "ZJBH", "0",
                "刘经理", "延安路200号", "0571-86660002", "", "", "", 0));
        // Category 1001 is the seeded product's ClsCode and the first row the category picker
        // shows.
        db.getItemclsDao().insertOrReplace(new itemcls(1L, "1001", "方便食品", "10"));
    }

    /**
     * Finds the view showing the entry label, clicks its parent row, and builds whichever activity
     * the click started.
     */
    private Activity fromHome(String entry) throws Exception {
        MainExActivity home = Robolectric.buildActivity(MainExActivity.class).setup().get();
        ((View) find(home.getWindow().getDecorView(), entry).getParent()).performClick();
        ShadowLooper.idleMainLooper();
        return start(shadowOf(home).getNextStartedActivity());
    }

    /**
     * Loads the class named in the intent, so a caller can follow any launch without naming the
     * target; asSubclass rejects a non-activity class.
     */
    private static Activity start(Intent intent) throws Exception {
        Activity a = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    /** Types a code and presses Enter (the key listener acts on the second key event). */
    private static void type(EditText field, String code) {
        field.setText(code);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // Idling runs any work the key listener posted before the caller checks the screen.
        ShadowLooper.idleMainLooper();
    }

    private static void waitForToast(final String text) throws Exception {
        // Requires the whole toast text to match, not a prefix.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps the picker row the view starts and hands its answer back. */
    private static void pick(Activity from, int viewId, int row) throws Exception {
        from.findViewById(viewId).performClick();
        ShadowLooper.idleMainLooper();
        Intent req = shadowOf(from).getNextStartedActivity();
        Activity picker = start(req);
        ListView lv = picker.findViewById(R.id.lvBaseList);
        // getChildAt only reaches rows that are laid out, so row counts from the top of the
        // visible list.
        lv.performItemClick(lv.getChildAt(row), row, row);
        shadowOf(from).receiveResult(req, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Picks a photo through the app's photo dialog: gallery (16), then the crop (18) writes the small file. */
    private static void pickPhoto(Activity a) throws Exception {
        a.findViewById(R.id.btn_choice_img).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 0 of the photo dialog is the gallery choice, confirmed by the ACTION_PICK assertion
        // that follows.
        dialog.getListView().performItemClick(dialog.getListView(), 0, 0);
        Intent gallery = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(a).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The cropped image is read from this file, so it is written before the crop result is
        // delivered.
        File small = new File(Environment.getExternalStorageDirectory(), "zb_photo_small.jpg");
        small.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(small)) {
            // A 20 by 20 blank bitmap saved as JPEG is enough to give the upload real image bytes.
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent());
    }

    /**
     * Binds the single string parameter and returns the first column of the first row, so the
     * query must produce exactly one row, as a count does.
     */
    private static int count(String sql, String arg) throws Exception {
        try (PreparedStatement ps = BackOffice.start().h2().prepareStatement(sql)) {
            ps.setString(1, arg);
            ResultSet rs = ps.executeQuery();
            rs.next();
            return rs.getInt(1);
        }
    }

    @Test
    public void lookupShowsPricesLiveStockPromotionAndUploadsAPhoto() throws Exception {
        final Activity a = fromHome("商品查询");
        type((EditText) a.findViewById(R.id.etSearchBar), "6930000000115");
        // Stock comes from the server after the local lookup, so the wait is on that line before
        // the other fields are checked.
        waitFor(() -> shown(a).contains("实时库存:37.00"));
        String s = shown(a);
        assertTrue(s, s.contains("编号:20000011") && s.contains("测试牛肉面") && s.contains("零售价:4.8")
                && s.contains("会员价:4.6") && s.contains("供应商:[S002]浙江百货批发公司"));
        assertTrue(s, s.contains("促销价:3.90 2026-01-01 到 2099-12-31"));
        // Looking up the product stores it as one local item row.
        assertEquals(1, db.getItemsDao().count());

        pickPhoto(a);
        a.findViewById(R.id.btn_upload_img).performClick();
        waitForToast("图片上传成功");
        // Only a row with non-null image bytes counts as an uploaded photo.
        assertEquals(1, count("select count(*) from t_plu_image where plucode = ? and pluimg is not null", "20000011"));
    }

    @Test
    public void supplierPickReturnsTheSupplierOfAScannedProduct() throws Exception {
        items local = new items();
        local.setItem_no("10000002");
        local.setItem_subno("6911988000019");
        local.setItem_name("旺旺雪饼");
        local.setPluType("0");
        local.setSup_no("S001");
        // The local item carries supplier S001 and the barcode scanned below, so matching by
        // barcode must return that supplier.
        db.getItemsDao().insert(local);
        Activity order = fromHome("商品采购");
        assertTrue(order instanceof MainOrderActivity);
        order.findViewById(R.id.llGys).performClick();
        assertTrue(Screens.clickInDialog("扫描商品匹配供应商"));
        Intent req = shadowOf(order).getNextStartedActivity();
        Activity search = start(req);
        type((EditText) search.findViewById(R.id.etSearchBar), "6911988000019");
        // The search screen closes itself once the scan matches, and its result is then passed
        // back to the order screen.
        assertTrue(search.isFinishing());
        shadowOf(order).receiveResult(req, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertTrue(shown(order), shown(order).contains("[S001]杭州华润商贸有限公司"));
    }

    @Test
    public void newProductIsKeptLocallyThenUploadedWithItsPhoto() throws Exception {
        final Activity a = fromHome("增加新品");
        type((EditText) a.findViewById(R.id.etitemno), "6930000000221");
        waitFor(() -> shown(a).contains("测试酸奶"));
        // Name, origin and spec are filled from the reference item on the server.
        assertTrue(shown(a), shown(a).contains("内蒙古") && shown(a).contains("200g"));
        ((EditText) a.findViewById(R.id.etitemsubno)).setText("6930000000221");
        ((EditText) a.findViewById(R.id.etinprice)).setText("3.5");
        ((EditText) a.findViewById(R.id.etsaleprice)).setText("5");
        // Row 0 of each picker selects category 1001 and the first listed supplier, S001, as the
        // server check below expects.
        pick(a, R.id.llcls, 0);
        pick(a, R.id.llGys, 0);
        pickPhoto(a);
        a.findViewById(R.id.btsave).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("新增成功,点击右上角【明细】上传.", ShadowToast.getTextOfLatestToast());
        newgoods kept = db.getNewgoodsDao().loadAll().get(0);
        // The kept product stores the initials of its name as py, category 1001, and flag 0 while
        // not uploaded; another test sees flag 1 after upload.
        assertEquals("CSSN", kept.getPy());
        assertEquals("1001", kept.getCls());
        assertEquals(0, kept.getFlag());

        a.findViewById(R.id.btn_browse_detail).performClick();
        final Activity browse = start(shadowOf(a).getNextStartedActivity());
        assertTrue(browse instanceof BrowseNewGoodsActivity);
        waitFor(() -> shown(browse).contains("品名：测试酸奶"));
        browse.findViewById(R.id.btnsync).performClick();
        assertTrue(Screens.clickInDialog("确定"));
        waitForToast("上传成功");
        waitFor(() -> shown(browse).contains("已上传"));
        assertEquals(1, count("select count(*) from t_plu where PluCode = ? and BarCode = '6930000000221'"
                + " and PluName = '测试酸奶' and supcode = 'S001' and ClsCode = '1001' and PRICE = 5", "6930000000221"));
        assertEquals(1, count("select count(*) from t_plu_org where PluCode = ? and OrgCode = '8001'", "6930000000221"));
        assertEquals(1, count("select count(*) from t_plu_image where plucode = ? and pluimg is not null", "6930000000221"));
    }

    /**
     * Builds an unsaved new product with fixed category 1001, supplier S001 and prices 1.0 and
     * 2.0; callers choose code, barcode, name and department.
     */
    private static newgoods kept(String itemno, String barcode, String name, String dept) {
        newgoods g = new newgoods();
        g.setItemno(itemno);
        g.setItemsubno(barcode);
        g.setItemname(name);
        g.setDept_no(dept);
        g.setCls("1001");
        g.setSup("S001");
        g.setInprice(1.0);
        g.setSaleprice(2.0);
        return g;
    }

    /** 明细, then 上传新品 and 确定; waits for the toast that ends the upload. */
    private static void uploadKept(Activity create, final String toast) throws Exception {
        create.findViewById(R.id.btn_browse_detail).performClick();
        final Activity browse = start(shadowOf(create).getNextStartedActivity());
        waitFor(() -> shown(browse).contains("品名："));
        browse.findViewById(R.id.btnsync).performClick();
        assertTrue(Screens.clickInDialog("确定"));
        // String.valueOf turns a missing toast into "null" so the check just keeps waiting;
        // startsWith matches messages that append detail after the prefix.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(toast));
    }

    @Test
    public void existingCodesAreRefused() throws Exception {
        items local = new items();
        local.setItem_no("10000001");
        local.setItem_subno("6920152400012");
        db.getItemsDao().insert(local);
        Activity a = fromHome("增加新品");
        type((EditText) a.findViewById(R.id.etitemno), "6920152400012");
        // A code already in the local items table is refused at once, with no server call to wait
        // for.
        assertEquals("当前编码/自编码已经存在.", ShadowToast.getTextOfLatestToast());
        type((EditText) a.findViewById(R.id.etitemno), "6928804011173");
        // This barcode is only absent locally, so the refusal comes from the server check and is
        // awaited.
        waitForToast("当前编码/自编码已经存在服务器.");

        newgoods taken = kept("10000003", "6928804011173", "可口可乐", "000000");
        db.getNewgoodsDao().insert(taken);
        // Uploading a kept product whose barcode exists on the server must fail.
        uploadKept(a, "上传失败:");
        // Clearing the session cache makes the next load read the stored row rather than the
        // cached entity.
        db.clear();
        assertEquals(0, db.getNewgoodsDao().load(taken.getId()).getFlag());
        // Exactly one server row with that name shows the failed upload added none.
        assertEquals(1, count("select count(*) from t_plu where PluName = ?", "可口可乐"));
    }

    @Test
    public void departmentRuleNumbersUploadedProducts() throws Exception {
        Connection bo = BackOffice.start().h2();
        try (Statement st = bo.createStatement()) {
            // PluRule 1 switches new item codes to department numbering.
            st.execute("UPDATE t_syscfg SET itemvalue = '1' WHERE itemname = 'PluRule'");
            // isnull falls back to 0 when the department has no serial row yet, so the next code
            // is serial plus one.
            ResultSet rs = st.executeQuery("select isnull(max(maxserial), 0) from t_max_serial where ruletype = '1' and rulecode = '0101'");
            rs.next();
            int serial = rs.getInt(1);
            // nanoTime makes the temporary item number unique, and the blank barcode leaves
            // numbering to the rule.
            newgoods fresh = kept("T" + System.nanoTime(), "", "部门编码新品", "0101");
            db.getNewgoodsDao().insert(fresh);
            uploadKept(fromHome("增加新品"), "上传成功");
            db.clear();
            // Department code plus the next serial in four digits: a stored serial of 7 gives
            // 01010008.
            String code = String.format("0101%04d", serial + 1);
            assertEquals(code, db.getNewgoodsDao().load(fresh.getId()).getItemno());
            assertEquals(1, db.getNewgoodsDao().load(fresh.getId()).getFlag());
            assertEquals(1, count("select count(*) from t_plu where PluCode = ? and PluName = '部门编码新品'", code));
            // The serial table must now hold the incremented value for department 0101.
            assertEquals(1, count("select count(*) from t_max_serial where ruletype = '1' and rulecode = ? and maxserial = "
                    + (serial + 1), "0101"));
        } finally {
            try (Statement st = bo.createStatement()) {
                // Restores PluRule to 0 even when an assertion fails, so other tests upload with
                // ordinary codes.
                st.execute("UPDATE t_syscfg SET itemvalue = '0' WHERE itemname = 'PluRule'");
            }
        }
    }

    @Test
    public void suppliersAreListedSearchedAndDialled() throws Exception {
        Activity a = fromHome("供应商查询");
        waitFor(() -> shown(a).contains("浙江百货批发公司"));
        assertTrue(shown(a), shown(a).contains("杭州华润商贸有限公司") && shown(a).contains("联系人:陈经理"));
        ((EditText) a.findViewById(R.id.etSearchBar)).setText("ZJ");
        ShadowLooper.idleMainLooper();
        assertTrue(shown(a), shown(a).contains("浙江百货批发公司") && !shown(a).contains("杭州华润商贸有限公司"));
        ListView lv = a.findViewById(R.id.rvBaseRecycler);
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        Intent dial = shadowOf(a).getNextStartedActivity();
        // Clicking the remaining row starts a dial intent carrying that supplier's phone number as
        // a tel: URI.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-86660002", dial.getDataString());
    }
}
