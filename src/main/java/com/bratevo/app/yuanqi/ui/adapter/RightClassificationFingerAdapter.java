/*
 * Binds 3D model beans into the right-hand category column. Each row shows a cover, loaded with a
 * head placeholder, and the model's name.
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

public class RightClassificationFingerAdapter extends BaseQuickAdapter<Model3dBean, RightClassificationFingerAdapter.ViewHolder> {

    public RightClassificationFingerAdapter() {
        super(R.layout.item_class_right_finger);
    }

    @Override
    protected void convert(ViewHolder baseViewHolder, Model3dBean model3dBean) {
        ImageUtils.load(getContext(), model3dBean.getCover(), baseViewHolder.coverImage, R.mipmap.img_placeholder_head);
        baseViewHolder.nameText.setText(model3dBean.getName());
    }

    public void addData() {

    }


    public class ViewHolder extends BaseViewHolder {
        View rootView;
        ImageView coverImage;
        TextView nameText;

        /**
         * Looks up the cover and name views once per holder, so convert reuses them on every bind.
         */
        public ViewHolder(View view) {
            super(view);
            rootView = view;
            coverImage = view.findViewById(R.id.finger);
            nameText = view.findViewById(R.id.finger_name);
        }
    }


}
