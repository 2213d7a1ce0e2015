/*
 * Plain data holder for a shelf row: a name, a number and a branch number. Each is set through the
 * three-argument constructor or a setter and read back unchanged through its getter.
 */
package com.zalmeno.ronghui.localdb.model;

public class shelves {
    private String name;
    private String no;
    private String branch_no;

    public shelves() {
    }

    public shelves(String name, String no, String branch_no) {
        this.name = name;
        this.no = no;
        this.branch_no = branch_no;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getBranch_no() {
        return branch_no;
    }

    public void setBranch_no(String branch_no) {
        this.branch_no = branch_no;
    }
}
