/*
 * Binds the item_magic_finger layout: a ConstraintLayout root holding a CardView and a
 * RoundedImageView. inflate produces the tree and passes its root to bind. bind finds cardCover
 * and icCover by id, reuses the root as contentView, and either builds the binding or throws
 * naming the first missing id.
 */
package com.bratevo.app.yuanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bratevo.app.yuanqi.R;
import com.lanvalio.library.view.image.RoundedImageView;

public final class ItemMagicFingerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardCover;

  /**
   * Same object that getRoot returns; bind obtains it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final RoundedImageView icCover;

  private ItemMagicFingerBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardCover,
      @NonNull ConstraintLayout contentView, @NonNull RoundedImageView icCover) {
    this.rootView = rootView;
    this.cardCover = cardCover;
    this.contentView = contentView;
    this.icCover = icCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMagicFingerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMagicFingerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_magic_finger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMagicFingerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardCover;
      CardView cardCover = rootView.findViewById(id);
      if (cardCover == null) {
        break missingId;
      }

      // Sits between the two lookups. A root that is not a ConstraintLayout throws
      // ClassCastException only after cardCover is found, and before icCover is checked.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.icCover;
      RoundedImageView icCover = rootView.findViewById(id);
      if (icCover == null) {
        break missingId;
      }

      return new ItemMagicFingerBinding((ConstraintLayout) rootView, cardCover, contentView,
          icCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
