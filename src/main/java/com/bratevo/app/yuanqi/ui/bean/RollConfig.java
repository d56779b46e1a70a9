/*
 * Carries one set of roll settings as boxed Integer and String fields with plain getters and
 * setters, and implements Serializable with a fixed serialVersionUID. Any Integer field may be
 * null when unset, and unboxing it to int then throws NullPointerException. The coded fields take
 * small numbers whose meanings are noted on each field, and no setter checks the range.
 */
package com.bratevo.app.yuanqi.ui.bean;

import com.bratevo.app.common.model.Model3dBean;

import java.io.Serializable;

/**
 * 荧幕翻起配置表
 */
public class RollConfig implements Serializable {

    /**
     * Fixed at 1 so serialized objects stay readable after compatible field changes; changing this
     * value makes objects written earlier fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 荧幕翻起配置表Id
     */
    private Integer id;

    /**
     * 荧幕翻起预设主题ID
     */
    private Integer rollId;

    /**
     * 壁纸ID
     */
    private Integer wallpaperId;

    /**
     * 原素类型
     */
    private Integer elementId;

    /**
     * 原素文字大小（0大1小）
     */
    private Integer elementSize;

    /**
     * 原素显示位置（0居中1跟随手指）
     */
    private Integer elementDefault;

    /**
     * 角标类型ID
     */
    private Integer pendantId;

    /**
     * 角标向上移动距离
     */
    private Integer pendantUp;

    /**
     * 动效id
     */
    private Integer dynamicId;

    /**
     * 加速度
     */
    private Integer acceleration;

    /**
     * 弹力
     */
    private Integer elastic;

    //即新加的照片模式素材的ID
    private String remake1;

    //模型壁纸ID
    private String remake2;

    private Model3dBean model3dBean;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getRollId() {
        return rollId;
    }

    public void setRollId(Integer rollId) {
        this.rollId = rollId;
    }

    /**
     * Ids are boxed, so comparing two of them with == compares references outside the small
     * Integer cache; equals compares values.
     */
    public Integer getWallpaperId() {
        return wallpaperId;
    }

    public void setWallpaperId(Integer wallpaperId) {
        this.wallpaperId = wallpaperId;
    }

    public Integer getElementId() {
        return elementId;
    }

    public void setElementId(Integer elementId) {
        this.elementId = elementId;
    }

    /**
     * Per the field note, 0 means large and 1 small; the setter stores any Integer, including
     * null, unchanged.
     */
    public Integer getElementSize() {
        return elementSize;
    }

    public void setElementSize(Integer elementSize) {
        this.elementSize = elementSize;
    }

    public Integer getElementDefault() {
        return elementDefault;
    }

    /**
     * Values other than 0 and 1 are stored without complaint, so readers must decide what they
     * mean.
     */
    public void setElementDefault(Integer elementDefault) {
        this.elementDefault = elementDefault;
    }

    public Integer getPendantId() {
        return pendantId;
    }

    public void setPendantId(Integer pendantId) {
        this.pendantId = pendantId;
    }

    public Integer getPendantUp() {
        return pendantUp;
    }

    public void setPendantUp(Integer pendantUp) {
        this.pendantUp = pendantUp;
    }

    public Integer getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(Integer dynamicId) {
        this.dynamicId = dynamicId;
    }

    /**
     * acceleration and elastic are stored as whole-number Integers, so any fractional tuning must
     * be scaled by whoever reads them.
     */
    public Integer getAcceleration() {
        return acceleration;
    }

    public void setAcceleration(Integer acceleration) {
        this.acceleration = acceleration;
    }

    public Integer getElastic() {
        return elastic;
    }

    public void setElastic(Integer elastic) {
        this.elastic = elastic;
    }

    /**
     * remake1 and remake2 are Strings rather than Integers, so any numeric parsing is left to
     * callers.
     */
    public String getRemake1() {
        return remake1;
    }

    public void setRemake1(String remake1) {
        this.remake1 = remake1;
    }

    public String getRemake2() {
        return remake2;
    }

    public void setRemake2(String remake2) {
        this.remake2 = remake2;
    }

}
