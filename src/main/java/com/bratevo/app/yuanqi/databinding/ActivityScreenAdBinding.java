/*
 * Holds typed references to the seven child views of the activity_screen_ad layout. The inflate
 * methods inflate that layout and pass the root to bind, which finds each child by ID in a fixed
 * order and throws on the first one missing. Otherwise bind passes the root and the seven children
 * to the private constructor. The result is a set of final references that do not change after
 * construction.
 */
package com.bratevo.app.yuanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bratevo.app.yuanqi.R;

public final class ActivityScreenAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAdContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar pbLoadProgress;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLoadProgress;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as plain View, so any view class placed under viBottomBg in the layout satisfies the
   * lookup without a cast failure.
   */
  @NonNull
  public final View viBottomBg;

  private ActivityScreenAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAdContent, @NonNull ImageView ivClose,
      @NonNull ProgressBar pbLoadProgress, @NonNull TextView tvCancel,
      @NonNull TextView tvLoadProgress, @NonNull TextView tvTime, @NonNull View viBottomBg) {
    this.rootView = rootView;
    this.flAdContent = flAdContent;
    this.ivClose = ivClose;
    this.pbLoadProgress = pbLoadProgress;
    this.tvCancel = tvCancel;
    this.tvLoadProgress = tvLoadProgress;
    this.tvTime = tvTime;
    this.viBottomBg = viBottomBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreenAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreenAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false for the inflater; the parent only shapes the root's LayoutParams, and
    // a true attachToParent requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_screen_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks flAdContent, ivClose, pbLoadProgress, tvCancel, tvLoadProgress, tvTime and viBottomBg
   * in that order, keeping the current ID in id so a miss can be reported after the block.
   */
  @NonNull
  public static ActivityScreenAdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.flAdContent;
      FrameLayout flAdContent = rootView.findViewById(id);
      if (flAdContent == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pbLoadProgress;
      ProgressBar pbLoadProgress = rootView.findViewById(id);
      if (pbLoadProgress == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvLoadProgress;
      TextView tvLoadProgress = rootView.findViewById(id);
      if (tvLoadProgress == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viBottomBg;
      View viBottomBg = rootView.findViewById(id);
      if (viBottomBg == null) {
        break missingId;
      }

      // Only reached with all seven views found. The cast throws ClassCastException unless
      // rootView is a ConstraintLayout.
      return new ActivityScreenAdBinding((ConstraintLayout) rootView, flAdContent, ivClose,
          pbLoadProgress, tvCancel, tvLoadProgress, tvTime, viBottomBg);
    }
    // Example: with ivClose absent, id still holds R.id.ivClose, and its resource name goes into
    // the message, so later missing views go unnamed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
