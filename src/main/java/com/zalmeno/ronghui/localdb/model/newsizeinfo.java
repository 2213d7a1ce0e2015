/*
 * Holds a nullable `Long` id and three strings (`sizeid`, `sizename`, `orgtype`), filled by the
 * four-argument constructor or the setters and returned unchanged by the getters, with no checks.
 */
package com.zalmeno.ronghui.localdb.model;

public class newsizeinfo {
    /**
     * Nullable, so an unsaved or unassigned object carries null instead of 0.
     */
    private Long id;
    private String sizeid;
    private String sizename;
    private String orgtype;

    public newsizeinfo() {
    }

    /**
     * All four values are stored as given, including null or empty strings.
     */
    public newsizeinfo(Long id, String sizeid, String sizename, String orgtype) {
        this.id = id;
        this.sizeid = sizeid;
        this.sizename = sizename;
        this.orgtype = orgtype;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSizeid() {
        return sizeid;
    }

    public void setSizeid(String sizeid) {
        this.sizeid = sizeid;
    }

    public String getSizename() {
        return sizename;
    }

    public void setSizename(String sizename) {
        this.sizename = sizename;
    }

    public String getOrgtype() {
        return orgtype;
    }

    public void setOrgtype(String orgtype) {
        this.orgtype = orgtype;
    }
}
