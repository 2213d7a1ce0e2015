/*
 * Plain holder for a reference item's details that are carried into new-item entry: item number,
 * name, production area, unit number and size. Every field is a String, written and read unchanged
 * through its setter and getter.
 */
package com.zalmeno.ronghui.model;

/**
 * 参考商品信息（新品录入时带出）
 */
public class RefrenceItemInfo {
    private String itemno;
    private String itemname;
    private String productarea;
    private String unitno;
    private String itemsize;

    public String getItemno() {
        return itemno;
    }

    public void setItemno(String itemno) {
        this.itemno = itemno;
    }

    public String getItemname() {
        return itemname;
    }

    public void setItemname(String itemname) {
        this.itemname = itemname;
    }

    public String getProductarea() {
        return productarea;
    }

    public void setProductarea(String productarea) {
        this.productarea = productarea;
    }

    public String getUnitno() {
        return unitno;
    }

    public void setUnitno(String unitno) {
        this.unitno = unitno;
    }

    public String getItemsize() {
        return itemsize;
    }

    public void setItemsize(String itemsize) {
        this.itemsize = itemsize;
    }
}
