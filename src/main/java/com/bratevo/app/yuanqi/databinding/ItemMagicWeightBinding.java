/*
 * Inflates the item_magic_weight layout, or wraps a copy already inflated, and holds typed
 * references to its ConstraintLayout root and three child views. Both inflate overloads end in
 * bind. bind looks up each child once by id and either returns a complete binding or throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.bratevo.app.yuanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bratevo.app.yuanqi.R;
import com.lanvalio.library.view.image.RoundedImageView;

public final class ItemMagicWeightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardCover;

  /**
   * Same object as rootView: bind fills it by casting the root itself, not by searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final RoundedImageView icCover;

  @NonNull
  public final ImageView icLockState;

  private ItemMagicWeightBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardCover,
      @NonNull ConstraintLayout contentView, @NonNull RoundedImageView icCover,
      @NonNull ImageView icLockState) {
    this.rootView = rootView;
    this.cardCover = cardCover;
    this.contentView = contentView;
    this.icCover = icCover;
    this.icLockState = icLockState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMagicWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMagicWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the item root, which bind needs, rather
    // than the parent. A non-null parent still supplies layout params. When attachToParent is
    // true, parent must be non-null or addView below fails.
    View root = inflater.inflate(R.layout.item_magic_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMagicWeightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cardCover;
      CardView cardCover = rootView.findViewById(id);
      if (cardCover == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout. No id check is
      // needed because the root is the argument itself.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.icCover;
      RoundedImageView icCover = rootView.findViewById(id);
      if (icCover == null) {
        break missingId;
      }

      id = R.id.icLockState;
      ImageView icLockState = rootView.findViewById(id);
      if (icLockState == null) {
        break missingId;
      }

      return new ItemMagicWeightBinding((ConstraintLayout) rootView, cardCover, contentView, icCover,
          icLockState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
