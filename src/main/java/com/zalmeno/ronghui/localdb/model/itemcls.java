/*
 * Holds one item category: a Long id key, a category code, a name and an up_clsno code, set
 * through the four-argument constructor or the setters.
 */
package com.zalmeno.ronghui.localdb.model;

/***
 * 商品分类
 * */
public class itemcls {

    /**
     * The boxed id can stay null for a category that has not been given a key.
     */
    private Long item_clsid; //主键
    private String item_clsno;  /***分类编码***/
    private String item_clsname;
    /**
     * up_clsno holds a category code as a string, not an id, and nothing here checks that a
     * category with that code exists.
     */
    private String up_clsno;

    public itemcls(Long item_clsid, String item_clsno, String item_clsname, String up_clsno) {
        this.item_clsid = item_clsid;
        this.item_clsno = item_clsno;
        this.item_clsname = item_clsname;
        this.up_clsno = up_clsno;
    }

    public itemcls(){

    }

    public Long getItem_clsid() {
        return item_clsid;
    }

    public void setItem_clsid(Long item_clsid) {
        this.item_clsid = item_clsid;
    }

    public String getItem_clsno() {
        return item_clsno;
    }

    public void setItem_clsno(String item_clsno) {
        this.item_clsno = item_clsno;
    }

    public String getItem_clsname() {
        return item_clsname;
    }

    public void setItem_clsname(String item_clsname) {
        this.item_clsname = item_clsname;
    }

    public String getUp_clsno() {
        return up_clsno;
    }

    public void setUp_clsno(String up_clsno) {
        this.up_clsno = up_clsno;
    }
}
