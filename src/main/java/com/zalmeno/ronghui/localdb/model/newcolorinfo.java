/*
 * Holds a nullable `Long` id and three strings (`colorid`, `colorname`, `flag`), filled by the
 * four-argument constructor or the setters and returned unchanged by the getters, with no
 * validation.
 */
package com.zalmeno.ronghui.localdb.model;

public class newcolorinfo {
    /**
     * Nullable, so an object without an assigned id holds null rather than 0.
     */
    private Long id;
    private String colorid;
    private String colorname;
    /**
     * Here `flag` is a String, unlike the `int` flag fields in `caigoudingdan` and `newgoods`, so
     * comparisons must use string equality.
     */
    private String flag;

    public newcolorinfo() {
    }

    public newcolorinfo(Long id, String colorid, String colorname, String flag) {
        this.id = id;
        this.colorid = colorid;
        this.colorname = colorname;
        this.flag = flag;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getColorid() {
        return colorid;
    }

    public void setColorid(String colorid) {
        this.colorid = colorid;
    }

    public String getColorname() {
        return colorname;
    }

    public void setColorname(String colorname) {
        this.colorname = colorname;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
