/*
 * Shows installed apps as a five-column grid of icons with names and a chosen mark, and reads back
 * which apps are chosen. Sizes are derived from the screen width less 30 dp. The chosen state is
 * the isChoose flag on each AppInfo, and isChooseItem and chooseData both scan that flag across
 * the current data.
 */
package com.bratevo.app.yuanqi.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bratevo.app.common.model.AppInfo;
import com.bratevo.app.yuanqi.R;
import com.lanvalio.library.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ChooseIconAdapter extends BaseQuickAdapter<AppInfo, BaseViewHolder> {

    public ChooseIconAdapter() {
        super(R.layout.item_choose_icon);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AppInfo item) {
        // Example: 1080 px screen at density 3 gives 1080 - 90 = 990 px of content width.
        int contentWidth = getContext().getResources().getDisplayMetrics().widthPixels - ViewUtils.dp2px(getContext(), 30);
        View contentView = baseViewHolder.getView(R.id.contentView);
        View appIcon = baseViewHolder.getView(R.id.ivIcon);
        // Each cell is a fifth of the content width, for example 990 / 5 = 198 px, and it is
        // replaced on every bind.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(contentWidth / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = ViewUtils.dp2px(getContext(), 10);
        // The icon is a square 15 dp smaller than the cell, for example 198 - 45 = 153 px.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(contentWidth / 5 - ViewUtils.dp2px(getContext(), 15), contentWidth / 5 - ViewUtils.dp2px(getContext(), 15));

        contentView.setLayoutParams(params);
        appIcon.setLayoutParams(layoutParams);
        baseViewHolder.setImageDrawable(R.id.ivIcon, item.appIcon);
        baseViewHolder.setText(R.id.tvName, item.appName);
        baseViewHolder.setVisible(R.id.ivChooseState, item.isChoose);

    }

    /**
     * Returns at the first chosen app and gives false for an empty list.
     */
    public boolean isChooseItem() {
        boolean isChoose = false;
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isChoose) {
                isChoose = true;
                break;
            }
        }
        return isChoose;
    }

    /**
     * Collects package names in list order, giving an empty list when nothing is chosen.
     */
    public List<String> chooseData() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isChoose) {
                list.add(getData().get(i).pkgName);
            }
        }
        return list;
    }
}
