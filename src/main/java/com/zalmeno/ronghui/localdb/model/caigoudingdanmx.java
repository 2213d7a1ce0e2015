/*
 * Holds one order detail line: order number, item code and sub-code, price, quantity, supplier,
 * operator, department code and a source flag, all set through the nine-argument constructor or
 * the setters.
 */
package com.zalmeno.ronghui.localdb.model;

public class caigoudingdanmx {
    private String  orderno;
    private String  itemno;
    private String itemsubno;
    /**
     * validprice and qty are stored separately, and no line total is computed here; a caller that
     * needs one multiplies them itself, for example 2.5 × 4 = 10.0.
     */
    private double  validprice;

    private double  qty;
    private String  supno ;
    private String  opno;
    private String  whno;/*部门*/
    /**
     * flag is stored as given with no range check; an instance from the empty constructor starts
     * with flag 0, the first of the listed codes.
     */
    private int flag; /***0.数据清空，本地单据数据  1. 手工录入 2 扫码录入  3、后台更新***/


    public caigoudingdanmx(String orderno, String itemno, String itemsubno, double validprice, double qty, String supno, String opno, String whno, int flag) {
        this.orderno = orderno;
        this.itemno = itemno;
        this.itemsubno = itemsubno;
        this.validprice = validprice;
        this.qty = qty;
        this.supno = supno;
        this.opno = opno;
        this.whno = whno;
        this.flag = flag;
    }

    public caigoudingdanmx() {

    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getItemno() {
        return itemno;
    }

    public void setItemno(String itemno) {
        this.itemno = itemno;
    }

    public String getItemsubno() {
        return itemsubno;
    }

    public void setItemsubno(String itemsubno) {
        this.itemsubno = itemsubno;
    }

    public double getValidprice() {
        return validprice;
    }

    public void setValidprice(double validprice) {
        this.validprice = validprice;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public String getSupno() {
        return supno;
    }

    public void setSupno(String supno) {
        this.supno = supno;
    }

    public String getOpno() {
        return opno;
    }

    public void setOpno(String opno) {
        this.opno = opno;
    }

    public String getWhno() {
        return whno;
    }

    public void setWhno(String whno) {
        this.whno = whno;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
