/*
 * Lays out style strings as square cells in a four-column grid. Each string is drawn as a bitmap
 * by FingerMagicUtils, at the icon size held in FingerSettingCore.
 */
package com.bratevo.app.yuanqi.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bratevo.app.yuanqi.R;
import com.bratevo.app.yuanqi.widget.finger.FingerMagicUtils;
import com.bratevo.app.yuanqi.widget.finger.FingerSettingCore;
import com.lanvalio.library.utils.ViewUtils;

public class FingerSettingAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FingerSettingAdapter() {
        super(R.layout.item_finger_setting);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        // The cast requires the item views to carry GridLayoutManager layout params, so the list
        // must use a grid layout manager.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) baseViewHolder.itemView.getLayoutParams();
        int margin = ViewUtils.dp2px(getContext(), 15);
        // Only the fourth cell of each row (positions 3, 7, 11, ...) also gets a right margin, so
        // each row carries five margins in all.
        if (baseViewHolder.getAdapterPosition() % 4 == 3) {
            layoutParams.setMargins(margin, margin, margin, 0);
        } else {
            layoutParams.setMargins(margin, margin, 0, 0);
        }
        // Screen width minus five margins, split over four cells; for example, 1080 px with a 45
        // px margin gives (1080 - 225) / 4 = 213 px, and the height matches so the cell is square.
        layoutParams.width = (getContext().getResources().getDisplayMetrics().widthPixels - (margin * (4 + 1))) / 4;
        layoutParams.height = layoutParams.width;
        baseViewHolder.itemView.setLayoutParams(layoutParams);

        ImageView ivStyle = baseViewHolder.getView(R.id.ivStyle);
        ivStyle.setImageBitmap(FingerMagicUtils.createBitmap(s));

        // The stored size is in dp and is converted to pixels for the icon's width and height.
        int size = ViewUtils.dp2px(getContext(), FingerSettingCore.getInstance().getSize());
        ViewGroup.LayoutParams iconParams = ivStyle.getLayoutParams();
        iconParams.width = size;
        iconParams.height = size;
        ivStyle.setLayoutParams(iconParams);

    }
}
