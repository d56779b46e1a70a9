/*
 * Binds the refresh_top_item layout, a LinearLayout root with an ImageView, a ProgressBar and two
 * TextViews. inflate builds the tree and forwards it to bind. bind looks up indicator, progress,
 * refresh_hint and refresh_time in that order and throws a NullPointerException naming the first
 * one not found. The layout field is the root itself, not a separate child.
 */
package com.bratevo.app.yuanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bratevo.app.yuanqi.R;

public final class RefreshTopItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView indicator;

  /**
   * Same object as the root; bind fills it with a cast, so it needs no id.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView refreshHint;

  @NonNull
  public final TextView refreshTime;

  private RefreshTopItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView indicator,
      @NonNull LinearLayout layout, @NonNull ProgressBar progress, @NonNull TextView refreshHint,
      @NonNull TextView refreshTime) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.layout = layout;
    this.progress = progress;
    this.refreshHint = refreshHint;
    this.refreshTime = refreshTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this root, not the parent. A non-null parent
    // still lends layout params to it.
    View root = inflater.inflate(R.layout.refresh_top_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshTopItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.indicator;
      ImageView indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      // The cast comes after indicator is found. A root of another class fails here with
      // ClassCastException before progress is looked up.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.refresh_hint;
      TextView refreshHint = rootView.findViewById(id);
      if (refreshHint == null) {
        break missingId;
      }

      id = R.id.refresh_time;
      TextView refreshTime = rootView.findViewById(id);
      if (refreshTime == null) {
        break missingId;
      }

      return new RefreshTopItemBinding((LinearLayout) rootView, indicator, layout, progress,
          refreshHint, refreshTime);
    }
    // getResourceName turns the int id into its package:type/entry name so the message is
    // readable. With refresh_hint missing, the text ends in id/refresh_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
