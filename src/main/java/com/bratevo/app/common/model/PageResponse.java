package com.bratevo.app.common.model;

import java.util.List;

/**
 * One page of 3D models; total is the number of pages.
 */
public class PageResponse {

    /**
     * Null when unset, not an empty list.
     */
    private List<Model3dBean> content;
    /**
     * 0 when unset. Compare it with the page index to tell whether more pages follow.
     */
    private int total;

    public List<Model3dBean> getContent() {
        return content;
    }

    public void setContent(List<Model3dBean> content) {
        this.content = content;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
