/*
 * Holds one item's real-time query result for a branch: item identity, stock, special purchase and
 * sale prices with their time windows, last purchase details, and several price levels. There is
 * no constructor, so every double starts at 0.0 and every String at null, which means a 0.0 price
 * cannot be told apart from one that was never set. The accessors store and return values as
 * given, and no rule between the prices is enforced.
 */
package com.zalmeno.ronghui.model;

/**
 * 实时查询商品信息
 *
 */
public class RealTimeItemInfo {

    private String branchno; //所属部门
    private String branchname; //部门名称
    private String itemno;//商品编号
    private String itemsubno;//商品条码
    private String itemname;//商品名称
    private String unitno;//单位
    private String itemsize;//规格
    /**
     * A primitive double, so it reads 0.0 when the query gave no value.
     */
    private double pruchaseprice;//采购价
    private String supno;//供应商编号
    /**
     * A double, so fractional quantities are allowed, and a negative stock is not rejected.
     */
    private double stockqty;//库存数量
    /**
     * specin pairs with instart and inend, and specsale pairs with salestart and saleend. Nothing
     * here compares the current time with these windows or checks that a start comes before its
     * end.
     */
    private double specin;//特价进货
    private double specsale;//特价销售
    /**
     * Times are plain strings with no format checked.
     */
    private String instart;//特价进货开始时间
    private String inend;//特价进货结束时间
    private String salestart;//特价销售开始时间
    private String saleend;//特价销售结束时间

    private String lastinoper;//上次进货操作员
    private String lastpidate;//上次进货日期
    private double costprice;//成本价
    private double netjprice;
    /**
     * Nothing here keeps saleprice or vip_price at or above these minimum prices.
     */
    private double pf_price;//最低批发价
    private double base_price;//最低零售价
    private double vip_price;//会员价
    /**
     * Declared last, although its getter and setter come first in the class.
     */
    private double saleprice; //零售价


    public double getSaleprice() {
        return saleprice;
    }

    public void setSaleprice(double saleprice) {
        this.saleprice = saleprice;
    }

    public double getNetjprice() {
        return netjprice;
    }

    public void setNetjprice(double netjprice) {
        this.netjprice = netjprice;
    }

    public double getPf_price() {
        return pf_price;
    }

    public void setPf_price(double pf_price) {
        this.pf_price = pf_price;
    }

    public double getBase_price() {
        return base_price;
    }

    public void setBase_price(double base_price) {
        this.base_price = base_price;
    }

    public double getVip_price() {
        return vip_price;
    }

    public void setVip_price(double vip_price) {
        this.vip_price = vip_price;
    }

    public String getBranchno() {
        return branchno;
    }

    public void setBranchno(String branchno) {
        this.branchno = branchno;
    }

    public String getBranchname() {
        return branchname;
    }

    public void setBranchname(String branchname) {
        this.branchname = branchname;
    }

    public String getItemno() {
        return itemno;
    }

    public void setItemno(String itemno) {
        this.itemno = itemno;
    }

    public String getItemsubno() {
        return itemsubno;
    }

    public void setItemsubno(String itemsubno) {
        this.itemsubno = itemsubno;
    }

    public String getItemname() {
        return itemname;
    }

    public void setItemname(String itemname) {
        this.itemname = itemname;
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

    public double getPruchaseprice() {
        return pruchaseprice;
    }

    public void setPruchaseprice(double pruchaseprice) {
        this.pruchaseprice = pruchaseprice;
    }

    public String getSupno() {
        return supno;
    }

    public void setSupno(String supno) {
        this.supno = supno;
    }

    public double getStockqty() {
        return stockqty;
    }

    public void setStockqty(double stockqty) {
        this.stockqty = stockqty;
    }

    public double getSpecin() {
        return specin;
    }

    public void setSpecin(double specin) {
        this.specin = specin;
    }

    public double getSpecsale() {
        return specsale;
    }

    public void setSpecsale(double specsale) {
        this.specsale = specsale;
    }

    public String getInstart() {
        return instart;
    }

    public void setInstart(String instart) {
        this.instart = instart;
    }

    public String getInend() {
        return inend;
    }

    public void setInend(String inend) {
        this.inend = inend;
    }

    public String getSalestart() {
        return salestart;
    }

    public void setSalestart(String salestart) {
        this.salestart = salestart;
    }

    public String getSaleend() {
        return saleend;
    }

    public void setSaleend(String saleend) {
        this.saleend = saleend;
    }

    public String getLastinoper() {
        return lastinoper;
    }

    public void setLastinoper(String lastinoper) {
        this.lastinoper = lastinoper;
    }

    public String getLastpidate() {
        return lastpidate;
    }

    public void setLastpidate(String lastpidate) {
        this.lastpidate = lastpidate;
    }

    public double getCostprice() {
        return costprice;
    }

    public void setCostprice(double costprice) {
        // Stores the value as given, so zero and negative costs are accepted.
        this.costprice = costprice;
    }
}
