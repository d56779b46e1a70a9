/*
 * Binds each 3D model bean to a single head image in the item_avater_detail layout. The image is
 * the first model resource's image when one exists, and otherwise the bean's cover.
 */
package com.bratevo.app.yuanqi.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bratevo.app.common.model.Model3dBean;
import com.bratevo.app.yuanqi.R;
import com.lanvalio.library.utils.ImageUtils;

public class AvatarDetailAdapter extends BaseQuickAdapter<Model3dBean, AvatarDetailAdapter.AvatarViewHolder> {

    public AvatarDetailAdapter() {
        super(R.layout.item_avater_detail);
    }


    @Override
    protected void convert(AvatarViewHolder baseViewHolder, Model3dBean model3dBean) {
        // A null or empty resource list falls back to the cover, and only index 0 is used when
        // there are several.
        if (model3dBean.getTp3dModelResourceList() != null && model3dBean.getTp3dModelResourceList().size() != 0) {
            ImageUtils.load(getContext(), model3dBean.getTp3dModelResourceList().get(0).getImage(), baseViewHolder.headImg);
        } else {
            ImageUtils.load(getContext(), model3dBean.getCover(), baseViewHolder.headImg);
        }

    }

    /**
     * Looks up head_img once when the holder is created, so each bind sets only the image.
     */
    public class AvatarViewHolder extends BaseViewHolder {
        View rootView;
        ImageView headImg;

        public AvatarViewHolder(View view) {
            super(view);
            rootView = view;
            headImg = view.findViewById(R.id.head_img);
        }
    }
}
