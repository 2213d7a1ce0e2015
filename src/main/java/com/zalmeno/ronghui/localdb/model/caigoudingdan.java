/*
 * Holds one record of twelve values: a nullable `Long` id, ten strings, a `double` amount and an
 * `int` flag. It is filled either by the twelve-argument constructor or by setters, and the
 * getters hand the values back unchanged. Nothing here validates or links the fields; for
 * instance, `opdate` is kept as free text, `sheetamt` is stored as given, and
 * `branchno`/`branchname` and `supno`/`supname` are set independently, so keeping each pair
 * consistent is the caller's job.
 */
package com.zalmeno.ronghui.localdb.model;

public class caigoudingdan {
    /**
     * `Long` rather than `long`, so an object that has not been assigned an id can hold null.
     */
    private Long id;
    private String orderno;
    private String status;
    private String branchno;
    private String branchname;
    private String supno;
    private String supname;
    /**
     * Primitive `double`: defaults to 0.0 and cannot be null, so "no amount" and zero look the
     * same.
     */
    private double sheetamt;
    private String opno;
    private String opdate;
    /**
     * Primitive `int`, 0 until set; no range of values is enforced here.
     */
    private int flag;
    private String ordertype;

    /**
     * Leaves `id` and all Strings null, with `sheetamt` at 0.0 and `flag` at 0.
     */
    public caigoudingdan() {
    }

    /**
     * Parameters must be passed in field order; since most are Strings, a swapped pair compiles
     * silently.
     */
    public caigoudingdan(Long id, String orderno, String status, String branchno, String branchname, String supno, String supname, double sheetamt, String opno, String opdate, int flag, String ordertype) {
        this.id = id;
        this.orderno = orderno;
        this.status = status;
        this.branchno = branchno;
        this.branchname = branchname;
        this.supno = supno;
        this.supname = supname;
        this.sheetamt = sheetamt;
        this.opno = opno;
        this.opdate = opdate;
        this.flag = flag;
        this.ordertype = ordertype;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBranchno() {
        return branchno;
    }

    public void setBranchno(String branchno) {
        this.branchno = branchno;
    }

    public String getBranchname() {
        return branchname;
    }

    public void setBranchname(String branchname) {
        this.branchname = branchname;
    }

    public String getSupno() {
        return supno;
    }

    public void setSupno(String supno) {
        this.supno = supno;
    }

    public String getSupname() {
        return supname;
    }

    public void setSupname(String supname) {
        this.supname = supname;
    }

    public double getSheetamt() {
        return sheetamt;
    }

    public void setSheetamt(double sheetamt) {
        this.sheetamt = sheetamt;
    }

    public String getOpno() {
        return opno;
    }

    public void setOpno(String opno) {
        this.opno = opno;
    }

    public String getOpdate() {
        return opdate;
    }

    public void setOpdate(String opdate) {
        this.opdate = opdate;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getOrdertype() {
        return ordertype;
    }

    public void setOrdertype(String ordertype) {
        this.ordertype = ordertype;
    }
}
