/*
 * Stores a seven-value record as a mutable bean with direct accessors: two code and name strings,
 * three ints, one double and a memo string.
 */
package com.zalmeno.ronghui.localdb.model;

public class policy {
    private String zccode;
    private String zcname;
    /**
     * priceref and computemode are ints here, whereas itemunit holds similarly named values as
     * Strings. Moving data between the two therefore needs an explicit conversion such as
     * Integer.parseInt.
     */
    private int priceref;
    private int computemode;
    /**
     * This is a primitive double, so it is 0.0 until set and can never be null.
     */
    private double computerate;
    private int pricedot;
    private String memo;

    public policy(String zccode, String zcname, int priceref, int computemode, double computerate, int pricedot, String memo) {
        this.zccode = zccode;
        this.zcname = zcname;
        this.priceref = priceref;
        this.computemode = computemode;
        this.computerate = computerate;
        this.pricedot = pricedot;
        this.memo = memo;
    }

    /**
     * Leaves zccode, zcname and memo null and all numeric fields 0.
     */
    public policy(){}

    public String getZccode() {
        return zccode;
    }

    public void setZccode(String zccode) {
        this.zccode = zccode;
    }

    public String getZcname() {
        return zcname;
    }

    public void setZcname(String zcname) {
        this.zcname = zcname;
    }

    public int getPriceref() {
        return priceref;
    }

    public void setPriceref(int priceref) {
        this.priceref = priceref;
    }

    public int getComputemode() {
        return computemode;
    }

    public void setComputemode(int computemode) {
        this.computemode = computemode;
    }

    public double getComputerate() {
        return computerate;
    }

    public void setComputerate(double computerate) {
        this.computerate = computerate;
    }

    public int getPricedot() {
        return pricedot;
    }

    public void setPricedot(int pricedot) {
        this.pricedot = pricedot;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
