/*
 * Represents one row of the "my bills" list. It holds text fields that identify and describe the
 * bill, three double totals and an int upload flag. Through BaseModel, a row counts as correct
 * only when its bill number is non-empty.
 */
package com.zalmeno.ronghui.model;

import zuo.biao.library.base.BaseModel;
import zuo.biao.library.util.StringUtil;

/**
 * 我的单据列表行
 */
public class MyOrderInfoData extends BaseModel {
    private String orderno;
    private String ordername;
    private String ordertype;
    /**
     * Operation time is kept as text and never parsed here, so sorting by it is lexical. That
     * matches time order only for a fixed-width pattern such as yyyy-MM-dd HH:mm:ss.
     */
    private String optime;
    private String supplier;
    private String operator;
    private String warehouse;
    private String statusname;
    private String memo;
    private String referenceno;
    /**
     * The totals are doubles, so sums built from them can carry binary rounding error; for
     * example, 0.1 + 0.2 gives 0.30000000000000004. Round before display or equality checks.
     */
    private double totalqty;
    private double totalamt;
    private double totalprice;
    /**
     * A plain int that is 0 on any instance whose setter was never called.
     */
    private int uploadflag;

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getOrdername() {
        return ordername;
    }

    public void setOrdername(String ordername) {
        this.ordername = ordername;
    }

    public String getOrdertype() {
        return ordertype;
    }

    public void setOrdertype(String ordertype) {
        this.ordertype = ordertype;
    }

    public String getOptime() {
        return optime;
    }

    public void setOptime(String optime) {
        this.optime = optime;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getWarehouse() {
        return warehouse;
    }

    public void setWarehouse(String warehouse) {
        this.warehouse = warehouse;
    }

    public String getStatusname() {
        return statusname;
    }

    public void setStatusname(String statusname) {
        this.statusname = statusname;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getReferenceno() {
        return referenceno;
    }

    public void setReferenceno(String referenceno) {
        this.referenceno = referenceno;
    }

    public double getTotalqty() {
        return totalqty;
    }

    public void setTotalqty(double totalqty) {
        this.totalqty = totalqty;
    }

    public double getTotalamt() {
        return totalamt;
    }

    public void setTotalamt(double totalamt) {
        this.totalamt = totalamt;
    }

    public double getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(double totalprice) {
        this.totalprice = totalprice;
    }

    public int getUploadflag() {
        return uploadflag;
    }

    public void setUploadflag(int uploadflag) {
        this.uploadflag = uploadflag;
    }

    @Override
    protected boolean isCorrect() {
        // Only orderno decides validity, so a row with every other field null or zero still
        // passes.
        return StringUtil.isNotEmpty(orderno, true);
    }
}
