/*
 * Holds an update check result: an update mode code, the version string, the change text and the
 * package path. Nothing here interprets the mode code; callers branch on the raw int returned by
 * getIsUpdate, which is 0 when the field was never set.
 */
package com.bratevo.app.yuanqi.ui.bean;

/**
 * 版本更新信息
 */
public class VersionBean {

    /**
     * 1强制更新 2无需更新 其他为可选更新
     */
    private int isUpdate;
    private String version;
    private String updateContent;
    /**
     * 安装包下载地址
     */
    private String updatePath;

    public int getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public String getUpdatePath() {
        return updatePath;
    }

    public void setUpdatePath(String updatePath) {
        this.updatePath = updatePath;
    }
}
