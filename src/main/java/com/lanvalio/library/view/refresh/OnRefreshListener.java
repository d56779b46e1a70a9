/*
 * Declares the callback that XYRefreshLayout calls, passing itself, when pull-to-refresh begins.
 */
package com.lanvalio.library.view.refresh;

public interface OnRefreshListener {

    /**
     * 下拉刷新触发
     */
    void onRefresh(XYRefreshLayout refreshLayout);

}
