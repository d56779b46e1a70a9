/*
 * Provides BaseAdapter-style count, item, id and view methods over a list of ClassHeadBead without
 * extending any adapter class. Views are inflated from item_class_right_head and reused through a
 * holder kept in the view's tag.
 */
package com.bratevo.app.yuanqi.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bratevo.app.yuanqi.R;
import com.bratevo.app.yuanqi.ui.bean.ClassHeadBead;

import java.util.List;

public class ClassheadRightAdepter {
    private LayoutInflater mInflater;
    private Context cont;
    private List<ClassHeadBead> list;

    /**
     * The list is held by reference, so later changes by the caller show up in getCount and
     * getItem.
     */
    public ClassheadRightAdepter(Context context, List<ClassHeadBead> list) {
        this.cont = context;
        this.list = list;
        this.mInflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    /**
     * The id is the position itself, so ids shift when items are inserted or removed.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * A null convert view inflates a new row with no parent and stores a new holder in its tag; a
     * reused view gets its holder back from the tag.
     */
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        ClassHeadBead bean = list.get(position);
        if (view == null) {
            view = mInflater.inflate(R.layout.item_class_right_head, null);
            holder = new ViewHolder();
            holder.head = view.findViewById(R.id.class_head);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        return view;
    }


    static class ViewHolder {
        public ImageView head;
        public ImageView head1;
    }
}
