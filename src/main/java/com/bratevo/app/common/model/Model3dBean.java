package com.bratevo.app.common.model;

import java.io.Serializable;
import java.util.List;

/**
 * One item of the catalog: a 3D gravity model, a finger or roll style, a wallpaper or an avatar,
 * with the resource files it is made of.
 */
public class Model3dBean implements Serializable {

    /**
     * Serializable, so every stored field must be serializable too. This includes the list object
     * behind tp3dModelResourceList, not only its elements.
     */
    private int id;
    private String name;
    private String cover;
    /**
     * Model kind read by the 3D scene.
     */
    private int type;
    /**
     * 2 opens the 2D gravity view, 3 the 3D one, 4 a plain wallpaper.
     */
    private int modelType;
    /**
     * 1 while locked, 0 once unlocked.
     */
    private int locked;
    /**
     * Number of balls; null means the default.
     */
    private Integer count;
    private double elasticity;
    private double width;
    private int modelTextureCount;
    private List<Tp3dModelResource> tp3dModelResourceList;
    /**
     * Selection state kept on the bean. It starts false and is serialized along with it.
     */
    private boolean choose;
    /**
     * Plain field here, since this class is no MultiItemEntity. It defaults to 0.
     */
    private int itemType;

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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getModelType() {
        return modelType;
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    public int getLocked() {
        return locked;
    }

    public void setLocked(int locked) {
        this.locked = locked;
    }

    /**
     * Can be null, which means the default ball count, so check before unboxing to int.
     */
    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public double getElasticity() {
        return elasticity;
    }

    public void setElasticity(double elasticity) {
        this.elasticity = elasticity;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public int getModelTextureCount() {
        return modelTextureCount;
    }

    public void setModelTextureCount(int modelTextureCount) {
        this.modelTextureCount = modelTextureCount;
    }

    public List<Tp3dModelResource> getTp3dModelResourceList() {
        return tp3dModelResourceList;
    }

    public void setTp3dModelResourceList(List<Tp3dModelResource> tp3dModelResourceList) {
        this.tp3dModelResourceList = tp3dModelResourceList;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
