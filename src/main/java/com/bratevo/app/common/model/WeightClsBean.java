/*
 * Holds one 3D gravity model type as an id and display name, with no logic beyond getters and
 * setters.
 */
package com.bratevo.app.common.model;

/**
 * A type of 3D gravity model.
 */
public class WeightClsBean {

    private int id;
    private String name;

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
}
