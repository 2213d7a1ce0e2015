/*
 * Immutable sync-list entry that pairs a display title and a default checked state with the
 * Enums.EDownType download kind it stands for. None of the three values can change after
 * construction.
 */
package com.zalmeno.ronghui.model;

/**
 * 同步项：标题、默认勾选、下载类型
 */
public class SyncDataBean {
    private String title;
    private boolean checked;
    private Enums.EDownType downloadType;

    public SyncDataBean(String title, boolean checked, Enums.EDownType downloadType) {
        this.title = title;
        this.checked = checked;
        this.downloadType = downloadType;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return checked;
    }

    public Enums.EDownType getDownloadType() {
        return downloadType;
    }
}
