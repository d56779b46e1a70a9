/*
 * Groups the 3D theme content lists for one screen into a single Serializable object: featured
 * specials, a string-keyed map of newest models, one recommended special, and separate Model3dBean
 * lists for roll, finger, wallpaper and portrait. Every field starts null and is filled only
 * through its setter. Each getter and setter passes the same reference through with no copying.
 */
package com.bratevo.app.yuanqi.ui.bean;

import com.bratevo.app.common.model.Model3dBean;
import com.bratevo.app.common.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 所有元启3D主题的实体
 */
public class BeanEntityBean extends BaseModel implements Serializable {

    /**
     * 精选专题
     */
    private List<SpecialBean> Special;

    /**
     * 最新
     */
    private Map<String,List<Model3dBean>> newest;

    /**
     * 人气推荐
     */
    private SpecialBean recommend;

    /**
     * 翻滚
     */
    private List<Model3dBean> roll;

    /**
     * 指间
     */
    private List<Model3dBean> finger;

    /**
     * 壁纸
     */
    private List<Model3dBean> wallpaper;

    /**
     * 画像
     */
    private List<Model3dBean> portrait ;

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object; it
     * is null until setSpecial is called.
     */
    public List<SpecialBean> getSpecial() {
        return Special;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list are seen here.
     */
    public void setSpecial(List<SpecialBean> Special) {
        this.Special = Special;
    }

    /**
     * Each String key maps to its own list of models; get on a key with no mapping returns null
     * rather than an empty list.
     */
    public Map<String,List<Model3dBean>> getNewest() {
        return newest;
    }

    public void setNewest(Map<String,List<Model3dBean>> newest) {
        this.newest = newest;
    }

    /**
     * Unlike the Special list, recommend holds one SpecialBean.
     */
    public SpecialBean getRecommend() {
        return recommend;
    }

    public void setRecommend(SpecialBean recommend) {
        this.recommend = recommend;
    }

    public List<Model3dBean> getRoll() {
        return roll;
    }

    public void setRoll(List<Model3dBean> roll) {
        this.roll = roll;
    }

    public List<Model3dBean> getFinger() {
        return finger;
    }

    public void setFinger(List<Model3dBean> finger) {
        this.finger = finger;
    }

    public List<Model3dBean> getWallpaper() {
        return wallpaper;
    }

    public void setWallpaper(List<Model3dBean> wallpaper) {
        this.wallpaper = wallpaper;
    }

    public List<Model3dBean> getPortrait() {
        return portrait;
    }

    public void setPortrait(List<Model3dBean> portrait) {
        this.portrait = portrait;
    }
}
