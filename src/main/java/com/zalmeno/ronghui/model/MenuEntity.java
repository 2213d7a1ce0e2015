/*
 * Immutable home-menu cell whose title, badge count and icon name are fixed in the constructor,
 * with the count and icon kept as strings.
 */
package com.zalmeno.ronghui.model;

/**
 * 首页菜单格：标题、角标数、图标名（mipmap）
 */
public class MenuEntity {
    private String title;
    private String num;
    private String ico;

    public MenuEntity(String title, String num, String ico) {
        this.title = title;
        this.num = num;
        this.ico = ico;
    }

    public String getTitle() {
        return title;
    }

    public String getNum() {
        return num;
    }

    public String getIco() {
        return ico;
    }
}
