/*
 * Generic page holder where T is the item type of records; records stays null and total stays 0
 * until their setters run.
 */
package com.bratevo.app.yuanqi.ui.bean;

import java.util.List;

/**
 * 分页结果：records 为本页条目，total 为总页数
 */
public class PageResponseBean<T> {

    private List<T> records;
    private int total;

    public List<T> getRecords() {
        return records;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
