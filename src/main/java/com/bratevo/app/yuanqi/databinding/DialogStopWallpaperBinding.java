/*
 * Wraps the dialog_stop_wallpaper layout, whose root is a RelativeLayout rather than a
 * ConstraintLayout, and exposes seven child views through final fields. inflate creates the tree
 * and forwards it to bind. bind finds each child by ID in declaration order and either returns the
 * populated holder or throws a NullPointerException naming the first absent ID.
 */
package com.bratevo.app.yuanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bratevo.app.yuanqi.R;

public final class DialogStopWallpaperBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, so getRoot returns a RelativeLayout and bind casts the root to that
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogClose;

  /**
   * The left and right TextViews are both required; bind fails if either ID is absent from the
   * layout.
   */
  @NonNull
  public final TextView dialogLeft;

  @NonNull
  public final TextView dialogLine;

  @NonNull
  public final TextView dialogRight;

  @NonNull
  public final ImageView dialogTopImg;

  @NonNull
  public final TextView dialogWarnText;

  @NonNull
  public final FrameLayout top;

  private DialogStopWallpaperBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialogClose, @NonNull TextView dialogLeft, @NonNull TextView dialogLine,
      @NonNull TextView dialogRight, @NonNull ImageView dialogTopImg,
      @NonNull TextView dialogWarnText, @NonNull FrameLayout top) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.dialogLeft = dialogLeft;
    this.dialogLine = dialogLine;
    this.dialogRight = dialogRight;
    this.dialogTopImg = dialogTopImg;
    this.dialogWarnText = dialogWarnText;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStopWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree: null parent, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStopWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent adds the root afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_stop_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStopWallpaperBinding bind(@NonNull View rootView) {
    int id;
    // The search stops at the first null. With dialog_close present but dialog_left absent, id
    // still equals R.id.dialog_left when control leaves the block, so that name is reported.
    missingId: {
      id = R.id.dialog_close;
      ImageView dialogClose = rootView.findViewById(id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_left;
      TextView dialogLeft = rootView.findViewById(id);
      if (dialogLeft == null) {
        break missingId;
      }

      id = R.id.dialog_line;
      TextView dialogLine = rootView.findViewById(id);
      if (dialogLine == null) {
        break missingId;
      }

      id = R.id.dialog_right;
      TextView dialogRight = rootView.findViewById(id);
      if (dialogRight == null) {
        break missingId;
      }

      id = R.id.dialog_top_img;
      ImageView dialogTopImg = rootView.findViewById(id);
      if (dialogTopImg == null) {
        break missingId;
      }

      id = R.id.dialog_warn_text;
      TextView dialogWarnText = rootView.findViewById(id);
      if (dialogWarnText == null) {
        break missingId;
      }

      id = R.id.top;
      FrameLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a layout with another root type fails here with
      // ClassCastException.
      return new DialogStopWallpaperBinding((RelativeLayout) rootView, dialogClose, dialogLeft,
          dialogLine, dialogRight, dialogTopImg, dialogWarnText, top);
    }
    // Only reached via break, so id is always the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
