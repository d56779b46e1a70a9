/*
 * Carries one set of finger-effect settings as boxed Integer and String fields with plain getters
 * and setters, and implements Serializable so the whole object can be written out. Every numeric
 * field is an Integer, so any of them may be null when unset, and unboxing a null to int throws
 * NullPointerException. Several fields hold small numeric codes whose meanings are noted on the
 * field. No setter checks the range of its value.
 */
package com.bratevo.app.yuanqi.ui.bean;

import java.io.Serializable;

/**
 * 指间魔法配置
 */
public class FingerConfig implements Serializable {

    /**
     * 指间特效表Id
     */
    private Integer id;

    /**
     * 指间预设主题ID
     */
    private Integer fingerId;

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
     * 特效类型ID
     */
    private Integer dynamicId;

    /**
     * 特效持续时间
     */
    private Integer dynamicSpend;

    /**
     * 消失时长
     */
    private Integer dissipationTime;

    /**
     * 播放频率
     */
    private Integer frequency;

    /**
     * 文字翻转（是0，1否）
     */
    private Integer rotate;

    /**
     * 运动轨迹（1线性,3曲线,4呼吸）
     */
    private Integer moveTrajectory;

    //即新加的照片模式素材的ID
    private String remake1;

    //模型壁纸ID
    private String remake2;

    //模型壁纸ID
    private Integer wallpaperId;

    /**
     * Returns the stored Integer as is; callers comparing ids should use equals, since == on two
     * Integer objects compares references outside the small cached range.
     */
    public Integer getWallpaperId() {
        return wallpaperId;
    }

    public void setWallpaperId(Integer wallpaperId) {
        this.wallpaperId = wallpaperId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getFingerId() {
        return fingerId;
    }

    public void setFingerId(Integer fingerId) {
        this.fingerId = fingerId;
    }

    public Integer getElementId() {
        return elementId;
    }

    public void setElementId(Integer elementId) {
        this.elementId = elementId;
    }

    /**
     * The setter accepts any Integer, including null or values other than 0 and 1, so readers must
     * handle codes outside the documented pair.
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

    public void setElementDefault(Integer elementDefault) {
        this.elementDefault = elementDefault;
    }

    public Integer getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(Integer dynamicId) {
        this.dynamicId = dynamicId;
    }

    public Integer getDynamicSpend() {
        return dynamicSpend;
    }

    public void setDynamicSpend(Integer dynamicSpend) {
        this.dynamicSpend = dynamicSpend;
    }

    public Integer getDissipationTime() {
        return dissipationTime;
    }

    public void setDissipationTime(Integer dissipationTime) {
        this.dissipationTime = dissipationTime;
    }

    public Integer getFrequency() {
        return frequency;
    }

    public void setFrequency(Integer frequency) {
        this.frequency = frequency;
    }

    /**
     * The coding is inverted compared with a true/false flag: 0 means flip and 1 means do not, so
     * a stored 1 turns flipping off.
     */
    public Integer getRotate() {
        return rotate;
    }

    public void setRotate(Integer rotate) {
        this.rotate = rotate;
    }

    /**
     * Only 1, 3 and 4 are documented trajectory codes; the value is returned exactly as stored,
     * with no mapping or default.
     */
    public Integer getMoveTrajectory() {
        return moveTrajectory;
    }

    public void setMoveTrajectory(Integer moveTrajectory) {
        this.moveTrajectory = moveTrajectory;
    }

    /**
     * Unlike the numeric ids, remake1 and remake2 are Strings, so turning them into numbers is
     * left to the caller.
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
