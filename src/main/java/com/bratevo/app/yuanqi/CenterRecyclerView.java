package com.bratevo.app.yuanqi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that can scroll an item to its middle.
 */
public class CenterRecyclerView extends RecyclerView {

    public CenterRecyclerView(Context context) {
        super(context);
    }

    public CenterRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CenterRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Smoothly scrolls so the item at position sits in the middle; an item not laid out yet is
     * first scrolled into view.
     */
    public void smoothToCenter(int position) {
        LayoutManager layoutManager = getLayoutManager();
        // findViewByPosition gives null for an item that is not laid out now.
        View item = layoutManager == null ? null : layoutManager.findViewByPosition(position);
        if (item == null) {
            smoothScrollToPosition(position);
            return;
        }
        int dx = 0, dy = 0;
        if (layoutManager.canScrollHorizontally()) {
            // Item centre minus view centre: an item at 300..500 in a 1080 px wide list gives 400
            // - 540 = -140, scrolling back 140 px.
            dx = (item.getLeft() + item.getRight()) / 2 - getWidth() / 2;
        }
        if (layoutManager.canScrollVertically()) {
            dy = (item.getTop() + item.getBottom()) / 2 - getHeight() / 2;
        }
        smoothScrollBy(dx, dy);
    }
}
