/*
 * Binds special-effect resources as named cards that are highlighted when chosen. The highlight
 * follows each resource's isChoose flag at bind time. A tap only reports the current adapter
 * position to the listener and does not change the highlight itself.
 */
package com.bratevo.app.yuanqi.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bratevo.app.common.model.Tp3dModelResource;
import com.bratevo.app.yuanqi.R;

public class FingerDetailSpecialAdapter extends BaseQuickAdapter<Tp3dModelResource, FingerDetailSpecialAdapter.MagicFingerViewHolder> {
    private MagicFingerOnItemClickListener magicFingerOnItemClickListener;
    private MagicFingerViewHolder selectHolder;

    public void setMagicFingerOnItemClickListener(MagicFingerOnItemClickListener magicFingerOnItemClickListener) {
        this.magicFingerOnItemClickListener = magicFingerOnItemClickListener;
    }

    public FingerDetailSpecialAdapter() {
        super(R.layout.item_special);
    }

    @Override
    protected void convert(MagicFingerViewHolder baseViewHolder, Tp3dModelResource element) {
        // Must run first, because effectName and cardView are null until it is called.
        baseViewHolder.buildView();
        ConstraintLayout contentView = baseViewHolder.getView(R.id.contentView);
        CardView cardView = baseViewHolder.cardView;
        TextView effectName = baseViewHolder.effectName;
        effectName.setText(element.getName());
        // Each bind sets the card from the data, so a recycled holder does not keep the previous
        // item's highlight.
        if (element.isChoose()) {
            baseViewHolder.setCheck(true);
        } else {
            baseViewHolder.setCheck(false);
        }
        // The highlight changes only when the item is bound again with a new isChoose value.
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (magicFingerOnItemClickListener != null) {
                    // Taken when the tap happens, so moves after binding are reflected; it is
                    // NO_POSITION (-1) if the item is gone.
                    int pos = baseViewHolder.getAdapterPosition();
                    magicFingerOnItemClickListener.onItemClick(FingerDetailSpecialAdapter.this, view, pos);
                }
            }
        });
    }

    public class MagicFingerViewHolder extends BaseViewHolder {
        TextView effectName;
        CardView cardView;
        private boolean isCheck = false;

        public MagicFingerViewHolder(View view) {
            super(view);
        }

        public void buildView() {
            cardView = findView(R.id.cardCover);
            effectName = findView(R.id.effect_name);
        }

        /**
         * Chosen cards use the fixed #FFBF88 fill and others use white.
         */
        public void setCheck(boolean check) {
            isCheck = check;
            if (isCheck) {
                cardView.setCardBackgroundColor(Color.parseColor("#FFBF88"));
            } else {
                cardView.setCardBackgroundColor(Color.WHITE);
            }
        }
    }

    public interface MagicFingerOnItemClickListener {
        void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);

    }
}
