/*
 * Holds a named group of function tiles for the home screen. The constructor keeps the child list
 * by reference, so later edits to that list show through getChildList, and groupId stays 0 until
 * setGroupId is called.
 */
package com.zalmeno.ronghui.adapter;

import java.util.List;

/**
 * 首页功能分组
 */
public class FunctionServiceGroupBean {
    private int groupId;
    private String groupName;
    private String groupUrl;
    private List<FunctionServiceBean> childList;

    public FunctionServiceGroupBean(String groupName, List<FunctionServiceBean> childList) {
        this.groupName = groupName;
        this.childList = childList;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupUrl() {
        return groupUrl;
    }

    public List<FunctionServiceBean> getChildList() {
        return childList;
    }
}
