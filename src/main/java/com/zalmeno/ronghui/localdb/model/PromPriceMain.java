/*
 * Holds one record of thirteen fields, each with a getter and a setter, plus a toString that
 * prints the record. No field is validated or derived from another: numeric fields start at 0 or
 * 0.0 and strings start at null until they are set.
 */
package com.zalmeno.ronghui.localdb.model;

public class PromPriceMain {
    /**
     * The fields have no access modifier, so code in this package can read and write them
     * directly, bypassing the setters.
     */
    String dscName;
    int dscType;
    double dscRate;
    int ywType;
    /**
     * beginDate and endDate are plain strings; nothing here parses or compares them, so their
     * format is left to the callers.
     */
    String beginDate;
    String endDate;
    String branchNo;
    String memo;
    String clsDsc;
    String supDsc;
    String deptDsc;
    String userName;
    String userNo;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getDscName() {
        return dscName;
    }

    public void setDscName(String dscName) {
        this.dscName = dscName;
    }

    public int getDscType() {
        return dscType;
    }

    public void setDscType(int dscType) {
        this.dscType = dscType;
    }

    public double getDscRate() {
        return dscRate;
    }

    public void setDscRate(double dscRate) {
        this.dscRate = dscRate;
    }

    public int getYwType() {
        return ywType;
    }

    public void setYwType(int ywType) {
        this.ywType = ywType;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getBranchNo() {
        return branchNo;
    }

    public void setBranchNo(String branchNo) {
        this.branchNo = branchNo;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getClsDsc() {
        return clsDsc;
    }

    public void setClsDsc(String clsDsc) {
        this.clsDsc = clsDsc;
    }

    public String getSupDsc() {
        return supDsc;
    }

    public void setSupDsc(String supDsc) {
        this.supDsc = supDsc;
    }

    public String getDeptDsc() {
        return deptDsc;
    }

    public void setDeptDsc(String deptDsc) {
        this.deptDsc = deptDsc;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes, so a null memo prints as memo='null' and cannot be
        // told apart from the text "null".
        return "PromPriceMain{" +
                "dscName='" + dscName + '\'' +
                ", dscType=" + dscType +
                ", dscRate=" + dscRate +
                ", ywType=" + ywType +
                ", beginDate='" + beginDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", branchNo='" + branchNo + '\'' +
                ", memo='" + memo + '\'' +
                ", clsDsc='" + clsDsc + '\'' +
                ", supDsc='" + supDsc + '\'' +
                ", deptDsc='" + deptDsc + '\'' +
                ", userNo='" + userNo + '\'' +
                '}';
    }
}
