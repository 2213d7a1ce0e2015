/*
 * Process-wide holder for the current bill type and name, the bill being edited, the logged-in
 * operator, work status, database connection info, shop id and device id. The single instance is
 * created when the class loads and reached through getGlobalParas; the fields are plain and
 * unsynchronised, so values set on one thread are read on others without any locking.
 */
package com.zalmeno.ronghui.application;

import com.zalmeno.ronghui.localdb.model.ordermain;
import com.zalmeno.ronghui.localdb.model.sysoperator;
import com.zalmeno.ronghui.model.DBInfo;

/**
 * 全局运行参数：当前单据、操作员、店铺、数据库连接信息
 */
public class GlobalParmeters {

    private static final GlobalParmeters globalParas = new GlobalParmeters();

    /**
     * String fields start as empty strings, object fields as null and int fields as 0 until a
     * setter runs.
     */
    private String billType = "";
    private String billName = "";
    private ordermain currentBillMain;
    private sysoperator currentoperator;
    private int workStatus;
    private DBInfo currentDBInfo;
    private int currentShopid;
    private String deviceID = "";

    /**
     * The private constructor keeps globalParas the only instance.
     */
    private GlobalParmeters() {
    }

    public static GlobalParmeters getGlobalParas() {
        return globalParas;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getBillName() {
        return billName;
    }

    public void setBillName(String billName) {
        this.billName = billName;
    }

    public ordermain getCurrentBillMain() {
        return currentBillMain;
    }

    public void setCurrentBillMain(ordermain currentBillMain) {
        this.currentBillMain = currentBillMain;
    }

    public sysoperator getCurrentoperator() {
        return currentoperator;
    }

    public void setCurrentoperator(sysoperator currentoperator) {
        this.currentoperator = currentoperator;
    }

    public int getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(int workStatus) {
        this.workStatus = workStatus;
    }

    public DBInfo getCurrentDBInfo() {
        return currentDBInfo;
    }

    public void setCurrentDBInfo(DBInfo currentDBInfo) {
        this.currentDBInfo = currentDBInfo;
    }

    public int getCurrentShopid() {
        return currentShopid;
    }

    public void setCurrentShopid(int currentShopid) {
        this.currentShopid = currentShopid;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }
}
