/*
 * Wraps the item_center_ad layout, whose root is itself the only bound view. bind performs no
 * child lookups. It null-checks the root and casts it to FrameLayout, so flAd and getRoot return
 * the same object.
 */
package com.bratevo.app.yuanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bratevo.app.yuanqi.R;

public final class ItemCenterAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAd;

  private ItemCenterAdBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flAd) {
    this.rootView = rootView;
    this.flAd = flAd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCenterAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCenterAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_center_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCenterAdBinding bind(@NonNull View rootView) {
    // With no findViewById calls there is no missing-id path; a null root is the only failure
    // besides a failed cast, and it is reported with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flAd is the root itself, so views added to flAd become direct children of getRoot.
    FrameLayout flAd = (FrameLayout) rootView;

    return new ItemCenterAdBinding((FrameLayout) rootView, flAd);
  }
}
