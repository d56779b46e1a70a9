/*
 * Binds the video screen layout, a RelativeLayout root holding a close ImageView and a
 * CustomerVideoView. inflate builds the tree from R.layout.activity_video and passes it to bind,
 * which looks up both views and builds the binding only if each one is found.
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

import com.bratevo.app.yuanqi.CustomerVideoView;
import com.bratevo.app.yuanqi.R;

public final class ActivityVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final CustomerVideoView video;

  private ActivityVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull CustomerVideoView video) {
    this.rootView = rootView;
    this.close = close;
    this.video = video;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // close is checked first, so if both views are missing the exception names close.
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.video;
      CustomerVideoView video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      // An unchecked cast; a root that is not a RelativeLayout throws ClassCastException here.
      return new ActivityVideoBinding((RelativeLayout) rootView, close, video);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
