/*
 * Immutable pair of a number and a name for a multi-select list row, set only in the constructor.
 */
package com.zalmeno.ronghui.model;

/**
 * 多选列表行：编号、名称
 */
public class PromBean {
    private String no;
    private String name;

    public PromBean(String no, String name) {
        this.no = no;
        this.name = name;
    }

    public String getNo() {
        return no;
    }

    public String getName() {
        return name;
    }
}
