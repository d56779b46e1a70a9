/*
 * Binds the item_weight layout, whose RelativeLayout root holds a CardView, a RoundedImageView,
 * two ImageViews and a TextView. inflate builds the tree and passes it to bind. bind looks up the
 * five child ids in a fixed order and stops at the first one that returns null, turning its
 * resource name into the exception message. On success every field is non-null and the root
 * doubles as contentView.
 */
package com.bratevo.app.yuanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.bratevo.app.yuanqi.R;
import com.lanvalio.library.view.image.RoundedImageView;

public final class ItemWeightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardContentView;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final ImageView ivLock;

  /**
   * Bound from the tag_image_view id; the field takes the camel-case spelling.
   */
  @NonNull
  public final ImageView tagImageView;

  @NonNull
  public final TextView tvName;

  private ItemWeightBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardContentView,
      @NonNull RelativeLayout contentView, @NonNull RoundedImageView ivCover,
      @NonNull ImageView ivLock, @NonNull ImageView tagImageView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cardContentView = cardContentView;
    this.contentView = contentView;
    this.ivCover = ivCover;
    this.ivLock = ivLock;
    this.tagImageView = tagImageView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the item root as the return value. A parent, if given, only supplies
    // layout params until addView below.
    View root = inflater.inflate(R.layout.item_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cardContentView;
      CardView cardContentView = rootView.findViewById(id);
      if (cardContentView == null) {
        break missingId;
      }

      // Casts rather than searches, because contentView is the root. A root of any other class
      // throws ClassCastException here.
      RelativeLayout contentView = (RelativeLayout) rootView;

      id = R.id.ivCover;
      RoundedImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = rootView.findViewById(id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.tag_image_view;
      ImageView tagImageView = rootView.findViewById(id);
      if (tagImageView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemWeightBinding((RelativeLayout) rootView, cardContentView, contentView, ivCover,
          ivLock, tagImageView, tvName);
    }
    // Example: if ivLock and tvName are both missing, id was last set to ivLock before the break.
    // The message therefore names ivLock, not tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
