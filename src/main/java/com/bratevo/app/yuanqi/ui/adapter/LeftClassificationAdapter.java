/*
 * Draws the category column as text rows. The chosen row gets an accent text colour, a light grey
 * background and no right margin, while other rows get grey text on white with a 1 px right
 * margin.
 */
package com.bratevo.app.yuanqi.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bratevo.app.yuanqi.R;
import com.bratevo.app.yuanqi.ui.bean.LeftBean;

public class LeftClassificationAdapter extends BaseQuickAdapter<LeftBean, LeftClassificationAdapter.ViewHolder> {
    /**
     * Static, so one value is shared by every instance of this adapter.
     */
    public static Integer curPage = 0;

    public LeftClassificationAdapter() {
        super(R.layout.item_classification_left);
    }


    @Override
    protected void convert(ViewHolder baseViewHolder, LeftBean bean) {
        // These margins are raw pixels, not dp. The chosen row drops its right margin so its
        // background runs to the column's edge, while other rows keep a 1 px gap; both params
        // objects are built fresh on each bind.
        LinearLayout.LayoutParams chosenParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        chosenParams.setMargins(1, 1, 0, 0);
        LinearLayout.LayoutParams otherParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        otherParams.setMargins(1, 1, 1, 0);
        if (bean.isChoose()) {
            baseViewHolder.classname.setTextColor(Color.parseColor("#FFBF88"));
            baseViewHolder.classname.setBackgroundColor(Color.parseColor("#F7F7F7"));
            baseViewHolder.classname.setLayoutParams(chosenParams);
        } else {
            baseViewHolder.classname.setTextColor(Color.parseColor("#888888"));
            baseViewHolder.classname.setBackgroundColor(Color.parseColor("#FFFFFF"));
            baseViewHolder.classname.setLayoutParams(otherParams);
        }
        baseViewHolder.classname.setText(bean.getColumnName());
    }


    public class ViewHolder extends BaseViewHolder {
        View rootView;
        TextView classname;

        /**
         * Finds the text view once at creation, so each bind only restyles it and sets its text.
         */
        public ViewHolder(View view) {
            super(view);
            rootView = view;
            classname = view.findViewById(R.id.classname);
        }
    }


}
