/*
 * Holds one packaging entry that links a pack code to an item code together with a conversion
 * factor, set through the constructor or the setters.
 */
package com.zalmeno.ronghui.localdb.model;

/**
 * 倍装数 商品常用包装单位
 * */
public class bigpack {
    private String pack_no;     /***包装编码***/
    private String item_no;     /***商品编码***/
    /**
     * unit_factor is a plain double with no check, so a value of 0 or a negative value is stored
     * exactly as given.
     */
    private double unit_factor; /***换算系数*/

    public bigpack(String pack_no, String item_no, double unit_factor) {
        this.pack_no = pack_no;
        this.item_no = item_no;
        this.unit_factor = unit_factor;
    }

    public bigpack() {

    }

    public String getPack_no() {
        return pack_no;
    }

    public void setPack_no(String pack_no) {
        this.pack_no = pack_no;
    }

    public String getItem_no() {
        return item_no;
    }

    public void setItem_no(String item_no) {
        this.item_no = item_no;
    }

    public double getUnit_factor() {
        return unit_factor;
    }

    public void setUnit_factor(double unit_factor) {
        this.unit_factor = unit_factor;
    }
}
