/*
 * Holds one cashier's shift totals: sales, returns, discounts, and four tender groups (交款, 操作费用,
 * 找零, 现金), each kept as a count and amount pair. There is no constructor and every value is a
 * String, so every field starts as null and any arithmetic needs parsing by the caller.
 */
package com.zalmeno.ronghui.model;

/**
 * 流水信息
 *
 */
public class LiushuiInfo {

    private String cashierCode; //收银员编码
    private String cashierName; //收银员名称
    /**
     * An amount stored as text. Adding it up needs parsing plus handling for null, which is the
     * default, and for non-numeric input.
     */
    private String saleTotal; //销售总金额
    private String saleCnt; //销售总数量
    private String returnAmt; //退货总金额
    private String returnCnt; //退货总数量
    private String dscCnt; //折扣总数量
    private String dscAmt; //折扣总金额
    // 交款
    private String tendCnt0; //交款总数量
    private String tendAmt0; //交款总金额
    // 操作费用
    private String tendCntF; //操作费用总数量
    private String tendAmtF; //操作费用总金额
    // 找零
    private String tendCntM; //找零总数量
    private String tendAmtM; //找零总金额
    // 现金
    private String tendAmtx; //现金总金额
    private String tendCntx; //现金总数量


    public String getCashierCode() {
        return cashierCode;
    }

    public void setCashierCode(String cashierCode) {
        this.cashierCode = cashierCode;
    }

    public String getCashierName() {
        return cashierName;
    }

    public void setCashierName(String cashierName) {
        this.cashierName = cashierName;
    }

    public String getSaleTotal() {
        return saleTotal;
    }

    public void setSaleTotal(String saleTotal) {
        this.saleTotal = saleTotal;
    }

    public String getSaleCnt() {
        return saleCnt;
    }

    public void setSaleCnt(String saleCnt) {
        this.saleCnt = saleCnt;
    }

    public String getReturnAmt() {
        return returnAmt;
    }

    public void setReturnAmt(String returnAmt) {
        this.returnAmt = returnAmt;
    }

    public String getReturnCnt() {
        return returnCnt;
    }

    public void setReturnCnt(String returnCnt) {
        this.returnCnt = returnCnt;
    }

    public String getDscCnt() {
        return dscCnt;
    }

    public void setDscCnt(String dscCnt) {
        this.dscCnt = dscCnt;
    }

    public String getDscAmt() {
        return dscAmt;
    }

    public void setDscAmt(String dscAmt) {
        this.dscAmt = dscAmt;
    }

    public String getTendCnt0() {
        return tendCnt0;
    }

    public void setTendCnt0(String tendCnt0) {
        this.tendCnt0 = tendCnt0;
    }

    public String getTendAmt0() {
        return tendAmt0;
    }

    public void setTendAmt0(String tendAmt0) {
        this.tendAmt0 = tendAmt0;
    }

    /**
     * For the F group the accessors list the amount first and then the count, which is the reverse
     * of the 0 group. Only the order differs.
     */
    public String getTendAmtF() {
        return tendAmtF;
    }

    public void setTendAmtF(String tendAmtF) {
        this.tendAmtF = tendAmtF;
    }

    public String getTendCntF() {
        return tendCntF;
    }

    public void setTendCntF(String tendCntF) {
        this.tendCntF = tendCntF;
    }

    public String getTendCntM() {
        return tendCntM;
    }

    public void setTendCntM(String tendCntM) {
        this.tendCntM = tendCntM;
    }

    public String getTendAmtM() {
        return tendAmtM;
    }

    public void setTendAmtM(String tendAmtM) {
        this.tendAmtM = tendAmtM;
    }

    public String getTendAmtx() {
        return tendAmtx;
    }

    public void setTendAmtx(String tendAmtx) {
        this.tendAmtx = tendAmtx;
    }

    public String getTendCntx() {
        return tendCntx;
    }

    public void setTendCntx(String tendCntx) {
        this.tendCntx = tendCntx;
    }
}
