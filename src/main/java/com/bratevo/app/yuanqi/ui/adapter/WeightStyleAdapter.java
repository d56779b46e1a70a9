/*
 * Shows each Model3dBean as a grid card with a name, a cover, a lock badge, and a 2D or 3D tag.
 * convert sizes the card so that two fit across the screen with three 15 dp gaps. The height keeps
 * a 116:207 image ratio plus 30 dp, which gives the name room below the image.
 */
package com.bratevo.app.yuanqi.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bratevo.app.common.model.Model3dBean;
import com.bratevo.app.yuanqi.R;
import com.lanvalio.library.utils.ImageUtils;
import com.lanvalio.library.utils.ViewUtils;

public class WeightStyleAdapter extends BaseQuickAdapter<Model3dBean, BaseViewHolder> {

    public WeightStyleAdapter() {
        super(R.layout.item_weight);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Model3dBean item) {
        final int padding = ViewUtils.dp2px(getContext(), 15);
        // dp2px returns an int, but the division by 2f keeps the half pixel, which is later
        // truncated by the int casts.
        final float itemWidth = (getContext().getResources().getDisplayMetrics().widthPixels - padding * (2 + 1)) / 2f;
        baseViewHolder.setVisible(R.id.ivLock,item.getLocked()  == 1);
        ((TextView)baseViewHolder.getView(R.id.tvName)).setText(item.getName());
        ImageUtils.load(getContext(),item.getCover(), (ImageView) baseViewHolder.getView(R.id.ivCover));

        int addHeight = ViewUtils.dp2px(getContext(), 30);
        // For example, a 1080 px screen where 15 dp is 45 px and 30 dp is 90 px: width 472.5,
        // height 207 * 472.5 / 116 + 90 = 933 after truncation.
        float height = 207.0f * itemWidth / 116 + addHeight;
        // A fresh plain LayoutParams replaces whatever params contentView had before.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams((int) itemWidth, (int) height);
        (baseViewHolder.getView(R.id.contentView)).setLayoutParams(layoutParams);

        ImageView tagImageView = baseViewHolder.getView(R.id.tag_image_view);
        // Only modelType 3 gets the 3D icon; every other value shows the 2D icon.
        if (item.getModelType() == 3) {
            tagImageView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_model_3d));
        }else{
            tagImageView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_model_2d));
        }

    }
}
