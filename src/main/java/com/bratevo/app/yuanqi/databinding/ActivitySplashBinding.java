/*
 * Wraps the splash screen layout in typed view references. inflate builds the tree from
 * R.layout.activity_splash and hands its root to bind, which looks up five child views by ID and
 * passes them, with the root, to the private constructor. The root serves twice: as the private
 * rootView returned by getRoot and as the public clParentView. Whether a tree is inflated here or
 * passed in from outside, a missing ID ends in an exception instead of a partly filled binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bratevo.app.yuanqi.R;
import com.bratevo.app.yuanqi.widget.EmptyControlVideo;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout clParentView;

  @NonNull
  public final FrameLayout flAdContentView;

  @NonNull
  public final FrameLayout flWelcomeVideo;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvBtnInto;

  @NonNull
  public final EmptyControlVideo videoPlayer;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParentView, @NonNull FrameLayout flAdContentView,
      @NonNull FrameLayout flWelcomeVideo, @NonNull LinearLayout llBottom,
      @NonNull TextView tvBtnInto, @NonNull EmptyControlVideo videoPlayer) {
    this.rootView = rootView;
    this.clParentView = clParentView;
    this.flAdContentView = flAdContentView;
    this.flWelcomeVideo = flWelcomeVideo;
    this.llBottom = llBottom;
    this.tvBtnInto = tvBtnInto;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; the caller must add getRoot() to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so parent only supplies layout parameters.
    // Attaching happens below on request, and attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view exception.
      ConstraintLayout clParentView = (ConstraintLayout) rootView;

      id = R.id.flAdContentView;
      FrameLayout flAdContentView = rootView.findViewById(id);
      if (flAdContentView == null) {
        break missingId;
      }

      id = R.id.flWelcomeVideo;
      FrameLayout flWelcomeVideo = rootView.findViewById(id);
      if (flWelcomeVideo == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tvBtnInto;
      TextView tvBtnInto = rootView.findViewById(id);
      if (tvBtnInto == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      EmptyControlVideo videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, clParentView, flAdContentView,
          flWelcomeVideo, llBottom, tvBtnInto, videoPlayer);
    }
    // If flWelcomeVideo is absent, for example, id still holds R.id.flWelcomeVideo and the message
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
