/*
 * Carries one record of nine values in fields whose names start with a capital letter, as a
 * mutable bean. The full constructor and the setters take lower-camel parameter names and assign
 * them to those fields without "this.". Nothing is checked or derived here.
 */
package com.zalmeno.ronghui.localdb.model;

public class itemunit {
    private String ZcCode;
    private String ZcName;
    private String PriceRef;
    private String ComputeMode;
    /**
     * This is a boxed Double, so it can be null, unlike PriceDot below, which is a primitive int
     * and reads 0 when unset.
     */
    private Double ComputeRate;
    private int PriceDot;
    private String PriceRefName;
    private String ModeName;
    /**
     * Stored as text only; nothing in this class parses or evaluates it.
     */
    private String Expression;

    /**
     * Each parameter differs from its field only in the case of its first letter. If a parameter
     * were renamed to match its field exactly, it would shadow the field, the assignment would
     * assign the parameter to itself, and the field would stay null.
     */
    public itemunit(String zcCode, String zcName, String priceRef, String computeMode, Double computeRate, int priceDot, String priceRefName, String modeName, String expression) {
        ZcCode = zcCode;
        ZcName = zcName;
        PriceRef = priceRef;
        ComputeMode = computeMode;
        ComputeRate = computeRate;
        PriceDot = priceDot;
        PriceRefName = priceRefName;
        ModeName = modeName;
        Expression = expression;
    }
    /**
     * Leaves all String fields and ComputeRate null and PriceDot 0.
     */
    public itemunit(){}

    public String getZcCode() {
        return ZcCode;
    }

    public void setZcCode(String zcCode) {
        ZcCode = zcCode;
    }

    public String getZcName() {
        return ZcName;
    }

    public void setZcName(String zcName) {
        ZcName = zcName;
    }

    public String getPriceRef() {
        return PriceRef;
    }

    public void setPriceRef(String priceRef) {
        PriceRef = priceRef;
    }

    public String getComputeMode() {
        return ComputeMode;
    }

    public void setComputeMode(String computeMode) {
        ComputeMode = computeMode;
    }

    public Double getComputeRate() {
        return ComputeRate;
    }

    public void setComputeRate(Double computeRate) {
        ComputeRate = computeRate;
    }

    public int getPriceDot() {
        return PriceDot;
    }

    public void setPriceDot(int priceDot) {
        PriceDot = priceDot;
    }

    public String getPriceRefName() {
        return PriceRefName;
    }

    public void setPriceRefName(String priceRefName) {
        PriceRefName = priceRefName;
    }

    public String getModeName() {
        return ModeName;
    }

    public void setModeName(String modeName) {
        ModeName = modeName;
    }

    public String getExpression() {
        return Expression;
    }

    public void setExpression(String expression) {
        Expression = expression;
    }
}
