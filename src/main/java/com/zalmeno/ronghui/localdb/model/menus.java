/*
 * Holds three strings, code, funname and parentname, as a mutable bean that is set through the
 * three-argument constructor or through the no-argument one plus setters.
 */
package com.zalmeno.ronghui.localdb.model;

public class menus {
    private String code;
    private String funname;
    private String parentname;

    /**
     * All three parameters are Strings in field order, so a swapped argument still compiles.
     */
    public menus(String code, String funname, String parentname) {
        this.code = code;
        this.funname = funname;
        this.parentname = parentname;
    }

    public menus(){}

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getFunname() {
        return funname;
    }

    public void setFunname(String funname) {
        this.funname = funname;
    }

    public String getParentname() {
        return parentname;
    }

    public void setParentname(String parentname) {
        this.parentname = parentname;
    }
}
