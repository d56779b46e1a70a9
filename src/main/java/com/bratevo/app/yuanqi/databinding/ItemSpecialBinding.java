/*
 * Binds the item_special layout, a ConstraintLayout root holding a CardView and a TextView.
 * inflate creates the tree and forwards it to bind. bind checks cardCover first and effect_name
 * second, so when both are absent the exception names cardCover.
 */
package com.bratevo.app.yuanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bratevo.app.yuanqi.R;

public final class ItemSpecialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardCover;

  @NonNull
  public final ConstraintLayout contentView;

  /**
   * Found under the effect_name resource id; the field name is the camel-case form of that id.
   */
  @NonNull
  public final TextView effectName;

  private ItemSpecialBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardCover,
      @NonNull ConstraintLayout contentView, @NonNull TextView effectName) {
    this.rootView = rootView;
    this.cardCover = cardCover;
    this.contentView = contentView;
    this.effectName = effectName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the item root instead of the
    // parent. Attaching is done by hand just below when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cardCover;
      CardView cardCover = rootView.findViewById(id);
      if (cardCover == null) {
        break missingId;
      }

      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.effect_name;
      TextView effectName = rootView.findViewById(id);
      if (effectName == null) {
        break missingId;
      }

      return new ItemSpecialBinding((ConstraintLayout) rootView, cardCover, contentView,
          effectName);
    }
    // id still holds the last id tried, so the message points at the first view that was null. For
    // example it reads "Missing required view with ID: " followed by a name in
    // package:id/effect_name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
