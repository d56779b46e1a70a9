package com.bratevo.app.yuanqi.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bratevo.app.yuanqi.R;

/**
 * Even gaps between the cells of a grid: half a gap on each side of a cell and a full gap below it.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public GridDividerItemDecoration(Context context) {
        space = context.getResources().getDimensionPixelSize(R.dimen.grid_divider_space);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(space / 2, 0, space / 2, space);
    }
}
