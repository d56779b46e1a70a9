package com.bratevo.app.yuanqi.ui.bean;

/**
 * 精选专题· 头部的类型
 */
public class ClassHeadBead {
    /**
     * head is the title text and description the text shown when the item acts as a section
     * header.
     */
    public ClassHeadBead(String head, String description) {
        this.head = head;
        this.description = description;
    }

    /**
     * No-arg constructor leaves both fields null until the setters run.
     */
    public ClassHeadBead() {

    }
    /**
     * 标题设置头
     */
    private String head;

    /**
     * 当条目作为标题头部的描述
     */
    private String description;

    public String getHead() {
        return head;
    }

    public String getDescription() {
        return description;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
