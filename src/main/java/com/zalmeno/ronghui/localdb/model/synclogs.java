/*
 * Records one sync checkpoint: a table name together with the last id, item code and time reached
 * for it. A record is built whole through the constructor or filled through setters. id and maxid
 * are boxed Long values, so a value that was never set reads as null rather than 0.
 */
package com.zalmeno.ronghui.localdb.model;

/**
 * 同步记录表
 *
 */
public class synclogs {
    private Long id;
    private String table;//字典表名称
    /**
     * A boxed Long, so unboxing the result of getMaxid throws when the value was never set.
     */
    private Long maxid; //最后更新ID
    private String itemno;//商品编码
    private String lasttime; //最后更新时间

    /**
     * The order is id, table, maxid, itemno, lasttime. itemno comes before lasttime and both are
     * String, so swapping them still compiles.
     */
    public synclogs(Long id, String table, Long maxid, String itemno, String lasttime) {
        this.id = id;
        this.table = table;
        this.maxid = maxid;
        this.itemno = itemno;
        this.lasttime = lasttime;
    }

    public synclogs() {
    }


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTable() {
        return table;
    }

    public void setTable(String table) {
        this.table = table;
    }

    public Long getMaxid() {
        return maxid;
    }

    public void setMaxid(Long maxid) {
        this.maxid = maxid;
    }


    public String getLasttime() {
        return lasttime;
    }

    public void setLasttime(String lasttime) {
        this.lasttime = lasttime;
    }

    public String getItemno() {
        return itemno;
    }

    public void setItemno(String itemno) {
        this.itemno = itemno;
    }
}
