/*
 * Provides typed access to the dialog_get_permission_success layout: a ConstraintLayout root
 * holding a Guideline, a LinearLayout and a TextView. inflate produces the tree and bind checks
 * the three children in the order line, llContent, tvMsg. bind returns the holder only when every
 * one of them is present.
 */
package com.bratevo.app.yuanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.bratevo.app.yuanqi.R;

public final class DialogGetPermissionSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline only positions other children inside a ConstraintLayout, but it is still required
   * here, so a layout without R.id.line fails to bind.
   */
  @NonNull
  public final Guideline line;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvMsg;

  private DialogGetPermissionSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline line, @NonNull LinearLayout llContent, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.line = line;
    this.llContent = llContent;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetPermissionSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetPermissionSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent is used by the inflater only for layout params and may be
    // null; with it true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_get_permission_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetPermissionSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id before searching, so the message after a break reports the
    // first absent view. If line and llContent exist but tvMsg does not, the message names tvMsg.
    missingId: {
      id = R.id.line;
      Guideline line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      return new DialogGetPermissionSuccessBinding((ConstraintLayout) rootView, line, llContent,
          tvMsg);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
