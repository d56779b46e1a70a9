/*
 * Declares the callbacks that take an XYRecyclerView and a section index, and return the height or
 * the XYRecyclerHeaderFooterView for that section's header or footer. The view callbacks also
 * receive the parent ViewGroup.
 */
package com.lanvalio.library.recyclerview.delegate;

import android.view.ViewGroup;

import com.lanvalio.library.recyclerview.XYRecyclerHeaderFooterView;
import com.lanvalio.library.recyclerview.XYRecyclerView;

public interface XYRecyclerHeaderFooterViewDataSource {

    int xy_heightForFooterInSection(XYRecyclerView tableView, int section);

    int xy_heightForHeaderInSection(XYRecyclerView tableView, int section);

    XYRecyclerHeaderFooterView xy_viewForFooterInSection(XYRecyclerView tableView, ViewGroup parent, int section);

    XYRecyclerHeaderFooterView xy_viewForHeaderInSection(XYRecyclerView tableView, ViewGroup parent, int section);
}
