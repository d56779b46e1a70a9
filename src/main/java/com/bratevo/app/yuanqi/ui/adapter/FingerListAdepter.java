/*
 * Binds 3D model beans into a list of rows, each showing a cover image and a name, and loads the
 * cover through ImageUtils with a head placeholder.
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

public class FingerListAdepter extends BaseQuickAdapter<Model3dBean, FingerListAdepter.FingerViewHolder> {

    public FingerListAdepter() {
        super(R.layout.fragment_bean_fingerlist);
    }


    @Override
    protected void convert(FingerViewHolder baseViewHolder, Model3dBean model3dBean) {
        ImageUtils.load(getContext(), model3dBean.getCover(), baseViewHolder.coverImage, R.mipmap.img_placeholder_head);
        baseViewHolder.nameText.setText(model3dBean.getName());
    }

    public class FingerViewHolder extends BaseViewHolder {
        View rootView;
        ImageView coverImage;
        TextView nameText;

        /**
         * Looks up the cover and name views once when the holder is created, so convert reuses
         * them on every bind instead of searching the view tree again.
         */
        public FingerViewHolder(View view) {
            super(view);
            rootView = view;
            coverImage = view.findViewById(R.id.magic);
            nameText = view.findViewById(R.id.magic_text);
        }
    }
}
