/*
 * Holds one topic's id, name, cover and introduction. It is Serializable, so it can be put whole
 * into an Intent or Bundle, and every field, including the boxed id, stays null until its setter
 * runs.
 */
package com.bratevo.app.yuanqi.ui.bean;

import java.io.Serializable;

/**
 * 专题
 */
public class SpecialBean implements Serializable {

    private Integer id;
    private String name;
    private String cover;
    /**
     * 专题介绍
     */
    private String introduce;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }
}
