/*
 * Header or footer holder for the sectioned list. It inflates a shared layout, shows optional text
 * in its one text view, and lets the caller force the item size through layout params. Inflating
 * with a parent but without attaching gives the item view the params that the size setters change.
 */
package com.lanvalio.library.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvalio.library.R;

public class XYRecyclerHeaderFooterView extends XYRecyclerViewCell {

    public TextView textView;
    /**
     * Last values given to the setters, 0 until then; they are not read back from the view.
     */
    private int width = 0;
    private int height = 0;

    public XYRecyclerHeaderFooterView(View itemView) {
        super(itemView);
        this.textView = itemView.findViewById(R.id.cell_zb_base_headerfooter_textview);
        // Clears any text the layout declares, so the default holder starts blank.
        this.textView.setText("");
    }

    public XYRecyclerHeaderFooterView(View itemView, String text) {
        super(itemView);
        this.textView = itemView.findViewById(R.id.cell_zb_base_headerfooter_textview);
        this.textView.setText(text);
    }

    public static XYRecyclerHeaderFooterView init(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_xy_base_header_footer, viewGroup, false);
        XYRecyclerHeaderFooterView cell = new XYRecyclerHeaderFooterView(view);
        return cell;
    }

    public static XYRecyclerHeaderFooterView init(ViewGroup viewGroup, String text) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_xy_base_header_footer, viewGroup, false);
        XYRecyclerHeaderFooterView cell = new XYRecyclerHeaderFooterView(view, text);
        return cell;
    }

    /**
     * Null text is ignored and the current label stays.
     */
    @Override
    public void text(String text) {
        if(text != null && this.textView != null) {
            this.textView.setText(text);
        }
    }

    public int getHeight() {
        return height;
    }

    /**
     * XYRecyclerView passes pixels here, already converted from dp during its build.
     */
    public void setHeight(int height) {
        this.height = height;

        ViewGroup.LayoutParams layoutParams = this.itemView.getLayoutParams();
        layoutParams.height = height;
        this.itemView.setLayoutParams(layoutParams);
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;

        // The same params object is changed and set again, so the view lays out with the new
        // width.
        ViewGroup.LayoutParams layoutParams = this.itemView.getLayoutParams();
        layoutParams.width = width;
        this.itemView.setLayoutParams(layoutParams);
    }
}
