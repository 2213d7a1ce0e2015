/*
 * Holds one operator record: id, code, name, int flags for purchase-price visibility, stock
 * visibility, admin and disabled, plus password and function-list strings. Values are kept exactly
 * as received; only isDisable's comment gives its values, and nothing here restricts any flag to 0
 * or 1.
 */
package com.zalmeno.ronghui.localdb.model;

/**
 * 操作员
 *
 */
public class sysoperator {

    /**
     * A boxed Long, so it stays null on a record built with the no-argument constructor, while the
     * int flags start at 0.
     */
    private Long oper_id; //ID
    private String oper_no; //编码
    private String oper_name;  //名称
    private int jinjia_visible; //是否显示进价
    private int stock_visible; //是否显示库存
    private String pwd; //操作员密码
    /**
     * A single String; any splitting into separate function IDs is left to callers.
     */
    private String funlist; //功能列表ID
    private int isadmin; //是否管理员
    /**
     * Nothing restricts the value to 1 or 0; any other int is stored as given.
     */
    private int isDisable; //是否禁用 1 禁用 0启用

    /**
     * isDisable is the last parameter and comes after isadmin, and both are int, so swapping the
     * two still compiles.
     */
    public sysoperator(Long oper_id, String oper_no, String oper_name, int jinjia_visible, int stock_visible, String pwd, String funlist, int isadmin,int isDisable) {
        this.oper_id = oper_id;
        this.oper_no = oper_no;
        this.oper_name = oper_name;
        this.jinjia_visible = jinjia_visible;
        this.stock_visible = stock_visible;
        this.pwd = pwd;
        this.funlist = funlist;
        this.isadmin = isadmin;
        this.isDisable = isDisable;
    }

    /**
     * Leaves oper_id null and every int flag at 0. By the comment on isDisable, 0 means the
     * operator reads as enabled.
     */
    public sysoperator() {
    }


    public int getIsDisable() {
        return isDisable;
    }

    public void setIsDisable(int isDisable) {
        this.isDisable = isDisable;
    }

    public Long getOper_id() {
        return oper_id;
    }

    public void setOper_id(Long oper_id) {
        this.oper_id = oper_id;
    }

    public String getOper_no() {
        return oper_no;
    }

    public void setOper_no(String oper_no) {
        this.oper_no = oper_no;
    }

    public String getOper_name() {
        return oper_name;
    }

    public void setOper_name(String oper_name) {
        this.oper_name = oper_name;
    }

    public int getJinjia_visible() {
        return jinjia_visible;
    }

    public void setJinjia_visible(int jinjia_visible) {
        this.jinjia_visible = jinjia_visible;
    }

    public int getStock_visible() {
        return stock_visible;
    }

    public void setStock_visible(int stock_visible) {
        this.stock_visible = stock_visible;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getFunlist() {
        return funlist;
    }

    public void setFunlist(String funlist) {
        this.funlist = funlist;
    }

    public int getIsadmin() {
        return isadmin;
    }

    public void setIsadmin(int isadmin) {
        this.isadmin = isadmin;
    }
}
