/*
 * Binds the item_class layout: a LinearLayout root that also serves as contentView, a nested
 * RecyclerView under recyclerViewItem and a TextView under tvName. inflate builds the row and
 * passes it to bind, which casts the root, looks up the two child ids and throws with the first
 * missing id.
 */
package com.bratevo.app.yuanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bratevo.app.yuanqi.R;

public final class ItemClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, not a separate child; it shares its object with getRoot.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final RecyclerView recyclerViewItem;

  @NonNull
  public final TextView tvName;

  private ItemClassBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentView,
      @NonNull RecyclerView recyclerViewItem, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.recyclerViewItem = recyclerViewItem;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view not found.
    int id;
    missingId: {
      // Obtained by cast, not by lookup, so a non-LinearLayout root throws ClassCastException here
      // rather than reaching the missing-view message.
      LinearLayout contentView = (LinearLayout) rootView;

      id = R.id.recyclerViewItem;
      RecyclerView recyclerViewItem = rootView.findViewById(id);
      if (recyclerViewItem == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root is passed as both rootView and
      // contentView.
      return new ItemClassBinding((LinearLayout) rootView, contentView, recyclerViewItem, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
