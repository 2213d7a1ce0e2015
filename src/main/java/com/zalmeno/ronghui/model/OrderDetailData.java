/*
 * Holds one line of an order detail as strings, covering item code, bill type, dates, price,
 * barcode, name, quantity and subtotal. It extends BaseModel from zuo.biao.library, and the only
 * override here is isCorrect.
 */
package com.zalmeno.ronghui.model;

import zuo.biao.library.base.BaseModel;

public class OrderDetailData extends BaseModel {
    private String itemno;
    private String billtype;
    private String producetime;
    private String validtime;
    /**
     * Price, quantity and subtotal are all text, and nothing here checks that subamt equals
     * realprice times realqty.
     */
    private String realprice;
    private String barcode;
    private String name;
    private String realqty;
    private String subamt;

    public String getItemno() {
        return itemno;
    }

    public void setItemno(String itemno) {
        this.itemno = itemno;
    }

    public String getBilltype() {
        return billtype;
    }

    public void setBilltype(String billtype) {
        this.billtype = billtype;
    }

    public String getProducetime() {
        return producetime;
    }

    public void setProducetime(String producetime) {
        this.producetime = producetime;
    }

    public String getValidtime() {
        return validtime;
    }

    public void setValidtime(String validtime) {
        this.validtime = validtime;
    }

    public String getRealprice() {
        return realprice;
    }

    public void setRealprice(String realprice) {
        this.realprice = realprice;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRealqty() {
        return realqty;
    }

    public void setRealqty(String realqty) {
        this.realqty = realqty;
    }

    public String getSubamt() {
        return subamt;
    }

    public void setSubamt(String subamt) {
        this.subamt = subamt;
    }

    /**
     * Returns false unconditionally and reads none of the fields.
     */
    @Override
    protected boolean isCorrect() {
        return false;
    }
}
