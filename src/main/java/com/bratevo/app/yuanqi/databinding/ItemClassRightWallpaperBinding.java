/*
 * Wraps the item_class_right_wallpaper layout, a ConstraintLayout root with a single
 * RoundedImageView. inflate produces the view tree and passes it to bind. bind finds ivStyle and
 * either builds the binding or throws with that id's resource name.
 */
package com.bratevo.app.yuanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bratevo.app.yuanqi.R;
import com.lanvalio.library.view.image.RoundedImageView;

public final class ItemClassRightWallpaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivStyle;

  private ItemClassRightWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivStyle) {
    this.rootView = rootView;
    this.ivStyle = ivStyle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassRightWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container supplies layout parameters, so the root's layout attributes
    // from XML are not applied. The caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassRightWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_class_right_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassRightWallpaperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivStyle;
      RoundedImageView ivStyle = rootView.findViewById(id);
      if (ivStyle == null) {
        break missingId;
      }

      // Succeeds only when the given view is a ConstraintLayout; any other root type raises
      // ClassCastException.
      return new ItemClassRightWallpaperBinding((ConstraintLayout) rootView, ivStyle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
