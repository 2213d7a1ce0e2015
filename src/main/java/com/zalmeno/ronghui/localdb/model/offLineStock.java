/*
 * Holds an item id, an item number, a name, a code and a barcode together with a stock quantity,
 * as a mutable bean with direct accessors.
 */
package com.zalmeno.ronghui.localdb.model;

public class offLineStock {
    private Long item_id;
    private String item_no;
    private String plu_Name;
    /**
     * Unlike the fields around it, this name starts with a capital letter. The constructor and the
     * setter reach it through the parameter pluCode without "this.", which works because the two
     * names differ.
     */
    private String Plu_Code;
    private String barcode;
    /**
     * This is a boxed Double, so a quantity that was never set is null rather than 0.0, and
     * callers that unbox it need a null check.
     */
    private Double stock_qty;

    public offLineStock(Long item_id, String item_no, String plu_Name, String pluCode, String barcode, Double stock_qty) {
        this.item_id = item_id;
        this.item_no = item_no;
        this.plu_Name = plu_Name;
        Plu_Code = pluCode;
        this.barcode = barcode;
        this.stock_qty = stock_qty;
    }

    public offLineStock(){}

    public Long getItem_id() {
        return item_id;
    }

    public void setItem_id(Long item_id) {
        this.item_id = item_id;
    }

    public String getItem_no() {
        return item_no;
    }

    public void setItem_no(String item_no) {
        this.item_no = item_no;
    }

    public String getPlu_Name() {
        return plu_Name;
    }

    public void setPlu_Name(String plu_Name) {
        this.plu_Name = plu_Name;
    }

    public String getPlu_Code() {
        return Plu_Code;
    }

    public void setPlu_Code(String pluCode) {
        Plu_Code = pluCode;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public Double getStock_qty() {
        return stock_qty;
    }

    public void setStock_qty(Double stock_qty) {
        this.stock_qty = stock_qty;
    }
}
