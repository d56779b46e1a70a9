/*
 * Shows a pull-to-refresh header that is one centred line of text, and changes that text as the
 * refresh layout reports each state. The TextView is built on the first getRefreshHeaderView call
 * and stored as the holder's header view. Every later state callback only swaps its text: 下拉刷新
 * (pull to refresh) for idle, pulling and ended, 释放刷新 (release to refresh) when letting go would
 * refresh, and 正在刷新... (refreshing) while a refresh runs. The state methods use headerTextView
 * directly, so they depend on getRefreshHeaderView having run first.
 */
package com.lanvalio.library.view.refresh;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lanvalio.library.utils.ViewUtils;

import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

/**
 * Pull-to-refresh header of XYRefreshLayout: one line of text telling the refresh state.
 */
public class XYRefreshLayoutHeader extends BGARefreshViewHolder {

    /**
     * Null until getRefreshHeaderView builds it; after that it is the same view as
     * mRefreshHeaderView.
     */
    private TextView headerTextView;

    public XYRefreshLayoutHeader(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
    }

    @Override
    public View getRefreshHeaderView() {
        // Built only once, so repeated calls from the refresh layout return the same view instead
        // of replacing it.
        if (headerTextView == null) {
            headerTextView = new TextView(mContext);
            // Equal top and bottom padding of 15 dp gives the single line some height to be pulled
            // into view.
            int padding = ViewUtils.dp2px(mContext, 15);
            headerTextView.setPadding(0, padding, 0, padding);
            headerTextView.setGravity(Gravity.CENTER);
            headerTextView.setText("下拉刷新");
            mRefreshHeaderView = headerTextView;
        }
        return mRefreshHeaderView;
    }

    /**
     * Left empty, so the text does not follow the drag distance; only the state changes alter the
     * header.
     */
    @Override
    public void handleScale(float scale, int moveYDistance) {
    }

    @Override
    public void changeToIdle() {
        // Idle shows the same prompt as pulling down, so the header looks the same however the
        // layout returns to rest.
        headerTextView.setText("下拉刷新");
    }

    @Override
    public void changeToPullDown() {
        headerTextView.setText("下拉刷新");
    }

    @Override
    public void changeToReleaseRefresh() {
        headerTextView.setText("释放刷新");
    }

    @Override
    public void changeToRefreshing() {
        headerTextView.setText("正在刷新...");
    }

    @Override
    public void onEndRefreshing() {
        headerTextView.setText("下拉刷新");
    }
}
