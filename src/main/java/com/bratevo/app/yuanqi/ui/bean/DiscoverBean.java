/*
 * Plain data holder of a numeric id and a display name, with accessors and no logic.
 */
package com.bratevo.app.yuanqi.ui.bean;

/**
 * 应用菜单项
 */
public class DiscoverBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
