/*
 * Holds one record of seven values with no id field: six strings plus a primitive `double` ratio.
 * Values arrive either all at once through the seven-argument constructor or one at a time through
 * the setters; getters return exactly what was stored, with no checks or conversion.
 */
package com.zalmeno.ronghui.localdb.model;

public class branchinfo {
    private String branch_no;
    private String branch_name;
    private String property;
    private String trade_type;
    private String address;
    /**
     * Being a primitive, this reads 0.0 when never set and cannot express "no value"; every other
     * field here is a String and starts as null.
     */
    private double price_ratio;
    private String price_option;

    /**
     * Leaves every String null and `price_ratio` at 0.0 until setters are called.
     */
    public branchinfo() {
    }

    /**
     * Arguments are positional and the first five are all Strings, so a swapped pair still
     * compiles; the order must match the field list.
     */
    public branchinfo(String branch_no, String branch_name, String property, String trade_type, String address, double price_ratio, String price_option) {
        this.branch_no = branch_no;
        this.branch_name = branch_name;
        this.property = property;
        this.trade_type = trade_type;
        this.address = address;
        this.price_ratio = price_ratio;
        this.price_option = price_option;
    }

    public String getBranch_no() {
        return branch_no;
    }

    public void setBranch_no(String branch_no) {
        this.branch_no = branch_no;
    }

    public String getBranch_name() {
        return branch_name;
    }

    public void setBranch_name(String branch_name) {
        this.branch_name = branch_name;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getTrade_type() {
        return trade_type;
    }

    public void setTrade_type(String trade_type) {
        this.trade_type = trade_type;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getPrice_ratio() {
        return price_ratio;
    }

    public void setPrice_ratio(double price_ratio) {
        this.price_ratio = price_ratio;
    }

    public String getPrice_option() {
        return price_option;
    }

    public void setPrice_option(String price_option) {
        this.price_option = price_option;
    }
}
