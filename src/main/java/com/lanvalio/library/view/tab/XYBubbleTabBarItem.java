/*
 * Holds a tab's title and icon, plus optional variants for the selected state. The selected
 * getters fall back to the plain title or icon when no variant is set; for example, if only
 * setIcon was called, getSelectIcon returns that icon.
 */
package com.lanvalio.library.view.tab;

import android.graphics.drawable.Drawable;

public class XYBubbleTabBarItem {

    private String title;
    private String selectTitle;
    private Drawable icon;
    private Drawable selectIcon;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSelectTitle() {
        return selectTitle == null ? title : selectTitle;
    }

    public void setSelectTitle(String selectTitle) {
        this.selectTitle = selectTitle;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public Drawable getSelectIcon() {
        return selectIcon == null ? icon : selectIcon;
    }

    public void setSelectIcon(Drawable selectIcon) {
        this.selectIcon = selectIcon;
    }
}
