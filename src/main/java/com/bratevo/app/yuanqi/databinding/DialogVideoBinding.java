/*
 * Wraps the RelativeLayout root of the dialog_video layout behind the ViewBinding interface. The
 * layout exposes no child views, so both inflate overloads and bind only build a holder whose
 * getRoot returns that root.
 */
package com.bratevo.app.yuanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bratevo.app.yuanqi.R;

import java.util.Objects;

public final class DialogVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private DialogVideoBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater give the root layout
    // params from parent without adding it; adding happens below only on request, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.dialog_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // A root that is not a RelativeLayout fails here with ClassCastException.
    return new DialogVideoBinding((RelativeLayout) rootView);
  }
}
