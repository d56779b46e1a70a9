/*
 * Supplies an XYRecyclerView's content: how many sections there are and how many rows each has.
 * Each cell is handled per XYIndexPath in two separate steps: one creates a cell under a parent
 * ViewGroup and the other binds data into a given cell.
 */
package com.lanvalio.library.recyclerview.delegate;

import android.view.ViewGroup;

import com.lanvalio.library.recyclerview.XYIndexPath;
import com.lanvalio.library.recyclerview.XYRecyclerView;
import com.lanvalio.library.recyclerview.XYRecyclerViewCell;

public interface XYRecyclerViewDataSource {

    XYRecyclerViewCell xy_cellForRowAtIndexPath(XYRecyclerView tableView, ViewGroup parent, XYIndexPath indexPath);

    void xy_cellForRowAtIndexPathBindViewHolder(XYRecyclerView tableView, XYRecyclerViewCell cell, XYIndexPath indexPath);

    int xy_numberOfRowsInSection(XYRecyclerView tableView, int section);

    int xy_numberOfSections(XYRecyclerView tableView);
}
