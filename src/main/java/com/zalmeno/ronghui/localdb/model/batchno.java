/*
 * Holds one batch record: cost price, order number, item id and stock, set through the
 * four-argument constructor or the setters.
 */
package com.zalmeno.ronghui.localdb.model;

public class batchno {
    /**
     * The numeric fields are primitives, so an instance from the empty constructor has cost_price
     * 0.0, item_id 0 and stock 0.0; only orderno starts null.
     */
    private double cost_price;
    private String orderno;
    private long item_id;
    private double stock;

    public batchno(double cost_price, String orderno, long item_id, double stock) {
        this.cost_price = cost_price;
        this.orderno = orderno;
        this.item_id = item_id;
        this.stock = stock;
    }

    public batchno() {

    }

    public double getCost_price() {
        return cost_price;
    }

    public void setCost_price(double cost_price) {
        this.cost_price = cost_price;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public long getItem_id() {
        return item_id;
    }

    public void setItem_id(long item_id) {
        this.item_id = item_id;
    }

    public double getStock() {
        return stock;
    }

    public void setStock(double stock) {
        this.stock = stock;
    }
}
