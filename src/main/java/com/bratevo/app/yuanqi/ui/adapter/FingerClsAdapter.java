/*
 * Builds a vertical list that mixes ad rows (type 0) with category rows (type 1). Each category
 * row holds its own four-column grid driven by a new CenterFingerAdapter. One ad view supplied
 * through setAdView is moved into whichever ad row is being bound. Taps inside any grid are passed
 * to a single OnContentItemClickListener along with that grid's adapter.
 */
package com.bratevo.app.yuanqi.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bratevo.app.common.model.FingerClassBean;
import com.bratevo.app.yuanqi.R;

import java.util.List;

public class FingerClsAdapter extends BaseMultiItemQuickAdapter<FingerClassBean, BaseViewHolder> {
    /**
     * Read at click time, so a listener set after rows are bound still receives taps.
     */
    private OnContentItemClickListener onContentItemClickListener;

    public void setOnContentItemClickListener(OnContentItemClickListener onContentItemClickListener) {
        this.onContentItemClickListener = onContentItemClickListener;
    }

    /**
     * Holds one ad view for all ad rows, which can be null; ad rows then stay as inflated.
     */
    private View adView;

    public void setAdView(View adView) {
        this.adView = adView;
    }

    /**
     * The type each bean reports picks the layout, with 0 for the ad container and 1 for a
     * category block.
     */
    public FingerClsAdapter(List<FingerClassBean> data) {
        super(data);
        addItemType(0, R.layout.item_center_ad);
        addItemType(1, R.layout.item_class);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, FingerClassBean classBean) {
        CenterFingerAdapter adapter;
        if (baseViewHolder.getItemViewType() == 0) {
            FrameLayout adViewGroup = baseViewHolder.findView(R.id.flAd);
            // A single ad view is shared across rows; it is taken out of the row that held it
            // before, since a view may belong to one parent at a time.
            if (adView != null) {
                // Clears whatever the container held before it takes the shared ad.
                adViewGroup.removeAllViews();
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                adViewGroup.addView(adView);
            }
        } else {
            List<FingerClassBean.ObjectsDTO> list = classBean.getObjects();
            // A null or empty objects list hides the row, so a reused holder shows nothing of
            // the category it was last bound to.
            if (list != null && list.size() > 0) {
                baseViewHolder.setVisible(R.id.contentView, true);
                baseViewHolder.setText(R.id.tvName, classBean.getName());
                RecyclerView recyclerViewItem = baseViewHolder.findView(R.id.recyclerViewItem);
                // Each bind builds a new layout manager and a new inner adapter with four columns,
                // which matches CenterFingerAdapter's quarter-width cards.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
                recyclerViewItem.setLayoutManager(gridLayoutManager);
                adapter = new CenterFingerAdapter();
                adapter.setNewInstance(list);
                recyclerViewItem.setAdapter(adapter);
                // The position passed on is the index inside this category's grid, not the outer
                // row, so the receiver uses innerAdapter to find the item.
                adapter.setOnItemClickListener((innerAdapter, view, position) -> {
                    if (onContentItemClickListener != null) {
                        onContentItemClickListener.onItemClick(innerAdapter, view, position);
                    }
                });
            } else {
                baseViewHolder.setVisible(R.id.contentView, false);
            }
        }

    }

    /**
     * Receives the inner grid adapter, the tapped view and the position within that grid.
     */
    public interface OnContentItemClickListener {
        void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
    }
}
