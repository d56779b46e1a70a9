/*
 * Checks that XYRecyclerView picks up a section header that appears only on a later reloadData.
 * The header height callback reads the mutable headerHeight field, which is 0 at the first layout
 * and 20 before the reload. After a second layout, adapter position 0 must hold an
 * XYRecyclerHeaderFooterView holder instead of a row cell.
 */
package com.lanvalio.library.recyclerview;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.lanvalio.library.recyclerview.delegate.XYRecyclerHeaderFooterViewDataSource;
import com.lanvalio.library.recyclerview.delegate.XYRecyclerViewDataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XYRecyclerViewTest {

    /**
     * It is read each time the list asks for the header height, so changing it between layouts
     * changes the answer without a new data source.
     */
    private int headerHeight = 0;

    /**
     * An exact 320x480 layout makes the RecyclerView create and bind holders; without a layout
     * pass findViewHolderForAdapterPosition has nothing to return.
     */
    private static void layOut(XYRecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 480);
    }

    @Test
    public void aHeaderAddedOnReloadDataGetsAHeaderHolder() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XYRecyclerView list = new XYRecyclerView(activity);
        list.setHeaderFooterViewDataSource(new XYRecyclerHeaderFooterViewDataSource() {
            public int xy_heightForFooterInSection(XYRecyclerView tableView, int section) {
                return 0;
            }

            public int xy_heightForHeaderInSection(XYRecyclerView tableView, int section) {
                return headerHeight;
            }

            public XYRecyclerHeaderFooterView xy_viewForFooterInSection(XYRecyclerView tableView, ViewGroup parent, int section) {
                return null;
            }

            // This returns null even once the height is 20, so the holder check relies on what
            // XYRecyclerView builds for a header on its own.
            public XYRecyclerHeaderFooterView xy_viewForHeaderInSection(XYRecyclerView tableView, ViewGroup parent, int section) {
                return null;
            }
        });
        list.init(new XYRecyclerViewDataSource() {
            public XYRecyclerViewCell xy_cellForRowAtIndexPath(XYRecyclerView tableView, ViewGroup parent, XYIndexPath indexPath) {
                return XYRecyclerViewCell.init(parent);
            }

            public void xy_cellForRowAtIndexPathBindViewHolder(XYRecyclerView tableView, XYRecyclerViewCell cell, XYIndexPath indexPath) {
            }

            public int xy_numberOfRowsInSection(XYRecyclerView tableView, int section) {
                return 2;
            }

            public int xy_numberOfSections(XYRecyclerView tableView) {
                return 1;
            }
        }, null);
        // The first layout runs while the header height is still 0, so the adapter is built before
        // any header exists.
        layOut(list);

        headerHeight = 20;
        // After this, the one section has a 20-high header and its 2 rows, and the header is
        // expected first, at position 0.
        list.reloadData();
        layOut(list);

        assertTrue(list.findViewHolderForAdapterPosition(0) instanceof XYRecyclerHeaderFooterView);
    }
}
