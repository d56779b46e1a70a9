/*
 * Binds the item_magic_roll layout: a ConstraintLayout root with a choose icon, a cover image and
 * a lock-state icon. inflate builds the tree and hands the root to bind. bind resolves the three
 * children by id in order and reuses the root as contentView. It returns the binding or throws
 * with the first missing id's resource name.
 */
package com.bratevo.app.yuanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bratevo.app.yuanqi.R;
import com.lanvalio.library.view.image.RoundedImageView;

public final class ItemMagicRollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView choose;

  /**
   * The root itself, exposed under a second name; it always equals what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final RoundedImageView icCover;

  /**
   * 锁定状态图标。
   */
  @NonNull
  public final ImageView icLockState;

  private ItemMagicRollBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView choose,
      @NonNull ConstraintLayout contentView, @NonNull RoundedImageView icCover,
      @NonNull ImageView icLockState) {
    this.rootView = rootView;
    this.choose = choose;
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
  public static ItemMagicRollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMagicRollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_magic_roll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMagicRollBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.choose;
      ImageView choose = rootView.findViewById(id);
      if (choose == null) {
        break missingId;
      }

      // Cast without lookup, so contentView is never the reported missing view. If the root is not
      // a ConstraintLayout, this cast throws before icCover and icLockState are checked.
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

      return new ItemMagicRollBinding((ConstraintLayout) rootView, choose, contentView, icCover,
          icLockState);
    }
    // id still holds the last id looked up. For example, if choose and icCover exist but
    // icLockState does not, the message ends with the resource name of icLockState.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
