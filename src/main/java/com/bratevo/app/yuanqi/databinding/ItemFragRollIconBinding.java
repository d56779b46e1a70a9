/*
 * Binds the item_frag_roll_icon layout: a ConstraintLayout root containing a CardView, a cover
 * image, a lock icon and a name text. inflate builds the views and passes the root to bind. bind
 * finds the four children by id in a fixed order and exposes the root a second time as
 * contentView. It returns the complete binding or throws naming the first missing id.
 */
package com.bratevo.app.yuanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bratevo.app.yuanqi.R;
import com.lanvalio.library.view.image.RoundedImageView;

public final class ItemFragRollIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardContentView;

  /**
   * Refers to the same ConstraintLayout as getRoot; it is taken from the root, not from a child
   * id.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final TextView tvName;

  private ItemFragRollIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardContentView, @NonNull ConstraintLayout contentView,
      @NonNull RoundedImageView ivCover, @NonNull ImageView ivLock, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cardContentView = cardContentView;
    this.contentView = contentView;
    this.ivCover = ivCover;
    this.ivLock = ivLock;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragRollIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragRollIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; the view is added to parent below only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_frag_roll_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragRollIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run cardContentView, ivCover, ivLock, tvName in order. For example, with ivLock and
      // tvName both missing, the exception reports only ivLock.
      id = R.id.cardContentView;
      CardView cardContentView = rootView.findViewById(id);
      if (cardContentView == null) {
        break missingId;
      }

      // Needs no lookup, so it cannot be reported missing. A root that is not a ConstraintLayout
      // fails with ClassCastException here, before ivCover is checked.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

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

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemFragRollIconBinding((ConstraintLayout) rootView, cardContentView, contentView,
          ivCover, ivLock, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
