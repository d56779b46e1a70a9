/*
 * Preview entry for one background: an id, two image URLs, an int lock flag and a choose flag. The
 * lock flag is kept as a raw int that callers compare themselves, and choose defaults to false and
 * changes only through setChoose.
 */
package com.bratevo.app.yuanqi.ui.bean;

/**
 * 预览背景图
 */
public class WallPaperPreviewBean {

    private int id;
    /**
     * 原图
     */
    private String image;
    /**
     * 缩略图
     */
    private String image2;
    /**
     * 1未解锁 0已解锁
     */
    private int locked;
    private boolean choose;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage2() {
        return image2;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public int getLocked() {
        return locked;
    }

    public void setLocked(int locked) {
        this.locked = locked;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
