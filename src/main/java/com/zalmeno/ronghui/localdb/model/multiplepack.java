/*
 * Holds one record keyed by plucode with a unit name, a barcode, a count and four prices. All the
 * numbers are primitive doubles, and the getters and setters copy values in and out without
 * checks.
 */
package com.zalmeno.ronghui.localdb.model;

public class multiplepack {
    private String plucode;
    private String unitname;
    private String barcode;
    /**
     * This is a primitive double, so a count that was never set reads 0.0. No method here derives
     * any price from itemcnt or from another price.
     */
    private double itemcnt;
    private double mulpackprice;
    private double vipprice;
    private double saleprice;
    private double pfprice;

    /**
     * The three leading Strings and the five trailing doubles are positional. Swapping, say,
     * saleprice and pfprice compiles and stores each value in the other's field.
     */
    public multiplepack(String plucode, String unitname, String barcode, double itemcnt, double mulpackprice, double vipprice, double saleprice, double pfprice) {
        this.plucode = plucode;
        this.unitname = unitname;
        this.barcode = barcode;
        this.itemcnt = itemcnt;
        this.mulpackprice = mulpackprice;
        this.vipprice = vipprice;
        this.saleprice = saleprice;
        this.pfprice = pfprice;
    }

    /**
     * Leaves the three strings null and every number 0.0.
     */
    public multiplepack(){}

    public String getPlucode() {
        return plucode;
    }

    public void setPlucode(String plucode) {
        this.plucode = plucode;
    }

    public String getUnitname() {
        return unitname;
    }

    public void setUnitname(String unitname) {
        this.unitname = unitname;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public double getItemcnt() {
        return itemcnt;
    }

    public void setItemcnt(double itemcnt) {
        this.itemcnt = itemcnt;
    }

    public double getMulpackprice() {
        return mulpackprice;
    }

    public void setMulpackprice(double mulpackprice) {
        this.mulpackprice = mulpackprice;
    }

    public double getVipprice() {
        return vipprice;
    }

    public void setVipprice(double vipprice) {
        this.vipprice = vipprice;
    }

    public double getSaleprice() {
        return saleprice;
    }

    public void setSaleprice(double saleprice) {
        this.saleprice = saleprice;
    }

    public double getPfprice() {
        return pfprice;
    }

    public void setPfprice(double pfprice) {
        this.pfprice = pfprice;
    }
}
