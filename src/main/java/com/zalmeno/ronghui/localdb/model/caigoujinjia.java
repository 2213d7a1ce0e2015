/*
 * Records one purchase price entry under a Long id: supplier code, receiving department, item
 * code, barcode, the price with and without tax, and a date string. All eight fields are set
 * through the full constructor or the setters.
 */
package com.zalmeno.ronghui.localdb.model;

public class caigoujinjia {
    /**
     * The id is boxed, so it can stay null for an entry that has no key yet.
     */
    private Long             id;//主键
    private String vendorcode;/***供应商代码***/
    private String orgcode;/***调入部门***/
    private String plucode;/***商品编码***/
    private String barcode;/***条形码***/
    /**
     * jprice and netjprice are stored independently and neither is derived from the other here, so
     * any change must set both values.
     */
    private double jprice;/***进价 **/
    private double netjprice;/***未税进价***/
    /**
     * The date is kept as a string; nothing in this class parses or validates it.
     */
    private String rzdate;/***日期**/

    public caigoujinjia(Long id, String vendorcode, String orgcode, String plucode, String barcode, double jprice, double netjprice, String rzdate) {
        this.id = id;
        this.vendorcode = vendorcode;
        this.orgcode = orgcode;
        this.plucode = plucode;
        this.barcode = barcode;
        this.jprice = jprice;
        this.netjprice = netjprice;
        this.rzdate = rzdate;
    }

    public caigoujinjia() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getVendorcode() {
        return vendorcode;
    }

    public void setVendorcode(String vendorcode) {
        this.vendorcode = vendorcode;
    }

    public String getOrgcode() {
        return orgcode;
    }

    public void setOrgcode(String orgcode) {
        this.orgcode = orgcode;
    }

    public String getPlucode() {
        return plucode;
    }

    public void setPlucode(String plucode) {
        this.plucode = plucode;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public double getJprice() {
        return jprice;
    }

    public void setJprice(double jprice) {
        this.jprice = jprice;
    }

    public double getNetjprice() {
        return netjprice;
    }

    public void setNetjprice(double netjprice) {
        this.netjprice = netjprice;
    }

    public String getRzdate() {
        return rzdate;
    }

    public void setRzdate(String rzdate) {
        this.rzdate = rzdate;
    }
}
