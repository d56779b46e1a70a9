/*
 * Binds the item_discover_frag layout: a ConstraintLayout root holding a checkbox, a cover image,
 * a tag image and a name text. inflate creates the tree and passes its root to bind. bind resolves
 * the four children by id and reuses the root as contentView. It returns a binding with all six
 * references, or throws naming the first missing id.
 */
package com.bratevo.app.yuanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bratevo.app.yuanqi.R;
import com.lanvalio.library.view.image.RoundedImageView;

public final class ItemDiscoverFragBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSwitch;

  /**
   * Same object that getRoot returns, not a separate child. bind assigns it by casting rootView
   * rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvName;

  private ItemDiscoverFragBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbSwitch,
      @NonNull ConstraintLayout contentView, @NonNull RoundedImageView ivCover,
      @NonNull ImageView ivTag, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbSwitch = cbSwitch;
    this.contentView = contentView;
    this.ivCover = ivCover;
    this.ivTag = ivTag;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoverFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the next lines add it only on request, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_discover_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverFragBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cbSwitch;
      CheckBox cbSwitch = rootView.findViewById(id);
      if (cbSwitch == null) {
        break missingId;
      }

      // No lookup is done for contentView, so it can never cause the missing-id exception. If the
      // root is not a ConstraintLayout, this cast throws ClassCastException after cbSwitch is
      // found but before ivCover is checked.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.ivCover;
      RoundedImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivTag;
      ImageView ivTag = rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemDiscoverFragBinding((ConstraintLayout) rootView, cbSwitch, contentView, ivCover,
          ivTag, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
