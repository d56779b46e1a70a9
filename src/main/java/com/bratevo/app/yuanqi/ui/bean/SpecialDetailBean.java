/*
 * Holds everything for one special's detail view: four Model3dBean lists by content kind, a list
 * of specials, and the current special. Each field starts null and is filled only by its setter.
 * Getters return the stored references and setters keep the caller's references, so nothing is
 * copied.
 */
package com.bratevo.app.yuanqi.ui.bean;

import com.bratevo.app.common.model.Model3dBean;

import java.util.List;

/**
 * 专题详情
 */
public class SpecialDetailBean {

    /**
     * 指间
     */
    private List<Model3dBean> fingerList;

    /**
     * 翻屏
     */
    private List<Model3dBean> rollList;

    /**
     * 壁纸
     */
    private List<Model3dBean> wallpaperList;

    /**
     * 画像信息
     */
    private List<Model3dBean> portraitList;

    /**
     * 专题信息
     */
    private List<SpecialBean> specialList;

    /**
     * 当前专题信息
     */
    private SpecialBean special;

    /**
     * Getters are grouped before setters; each getter returns its field directly and gives null
     * until the matching setter runs.
     */
    public List<Model3dBean> getFingerList() {
        return fingerList;
    }

    public List<Model3dBean> getRollList() {
        return rollList;
    }

    public List<Model3dBean> getWallpaperList() {
        return wallpaperList;
    }

    public List<Model3dBean> getPortraitList() {
        return portraitList;
    }

    /**
     * specialList holds a list of specials, while getSpecial returns the single current one, which
     * need not appear in that list.
     */
    public List<SpecialBean> getSpecialList() {
        return specialList;
    }

    public SpecialBean getSpecial() {
        return special;
    }

    /**
     * Stores the caller's list itself, so later edits by the caller show through the getter.
     */
    public void setFingerList(List<Model3dBean> fingerList) {
        this.fingerList = fingerList;
    }

    public void setRollList(List<Model3dBean> rollList) {
        this.rollList = rollList;
    }

    public void setWallpaperList(List<Model3dBean> wallpaperList) {
        this.wallpaperList = wallpaperList;
    }

    public void setPortraitList(List<Model3dBean> portraitList) {
        this.portraitList = portraitList;
    }

    public void setSpecialList(List<SpecialBean> specialList) {
        this.specialList = specialList;
    }

    public void setSpecial(SpecialBean special) {
        this.special = special;
    }
}
