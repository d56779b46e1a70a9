/*
 * Binds the advertisement dialog layout: a RelativeLayout root containing images, text views, a
 * nested RelativeLayout and two FrameLayouts. inflate builds the tree from
 * R.layout.dialog_advertisement, and bind looks up nine IDs in order, handing the views and the
 * root to the private constructor. The binding only holds references; it sets no listeners or
 * content, which is left to the code that creates it.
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

public final class DialogAdvertisementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogBeginImg;

  @NonNull
  public final TextView dialogBeginText;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final TextView dialogLine;

  @NonNull
  public final RelativeLayout dialogShow;

  @NonNull
  public final ImageView dialogTopImg;

  @NonNull
  public final TextView dialogWarnText;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final FrameLayout top;

  private DialogAdvertisementBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialogBeginImg, @NonNull TextView dialogBeginText,
      @NonNull ImageView dialogClose, @NonNull TextView dialogLine,
      @NonNull RelativeLayout dialogShow, @NonNull ImageView dialogTopImg,
      @NonNull TextView dialogWarnText, @NonNull FrameLayout flAd, @NonNull FrameLayout top) {
    this.rootView = rootView;
    this.dialogBeginImg = dialogBeginImg;
    this.dialogBeginText = dialogBeginText;
    this.dialogClose = dialogClose;
    this.dialogLine = dialogLine;
    this.dialogShow = dialogShow;
    this.dialogTopImg = dialogTopImg;
    this.dialogWarnText = dialogWarnText;
    this.flAd = flAd;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; layout attributes on the root element then have no
    // parent to generate parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the attach step below can be skipped; parent is still used for layout
    // parameters when given.
    View root = inflater.inflate(R.layout.dialog_advertisement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdvertisementBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces nine nested ifs: each failed lookup breaks out with id set to the
    // missing view's ID, skipping the return.
    missingId: {
      id = R.id.dialog_begin_img;
      ImageView dialogBeginImg = rootView.findViewById(id);
      if (dialogBeginImg == null) {
        break missingId;
      }

      id = R.id.dialog_begin_text;
      TextView dialogBeginText = rootView.findViewById(id);
      if (dialogBeginText == null) {
        break missingId;
      }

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

      // dialogShow is a RelativeLayout nested inside the root RelativeLayout; the XML element must
      // match this type or the lookup throws ClassCastException.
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

      id = R.id.flAd;
      FrameLayout flAd = rootView.findViewById(id);
      if (flAd == null) {
        break missingId;
      }

      // top is looked up last, so a layout missing both flAd and top reports flAd.
      id = R.id.top;
      FrameLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      // The unchecked root cast means a root that is not a RelativeLayout fails only after all
      // nine lookups succeed.
      return new DialogAdvertisementBinding((RelativeLayout) rootView, dialogBeginImg,
          dialogBeginText, dialogClose, dialogLine, dialogShow, dialogTopImg, dialogWarnText, flAd,
          top);
    }
    // getResourceName gives the package:type/name form, so the message names the XML ID instead of
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
