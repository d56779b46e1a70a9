/*
 * Pairs two Model3dBean lists, portraits and rolls, with plain getters and setters.
 */
package com.bratevo.app.yuanqi.ui.bean;

import com.bratevo.app.common.model.Model3dBean;

import java.util.List;

/**
 * 猜你喜欢
 */
public class GuessLikeBean {

    /**
     * Both lists start null and the accessors pass the same reference in and out without copying.
     */
    private List<Model3dBean> portraitDtoList;
    private List<Model3dBean> rollList;

    public List<Model3dBean> getPortraitDtoList() {
        return portraitDtoList;
    }

    public void setPortraitDtoList(List<Model3dBean> portraitDtoList) {
        this.portraitDtoList = portraitDtoList;
    }

    public List<Model3dBean> getRollList() {
        return rollList;
    }

    public void setRollList(List<Model3dBean> rollList) {
        this.rollList = rollList;
    }
}
