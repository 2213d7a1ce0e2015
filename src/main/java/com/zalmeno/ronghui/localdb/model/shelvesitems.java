/*
 * Pairs an hjno string with an item_no string as a mutable bean. Both constructor arguments are
 * Strings, so swapping them still compiles.
 */
package com.zalmeno.ronghui.localdb.model;

public class shelvesitems {
    private String hjno;
    private String item_no;

    public shelvesitems(String hjno, String item_no) {
        this.hjno = hjno;
        this.item_no = item_no;
    }

    public shelvesitems(){}

    public String getHjno() {
        return hjno;
    }

    public void setHjno(String hjno) {
        this.hjno = hjno;
    }

    public String getItem_no() {
        return item_no;
    }

    public void setItem_no(String item_no) {
        this.item_no = item_no;
    }
}
