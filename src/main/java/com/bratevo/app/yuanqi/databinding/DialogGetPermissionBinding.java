/*
 * Binds the dialog_get_permission layout, whose root is a LinearLayout, to typed references for
 * the root and two TextViews. inflate builds the tree and passes it to bind. bind resolves the
 * text views by ID and throws a NullPointerException naming the first one not found.
 */
package com.bratevo.app.yuanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bratevo.app.yuanqi.R;

public final class DialogGetPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns the root view itself rather than
   * looking up a child.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvConfirmName;

  @NonNull
  public final TextView tvMsg;

  private DialogGetPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull TextView tvConfirmName, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvConfirmName = tvConfirmName;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off; when attachToParent is true the root is added to parent
    // afterwards, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.dialog_get_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup or null check is done for llContent, so id is set only by the two later lookups.
      // A root that is not a LinearLayout fails at this cast with ClassCastException rather than
      // with the missing-view exception.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.tvConfirmName;
      TextView tvConfirmName = rootView.findViewById(id);
      if (tvConfirmName == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      return new DialogGetPermissionBinding((LinearLayout) rootView, llContent, tvConfirmName,
          tvMsg);
    }
    // Reached only through a break, with id holding tvConfirmName or tvMsg, whichever lookup
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
