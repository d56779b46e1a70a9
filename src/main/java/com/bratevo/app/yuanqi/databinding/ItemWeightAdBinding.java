/*
 * Binds the item_weight_ad layout, a ConstraintLayout root containing a CardView and a
 * FrameLayout. Both inflate overloads end in bind, which looks up cardContentView and then flAd.
 * It returns a binding only when both exist; otherwise it throws a NullPointerException that names
 * the first missing id.
 */
package com.bratevo.app.yuanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bratevo.app.yuanqi.R;

public final class ItemWeightAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardContentView;

  /**
   * Not a child lookup: bind fills it with the root itself, so contentView and getRoot are the
   * same view.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final FrameLayout flAd;

  private ItemWeightAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardContentView, @NonNull ConstraintLayout contentView,
      @NonNull FrameLayout flAd) {
    this.rootView = rootView;
    this.cardContentView = cardContentView;
    this.contentView = contentView;
    this.flAd = flAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeightAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeightAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_weight_ad, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true. A null parent here throws NullPointerException,
      // so callers that attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeightAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cardContentView;
      CardView cardContentView = rootView.findViewById(id);
      if (cardContentView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after
      // cardContentView was already found.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.flAd;
      FrameLayout flAd = rootView.findViewById(id);
      if (flAd == null) {
        break missingId;
      }

      return new ItemWeightAdBinding((ConstraintLayout) rootView, cardContentView, contentView,
          flAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
