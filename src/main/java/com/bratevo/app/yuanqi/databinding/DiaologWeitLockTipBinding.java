/*
 * Gives typed, non-null references to five child views of the diaolog_weit_lock_tip layout: a
 * LinearLayout and four TextViews. The inflate overloads build the view tree and pass its root to
 * bind. bind looks up each child by id in order and throws with the first absent id. It creates
 * the binding, holding the root as a ConstraintLayout, only when all five are present.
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
import androidx.viewbinding.ViewBinding;

import com.bratevo.app.yuanqi.R;

public final class DiaologWeitLockTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvNowUpdate;

  @NonNull
  public final TextView tvVersionTitle;

  private DiaologWeitLockTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llTitle, @NonNull TextView tvCancel, @NonNull TextView tvContentTitle,
      @NonNull TextView tvNowUpdate, @NonNull TextView tvVersionTitle) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.tvCancel = tvCancel;
    this.tvContentTitle = tvContentTitle;
    this.tvNowUpdate = tvNowUpdate;
    this.tvVersionTitle = tvVersionTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaologWeitLockTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaologWeitLockTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it below only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.diaolog_weit_lock_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaologWeitLockTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so a break leaves the failing id for the message after the
    // block.
    missingId: {
      id = R.id.llTitle;
      // Lookups search the whole tree under rootView. The order sets which id is reported when
      // several are absent, for example llTitle ahead of tvCancel.
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      TextView tvContentTitle = rootView.findViewById(id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tvNowUpdate;
      TextView tvNowUpdate = rootView.findViewById(id);
      if (tvNowUpdate == null) {
        break missingId;
      }

      id = R.id.tvVersionTitle;
      TextView tvVersionTitle = rootView.findViewById(id);
      if (tvVersionTitle == null) {
        break missingId;
      }

      // Unlike a layout whose root doubles as a field, the root is cast only here, so a root of
      // the wrong type fails only after all five lookups succeed.
      return new DiaologWeitLockTipBinding((ConstraintLayout) rootView, llTitle, tvCancel,
          tvContentTitle, tvNowUpdate, tvVersionTitle);
    }
    // Resolves the id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
