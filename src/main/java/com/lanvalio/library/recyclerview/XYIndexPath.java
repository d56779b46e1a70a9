/*
 * Row and section pair that identifies one data row in a sectioned list.
 */
package com.lanvalio.library.recyclerview;

public class XYIndexPath {

    public int row = 0;
    public int section = 0;

    public XYIndexPath(int row, int section) {
        this.row = row;
        this.section = section;
    }
}
