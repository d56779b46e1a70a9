/*
 * Binds the custom ad dialog layout, a LinearLayout root holding a FrameLayout, two nested
 * LinearLayouts and three TextViews. inflate builds the tree from R.layout.dialog_custom_ad, and
 * bind resolves six IDs in order, handing the views and the root to the private constructor. Like
 * the other bindings, it fails with a NullPointerException naming the first missing ID.
 */
package com.bratevo.app.yuanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bratevo.app.yuanqi.R;

public final class DialogCustomAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares the ID R.id.flAd with DialogAdvertisementBinding; each lookup is confined to the tree
   * passed to bind, so the two do not interfere.
   */
  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvConfirmName;

  @NonNull
  public final TextView tvLock;

  @NonNull
  public final TextView tvMsg;

  private DialogCustomAdBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAd,
      @NonNull LinearLayout llBtn, @NonNull LinearLayout llContent,
      @NonNull TextView tvConfirmName, @NonNull TextView tvLock, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.flAd = flAd;
    this.llBtn = llBtn;
    this.llContent = llContent;
    this.tvConfirmName = tvConfirmName;
    this.tvLock = tvLock;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; when attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.dialog_custom_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomAdBinding bind(@NonNull View rootView) {
    int id;
    // Each check breaks out with id set to the failed lookup, skipping the constructor call.
    missingId: {
      id = R.id.flAd;
      FrameLayout flAd = rootView.findViewById(id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.llBtn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvConfirmName;
      TextView tvConfirmName = rootView.findViewById(id);
      if (tvConfirmName == null) {
        break missingId;
      }

      id = R.id.tvLock;
      TextView tvLock = rootView.findViewById(id);
      if (tvLock == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      // Reached only after all six views are found; the root cast throws ClassCastException if it
      // is not a LinearLayout.
      return new DialogCustomAdBinding((LinearLayout) rootView, flAd, llBtn, llContent,
          tvConfirmName, tvLock, tvMsg);
    }
    // If only tvLock is missing, for example, four lookups pass and the message names R.id.tvLock
    // by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
