/*
 * Holds one record that ties an order number, an item number and a branch number to a special
 * type, old and new prices, a sold quantity, start and end dates and a sheet number. It is a
 * mutable bean: the thirteen-argument constructor or the setters store each value unchanged, and
 * the getters return it. The dates are strings, and nothing here compares or validates them.
 */
package com.zalmeno.ronghui.localdb.model;

public class promotions {
    /**
     * This is a boxed Long that stays null until assigned, while every other numeric field is a
     * primitive double that starts at 0.0.
     */
    private Long id;
    private String order_no;
    private String item_no;
    private String branch_no;
    private String special_type;
    /**
     * The price fields come in pairs, old_price with old_price1 and new_price with new_price1. The
     * constructor takes them in the order old, old1, new, new1, not with each old and new value
     * side by side.
     */
    private double old_price;
    private double old_price1;
    private double new_price;
    private double new_price1;
    private double sold_qty;
    /**
     * start_date and end_date are plain Strings, so no ordering between them is enforced, and an
     * end_date earlier than start_date is stored as given.
     */
    private String start_date;
    private String end_date;
    private String sheet_no;

    /**
     * Swapping any adjacent String or double parameters still compiles, so every caller has to
     * follow this exact order.
     */
    public promotions(Long id, String order_no, String item_no, String branch_no, String special_type, double old_price, double old_price1, double new_price, double new_price1, double sold_qty, String start_date, String end_date, String sheet_no) {
        this.id = id;
        this.order_no = order_no;
        this.item_no = item_no;
        this.branch_no = branch_no;
        this.special_type = special_type;
        this.old_price = old_price;
        this.old_price1 = old_price1;
        this.new_price = new_price;
        this.new_price1 = new_price1;
        this.sold_qty = sold_qty;
        this.start_date = start_date;
        this.end_date = end_date;
        this.sheet_no = sheet_no;
    }

    public promotions(){}

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getItem_no() {
        return item_no;
    }

    public void setItem_no(String item_no) {
        this.item_no = item_no;
    }

    public String getBranch_no() {
        return branch_no;
    }

    public void setBranch_no(String branch_no) {
        this.branch_no = branch_no;
    }

    public String getSpecial_type() {
        return special_type;
    }

    public void setSpecial_type(String special_type) {
        this.special_type = special_type;
    }

    public double getOld_price() {
        return old_price;
    }

    public void setOld_price(double old_price) {
        this.old_price = old_price;
    }

    public double getOld_price1() {
        return old_price1;
    }

    public void setOld_price1(double old_price1) {
        this.old_price1 = old_price1;
    }

    public double getNew_price() {
        return new_price;
    }

    public void setNew_price(double new_price) {
        this.new_price = new_price;
    }

    public double getNew_price1() {
        return new_price1;
    }

    public void setNew_price1(double new_price1) {
        this.new_price1 = new_price1;
    }

    public double getSold_qty() {
        return sold_qty;
    }

    public void setSold_qty(double sold_qty) {
        this.sold_qty = sold_qty;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getSheet_no() {
        return sheet_no;
    }

    public void setSheet_no(String sheet_no) {
        this.sheet_no = sheet_no;
    }
}
