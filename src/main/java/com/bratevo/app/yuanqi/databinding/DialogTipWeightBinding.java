/*
 * Binds the dialog_tip_weight layout, which consists of a single ImageView, so the root and ivBG
 * are the same view. There are no child lookups: bind only rejects a null root and casts it.
 */
package com.bratevo.app.yuanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bratevo.app.yuanqi.R;

public final class DialogTipWeightBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * The same object as rootView; bind assigns the root itself, not a child.
   */
  @NonNull
  public final ImageView ivBG;

  private DialogTipWeightBinding(@NonNull ImageView rootView, @NonNull ImageView ivBG) {
    this.rootView = rootView;
    this.ivBG = ivBG;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_tip_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipWeightBinding bind(@NonNull View rootView) {
    // Unlike the holders that search for children, the only failures here are a null argument and
    // a root that is not an ImageView, which fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView ivBG = (ImageView) rootView;

    return new DialogTipWeightBinding((ImageView) rootView, ivBG);
  }
}
