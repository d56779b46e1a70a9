/*
 * Shows wallpaper previews as a horizontal row of cards, highlights the chosen one and never shows
 * the lock icon. Each bind caches the card and cover views, sizes the item's content view from the
 * screen width, loads the image and sets the highlight from the item's chosen flag. selectHolder
 * holds the last highlighted holder. A tap clears that holder's highlight, highlights the tapped
 * holder and passes the adapter, view and current position to the listener if one is registered.
 */
package com.bratevo.app.yuanqi.ui.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bratevo.app.yuanqi.R;
import com.bratevo.app.yuanqi.ui.bean.WallPaperPreviewBean;
import com.lanvalio.library.utils.ImageUtils;
import com.lanvalio.library.utils.ViewUtils;
import com.lanvalio.library.view.image.RoundedImageView;

public class MagicFingerAdapter extends BaseQuickAdapter<WallPaperPreviewBean, MagicFingerAdapter.MagicFingerViewHolder> {

    /**
     * Optional; with none set, taps still move the highlight.
     */
    private MagicFingerOnItemClickListener magicFingerOnItemClickListener;

    public interface MagicFingerOnItemClickListener {
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
    }

    public void setMagicFingerOnItemClickListener(MagicFingerOnItemClickListener magicFingerOnItemClickListener) {
        this.magicFingerOnItemClickListener = magicFingerOnItemClickListener;
    }

    /**
     * Last holder drawn as selected, set from a bind of a chosen item or from a tap.
     */
    private MagicFingerViewHolder selectHolder;

    public MagicFingerAdapter() {
        super(R.layout.item_magic_finger);
    }

    @Override
    protected void convert(MagicFingerViewHolder baseViewHolder, WallPaperPreviewBean item) {
        // Fills cardView and icCover, which the following lines and setCheck read.
        baseViewHolder.buildView();
        final ConstraintLayout view = baseViewHolder.getView(R.id.contentView);
        CardView cardView = baseViewHolder.cardView;
        RoundedImageView icCover = baseViewHolder.icCover;

        // The cast expects contentView to be the view the RecyclerView lays out directly.
        RecyclerView.LayoutParams layoutParams = ((RecyclerView.LayoutParams) view.getLayoutParams());
        int margin = ViewUtils.dp2px(getContext(), 10);
        // The last item also gets a right margin, so the row ends with the same gap it starts
        // with.
        if (baseViewHolder.getAdapterPosition() + 1 == getItemCount())
            layoutParams.setMargins(margin, 0, margin, 0);
        else
            layoutParams.setMargins(margin, 0, 0, 0);

        // Seven margins plus six and a half cards span the screen; at 1080 px with a 30 px margin
        // this gives (1080 - 210) / 6.5, or 133 px wide, and 199 px tall.
        layoutParams.width = (int) ((getContext().getResources().getDisplayMetrics().widthPixels - (margin * 7)) / (7 - 0.5));
        layoutParams.height = (int) (layoutParams.width * 1.5f);
        view.setLayoutParams(layoutParams);

        ImageUtils.load(getContext(), item.getImage2(), icCover);
        // The lock icon is hidden for every item, whatever its data.
        baseViewHolder.setVisible(R.id.icLockState, false);

        // A holder that is not chosen is reset, so a recycled holder loses its earlier highlight.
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
                    // The position is read when tapped, so it reflects the holder's place at that
                    // moment.
                    int position = baseViewHolder.getAdapterPosition();
                    magicFingerOnItemClickListener.onItemClick(MagicFingerAdapter.this, v, position);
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
