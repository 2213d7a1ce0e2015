/*
 * Pairs a Long item id with an item_subno string; the no-argument constructor leaves both null,
 * and the boxed id can stay null.
 */
package com.zalmeno.ronghui.localdb.model;

public class barcode {
    private Long item_id;
    private String item_subno;//barcode 国际条码

    public barcode(Long item_id, String item_subno) {
        this.item_id = item_id;
        this.item_subno = item_subno;
    }

    public barcode() {

    }

    public Long getItem_id() {
        return item_id;
    }

    public void setItem_id(Long item_id) {
        this.item_id = item_id;
    }

    public String getItem_subno() {
        return item_subno;
    }

    public void setItem_subno(String item_subno) {
        this.item_subno = item_subno;
    }
}
