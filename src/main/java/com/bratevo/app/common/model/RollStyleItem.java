/*
 * Holds one entry of the roll list, with its image name, image and effect addresses, lock flag and
 * row kind. The adapter reads the row kind through MultiItemEntity.getItemType to choose the
 * entry's layout.
 */
package com.bratevo.app.common.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One roll image of the roll list; item type 0 marks an ad entry, 1 a menu entry
 * (RollIconStyleBean.TYPE_AD / TYPE_MENU).
 */
public class RollStyleItem implements MultiItemEntity {

    private int id;
    private String imageName;
    private String imageUrl;
    private String effectUrl;
    /**
     * 1 while locked, 0 once unlocked.
     */
    private int locked;
    /**
     * An unset value is 0, which makes the entry an ad entry.
     */
    private int itemType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getEffectUrl() {
        return effectUrl;
    }

    public void setEffectUrl(String effectUrl) {
        this.effectUrl = effectUrl;
    }

    public int getLocked() {
        return locked;
    }

    public void setLocked(int locked) {
        this.locked = locked;
    }

    /**
     * Returns the stored kind unchanged; the adapter switches on it for every entry.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
