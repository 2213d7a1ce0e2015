/*
 * Holds one record that pairs an order number and an item number with old and new values for three
 * prices, plus a valid date, an upload flag, a scan time and an item name. Dates and times are
 * kept as plain strings and are not parsed or checked here. Values arrive through the
 * thirteen-argument constructor, or through the no-argument one plus setters, and every accessor
 * reads or writes its field directly.
 */
package com.zalmeno.ronghui.localdb.model;

public class priceflowdetail {
    /**
     * This is a boxed Long that stays null until assigned, unlike the primitive price and flag
     * fields.
     */
    private Long id;
    private String orderno;
    private String itemno;
    private String validdate;
    /**
     * Old and new values are separate fields, and no link is kept between them. For example, an
     * object with oldsaleprice 5.0 and newsaleprice 4.5 records no difference of 0.5 anywhere; a
     * caller has to subtract the two to get it.
     */
    private double oldinprice;
    private double newinprice;
    private double oldsaleprice;
    private double newsaleprice;
    private double oldvipprice;
    private double newvipprice;
    /**
     * This is a primitive int, so it reads 0 when never set, and this class assigns no meaning to
     * its values.
     */
    private int uploadflag;
    private String scantime;
    private String itemname;

    /**
     * The six doubles run in a row as old, new, old, new, old, new. Passing them in any other
     * order compiles and mixes up the prices.
     */
    public priceflowdetail(Long id, String orderno, String itemno, String validdate, double oldinprice, double newinprice, double oldsaleprice, double newsaleprice, double oldvipprice, double newvipprice, int uploadflag, String scantime, String itemname) {
        this.id = id;
        this.orderno = orderno;
        this.itemno = itemno;
        this.validdate = validdate;
        this.oldinprice = oldinprice;
        this.newinprice = newinprice;
        this.oldsaleprice = oldsaleprice;
        this.newsaleprice = newsaleprice;
        this.oldvipprice = oldvipprice;
        this.newvipprice = newvipprice;
        this.uploadflag = uploadflag;
        this.scantime = scantime;
        this.itemname = itemname;
    }

    /**
     * Leaves id and all strings null, the six prices 0.0 and uploadflag 0.
     */
    public priceflowdetail(){}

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

    public String getItemno() {
        return itemno;
    }

    public void setItemno(String itemno) {
        this.itemno = itemno;
    }

    public String getValiddate() {
        return validdate;
    }

    public void setValiddate(String validdate) {
        this.validdate = validdate;
    }

    public double getOldinprice() {
        return oldinprice;
    }

    public void setOldinprice(double oldinprice) {
        this.oldinprice = oldinprice;
    }

    public double getNewinprice() {
        return newinprice;
    }

    public void setNewinprice(double newinprice) {
        this.newinprice = newinprice;
    }

    public double getOldsaleprice() {
        return oldsaleprice;
    }

    public void setOldsaleprice(double oldsaleprice) {
        this.oldsaleprice = oldsaleprice;
    }

    public double getNewsaleprice() {
        return newsaleprice;
    }

    public void setNewsaleprice(double newsaleprice) {
        this.newsaleprice = newsaleprice;
    }

    public double getOldvipprice() {
        return oldvipprice;
    }

    public void setOldvipprice(double oldvipprice) {
        this.oldvipprice = oldvipprice;
    }

    public double getNewvipprice() {
        return newvipprice;
    }

    public void setNewvipprice(double newvipprice) {
        this.newvipprice = newvipprice;
    }

    public int getUploadflag() {
        return uploadflag;
    }

    public void setUploadflag(int uploadflag) {
        this.uploadflag = uploadflag;
    }

    public String getScantime() {
        return scantime;
    }

    public void setScantime(String scantime) {
        this.scantime = scantime;
    }

    public String getItemname() {
        return itemname;
    }

    public void setItemname(String itemname) {
        this.itemname = itemname;
    }
}
