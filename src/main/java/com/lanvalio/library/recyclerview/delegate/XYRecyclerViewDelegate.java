/*
 * Declares one callback that receives an XYRecyclerView, a cell and that cell's XYIndexPath when a
 * row is selected.
 */
package com.lanvalio.library.recyclerview.delegate;

import com.lanvalio.library.recyclerview.XYIndexPath;
import com.lanvalio.library.recyclerview.XYRecyclerView;
import com.lanvalio.library.recyclerview.XYRecyclerViewCell;

public interface XYRecyclerViewDelegate {

    void xy_didSelectRowAtIndexPath(XYRecyclerView tableView, XYRecyclerViewCell cell, XYIndexPath indexPath);

}
