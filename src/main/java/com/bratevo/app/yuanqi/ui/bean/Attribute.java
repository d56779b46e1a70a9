/*
 * Holds one mutable pair of screen coordinates, x and y, as public floats.
 */
package com.bratevo.app.yuanqi.ui.bean;

/**
 * 基础信息
 */
public class Attribute {

    /**
     * 界面X坐标
     */
    public float x;
    /**
     * 界面Y坐标
     */
    public float y;

    public Attribute(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
