/*
 * Binds the item_finger_setting layout, a RelativeLayout root with two ImageViews. inflate builds
 * the tree and hands the root to bind. bind finds the delete icon and the style image by id, then
 * either returns the binding or throws with the first missing id's resource name.
 */
package com.bratevo.app.yuanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bratevo.app.yuanqi.R;

public final class ItemFingerSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivStyle;

  private ItemFingerSettingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivStyle) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivStyle = ivStyle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFingerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFingerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_finger_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFingerSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivDelete is found under the snake-case id iv_delete, while ivStyle uses the camel-case id
      // ivStyle. When both are absent, only iv_delete appears in the message because the lookups
      // stop at the first null.
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivStyle;
      ImageView ivStyle = rootView.findViewById(id);
      if (ivStyle == null) {
        break missingId;
      }

      // Requires the given view to be a RelativeLayout; any other root type throws
      // ClassCastException even when both children were found.
      return new ItemFingerSettingBinding((RelativeLayout) rootView, ivDelete, ivStyle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
