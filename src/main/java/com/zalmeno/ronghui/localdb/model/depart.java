/*
 * Holds one department record: branch number, department number, name, location, a level code and
 * a last-level flag, set through the constructor or the setters.
 */
package com.zalmeno.ronghui.localdb.model;

/*** 部门信息
 * ***/
public class depart {
    private String branch_no; //部门
    private String depart_no; //门店
    private String depart_name;/***部门名***/
    private String depart_location;//地址
    /**
     * deplevel is a String, so the codes in its comment must be compared as text, for example with
     * "0".equals(deplevel), not as numbers.
     */
    private String deplevel;//0、普通大仓 1 门店仓库
    /**
     * islast is a primitive boolean, so it is false in an instance built with the empty
     * constructor; its accessor is named getIslast rather than isIslast.
     */
    private boolean  islast;//最末级

    public depart(String branch_no, String depart_no, String depart_name, String depart_location, String deplevel, boolean islast) {
        this.branch_no = branch_no;
        this.depart_no = depart_no;
        this.depart_name = depart_name;
        this.depart_location = depart_location;
        this.deplevel = deplevel;
        this.islast = islast;
    }

    public depart(){}

    public String getBranch_no() {
        return branch_no;
    }

    public void setBranch_no(String branch_no) {
        this.branch_no = branch_no;
    }

    public String getDepart_no() {
        return depart_no;
    }

    public void setDepart_no(String depart_no) {
        this.depart_no = depart_no;
    }

    public String getDepart_name() {
        return depart_name;
    }

    public void setDepart_name(String depart_name) {
        this.depart_name = depart_name;
    }

    public String getDepart_location() {
        return depart_location;
    }

    public void setDepart_location(String depart_location) {
        this.depart_location = depart_location;
    }

    public String getDeplevel() {
        return deplevel;
    }

    public void setDeplevel(String deplevel) {
        this.deplevel = deplevel;
    }

    public boolean getIslast() {
        return this.islast;
    }
    public void setIslast(boolean islast) {
        this.islast=islast;
    }
}
