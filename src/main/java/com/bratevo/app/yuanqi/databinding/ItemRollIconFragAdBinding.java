/*
 * Binds the item_roll_icon_frag_ad layout, a ConstraintLayout root holding a FrameLayout found by
 * the flAdContent id. inflate builds the view tree and hands it to bind. bind makes the one lookup
 * and either returns a filled binding or throws a NullPointerException carrying the resource name
 * of the missing id.
 */
package com.bratevo.app.yuanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bratevo.app.yuanqi.R;

public final class ItemRollIconFragAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  /**
   * Looked up by id anywhere under the root, not only among its direct children.
   */
  @NonNull
  public final FrameLayout flAdContent;

  private ItemRollIconFragAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull FrameLayout flAdContent) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.flAdContent = flAdContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRollIconFragAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes cannot be turned into layout params, and
    // the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRollIconFragAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_roll_icon_frag_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRollIconFragAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // contentView is the root cast, so it and getRoot return the same object. A root that is not
      // a ConstraintLayout throws ClassCastException before any id check.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.flAdContent;
      FrameLayout flAdContent = rootView.findViewById(id);
      if (flAdContent == null) {
        break missingId;
      }

      return new ItemRollIconFragAdBinding((ConstraintLayout) rootView, contentView, flAdContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
