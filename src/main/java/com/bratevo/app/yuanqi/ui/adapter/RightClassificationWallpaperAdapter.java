/*
 * Shows each Model3dBean's cover as a rounded wallpaper tile from item_class_right_wallpaper, with
 * the small background placeholder shown until the image loads. The ViewHolder finds the image
 * view once at creation, and convert binds only the cover URL.
 */
package com.bratevo.app.yuanqi.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bratevo.app.common.model.Model3dBean;
import com.bratevo.app.yuanqi.R;
import com.lanvalio.library.utils.ImageUtils;
import com.lanvalio.library.view.image.RoundedImageView;

public class RightClassificationWallpaperAdapter extends BaseQuickAdapter<Model3dBean, RightClassificationWallpaperAdapter.ViewHolder> {


    @Override
    protected void convert(ViewHolder helper, Model3dBean item) {
        ImageUtils.load(getContext(), item.getCover(), helper.coverImage, R.mipmap.img_placeholder_bg_small);




    }

    public class ViewHolder extends BaseViewHolder {
        RoundedImageView coverImage;
        View rootView;

        public ViewHolder(View view) {
            super(view);
            rootView = view;
            // The ivStyle view must be a RoundedImageView in this layout, because the field has
            // that type.
            coverImage = view.findViewById(R.id.ivStyle);
        }

    }

    public RightClassificationWallpaperAdapter() {
        super(R.layout.item_class_right_wallpaper);
    }

}
