/*
 * Holds a Long id and four strings, itemno, itembarcode, pluname and spec, as a mutable bean.
 */
package com.zalmeno.ronghui.localdb.model;

public class newitembarcode {
    /**
     * This is a boxed Long that stays null until set, so an object without an assigned id can be
     * told apart from one that has an id.
     */
    private Long id;
    private String itemno;
    private String itembarcode;
    private String pluname;
    private String spec;

    /**
     * The four String parameters follow field order, and swapping any two of them still compiles.
     */
    public newitembarcode(Long id, String itemno, String itembarcode, String pluname, String spec) {
        this.id = id;
        this.itemno = itemno;
        this.itembarcode = itembarcode;
        this.pluname = pluname;
        this.spec = spec;
    }

    public newitembarcode(){}

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getItemno() {
        return itemno;
    }

    public void setItemno(String itemno) {
        this.itemno = itemno;
    }

    public String getItembarcode() {
        return itembarcode;
    }

    public void setItembarcode(String itembarcode) {
        this.itembarcode = itembarcode;
    }

    public String getPluname() {
        return pluname;
    }

    public void setPluname(String pluname) {
        this.pluname = pluname;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }
}
