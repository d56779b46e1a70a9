package com.bratevo.app.yuanqi.ui.bean;

/**
 * 精选专题· 头部的类型
 */
public class ClassHeadBead {
    /**
     * head is the title text and head1 the description shown when the item acts as a section
     * header.
     */
    public ClassHeadBead(String head, String head1) {
        this.head = head;
        this.head1 = head1;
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
    private String head1;

    public String getHead() {
        return head;
    }

    public String getHead1() {
        return head1;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setHead1(String head1) {
        this.head1 = head1;
    }
}
