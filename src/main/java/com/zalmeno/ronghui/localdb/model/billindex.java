/*
 * Keeps, for one bill type and date string, a recorded maximum sequence number under a Long id
 * key, set through the constructor or the setters.
 */
package com.zalmeno.ronghui.localdb.model;

/**
 * 符合Bean规范
 * */
public class billindex {
    private Long id; //主键
    private String billtype;//单据类型
    private String datastr;//日期
    /**
     * maxIndex is a primitive int that is 0 in an instance built with the empty constructor;
     * nothing here increments it, so callers must set the new value themselves.
     */
    private int maxIndex;//最大序号

    public billindex(Long id, String billtype, String datastr, int maxIndex) {
        this.id = id;
        this.billtype = billtype;
        this.datastr = datastr;
        this.maxIndex = maxIndex;
    }

    public billindex() {

    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBilltype() {
        return billtype;
    }

    public void setBilltype(String billtype) {
        this.billtype = billtype;
    }

    public String getDatastr() {
        return datastr;
    }

    public void setDatastr(String datastr) {
        this.datastr = datastr;
    }

    public int getMaxIndex() {
        return maxIndex;
    }

    public void setMaxIndex(int maxIndex) {
        this.maxIndex = maxIndex;
    }
}
