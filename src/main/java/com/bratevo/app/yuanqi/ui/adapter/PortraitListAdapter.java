/*
 * Binds 3D model beans into a list of rounded portrait images, each loaded from the bean's cover
 * through ImageUtils with no placeholder passed.
 */
package com.bratevo.app.yuanqi.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bratevo.app.common.model.Model3dBean;
import com.bratevo.app.yuanqi.R;
import com.lanvalio.library.utils.ImageUtils;
import com.lanvalio.library.view.image.RoundedImageView;

public class PortraitListAdapter extends BaseQuickAdapter<Model3dBean, PortraitListAdapter.PortraitViewHolder> {


    public PortraitListAdapter() {
        super(R.layout.fragment_bean_portraitlist);
    }

    @Override
    protected void convert(PortraitViewHolder portraitViewHolder, Model3dBean model3dBean) {
        ImageUtils.load(getContext(), model3dBean.getCover(), portraitViewHolder.coverImage);
    }


    public class PortraitViewHolder extends BaseViewHolder {
        View rootView;
        RoundedImageView coverImage;

        /**
         * Caches the rounded image view at creation; if the layout has no portrait_image view,
         * findViewById returns null and coverImage stays null.
         */
        public PortraitViewHolder(View view) {
            super(view);
            rootView = view;
            coverImage = view.findViewById(R.id.portrait_image);
        }
    }
}
