/*
 * Binds 3D model beans into list rows, each showing a cover image with a small background
 * placeholder and a name. The base adapter inflates each row from the layout passed to the
 * constructor.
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

public class MagicListAdepter extends BaseQuickAdapter<Model3dBean, MagicListAdepter.MagicViewHolder> {

    public MagicListAdepter() {
        super(R.layout.fragment_bean_magiclist);
    }

    @Override
    protected void convert(MagicViewHolder magicViewHolder, Model3dBean model3dBean) {
        ImageUtils.load(getContext(), model3dBean.getCover(), magicViewHolder.coverImage, R.mipmap.img_placeholder_bg_small);
        magicViewHolder.nameText.setText(model3dBean.getName());
    }


    public class MagicViewHolder extends BaseViewHolder {
        View rootView;
        ImageView coverImage;
        TextView nameText;

        /**
         * Finds the cover and name views once when the holder is created, so each bind only
         * updates their content.
         */
        public MagicViewHolder(View view) {
            super(view);
            rootView = view;
            coverImage = view.findViewById(R.id.magic_img);
            nameText = view.findViewById(R.id.magic_text);
        }
    }
}
