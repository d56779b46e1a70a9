/*
 * Shows each SpecialBean as a row with an image, a title, and an introduction, using
 * item_list_special. convert fills the three views found once by the ViewHolder. It also gives the
 * row a click handler that passes the row's current position to the listener stored through
 * setSpecialOnItemClickListener.
 */
package com.bratevo.app.yuanqi.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bratevo.app.yuanqi.R;
import com.bratevo.app.yuanqi.ui.bean.SpecialBean;
import com.lanvalio.library.utils.ImageUtils;

public class SpecialListAdapter extends BaseQuickAdapter<SpecialBean, SpecialListAdapter.ViewHolder> {

    @Override
    protected void convert(ViewHolder helper, SpecialBean item) {


        ImageUtils.load(getContext(), item.getCover(), helper.specialImg);

        helper.specialText.setText(item.getIntroduce());
        helper.specialTitle.setText(item.getName());

        // A new handler is set on every bind. It does nothing while no listener is stored, and it
        // reads the position only when tapped.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (specialOnItemClickListener != null)
                {
                    int position = helper.getAdapterPosition();
                    specialOnItemClickListener.onItemClick(SpecialListAdapter.this, v, position);
                }
            }
        });
    }

    /**
     * Typed as FingerDetailPendantAdapter's listener, which is the type the setter takes. The
     * SpecialOnItemClickListener declared below is not used for this field.
     */
    private FingerDetailPendantAdapter.MagicFingerOnItemClickListener specialOnItemClickListener;

    public interface SpecialOnItemClickListener {

        void onItemClick(BaseQuickAdapter<?, ?> adapter, View v, int i);
    }
    public void setSpecialOnItemClickListener(FingerDetailPendantAdapter.MagicFingerOnItemClickListener specialOnItemClickListener) {
        this.specialOnItemClickListener = specialOnItemClickListener;
    }

    public class ViewHolder extends BaseViewHolder {
        TextView specialText;
        TextView specialTitle;
        ImageView specialImg;
        View rootView;

        public ViewHolder(View view) {
            super(view);
            rootView = view;
            specialText = view.findViewById(R.id.special_text);
            specialTitle = view.findViewById(R.id.special_title);
            specialImg = view.findViewById(R.id.special_img);
        }
    }


    public SpecialListAdapter() {
        super(R.layout.item_list_special);
    }

}
