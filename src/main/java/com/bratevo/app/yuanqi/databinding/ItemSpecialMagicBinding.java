/*
 * Wraps the item_special_magic layout, whose LinearLayout root is the only view the binding
 * exposes, so bind needs no id lookups.
 */
package com.bratevo.app.yuanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bratevo.app.yuanqi.R;

public final class ItemSpecialMagicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemSpecialMagicBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialMagicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the item root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialMagicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_special_magic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialMagicBinding bind(@NonNull View rootView) {
    // Checks for null explicitly because there is no findViewById call that would fail first. The
    // NullPointerException message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is some other view type.
    return new ItemSpecialMagicBinding((LinearLayout) rootView);
  }
}
