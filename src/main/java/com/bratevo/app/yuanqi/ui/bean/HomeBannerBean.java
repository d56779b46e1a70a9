/*
 * Carries one home banner entry: id, name, image path, a string type code, a target id and a list
 * of 3D model resources. All fields go through plain accessors and nothing is validated here.
 */
package com.bratevo.app.yuanqi.ui.bean;

import com.bratevo.app.common.model.Tp3dModelResource;

import java.util.List;

/**
 * 首页轮播图
 */
public class HomeBannerBean {

    private int id;
    private String name;
    /**
     * 轮播图片地址
     */
    private String path;
    /**
     * "0"壁纸 "1"指间 "2"翻滚 "3"头像 "5"专题
     */
    private String bannerType;
    /**
     * 指向的条目或专题Id
     */
    private Integer modelId;
    private List<Tp3dModelResource> tp3dModelResourceList;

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

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * The type is kept as a string code, so callers compare text such as "0" rather than numbers.
     */
    public String getBannerType() {
        return bannerType;
    }

    public void setBannerType(String bannerType) {
        this.bannerType = bannerType;
    }

    /**
     * Boxed Integer, so unlike id it may be null; callers must check before unboxing.
     */
    public Integer getModelId() {
        return modelId;
    }

    public void setModelId(Integer modelId) {
        this.modelId = modelId;
    }

    public List<Tp3dModelResource> getTp3dModelResourceList() {
        return tp3dModelResourceList;
    }

    public void setTp3dModelResourceList(List<Tp3dModelResource> tp3dModelResourceList) {
        this.tp3dModelResourceList = tp3dModelResourceList;
    }
}
