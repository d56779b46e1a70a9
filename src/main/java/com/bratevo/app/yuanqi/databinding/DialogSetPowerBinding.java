/*
 * Binds the dialog_set_power layout, a ConstraintLayout root with eight required children, to
 * public final fields. The inflate overloads create the tree and pass it to bind. bind looks up
 * each child by ID in the order the fields are declared, from dialog_close to top, and constructs
 * the holder only if none is missing. A missing child causes a NullPointerException whose message
 * carries the resource name of the first one not found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bratevo.app.yuanqi.R;

public final class DialogSetPowerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogClose;

  /**
   * Declared as a TextView, so the element with ID dialog_line must be a TextView or a subclass,
   * or the typed lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final TextView dialogLine;

  @NonNull
  public final TextView dialogSet;

  @NonNull
  public final RelativeLayout dialogShow;

  @NonNull
  public final ImageView dialogTopImg;

  @NonNull
  public final TextView dialogWarnText;

  @NonNull
  public final TextView dialogWarnText1;

  /**
   * The FrameLayout with ID top. Like the other children, findViewById finds it anywhere in the
   * tree, not only among direct children of the root.
   */
  @NonNull
  public final FrameLayout top;

  /**
   * Private, so instances come only from bind after all eight lookups have returned non-null
   * views.
   */
  private DialogSetPowerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dialogClose,
      @NonNull TextView dialogLine, @NonNull TextView dialogSet, @NonNull RelativeLayout dialogShow,
      @NonNull ImageView dialogTopImg, @NonNull TextView dialogWarnText,
      @NonNull TextView dialogWarnText1, @NonNull FrameLayout top) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.dialogLine = dialogLine;
    this.dialogSet = dialogSet;
    this.dialogShow = dialogShow;
    this.dialogTopImg = dialogTopImg;
    this.dialogWarnText = dialogWarnText;
    this.dialogWarnText1 = dialogWarnText1;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetPowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; a true attachToParent then adds the root to parent, which must
    // be non-null.
    View root = inflater.inflate(R.layout.dialog_set_power, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetPowerBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup so the throw can report which one failed. If dialog_set
    // is missing, dialog_close and dialog_line were found and the message names dialog_set.
    missingId: {
      id = R.id.dialog_close;
      ImageView dialogClose = rootView.findViewById(id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_line;
      TextView dialogLine = rootView.findViewById(id);
      if (dialogLine == null) {
        break missingId;
      }

      id = R.id.dialog_set;
      TextView dialogSet = rootView.findViewById(id);
      if (dialogSet == null) {
        break missingId;
      }

      id = R.id.dialog_show;
      RelativeLayout dialogShow = rootView.findViewById(id);
      if (dialogShow == null) {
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

      id = R.id.dialog_warn_text1;
      TextView dialogWarnText1 = rootView.findViewById(id);
      if (dialogWarnText1 == null) {
        break missingId;
      }

      id = R.id.top;
      FrameLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found, so a wrong root type
      // surfaces here as ClassCastException.
      return new DialogSetPowerBinding((ConstraintLayout) rootView, dialogClose, dialogLine,
          dialogSet, dialogShow, dialogTopImg, dialogWarnText, dialogWarnText1, top);
    }
    // The resource name, not the numeric ID, goes into the message so the missing view can be
    // identified from the error alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
