/*
 * Lays out one category's effects as a grid of square cards, four per row, each showing an effect
 * image, a name and a lock mark. Card size and margins come from the screen width, so four cards
 * plus five margins fill the width.
 */
package com.bratevo.app.yuanqi.ui.adapter;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bratevo.app.common.model.FingerClassBean;
import com.bratevo.app.yuanqi.R;
import com.lanvalio.library.utils.ImageUtils;
import com.lanvalio.library.utils.ViewUtils;

public class CenterFingerAdapter extends BaseQuickAdapter<FingerClassBean.ObjectsDTO, BaseViewHolder> {

    public CenterFingerAdapter() {
        super(R.layout.item_center_frag);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FingerClassBean.ObjectsDTO item) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) baseViewHolder.getView(R.id.cardPreview).getLayoutParams();
        // For example, at density 3 this is 45 px.
        int margin = ViewUtils.dp2px(getContext(), 15);

        // The last cell of every four also gets a right margin; all other cells get only left and
        // top margins.
        if (baseViewHolder.getAdapterPosition() % 4 == 3) {
            layoutParams.setMargins(margin, margin, margin, 0);
        } else {
            layoutParams.setMargins(margin, margin, 0, 0);
        }

        // Worked example: a 1080 px wide screen with 45 px margins gives (1080 - 5 * 45) / 4 = 213
        // px per side, since each of the four cards has a left margin and the fourth also has a
        // right one.
        layoutParams.height = layoutParams.width = (getContext().getResources().getDisplayMetrics().widthPixels - margin * 5) / 4;
        baseViewHolder.getView(R.id.cardPreview).setLayoutParams(layoutParams);

        ImageUtils.load(getContext(), item.getEffectUrl(), (ImageView) baseViewHolder.getView(R.id.ivStyle));
        baseViewHolder.setText(R.id.tvStyleName, item.getParticleName());
        // The lock shows only when locked equals 1, and any other value hides it.
        baseViewHolder.setVisible(R.id.ivLock, item.getLocked() == 1);
    }


}
