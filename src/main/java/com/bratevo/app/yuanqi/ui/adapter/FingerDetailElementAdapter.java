/*
 * Binds element resources as selectable cells whose cover can come from three sources. An image
 * value with an http or https prefix loads the sub-image, other image values are turned into a
 * bitmap by FingerMagicUtils, and a null image uses the icon of the element's installed package. A
 * choose mark follows each element's isChoose flag at bind time. A tap only reports the current
 * adapter position to the listener.
 */
package com.bratevo.app.yuanqi.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bratevo.app.common.model.Tp3dModelResource;
import com.bratevo.app.yuanqi.R;
import com.bratevo.app.yuanqi.ui.main.MainActivity;
import com.bratevo.app.yuanqi.widget.finger.FingerMagicUtils;
import com.lanvalio.library.utils.ImageUtils;
import com.lanvalio.library.view.image.RoundedImageView;

public class FingerDetailElementAdapter extends BaseQuickAdapter<Tp3dModelResource, FingerDetailElementAdapter.MagicFingerViewHolder> {
    private MagicFingerOnItemClickListener magicFingerOnItemClickListener;
    private MagicFingerViewHolder selectHolder;

    public void setMagicFingerOnItemClickListener(MagicFingerOnItemClickListener magicFingerOnItemClickListener) {
        this.magicFingerOnItemClickListener = magicFingerOnItemClickListener;
    }

    public FingerDetailElementAdapter() {
        super(R.layout.item_magic_roll);
    }

    @Override
    protected void convert(MagicFingerViewHolder baseViewHolder, Tp3dModelResource element) {
        // Must run before setCheck and before icCover is read, since those holder fields are set
        // only here.
        baseViewHolder.buildView();
        ConstraintLayout contentView = baseViewHolder.getView(R.id.contentView);
        RoundedImageView icCover = baseViewHolder.icCover;
        if (element != null && element.getImage() != null) {
            // When the check passes, getSubImage is loaded rather than the image string that was
            // tested.
            if (element.getImage().contains("http://") || element.getImage().contains("https://")) {
                ImageUtils.load(getContext(), element.getSubImage(), icCover);
            } else {
                // A non-URL image string goes to FingerMagicUtils to build the bitmap, with no
                // network load.
                Bitmap bitmap = FingerMagicUtils.createBitmap(element.getImage());
                icCover.setImageBitmap(bitmap);
            }
        } else {
            if (element.getPackageInfo()!=null){
                Drawable drawable = element.getPackageInfo().loadIcon(MainActivity.getInstance().getPackageManager());
                icCover.setImageDrawable(drawable);
            }
        }

        // The lock mark is hidden for every element.
        baseViewHolder.setVisible(R.id.icLockState, false);
        // The mark is set from the data on each bind, so a reused holder does not keep a stale
        // mark.
        if (element.isChoose()) {
            baseViewHolder.setCheck(true);
        } else {
            baseViewHolder.setCheck(false);
        }
        // A tap does not change the mark here; it changes only when the item is bound again with a
        // new isChoose value.
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (magicFingerOnItemClickListener != null) {
                    // Read at click time, so moves after binding are reflected; RecyclerView gives
                    // NO_POSITION (-1) if the item has been removed.
                    int pos = baseViewHolder.getAdapterPosition();
                    magicFingerOnItemClickListener.onItemClick(FingerDetailElementAdapter.this, view, pos);
                }
            }
        });
    }

    public class MagicFingerViewHolder extends BaseViewHolder {
        ImageView imageView;
        CardView cardView;
        RoundedImageView icCover;
        private boolean isCheck = false;

        public MagicFingerViewHolder(View view) {
            super(view);
        }

        public void buildView() {
            imageView = findView(R.id.choose);
            cardView = findView(R.id.cardCover);
            icCover = findView(R.id.icCover);
        }

        /**
         * INVISIBLE keeps the mark's space in the layout, so the cell does not change size when
         * toggled.
         */
        public void setCheck(boolean check) {
            isCheck = check;
            if (isCheck) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.INVISIBLE);
            }
        }
    }

    public interface MagicFingerOnItemClickListener {
        void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);

    }
}
