/*
 * Shows WallPaperPreviewBean icons as a single-select strip of portrait cards. Each card's size
 * comes from the screen width, and only the last card gets a right margin. The adapter remembers
 * the holder it last highlighted in selectHolder, both when binding a chosen item and on a tap. A
 * tap clears that holder's yellow frame, marks the tapped one, and passes the tapped position to
 * the listener set with setRollIconOnItemClickListener.
 */
package com.bratevo.app.yuanqi.ui.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bratevo.app.yuanqi.R;
import com.bratevo.app.yuanqi.ui.bean.WallPaperPreviewBean;
import com.lanvalio.library.utils.ImageUtils;
import com.lanvalio.library.utils.ViewUtils;
import com.lanvalio.library.view.image.RoundedImageView;

public class RollIconAdapter extends BaseQuickAdapter<WallPaperPreviewBean, RollIconAdapter.RollIconViewHolder> {


    public class RollIconViewHolder extends BaseViewHolder{

        RoundedImageView icCover;
        CardView cardView;

        private boolean isCheck = false;

        public RollIconViewHolder(View view) {
            super(view);

        }

        /**
         * Fills icCover and cardView. setCheck needs cardView, so this must run before it; convert
         * calls it first on every bind.
         */
        public void buildView(){
            icCover = findView(R.id.icCover);
            cardView = getView(R.id.cardCover);
        }

        /**
         * Yellow card background means selected and white means not.
         */
        public void setCheck(boolean check){
            this.isCheck = check;
            if (check){
                cardView.setCardBackgroundColor(Color.parseColor("#FDD003"));
            }else {
                cardView.setCardBackgroundColor(Color.WHITE);
            }
        }


    }

    /**
     * The last holder shown as selected, shared by every bind and click so that a new selection
     * can clear the old one. It stays null until an item is chosen or tapped.
     */
    private RollIconViewHolder selectHolder;

    public RollIconAdapter() {
        super(R.layout.item_magic_roll);

    }



    @Override
    protected void convert(RollIconViewHolder viewHolder, WallPaperPreviewBean item) {

        viewHolder.buildView();


        final RoundedImageView icCover = viewHolder.icCover;
        final CardView cardView = viewHolder.cardView;

        viewHolder.setVisible(R.id.icLockState,item.getLocked() == 1);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) cardView.getLayoutParams();
        final int padding = ViewUtils.dp2px(getContext(), 10);
        final float screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        final float size = 7;
        float cardSize = 0.5f;
        // About 6.5 cards fit across the screen, each followed by a gap. For example, at 1080 px
        // with 10 dp = 30 px: (1080 - 210) / 6.5 = 133 px wide and 199 px tall.
        final int itemWidth = (int) (( screenWidth - padding * size)
                / (size - cardSize));

        layoutParams.width = itemWidth;
        layoutParams.height = (int) (itemWidth * 1.5f);

        // The last card also gets a right margin, so the strip ends with the same gap it starts
        // with.
        if (viewHolder.getAdapterPosition() + 1 == getItemCount()) {
            layoutParams.setMargins(padding, 0, padding, 0);
        }else{
            layoutParams.setMargins(padding, 0, 0, 0);
        }
        cardView.setLayoutParams(layoutParams);
        ImageUtils.load(getContext(),item.getImage2(),icCover);

        // A holder that is not chosen is reset, so a recycled holder loses its old highlight.
        if (item.isChoose()){
            viewHolder.setCheck(true);
            selectHolder = viewHolder;
        }else{
            viewHolder.setCheck(false);
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectHolder != null) {
                    selectHolder.setCheck(false);
                }

                viewHolder.setCheck(true);
                selectHolder = viewHolder;

                if (rollIconOnItemClickListener != null)
                {
                    // The position is read at tap time, so it reflects any changes made since this
                    // row was bound.
                    int position = viewHolder.getAdapterPosition();
                    rollIconOnItemClickListener.onItemClick(RollIconAdapter.this, v, position);
                }
            }
        });
    }

    private RollIconOnItemClickListener rollIconOnItemClickListener;

    public interface RollIconOnItemClickListener {

        void onItemClick(BaseQuickAdapter<?, ?> adapter, View v, int i);
    }



    public void setRollIconOnItemClickListener(RollIconOnItemClickListener listener){
        rollIconOnItemClickListener = listener;

    }

}
