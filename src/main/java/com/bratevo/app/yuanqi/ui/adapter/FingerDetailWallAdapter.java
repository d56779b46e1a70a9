/*
 * Binds a list of 3D model resources into cover cards and keeps one card highlighted as the
 * current selection. Each bind first caches the card and cover views on the holder. It then draws
 * the cover either as a bitmap built locally from the image string or as a network image, and
 * colours the card from the item's chosen flag. The adapter remembers the last highlighted holder
 * in selectHolder. A tap clears that holder's highlight, highlights the tapped one and reports its
 * position to the registered listener.
 */
package com.bratevo.app.yuanqi.ui.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bratevo.app.common.model.Tp3dModelResource;
import com.bratevo.app.yuanqi.R;
import com.bratevo.app.yuanqi.widget.finger.FingerMagicUtils;
import com.lanvalio.library.utils.ImageUtils;
import com.lanvalio.library.view.image.RoundedImageView;

public class FingerDetailWallAdapter extends BaseQuickAdapter<Tp3dModelResource, FingerDetailWallAdapter.MagicFingerViewHolder> {

    /**
     * Optional; when it is null, taps still move the highlight but nothing is reported.
     */
    private MagicFingerOnItemClickListener magicFingerOnItemClickListener;

    public interface MagicFingerOnItemClickListener {
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
    }

    public void setMagicFingerOnItemClickListener(MagicFingerOnItemClickListener magicFingerOnItemClickListener) {
        this.magicFingerOnItemClickListener = magicFingerOnItemClickListener;
    }

    /**
     * Last holder drawn as selected, set either by binding a chosen item or by a tap; a later tap
     * removes the highlight from this holder.
     */
    private MagicFingerViewHolder selectHolder;

    public FingerDetailWallAdapter() {
        super(R.layout.item_magic_finger);
    }

    @Override
    protected void convert(MagicFingerViewHolder baseViewHolder, Tp3dModelResource item) {
        // Must run before setCheck, which reads the cardView field that buildView fills.
        baseViewHolder.buildView();
        final ConstraintLayout view = baseViewHolder.getView(R.id.contentView);
        RoundedImageView icCover = baseViewHolder.icCover;

        if (item != null && item.getImage() != null) {
            // A string with neither an http nor an https scheme is handed to FingerMagicUtils to
            // render a bitmap; a string containing either is treated as remote.
            if (!item.getImage().contains("http://") && !item.getImage().contains("https://")) {
                icCover.setImageBitmap(FingerMagicUtils.createBitmap(item.getImage(), null));
            } else {
                // Remote covers load from getSubImage(), not from the string tested above.
                ImageUtils.load(getContext(), item.getSubImage(), icCover);
            }

        } else {
            icCover.setImageResource(R.mipmap.detail_div);
        }

        if (item.isChoose()) {
            baseViewHolder.setCheck(true);
            selectHolder = baseViewHolder;
        } else {
            baseViewHolder.setCheck(false);
        }

        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectHolder != null)
                    selectHolder.setCheck(false);
                baseViewHolder.setCheck(true);
                selectHolder = baseViewHolder;
                if (magicFingerOnItemClickListener != null) {
                    // The position is read at tap time, so it follows the holder's current place
                    // in the list rather than its place when bound.
                    int position = baseViewHolder.getAdapterPosition();
                    magicFingerOnItemClickListener.onItemClick(FingerDetailWallAdapter.this, v, position);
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

        public void setCheck(boolean check) {
            isCheck = check;
            if (isCheck) {
                cardView.setCardBackgroundColor(Color.parseColor("#FDD003"));
            } else {
                cardView.setCardBackgroundColor(Color.WHITE);
            }
        }
    }

}
