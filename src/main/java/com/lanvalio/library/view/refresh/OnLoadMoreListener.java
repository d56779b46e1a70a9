/*
 * Declares one callback that receives the XYRefreshLayout for a load-more event.
 */
package com.lanvalio.library.view.refresh;

public interface OnLoadMoreListener {
    /**
     * 加载更多
     */
    void onLoadMore(XYRefreshLayout refreshLayout);
}
