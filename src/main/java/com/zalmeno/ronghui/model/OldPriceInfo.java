/*
 * Immutable snapshot of an item's original purchase, retail and wholesale prices, set once in the
 * constructor and only readable afterwards.
 */
package com.zalmeno.ronghui.model;

/**
 * 商品原价：进价、售价、批发价
 */
public class OldPriceInfo {
    private double inprice;
    private double saleprice;
    private double pfprice;

    public OldPriceInfo(double inprice, double saleprice, double pfprice) {
        this.inprice = inprice;
        this.saleprice = saleprice;
        this.pfprice = pfprice;
    }

    public double getInprice() {
        return inprice;
    }

    public double getSaleprice() {
        return saleprice;
    }

    public double getPfprice() {
        return pfprice;
    }
}
