/*
 * Holds one base-information row for a selection list: number, name, assist code and an int flag.
 * The row reports itself correct only when its number is non-empty.
 */
package com.zalmeno.ronghui.model;

import zuo.biao.library.base.BaseModel;
import zuo.biao.library.util.StringUtil;

/**
 * 选择列表的基础资料行（编号、名称、助记码）
 */
public class BaseInfoData extends BaseModel {
    private String no;
    private String name;
    private String assistcode;
    private int flag;

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAssistcode() {
        return assistcode;
    }

    public void setAssistcode(String assistcode) {
        this.assistcode = assistcode;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    @Override
    protected boolean isCorrect() {
        // Validity rests on no alone, so a row whose name, assistcode and flag are empty or zero
        // still counts as correct.
        return StringUtil.isNotEmpty(no, true);
    }
}
