/*
 * Runs start-up setup for the device. It sends the keyboard-switch broadcast, stores the device
 * identifier in settings and global parameters, and primes the vibrator helper. It then picks the
 * current shop id and builds the server database connection info from saved config, falling back
 * to built-in defaults. loadSysItemInit must run before code that reads the device id or database
 * info from the global parameters.
 */
package com.zalmeno.ronghui.util;

import android.content.Context;
import android.os.Build;

import com.zalmeno.ronghui.application.GlobalParmeters;
import com.zalmeno.ronghui.model.DBInfo;
import com.zalmeno.ronghui.util.device.DeviceUtil;
import com.zalmeno.ronghui.util.device.Imei;

import zuo.biao.library.util.SettingUtil;
import zuo.biao.library.util.StringUtil;

public class SystemInitUtil {

    Context context;

    public SystemInitUtil(Context context) {
        this.context = context;
    }

    public void loadSysItemInit(){
        DeviceUtil deviceUtil=new DeviceUtil(context);
        //发送禁用键盘切换的广播
        deviceUtil.SetKeyboardChangeState(true);

        //获取移动设备标识
        String imei= Imei.getImei(context);

        // Stored exactly as Imei.getImei returns it, which can be empty, or null on some boards.
        SettingUtil.putString("KEY_AUCODE",imei);
        //保存移动设备标识
        GlobalParmeters.getGlobalParas().setDeviceID(imei);

        //初始化震动参数
        VibratorUtil.getIntance(context);

        Build.MODEL.equalsIgnoreCase("Android TD");

        //店铺ID格式化（可能存在多个，取第一个，各功能模块中可以有切换店铺功能）
        String shopid= StringUtil.getNoBlankString(SettingUtil.getConfig("KEY_SHOP_ID",SettingUtil.SHOP_ID));//防止多个店铺功能
        //保存当前店铺id
        if(StringUtil.isNotEmpty(shopid,true)&&shopid.contains(",")){
            // Only a comma-separated list sets the current shop: "12,34" yields 12. A single id
            // without a comma leaves the current shop unchanged, and a non-numeric first entry
            // makes parseInt throw NumberFormatException.
            GlobalParmeters.getGlobalParas().setCurrentShopid(Integer.parseInt(shopid.split(",")[0].trim()));//取第一个店铺id
        }


        //初始化 服务器数据库连接信息
        DBInfo dbInfo=new DBInfo();
        dbInfo.setIp(SettingUtil.getConfig("KEY_SERVER_IP_ADDRESS", SettingUtil.SERVER_IP_ADDRESS));
        dbInfo.setPort(SettingUtil.getConfig("KEY_DB_SERVER_PORT", SettingUtil.DB_SERVER_PORT));
        dbInfo.setUser(SettingUtil.getConfig("KEY_DB_SERVER_USER",SettingUtil.DB_SERVER_USER));
        dbInfo.setDbname(SettingUtil.getConfig("KEY_DB_SERVER_DATABASE",SettingUtil.DB_SERVER_DATABASE));
        dbInfo.setPwd(SettingUtil.getConfig("KEY_DB_SERVER_PASSWORD",SettingUtil.DB_SERVER_PASSWORD));
        dbInfo.setInstance(SettingUtil.getConfig("KEY_DB_INSTANCE",SettingUtil.DB_INSTANCE));//数据库实例

        //配置用于整个项目的数据库实例信息
        GlobalParmeters.getGlobalParas().setCurrentDBInfo(dbInfo);


    }
}
