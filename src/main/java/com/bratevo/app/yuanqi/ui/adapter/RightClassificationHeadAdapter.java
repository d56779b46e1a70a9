/*
 * Shows each Model3dBean as a head thumbnail: the base adapter inflates item_class_right_head for
 * every row, the ViewHolder looks up the image view once when it is created, and convert only
 * loads the item's cover into it.
 */
package com.bratevo.app.yuanqi.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bratevo.app.common.model.Model3dBean;
import com.bratevo.app.yuanqi.R;
import com.lanvalio.library.utils.ImageUtils;

public class RightClassificationHeadAdapter extends BaseQuickAdapter<Model3dBean, RightClassificationHeadAdapter.ViewHolder> {

    @Override
    protected void convert(ViewHolder helper, Model3dBean item) {
        // The circular head placeholder fills the view until the cover URL has loaded.
        ImageUtils.load(getContext(), item.getCover(), helper.coverImage, R.mipmap.img_placeholder_head_circle);
    }

    public class ViewHolder extends BaseViewHolder {
        ImageView coverImage;
        View rootView;

        public ViewHolder(View view) {
            super(view);
            rootView = view;
            coverImage = view.findViewById(R.id.class_head);
        }

    }

    public RightClassificationHeadAdapter() {
        super(R.layout.item_class_right_head);
    }

}
