/*
 * Holds one supplier record as plain fields, filled either all at once through the twelve-argument
 * constructor or one at a time through setters after the no-argument constructor, and read back
 * through matching getters. No value is checked or changed on the way in or out, so nulls, empty
 * strings and any discount, including negative ones, are stored exactly as given.
 */
package com.zalmeno.ronghui.localdb.model;

/**
 * 供应商信息表
 *
 */
public class supplierinfo {

    private String supcust_no;//客户编码
    private String supcust_flag; //类型
    private String supcust_name; //名称

    private String py_str; //拼音
    private String sale_way; //售卖类型
    private String linkman; //联系人
    private String address; //地址
    private String tel;  //电话
    private String fax; //传真
    private String mobile; //手机
    private String cust_clsno; //分类
    /**
     * A primitive double, so a record built with the no-argument constructor reads 0.0 here, while
     * every String field reads null.
     */
    private double discount; //折扣

    /**
     * Each argument is assigned to the field in the order the fields are declared. Eleven of the
     * parameters in a row are String, so passing two of them in swapped positions still compiles
     * and quietly stores them in the wrong fields; callers must follow this exact order.
     */
    public supplierinfo(String supcust_no, String supcust_flag, String supcust_name, String py_str, String sale_way, String linkman, String address, String tel, String fax, String mobile, String cust_clsno, double discount) {
        this.supcust_no = supcust_no;
        this.supcust_flag = supcust_flag;
        this.supcust_name = supcust_name;
        this.py_str = py_str;
        this.sale_way = sale_way;
        this.linkman = linkman;
        this.address = address;
        this.tel = tel;
        this.fax = fax;
        this.mobile = mobile;
        this.cust_clsno = cust_clsno;
        this.discount = discount;
    }

    /**
     * Leaves every String field null and discount at 0.0 until the setters are called.
     */
    public supplierinfo() {
    }

    public String getSupcust_no() {
        return supcust_no;
    }

    public void setSupcust_no(String supcust_no) {
        this.supcust_no = supcust_no;
    }

    public String getSupcust_flag() {
        return supcust_flag;
    }

    public void setSupcust_flag(String supcust_flag) {
        this.supcust_flag = supcust_flag;
    }

    public String getSupcust_name() {
        return supcust_name;
    }

    public void setSupcust_name(String supcust_name) {
        this.supcust_name = supcust_name;
    }

    public String getPy_str() {
        return py_str;
    }

    public void setPy_str(String py_str) {
        this.py_str = py_str;
    }

    public String getSale_way() {
        return sale_way;
    }

    public void setSale_way(String sale_way) {
        this.sale_way = sale_way;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCust_clsno() {
        return cust_clsno;
    }

    public void setCust_clsno(String cust_clsno) {
        this.cust_clsno = cust_clsno;
    }

    public double getDiscount() {
        return discount;
    }

    /**
     * Stores the value as given; no range is enforced, so 0, 1.5 or a negative number are all
     * accepted.
     */
    public void setDiscount(double discount) {
        this.discount = discount;
    }
}
