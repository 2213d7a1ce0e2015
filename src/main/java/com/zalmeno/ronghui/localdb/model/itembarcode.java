/*
 * Pairs an `item_no` string with an `item_barcode` string, set through the constructor or setters
 * and returned unchanged.
 */
package com.zalmeno.ronghui.localdb.model;

public class itembarcode {
    private String item_no;
    private String item_barcode;

    public itembarcode() {
    }

    /**
     * Both values are stored as given; null or empty strings are accepted.
     */
    public itembarcode(String item_no, String item_barcode) {
        this.item_no = item_no;
        this.item_barcode = item_barcode;
    }

    public String getItem_no() {
        return item_no;
    }

    public void setItem_no(String item_no) {
        this.item_no = item_no;
    }

    public String getItem_barcode() {
        return item_barcode;
    }

    public void setItem_barcode(String item_barcode) {
        this.item_barcode = item_barcode;
    }
}
