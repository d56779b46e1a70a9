/*
 * Shows wallpaper previews in a horizontal row of cards sized from the screen width, with a lock
 * icon on locked items and a highlight on the chosen one. Each bind looks up the card views, sizes
 * the card, loads the image and sets the highlight from the item's chosen flag. The last
 * highlighted holder is kept in selectHolder and can be read through getSelectHolder. A tap moves
 * the highlight from that holder to the tapped one, then reports the position to the listener if
 * one is set.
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

public class JME2DAdapter extends BaseQuickAdapter<WallPaperPreviewBean, JME2DAdapter.JME2DViewHolder> {

    private JME2DOnItemClickListener jme2DOnItemClickListener;

    public interface JME2DOnItemClickListener {
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
    }

    public void setJme2DOnItemClickListener(JME2DOnItemClickListener jme2DOnItemClickListener) {
        this.jme2DOnItemClickListener = jme2DOnItemClickListener;
    }

    /**
     * Holder last drawn as selected, set on binding a chosen item or on a tap.
     */
    private JME2DViewHolder selectHolder;

    public JME2DViewHolder getSelectHolder() {
        return selectHolder;
    }

    public class JME2DViewHolder extends BaseViewHolder {

        CardView cardView;
        RoundedImageView icCover;

        private boolean isCheck = false;

        public JME2DViewHolder(View view) {
            super(view);
        }

        /**
         * Must run before setCheck, which needs cardView.
         */
        private void buildUI() {
            icCover = findView(R.id.icCover);
            cardView = getView(R.id.cardCover);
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

    public JME2DAdapter() {
        super(R.layout.item_magic_roll);
    }

    @Override
    protected void convert(JME2DViewHolder baseViewHolder, WallPaperPreviewBean item) {
        baseViewHolder.buildUI();
        RoundedImageView icCover = baseViewHolder.icCover;
        CardView cardView = baseViewHolder.cardView;

        // The lock icon shows only when getLocked() equals 1; any other value hides it.
        baseViewHolder.setVisible(R.id.icLockState, item.getLocked() == 1);

        ConstraintLayout.LayoutParams layoutParams = ((ConstraintLayout.LayoutParams) cardView.getLayoutParams());
        int margin = ViewUtils.dp2px(getContext(), 10);
        // Only the last item gets a right margin as well as a left one, so the row ends with the
        // same gap it starts with.
        if (baseViewHolder.getAdapterPosition() + 1 == getItemCount())
            layoutParams.setMargins(margin, 0, margin, 0);
        else
            layoutParams.setMargins(margin, 0, 0, 0);

        // Seven margins and six and a half cards fill the screen width; at 1080 px with a 30 px
        // margin, (1080 - 210) / 6.5 gives 133 px wide, and 133 * 1.5 gives 199 px tall after
        // truncation.
        layoutParams.width = (int) ((getContext().getResources().getDisplayMetrics().widthPixels - (margin * 7)) / (7 - 0.5));
        layoutParams.height = (int) (layoutParams.width * 1.5f);
        cardView.setLayoutParams(layoutParams);

        ImageUtils.load(getContext(), item.getImage2(), icCover);

        // Applied on every bind, so a recycled holder whose new item is not chosen loses its old
        // highlight.
        baseViewHolder.setCheck(item.isChoose());
        if (item.isChoose())
            selectHolder = baseViewHolder;

        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectHolder != null)
                    selectHolder.setCheck(false);
                baseViewHolder.setCheck(true);
                selectHolder = baseViewHolder;
                if (jme2DOnItemClickListener != null) {
                    int position = baseViewHolder.getAdapterPosition();
                    jme2DOnItemClickListener.onItemClick(JME2DAdapter.this, v, position);
                }
            }
        });
    }
}
