/*
 * Defines the labels, codes and Menu entries for the app's action menus, and groups them into
 * lists by a group number. In getMenuList, the group constants ORDER, SYNCDATA and SCANFUN each
 * select a list. Each Menu is built from a NAME_ label, a mipmap icon and an INTENT_ code. The
 * Menu fields are shared static instances, so every returned list holds the same objects.
 */
package com.zalmeno.ronghui.util;

import com.zalmeno.ronghui.R;

import java.util.ArrayList;
import java.util.List;

import zuo.biao.library.model.Menu;

/**
 * 操作
 */
public class MenuUtil {


    //Menu>>
    public static final int ORDER = 1;
    public static final int SYNCDATA = 2;
    public static final int SCANFUN = 3;
    //主页面按钮
    public static final String NAME_NEW_ORDER = "新增单据";
    public static final String NAME_SEARCH_ORDER = "查询单据";
    public static final String NAME_SAVE_ORDER = "保存";
    public static final String NAME_SYNC_DATA = "开始下载";
    public static final String NAME_INCREMENT_SYNC = "新品更新";
    public static final String NAME_PANDIAN_BATCHNO = "盘点任务";

    //扫描操作
    public static final String NAME_SCAN_FINISH_BILL = "完成返回";
    public static final String NAME_SCAN_RECORD_BROWSE = "查看明细";
    public static final String NAME_SCAN_UPDATE_PRICE = "修改价格";
    public static final String NAME_SCAN_UPDATE_PRODUCE_TIME = "修改生产日期";
    public static final String NAME_SCAN_UPDATE_VALID_TIME = "修改失效日期";
    //搜索商品
    public static final String NAME_DELETE = "删除";
    public static final String NAME_SEND = "发送";
    public static final String NAME_ADD_TO = "添加至";
    public static final String NAME_EDIT = "编辑";
    public static final String NAME_EDIT_ALL = "编辑所有";
    public static final String NAME_QRCODE = "二维码";

    public static final int REQUEST_TO_SEARCH_GOODS = 10;

    /**
     * These codes go into the Menu entries below: order actions use 1, 2 and 10, sync actions use
     * 20 to 22, and scan actions use 30 to 34.
     */
    public static final int INTENT_CODE_NEW_ORDER = 1;
    public static final int INTENT_CODE_SEARCH_ORDER = 2;
    public static final int INTENT_CODE_SEND = 3;
    public static final int INTENT_CODE_QRCODE = 4;
    public static final int INTENT_CODE_SAVE_ORDER = 10;
    public static final int INTENT_CODE_SYNC_DATA = 20;
    public static final int INTENT_CODE_INCREMENT_SYNC = 21;
    public static final int INTENT_CODE_INCREMENT_BATCHNO = 22;

    public static final int INTENT_SCAN_BROWSE_RECORD = 30;
    public static final int INTENT_SCAN_UPDATE_PRICE = 31;
    public static final int INTENT_SCAN_UPDATE_PRODUCE_TIME = 32;
    public static final int INTENT_SCAN_UPDATE_VALID_TIME = 33;
    public static final int INTENT_SCAN_FINISH_BILL = 34;
    //>>Menu


    /**获取对应分组的MenuList
     * @param position
     */
    public static List<Menu> getMenuList(int position){

        // Each call builds a new list, but the list holds the shared static Menu objects, so a
        // change to one entry shows in every list.
        List<Menu>  list = new ArrayList<Menu>();
        switch (position) {
            // The order group returns early, while the other cases break to the shared return,
            // with the same result.
            case ORDER:
                list.add(FSB_NEW_ORDER);
                list.add(FSB_SEARCH_ORDER);
                list.add(FSB_SAVE_ORDER);
                return list;
            case SYNCDATA:
                list.add(FSB_SYNC_DATA);
                list.add(FSB_INCREMENT_SYNC);
                list.add(FSB_PANDIAN_BATCHNO);
                break;

            // Scan entries are added in the order finish, price, browse, produce date, valid date,
            // which differs from the order the fields are declared in.
            case SCANFUN:
                list.add(FSB_SCAN_FINISH_BILL);
                list.add(FSB_SCAN_UPDATE_PRICE);
                list.add(FSB_SCAN_RECORD_SAVE);
                list.add(FSB_SCAN_UPDATE_PRODUCE_TIME);
                list.add(FSB_SCAN_UPDATE_VALID_TIME);
                break;
        }
        // Any position other than 1, 2 or 3 matches no case and yields an empty list, never null.
        return list ;
    }






    //Menu>>
    public static Menu FSB_NEW_ORDER = new Menu(NAME_NEW_ORDER,R.mipmap.new_order,INTENT_CODE_NEW_ORDER);
    /**
     * These fields are declared after getMenuList but are set when the class initialises, before
     * any call can run. They are not final, so reassigning one changes what later lists contain.
     */
    public static Menu FSB_SEARCH_ORDER = new Menu(NAME_SEARCH_ORDER, R.mipmap.search_light, INTENT_CODE_SEARCH_ORDER);
    public static Menu FSB_SAVE_ORDER = new Menu(NAME_SAVE_ORDER, R.mipmap.save_order, INTENT_CODE_SAVE_ORDER);
    public static Menu FSB_SYNC_DATA = new Menu(NAME_SYNC_DATA, R.mipmap.sync, INTENT_CODE_SYNC_DATA);
    public static Menu FSB_INCREMENT_SYNC = new Menu(NAME_INCREMENT_SYNC, R.mipmap.update, INTENT_CODE_INCREMENT_SYNC);
    public static Menu FSB_PANDIAN_BATCHNO = new Menu(NAME_PANDIAN_BATCHNO, R.mipmap.pd, INTENT_CODE_INCREMENT_BATCHNO);
    public static Menu FSB_SCAN_FINISH_BILL = new Menu(NAME_SCAN_FINISH_BILL, R.mipmap.return_back, INTENT_SCAN_FINISH_BILL);
    /**
     * Builds the browse-details entry from NAME_SCAN_RECORD_BROWSE and INTENT_SCAN_BROWSE_RECORD.
     */
    public static Menu FSB_SCAN_RECORD_SAVE = new Menu(NAME_SCAN_RECORD_BROWSE, R.mipmap.browse_bills, INTENT_SCAN_BROWSE_RECORD);
    public static Menu FSB_SCAN_UPDATE_PRICE = new Menu(NAME_SCAN_UPDATE_PRICE, R.mipmap.update_price, INTENT_SCAN_UPDATE_PRICE);
    /**
     * The produce-date and valid-date entries reuse the pd icon of FSB_PANDIAN_BATCHNO.
     */
    public static Menu FSB_SCAN_UPDATE_PRODUCE_TIME = new Menu(NAME_SCAN_UPDATE_PRODUCE_TIME, R.mipmap.pd, INTENT_SCAN_UPDATE_PRODUCE_TIME);
    public static Menu FSB_SCAN_UPDATE_VALID_TIME = new Menu(NAME_SCAN_UPDATE_VALID_TIME, R.mipmap.pd, INTENT_SCAN_UPDATE_VALID_TIME);
    //>>Menu
}
