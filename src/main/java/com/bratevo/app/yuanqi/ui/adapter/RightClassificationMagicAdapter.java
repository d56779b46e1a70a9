/*
 * Shows each Model3dBean as a small card with a cover image and a name, inflated from
 * item_class_right_magic. The ViewHolder finds both child views once at creation, so convert only
 * pushes the item's cover URL and name into them on each bind.
 */
package com.bratevo.app.yuanqi.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bratevo.app.common.model.Model3dBean;
import com.bratevo.app.yuanqi.R;
import com.lanvalio.library.utils.ImageUtils;

public class RightClassificationMagicAdapter extends BaseQuickAdapter<Model3dBean, RightClassificationMagicAdapter.ViewHolder> {


    @Override
    protected void convert(ViewHolder helper, Model3dBean item) {

        ImageUtils.load(getContext(), item.getCover(), helper.coverImage, R.mipmap.img_placeholder_bg_small);

        // Setting the text on every bind replaces whatever name a recycled holder showed before.
        helper.nameText.setText(item.getName());


    }

    public RightClassificationMagicAdapter() {
        super(R.layout.item_class_right_magic);
    }

    public class ViewHolder extends BaseViewHolder {
        ImageView coverImage;
        TextView nameText;
        View rootView;

        public ViewHolder(View view) {
            super(view);
            rootView = view;
            coverImage = view.findViewById(R.id.ivStyle);
            nameText = view.findViewById(R.id.tvStyleName);
        }
    }
}
