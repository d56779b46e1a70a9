/*
 * Shows one large image per Model3dBean using item_wallpaper_detail. convert chooses the image
 * from the first entry of the item's 3D resource list, or from its cover when that list is absent
 * or empty.
 */
package com.bratevo.app.yuanqi.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bratevo.app.common.model.Model3dBean;
import com.bratevo.app.yuanqi.R;
import com.lanvalio.library.utils.ImageUtils;

public class WallpaperDetailAdapter extends BaseQuickAdapter<Model3dBean, WallpaperDetailAdapter.WallpaperViewHolder> {


    @Override
    protected void convert(WallpaperViewHolder helper, Model3dBean item) {
        // Checking for null before size keeps an item with no resource list from failing. Both a
        // null list and an empty one fall back to the cover.
        if (item.getTp3dModelResourceList() != null && item.getTp3dModelResourceList().size() != 0)
        {
            ImageUtils.load(getContext(), item.getTp3dModelResourceList().get(0).getImage(), helper.wallpaperImg);
        }else {
            ImageUtils.load(getContext(), item.getCover(), helper.wallpaperImg);
        }
    }

    public class WallpaperViewHolder extends BaseViewHolder {
        ImageView wallpaperImg;
        View rootView;

        public WallpaperViewHolder(View view) {
            super(view);
            rootView = view;
            wallpaperImg = view.findViewById(R.id.wallpaper);
        }
    }


    public WallpaperDetailAdapter() {
        super(R.layout.item_wallpaper_detail);
    }

}
