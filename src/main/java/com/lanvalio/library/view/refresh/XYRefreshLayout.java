/*
 * Extends BGARefreshLayout so that pull-to-refresh reaches one OnRefreshListener, with an
 * XYRefreshLayoutHeader as the refresh view. Both constructors run setup, which installs the
 * delegate and the header. The delegate reads the listener field only when refreshing begins, so
 * the listener may be set after construction. Callers finish a refresh with dismiss.
 */
package com.lanvalio.library.view.refresh;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

public class XYRefreshLayout extends BGARefreshLayout {

    private OnRefreshListener onRefreshListener;

    public XYRefreshLayout(Context context) {
        super(context);
        setup();
    }

    public XYRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    private void setup() {
        setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                // Refreshing can begin before any listener has been set, so a null listener is
                // skipped.
                if (onRefreshListener != null) {
                    onRefreshListener.onRefresh(XYRefreshLayout.this);
                }
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                return false;
            }
        });

        XYRefreshLayoutHeader layoutHeader = new XYRefreshLayoutHeader(getContext(), true);
        setRefreshViewHolder(layoutHeader);
    }

    public void dismiss(){
        // Hands off to the base layout's endRefreshing to leave the refreshing state.
        endRefreshing();
    }

    public void setEnableLoadMore(boolean isEnable) {
    }

    public void setEnableRefresh(boolean isEnable) {
    }

    public void setNoMoreData(boolean noMoreData) {
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }
}
