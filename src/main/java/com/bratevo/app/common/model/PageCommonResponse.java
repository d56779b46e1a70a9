package com.bratevo.app.common.model;

/**
 * Paging totals shared by the page responses; the subclasses add the content list.
 */
public class PageCommonResponse {

    /**
     * Boxed, so a reply without it leaves null, while totalPages falls to 0.
     */
    private Integer totalElements;
    private int totalPages;

    public Integer getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(Integer totalElements) {
        this.totalElements = totalElements;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }
}
