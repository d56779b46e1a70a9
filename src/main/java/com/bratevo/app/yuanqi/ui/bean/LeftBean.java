/*
 * Holds a left column item: a boxed id that may be null, a column name, and a choose flag that is
 * false by default and changes only through setChoose.
 */
package com.bratevo.app.yuanqi.ui.bean;

/**
 * 分类左侧的子栏目
 */
public class LeftBean {

    private Integer id;
    private String columnName;
    private boolean choose;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
