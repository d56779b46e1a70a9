/*
 * Binds pendant resources as cards that show the sub-image and are highlighted when chosen. Unlike
 * the other detail adapters, a tap updates the highlight at once: it clears the stored holder,
 * highlights the tapped one, stores it, and then reports the position to the listener. The stored
 * holder is set both while binding a chosen item and on each tap.
 */
package com.bratevo.app.yuanqi.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bratevo.app.common.model.Tp3dModelResource;
import com.bratevo.app.yuanqi.R;
import com.lanvalio.library.utils.ImageUtils;
import com.lanvalio.library.view.image.RoundedImageView;

public class FingerDetailPendantAdapter extends BaseQuickAdapter<Tp3dModelResource, FingerDetailPendantAdapter.MagicFingerViewHolder> {
    private MagicFingerOnItemClickListener magicFingerOnItemClickListener;
    /**
     * Holds the holder that currently shows the highlight; it is null until a chosen item is bound
     * or a cell is tapped.
     */
    private MagicFingerViewHolder selectHolder;

    public void setMagicFingerOnItemClickListener(MagicFingerOnItemClickListener magicFingerOnItemClickListener) {
        this.magicFingerOnItemClickListener = magicFingerOnItemClickListener;
    }

    public FingerDetailPendantAdapter() {
        super(R.layout.item_magic_weight);
    }

    @Override
    protected void convert(MagicFingerViewHolder baseViewHolder, Tp3dModelResource element) {
        // Holder fields are filled here, and setCheck below needs cardView.
        baseViewHolder.buildView();
        ConstraintLayout contentView = baseViewHolder.getView(R.id.contentView);
        CardView cardView = baseViewHolder.cardView;
        RoundedImageView icCover = baseViewHolder.icCover;
        // CENTER_INSIDE scales the image down to fit without cropping.
        icCover.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        ImageUtils.load(getContext(), element.getSubImage(), icCover);
        baseViewHolder.setVisible(R.id.icLockState, false);
        // If several items are chosen, the stored holder ends up as the last one bound, and only
        // that one is cleared on the next tap.
        if (element.isChoose()) {
            baseViewHolder.setCheck(true);
            // Only the chosen cell's holder is stored, so a tap clears that one.
            selectHolder = baseViewHolder;
        } else {
            baseViewHolder.setCheck(false);
        }
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chosen cell's highlight is cleared before the tapped one is set.
                if (selectHolder != null) {
                    selectHolder.setCheck(false);
                }
                baseViewHolder.setCheck(true);
                selectHolder = baseViewHolder;
                if (magicFingerOnItemClickListener != null) {
                    // Read at click time, so it reflects moves since binding; it can be
                    // NO_POSITION (-1) for a removed item.
                    int pos = baseViewHolder.getAdapterPosition();
                    magicFingerOnItemClickListener.onItemClick(FingerDetailPendantAdapter.this, view, pos);
                }
            }
        });
    }

    public class MagicFingerViewHolder extends BaseViewHolder {
        CardView cardView;
        RoundedImageView icCover;
        private boolean isCheck = false;

        public MagicFingerViewHolder(View view) {
            super(view);
        }

        public void buildView() {
            cardView = findView(R.id.cardCover);
            icCover = findView(R.id.icCover);
        }

        /**
         * Highlighted cards use the fixed #FDD003 fill and all others use white.
         */
        public void setCheck(boolean check) {
            isCheck = check;
            if (isCheck) {
                cardView.setCardBackgroundColor(Color.parseColor("#FDD003"));
            } else {
                cardView.setCardBackgroundColor(Color.WHITE);
            }
        }
    }

    public interface MagicFingerOnItemClickListener {
        void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);

    }
}
