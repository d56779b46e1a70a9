/*
 * Base row holder that binds views with ButterKnife, looks up an optional title text view, and
 * carries selection and click-effect flags. XYRecyclerView reads isShowClickEffect when it creates
 * a row to decide whether to install a pressed-state background. The flag must therefore be set
 * before the data source returns the cell.
 */
package com.lanvalio.library.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lanvalio.library.R;

public class XYRecyclerViewCell extends RecyclerView.ViewHolder {

    public TextView textView;
    private Unbinder unbinder;
    private Context context;
    private boolean select;
    private boolean showClickEffect = true;

    public XYRecyclerViewCell(View itemView) {
        super(itemView);
        // Null when the layout has no view with this id, which text() checks for.
        this.textView = itemView.findViewById(R.id.cell_zb_base_title_textview);
        this.context = itemView.getContext();
        // Selection is only stored; nothing in this holder changes the view when it flips.
        this.select = false;

        this.unbinder = ButterKnife.bind(this, itemView);
    }

    /**
     * Inflates the default cell layout with the parent's layout params but does not attach it,
     * leaving that to the RecyclerView.
     */
    public static XYRecyclerViewCell init(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_xy_base, viewGroup, false);
        XYRecyclerViewCell cell = new XYRecyclerViewCell(view);

        return cell;
    }

    public void text(String text) {
        if (text != null && this.textView != null) {
            this.textView.setText(text);
        }
    }

    private void buildSelect() {
    }

    public Context getContext() {
        return context;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isShowClickEffect() {
        return showClickEffect;
    }

    public void setShowClickEffect(boolean showClickEffect) {
        this.showClickEffect = showClickEffect;
    }
}
