/*
 * Holds one row linking an item number, a supplier number and a branch number with a last price
 * and a sale way string, as a mutable bean with direct getters and setters.
 */
package com.zalmeno.ronghui.localdb.model;

public class itemsup {
    private String item_no;
    private String sup_no;
    private String branch_no;
    /**
     * This is a primitive double, so it reads 0.0 until set and can never be null.
     */
    private double last_price;
    private String sale_way;

    /**
     * Arguments are taken in field order. The first three are all Strings, so a swapped item,
     * supplier or branch number still compiles.
     */
    public itemsup(String item_no, String sup_no, String branch_no, double last_price, String sale_way) {
        this.item_no = item_no;
        this.sup_no = sup_no;
        this.branch_no = branch_no;
        this.last_price = last_price;
        this.sale_way = sale_way;
    }

    public itemsup(){}

    public String getItem_no() {
        return item_no;
    }

    public void setItem_no(String item_no) {
        this.item_no = item_no;
    }

    public String getSup_no() {
        return sup_no;
    }

    public void setSup_no(String sup_no) {
        this.sup_no = sup_no;
    }

    public String getBranch_no() {
        return branch_no;
    }

    public void setBranch_no(String branch_no) {
        this.branch_no = branch_no;
    }

    public double getLast_price() {
        return last_price;
    }

    public void setLast_price(double last_price) {
        this.last_price = last_price;
    }

    public String getSale_way() {
        return sale_way;
    }

    public void setSale_way(String sale_way) {
        this.sale_way = sale_way;
    }
}
