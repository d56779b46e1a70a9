/*
 * Mutable holder for an ad show rate and platform name; it only stores the values and checks
 * neither the range nor the name.
 */
package com.bratevo.app.yuanqi.ui.bean;

/**
 * 广告展示概率与平台
 */
public class HomeAdDialogBean {

    /**
     * 展示概率（0-100）
     */
    private int rate;
    /**
     * 广告平台：chuanshanjia 或 guangdiantong
     */
    private String platform;

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
