/*
 * Holds one detail line of nineteen values keyed to an order by the `orderno` string: identifiers
 * and dates as strings, quantities, price, amount and cost figures as primitive doubles, and an
 * `int` upload flag. It is built either by the nineteen-argument constructor or by setters, and
 * the getters return stored values unchanged. No field is derived from another, so totals and
 * quantities stay consistent only if the caller computes and sets them together.
 */
package com.zalmeno.ronghui.localdb.model;

public class orderdetail {
    /**
     * `Long` so a line without an assigned id holds null.
     */
    private Long id;
    /**
     * The only field that ties this line to an order; nothing here checks that the order exists.
     */
    private String orderno;
    private String barcode;
    private String itemno;
    private String itemsubno;
    /**
     * Primitive double, 0.0 until set; it is not recomputed from any other field.
     */
    private double validprice;
    /**
     * Both dates are free-form strings; no format or ordering between them is checked.
     */
    private String producedate;
    private String validdate;
    /**
     * Stored as given; the class does not compute it from `validprice` and a quantity, so a change
     * to either must be followed by setting this too.
     */
    private double subamt;
    /**
     * The four quantity fields are independent doubles that all default to 0.0, so fractional
     * quantities are allowed and none is checked against another.
     */
    private double orderqty;
    private double realqty;
    private double packageqty;
    private double giveqty;
    /**
     * Primitive `int` defaulting to 0; no allowed values are enforced here.
     */
    private int uploadflag;
    /**
     * Kept as text exactly as supplied.
     */
    private String scantime;
    private String itemname;
    /**
     * These three cost values are independent doubles, each 0.0 until set, and none is derived
     * from the quantities or `subamt`.
     */
    private double netjpricecost;
    private double jxpricecost;
    private double totalsalecost;

    /**
     * Leaves `id` and all Strings null and every numeric field at 0.
     */
    public orderdetail() {
    }

    /**
     * Nineteen positional parameters in field order; Strings and doubles each appear in runs, so a
     * swap within a run compiles without error.
     */
    public orderdetail(Long id, String orderno, String barcode, String itemno, String itemsubno, double validprice, String producedate, String validdate, double subamt, double orderqty, double realqty, double packageqty, double giveqty, int uploadflag, String scantime, String itemname, double netjpricecost, double jxpricecost, double totalsalecost) {
        this.id = id;
        this.orderno = orderno;
        this.barcode = barcode;
        this.itemno = itemno;
        this.itemsubno = itemsubno;
        this.validprice = validprice;
        this.producedate = producedate;
        this.validdate = validdate;
        this.subamt = subamt;
        this.orderqty = orderqty;
        this.realqty = realqty;
        this.packageqty = packageqty;
        this.giveqty = giveqty;
        this.uploadflag = uploadflag;
        this.scantime = scantime;
        this.itemname = itemname;
        this.netjpricecost = netjpricecost;
        this.jxpricecost = jxpricecost;
        this.totalsalecost = totalsalecost;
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

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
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

    public String getProducedate() {
        return producedate;
    }

    public void setProducedate(String producedate) {
        this.producedate = producedate;
    }

    public String getValiddate() {
        return validdate;
    }

    public void setValiddate(String validdate) {
        this.validdate = validdate;
    }

    public double getSubamt() {
        return subamt;
    }

    public void setSubamt(double subamt) {
        this.subamt = subamt;
    }

    public double getOrderqty() {
        return orderqty;
    }

    public void setOrderqty(double orderqty) {
        this.orderqty = orderqty;
    }

    public double getRealqty() {
        return realqty;
    }

    public void setRealqty(double realqty) {
        this.realqty = realqty;
    }

    public double getPackageqty() {
        return packageqty;
    }

    public void setPackageqty(double packageqty) {
        this.packageqty = packageqty;
    }

    public double getGiveqty() {
        return giveqty;
    }

    public void setGiveqty(double giveqty) {
        this.giveqty = giveqty;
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

    public double getNetjpricecost() {
        return netjpricecost;
    }

    public void setNetjpricecost(double netjpricecost) {
        this.netjpricecost = netjpricecost;
    }

    public double getJxpricecost() {
        return jxpricecost;
    }

    public void setJxpricecost(double jxpricecost) {
        this.jxpricecost = jxpricecost;
    }

    public double getTotalsalecost() {
        return totalsalecost;
    }

    public void setTotalsalecost(double totalsalecost) {
        this.totalsalecost = totalsalecost;
    }
}
