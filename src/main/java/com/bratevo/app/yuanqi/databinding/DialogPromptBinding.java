/*
 * Maps the dialog_prompt layout to a holder with its ConstraintLayout root and seven required
 * child views, among them the TextViews tvSet and tvWait and a plain View vLine. Callers either
 * use inflate, which creates the tree and binds it at once, or call bind on a tree they already
 * have. bind searches the children in a fixed order and builds the holder only after all seven
 * lookups succeed, throwing otherwise.
 */
package com.bratevo.app.yuanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bratevo.app.yuanqi.R;

public final class DialogPromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout dialogShow;

  @NonNull
  public final ImageView dialogTopImg;

  @NonNull
  public final TextView dialogWarnText;

  @NonNull
  public final TextView dialogWarnText1;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final TextView tvWait;

  /**
   * Typed as plain View, so a view of any class with ID v_line satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private DialogPromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout dialogShow, @NonNull ImageView dialogTopImg,
      @NonNull TextView dialogWarnText, @NonNull TextView dialogWarnText1, @NonNull TextView tvSet,
      @NonNull TextView tvWait, @NonNull View vLine) {
    this.rootView = rootView;
    this.dialogShow = dialogShow;
    this.dialogTopImg = dialogTopImg;
    this.dialogWarnText = dialogWarnText;
    this.dialogWarnText1 = dialogWarnText1;
    this.tvSet = tvSet;
    this.tvWait = tvWait;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromptBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the constructor call straight to the
    // throw below, with id carrying the failing ID. If only tv_wait is absent, five views pass
    // their checks and the message names tv_wait.
    missingId: {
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

      id = R.id.tv_set;
      TextView tvSet = rootView.findViewById(id);
      if (tvSet == null) {
        break missingId;
      }

      id = R.id.tv_wait;
      TextView tvWait = rootView.findViewById(id);
      if (tvWait == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a different root type fails here with
      // ClassCastException.
      return new DialogPromptBinding((ConstraintLayout) rootView, dialogShow, dialogTopImg,
          dialogWarnText, dialogWarnText1, tvSet, tvWait, vLine);
    }
    // Builds a message such as "Missing required view with ID: " followed by the package:id/name
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
