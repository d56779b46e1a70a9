/*
 * Bundles four lists of Tp3dModelResource (dynamic effects, elements, pendants, model wallpapers)
 * as one Serializable object. Each list starts null and is set only through its setter.
 */
package com.bratevo.app.yuanqi.ui.bean;

import com.bratevo.app.common.model.Tp3dModelResource;
import com.bratevo.app.common.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 详情页面的资源列表
 */
public class ModelDetailBean extends BaseModel implements Serializable {
    //    气氛特效
    List<Tp3dModelResource> dynamicList;
    //    原素
    List<Tp3dModelResource> elementList;
    //   角标
    List<Tp3dModelResource> pendantList;
    //模型壁纸
    List<Tp3dModelResource> wallpaperList;

    /**
     * Returns the stored list reference, so caller changes to it change this object too.
     */
    public List<Tp3dModelResource> getWallpaperList() {
        return wallpaperList;
    }

    public void setWallpaperList(List<Tp3dModelResource> wallpaperList) {
        this.wallpaperList = wallpaperList;
    }

    public List<Tp3dModelResource> getElementList() {
        return elementList;
    }

    public void setElementList(List<Tp3dModelResource> elementList) {
        this.elementList = elementList;
    }

    public List<Tp3dModelResource> getDynamicList() {
        return dynamicList;
    }

    public void setDynamicList(List<Tp3dModelResource> dynamicList) {
        this.dynamicList = dynamicList;
    }

    public List<Tp3dModelResource> getPendantList() {
        return pendantList;
    }

    public void setPendantList(List<Tp3dModelResource> pendantList) {
        this.pendantList = pendantList;
    }
}
