/*
 * Carries extra per-item values used when an item is changed: order and gift quantities,
 * production and expiry dates, and an expiry-period price. The constructor seeds each field with
 * 0.0 or "", so the getters return non-null values until a setter stores null.
 */
package com.zalmeno.ronghui.model;

/**
 * 商品修改附属的列
 *
 */

public class GoodsModifyColumn {

    /**
     * Boxed Double fields: a setter can store null in place of the 0.0 default, and unboxing that
     * value would then throw.
     */
    private Double orderQty; //订单数量
    private Double giveQty; //赠品数量
    /**
     * Dates are kept as text, and no format is checked.
     */
    private String productTime; //生产日期
    private Double validPrice; //效期价格
    private String validTime; //效期

    public GoodsModifyColumn() {
        this.orderQty = 0.0; //订单数量
        this.giveQty = 0.0; //赠品数量
        this.productTime = ""; //生产日期
        this.validPrice = 0.0; //效期价格
        this.validTime = ""; //效期
    }


    public Double getOrderQty() {
        return orderQty;
    }

    public void setOrderQty(Double orderQty) {
        this.orderQty = orderQty;
    }

    public String getProductTime() {
        return productTime;
    }

    public void setProductTime(String productTime) {
        this.productTime = productTime;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    public Double getValidPrice() {
        return validPrice;
    }

    public void setValidPrice(Double validPrice) {
        this.validPrice = validPrice;
    }


    public Double getGiveQty() {
        return giveQty;
    }

    public void setGiveQty(Double giveQty) {
        this.giveQty = giveQty;
    }

}
