/*
 * Exposes the dialog_home_ad layout's ConstraintLayout root together with a FrameLayout and an
 * ImageView as fields. inflate builds the view tree and forwards it to bind. bind looks up flAd,
 * then ivClose, and throws if either is absent.
 */
package com.bratevo.app.yuanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bratevo.app.yuanqi.R;

public final class DialogHomeAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A FrameLayout container; this class only stores the reference and adds nothing to it.
   */
  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final ImageView ivClose;

  private DialogHomeAdBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flAd,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.flAd = flAd;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, parent only supplies layout params to the inflater, so it may
    // be null; when true, addView is called on it and it must be non-null.
    View root = inflater.inflate(R.layout.dialog_home_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeAdBinding bind(@NonNull View rootView) {
    int id;
    // The check order matters only for the error: with both views absent, the message names flAd
    // because the search stops at the first null.
    missingId: {
      id = R.id.flAd;
      FrameLayout flAd = rootView.findViewById(id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type fails here with
      // ClassCastException.
      return new DialogHomeAdBinding((ConstraintLayout) rootView, flAd, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
