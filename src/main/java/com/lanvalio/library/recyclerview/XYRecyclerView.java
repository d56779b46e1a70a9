/*
 * Shows a sectioned list on top of SwipeRecyclerView. A data source gives section and row counts
 * and builds row cells, an optional header/footer source adds per-section headers and footers, and
 * a delegate hears row clicks. buildIndexPaths flattens all of this into indexPaths, which the
 * inner adapter reads for its count, for creating holders and for binding. init must run before
 * reload or reloadData, because building calls the data source. The header/footer source has to be
 * set before a build for its entries to appear.
 */
package com.lanvalio.library.recyclerview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalio.library.R;
import com.lanvalio.library.recyclerview.delegate.XYRecyclerHeaderFooterViewDataSource;
import com.lanvalio.library.recyclerview.delegate.XYRecyclerViewDataSource;
import com.lanvalio.library.recyclerview.delegate.XYRecyclerViewDelegate;
import com.lanvalio.library.utils.ViewUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class XYRecyclerView extends SwipeRecyclerView {

    /**
     * Layout mode set by setType; only 1 changes the layout manager.
     */
    private int type;
    /**
     * Created on the first getAdapter call and reused by every rebuild except reload, which clears
     * it to get a fresh adapter.
     */
    private XYRecyclerViewAdapter adapter;
    private XYRecyclerViewDataSource dataSource;
    private XYRecyclerViewDelegate delegate;
    /**
     * One entry per adapter position: an XYIndexPath for a row, or a HashMap with section, type (0
     * header, 1 footer) and height in pixels for a header or footer.
     */
    private List indexPaths = new ArrayList();
    private XYRecyclerHeaderFooterViewDataSource headerFooterViewDataSource;
    /**
     * When false, row cells keep their own background and get no pressed-state drawable.
     */
    private boolean checkResult = true;

    public XYRecyclerView(Context context) {
        super(context);
        this.setup();
    }

    public XYRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setup();
    }

    public XYRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setup();
    }

    //XYRecyclerView checkResult
    public void setCheckResult(boolean checkResult) {
        this.checkResult = checkResult;
    }

    public boolean isCheckResult() {
        return checkResult;
    }

    //init
    private void setup() {

        this.indexPaths = new ArrayList();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.setLayoutManager(linearLayoutManager);
        // Installs the lazily built adapter early; its count stays 0 until a build fills
        // indexPaths.
        this.setAdapter(this.getAdapter());
    }

    public void setType(int type) {
        this.type = type;

        // A grid with span count 1 lays rows out one per line. Any other type leaves the current
        // layout manager as it is.
        if (this.type == 1) {
            GridLayoutManager gridlayoutManager = new GridLayoutManager(getContext(), 1);
            gridlayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            this.setLayoutManager(gridlayoutManager);

            XYRecyclerViewAdapter adapter = this.getAdapter();
            // Relays out the positions already built under the new manager.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds positions but keeps the adapter and the scroll position; holders are made again,
     * since their view type is the position they were made for.
     */
    public void reloadData() {

        this.buildIndexPaths();

        XYRecyclerViewAdapter adapter = this.getAdapter();
        adapter.notifyDataSetChanged();
    }

    public void reload() {
        this.buildIndexPaths();

        // Clearing the field makes getAdapter create a new adapter, so setAdapter discards every
        // holder made by the old one.
        this.adapter = null;
        this.setAdapter(this.getAdapter());
    }

    public void init(XYRecyclerViewDataSource dataSource, XYRecyclerViewDelegate delegate) {
        this.dataSource = dataSource;
        this.delegate = delegate;

        // Built only after both fields are set, since building reads the data source.
        this.buildIndexPaths();

        XYRecyclerViewAdapter adapter = this.getAdapter();
        adapter.notifyDataSetChanged();
    }

    private void buildIndexPaths() {

        if (this.indexPaths == null) {
            this.indexPaths = new ArrayList();
        }
        this.indexPaths.clear();

        // A null data source throws here, so init must come first.
        int sectionCount = this.dataSource.xy_numberOfSections(this);

        // Example: two sections with 2 and 1 rows and a 30 dp header each give position 0 header
        // s0, 1 row 0 of s0, 2 row 1 of s0, 3 header s1, 4 row 0 of s1.
        for (int j = 0; j < sectionCount; j++) {
            int rowCount = this.dataSource.xy_numberOfRowsInSection(this, j);

            if (this.headerFooterViewDataSource != null) {
                int sectionHeaderHeight = this.headerFooterViewDataSource.xy_heightForHeaderInSection(this, j);
                // A height of 0 or less adds no header entry; a positive dp height is stored
                // already converted to pixels.
                if (sectionHeaderHeight > 0) {
                    HashMap indexPathMap = new HashMap();
                    indexPathMap.put("section", j);
                    indexPathMap.put("type", 0);
                    indexPathMap.put("height", ViewUtils.dp2px(this.getContext(), sectionHeaderHeight));
                    this.indexPaths.add(indexPathMap);
                }
            }

            for (int i = 0; i < rowCount; i++) {
                XYIndexPath indexPath = new XYIndexPath(i, j);

                this.indexPaths.add(indexPath);
            }

            if (this.headerFooterViewDataSource != null) {
                int sectionFooterHeight = this.headerFooterViewDataSource.xy_heightForFooterInSection(this, j);
                // Footers follow the same rule as headers and come after the section's last row.
                if (sectionFooterHeight > 0) {
                    HashMap indexPathMap = new HashMap();
                    indexPathMap.put("section", j);
                    indexPathMap.put("type", 1);
                    indexPathMap.put("height", ViewUtils.dp2px(this.getContext(), sectionFooterHeight));
                    this.indexPaths.add(indexPathMap);
                }
            }
        }
    }

    /**
     * Takes effect at the next build; entries already in indexPaths stay as they are.
     */
    public void setHeaderFooterViewDataSource(XYRecyclerHeaderFooterViewDataSource dataSource) {
        this.headerFooterViewDataSource = dataSource;
    }

    /**
     * Narrows the return type and creates the adapter on demand, so it never returns null.
     */
    @Override
    public XYRecyclerViewAdapter getAdapter() {

        if (this.adapter == null) {
            this.adapter = new XYRecyclerViewAdapter(this);
        }

        return this.adapter;
    }

    /**
     * Adapter over the outer indexPaths, dataSource and delegate. It keeps no data of its own and
     * holds the view only to pass it to callbacks.
     */
    class XYRecyclerViewAdapter extends RecyclerView.Adapter<XYRecyclerViewCell> {

        private final XYRecyclerView recyclerView;

        public XYRecyclerViewAdapter(XYRecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        @Override
        public XYRecyclerViewCell onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            Log.d("XY", "onCreateViewHolder:" + viewType);
            // The view type is the position, so a holder is never pooled for another position
            // whose entry may since have become a header, footer or other row.
            getRecycledViewPool().setMaxRecycledViews(viewType, 0);

            // When viewType equals the size, the get call below still throws.
            if (viewType > indexPaths.size()) {
                return null;
            }
            // The entry at this position decides whether a header, footer or row cell is made.
            Object data = indexPaths.get(viewType);

            if (data instanceof HashMap) {
                HashMap map = (HashMap) data;
                final int type = ((Integer) map.get("type")).intValue();
                int section = ((Integer) map.get("section")).intValue();
                int height = ((Integer) map.get("height")).intValue();

                if (type == 0) {
                    // A header entry exists only when a header/footer source was set at build
                    // time. A null view from it falls back to the default holder with empty text.
                    XYRecyclerHeaderFooterView headerView = headerFooterViewDataSource.xy_viewForHeaderInSection(this.recyclerView, viewGroup, section);
                    if (headerView == null) {
                        headerView = XYRecyclerHeaderFooterView.init(viewGroup);
                    }
                    // The pixel height from the build overrides the inflated layout height.
                    headerView.setHeight(height);

                    return headerView;

                } else {
                    //footer
                    XYRecyclerHeaderFooterView footerView = headerFooterViewDataSource.xy_viewForFooterInSection(this.recyclerView, viewGroup, section);
                    if (footerView == null) {
                        footerView = XYRecyclerHeaderFooterView.init(viewGroup);
                    }
                    footerView.setHeight(height);

                    return footerView;
                }

            } else {

                // With no data source, a row position gets no holder and the method returns null.
                if (dataSource != null) {
                    XYRecyclerViewCell cell = dataSource.xy_cellForRowAtIndexPath(this.recyclerView, viewGroup, (XYIndexPath) data);

                    // The flag is read right after the data source returns the cell, so it must be
                    // set inside xy_cellForRowAtIndexPath to have any effect.
                    if (cell.isShowClickEffect()) {
                        Drawable backgroundDrawable = cell.itemView.getBackground();

                        int color = getResources().getColor(R.color.xy_white);
                        if (backgroundDrawable == null) {
                            color = getResources().getColor(R.color.xy_clear);
                        }

                        // only a plain color background is kept as the normal state
                        Drawable normalDrawable = null;
                        if (backgroundDrawable != null) {

                            if (backgroundDrawable instanceof ColorDrawable) {
                                normalDrawable = backgroundDrawable;
                            }
                        } else {
                            // A cell without a background gets a plain xy_clear rectangle as its
                            // normal state.
                            GradientDrawable colorD = new GradientDrawable();
                            colorD.setCornerRadius(0);
                            colorD.setShape(GradientDrawable.RECTANGLE);
                            colorD.setColor(color);

                            normalDrawable = colorD;
                        }

                        // The new state list replaces whatever background the cell had.
                        if (XYRecyclerView.this.checkResult) {
                            GradientDrawable pressedDrawable = new GradientDrawable();
                            pressedDrawable.setCornerRadius(0);
                            pressedDrawable.setShape(GradientDrawable.RECTANGLE);
                            pressedDrawable.setColor(getResources().getColor(R.color.xy_pressed));

                            StateListDrawable stateDrawable = new StateListDrawable();
                            // StateListDrawable picks the first matching state set, so
                            // pressed-and-enabled must come before enabled alone.
                            stateDrawable.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, pressedDrawable);
                            stateDrawable.addState(new int[]{android.R.attr.state_enabled}, normalDrawable);
                            cell.itemView.setBackground(stateDrawable);
                        }
                    }

                    return cell;
                }
            }

            return null;
        }

        @Override
        public void onBindViewHolder(final XYRecyclerViewCell xyRecyclerViewCell, final int position) {
            Log.d("XY", "onBindViewHolder:" + position);

            Object data = indexPaths.get(position);
            // Headers and footers are fully set up in onCreateViewHolder, so binding skips them.
            if (data instanceof HashMap) {
                return;
            }

            final XYIndexPath indexPath = (XYIndexPath) data;
            // The data source fills the cell for this row each time it is bound.
            if (dataSource != null) {
                dataSource.xy_cellForRowAtIndexPathBindViewHolder(this.recyclerView, xyRecyclerViewCell, indexPath);
            }

            final XYRecyclerView rv = this.recyclerView;
            if (delegate != null) {
                // The listener is replaced on each bind, so a click reports this bind's indexPath.
                // With no delegate, no listener is set here.
                xyRecyclerViewCell.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        delegate.xy_didSelectRowAtIndexPath(rv, xyRecyclerViewCell, indexPath);
                    }
                });
            }
        }

        @Override
        public long getItemId(int position) {
            // Ids match positions, so they change whenever entries shift.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Using the position as the view type ties each holder to one index into indexPaths,
            // which onCreateViewHolder relies on.
            return position;
        }

        @Override
        public int getItemCount() {
            // Counts headers, footers and rows together.
            return indexPaths.size();
        }
    }
}
