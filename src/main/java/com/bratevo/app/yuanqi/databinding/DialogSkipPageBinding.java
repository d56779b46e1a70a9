/*
 * Gives typed access to the dialog_skip_page layout: a ConstraintLayout root with seven children
 * found by ID. inflate creates the views, and bind resolves and checks every child before the
 * private constructor stores them. Its field names are the same as the prompt dialog's except that
 * tvSkip appears where that one has tvWait.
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

public final class DialogSkipPageBinding implements ViewBinding {
  /**
   * Returned by getRoot; kept private so callers reach the root only through that typed accessor.
   */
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
  public final TextView tvSkip;

  /**
   * Typed as plain View, so any view class carrying ID v_line is accepted.
   */
  @NonNull
  public final View vLine;

  private DialogSkipPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout dialogShow, @NonNull ImageView dialogTopImg,
      @NonNull TextView dialogWarnText, @NonNull TextView dialogWarnText1, @NonNull TextView tvSet,
      @NonNull TextView tvSkip, @NonNull View vLine) {
    this.rootView = rootView;
    this.dialogShow = dialogShow;
    this.dialogTopImg = dialogTopImg;
    this.dialogWarnText = dialogWarnText;
    this.dialogWarnText1 = dialogWarnText1;
    this.tvSet = tvSet;
    this.tvSkip = tvSkip;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSkipPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the result is a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSkipPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done here rather than by the inflater, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_skip_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSkipPageBinding bind(@NonNull View rootView) {
    int id;
    // Each child is looked up with id updated first, and the first null breaks out of the block.
    // If tv_skip is absent, the message names tv_skip and vLine is never searched for.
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

      id = R.id.tv_skip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires a ConstraintLayout root.
      return new DialogSkipPageBinding((ConstraintLayout) rootView, dialogShow, dialogTopImg,
          dialogWarnText, dialogWarnText1, tvSet, tvSkip, vLine);
    }
    // Converts the last assigned id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
