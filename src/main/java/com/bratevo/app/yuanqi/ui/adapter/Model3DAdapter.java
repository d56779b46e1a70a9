/*
 * Binds 3D model beans into horizontal cards that show a center-cropped cover through Glide, a
 * lock icon for locked items and a highlight colour for chosen ones. The class is marked
 * deprecated. Unlike the other card adapters, it keeps no selected holder and handles no taps.
 */
package com.bratevo.app.yuanqi.ui.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bratevo.app.common.model.Model3dBean;
import com.bratevo.app.yuanqi.R;
import com.lanvalio.library.utils.ViewUtils;

@Deprecated
public class Model3DAdapter extends BaseQuickAdapter<Model3dBean, BaseViewHolder> {

    public Model3DAdapter() {
        super(R.layout.item_magic_weight);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, Model3dBean item) {
        CardView cardView = baseViewHolder.getView(R.id.cardCover);
        final ConstraintLayout view = baseViewHolder.getView(R.id.contentView);
        RecyclerView.LayoutParams layoutParams = ((RecyclerView.LayoutParams) view.getLayoutParams());
        int margin = ViewUtils.dp2px(getContext(), 15);
        // The last item also gets a right margin; only the margins are set here, so the item's
        // width comes from the layout.
        if (baseViewHolder.getAdapterPosition() + 1 == getItemCount())
            layoutParams.setMargins(margin, 0, margin, 0);
        else
            layoutParams.setMargins(margin, 0, 0, 0);
        view.setLayoutParams(layoutParams);

        ImageView icCover = baseViewHolder.findView(R.id.icCover);

        Glide.with(getContext()).load(item.getCover()).centerCrop().into(icCover);

        // The lock icon shows only when getLocked() equals 1.
        baseViewHolder.setVisible(R.id.icLockState, item.getLocked() == 1);

        // The colour is set on every bind, so a recycled card matches its current item.
        if (item.isChoose()) {
            cardView.setCardBackgroundColor(Color.parseColor("#FDD003"));
        } else {
            cardView.setCardBackgroundColor(Color.WHITE);
        }
    }
}
