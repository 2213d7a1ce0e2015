/*
 * Describes one home-screen function tile: the group it belongs to, its label, icon resource,
 * operation type, and the Intent and request code used when it is opened. Every value is fixed by
 * the constructor, which stores the Intent reference as passed, and the class offers getters only.
 */
package com.zalmeno.ronghui.adapter;

import android.content.Intent;

/**
 * 首页功能格：分组、名称、图标、操作类型、目标界面
 */
public class FunctionServiceBean {
    private int groupId;
    private String name;
    private int imageRes;
    private int operationType;
    private Intent intent;
    private int requestCode;

    public FunctionServiceBean(int groupId, String name, int imageRes, int operationType, Intent intent, int requestCode) {
        this.groupId = groupId;
        this.name = name;
        this.imageRes = imageRes;
        this.operationType = operationType;
        this.intent = intent;
        this.requestCode = requestCode;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getName() {
        return name;
    }

    public int getImageRes() {
        return imageRes;
    }

    public int getOperationType() {
        return operationType;
    }

    public Intent getIntent() {
        return intent;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
