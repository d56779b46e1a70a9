/*
 * Fills a list that mixes one ad slot type with image cards, picking a layout for each
 * RollStyleItem by its item type. Card rows get their size from the screen width and their
 * position, then show a name, a cover, and a lock badge. Rows of any other type host the single ad
 * view given through setAdView. Taps on each row's cbSwitch are reported as child clicks.
 */
package com.bratevo.app.yuanqi.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bratevo.app.common.model.RollStyleItem;
import com.bratevo.app.yuanqi.R;
import com.lanvalio.library.utils.ImageUtils;
import com.lanvalio.library.utils.ViewUtils;
import com.lanvalio.library.view.image.RoundedImageView;

import java.util.List;

public class RollDiscoverAdapter extends BaseMultiItemQuickAdapter<RollStyleItem, BaseViewHolder> {

    /**
     * One view shared by every ad row; it stays null until setAdView is called.
     */
    private View adView;
    public RollDiscoverAdapter(List<RollStyleItem> data) {
        super(data);
        // 0: ad slot, 1: normal item
        addItemType(0,R.layout.item_roll_icon_frag_ad);
        addItemType(1,R.layout.item_frag_roll_icon);
        // Registers cbSwitch so taps on it reach the adapter's item child click listener, not the
        // row click.
        addChildClickViewIds(R.id.cbSwitch);
    }

    public void setAdView(View adView) {
        this.adView = adView;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RollStyleItem item) {

        final int padding = ViewUtils.dp2px(getContext(), 15);
        // Two columns with three gaps, one at each edge and one between. If 15 dp gives 45 px on a
        // 1080 px screen, the width is (1080 - 135) / 2 = 472.
        final int itemWidth = (getContext().getResources().getDisplayMetrics().widthPixels - padding * (2 + 1)) / 2;
        final int itemType = baseViewHolder.getItemViewType();

        switch (itemType) {
            case 1:
                CardView cardView = baseViewHolder.findView(R.id.cardContentView);
                ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();
                layoutParams.width = itemWidth;
                // Position 1 is square; every other card is 276/178 of its width. At 472 that is
                // 472 * 276 / 178 = 731, because integer division truncates.
                layoutParams.height = baseViewHolder.getAdapterPosition() == 1 ? itemWidth : itemWidth * 276 / 178;
                cardView.setLayoutParams(layoutParams);
                baseViewHolder.setText(R.id.tvName,item.getImageName());
                RoundedImageView imageView = baseViewHolder.getView(R.id.ivCover);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageUtils.load(getContext(),item.getImageUrl(),imageView);
                baseViewHolder.setVisible(R.id.ivLock,item.getLocked() == 1);

                break;
            default:
                FrameLayout flAdContent = baseViewHolder.findView(R.id.flAdContent);
                if (adView != null){
                    // A view can have only one parent, so the ad is added only while it is
                    // detached. If another row still holds it, this slot stays empty.
                    flAdContent.removeAllViews();
                    if (adView.getParent() == null) {
                        flAdContent.addView(adView);
                    }
                }
                break;
        }

    }
}
