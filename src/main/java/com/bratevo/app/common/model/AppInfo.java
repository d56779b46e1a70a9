/*
 * Serializable holder for one app's package name, label, icon and selection flag. toString prints
 * pkgName, appName and appIcon but leaves out iconRes and isChoose.
 */
package com.bratevo.app.common.model;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class AppInfo implements Serializable {
    public String pkgName;
    public String appName;

    public int iconRes;

    public boolean isChoose;


    public Drawable appIcon;

    @Override
    public String toString() {
        return "AppInfo{" +
                "pkgName='" + pkgName + '\'' +
                ", appName='" + appName + '\'' +
                ", appIcon=" + appIcon +
                '}';
    }
}
