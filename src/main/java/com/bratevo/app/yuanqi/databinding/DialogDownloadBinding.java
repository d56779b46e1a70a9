/*
 * Wraps the dialog_download layout so callers get its ConstraintLayout root and four child views
 * as typed fields. Either inflate overload builds the view tree and hands it to bind. bind looks
 * up each child by ID in a fixed order and builds the holder only when all four are found. If any
 * is absent, it throws, naming the first ID that was not found.
 */
package com.bratevo.app.yuanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bratevo.app.yuanqi.R;

public final class DialogDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogBeginText;

  @NonNull
  public final RelativeLayout dialogShow;

  @NonNull
  public final LinearLayout llAdBanner;

  @NonNull
  public final LinearLayout llDialogBegin;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private DialogDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogBeginText, @NonNull RelativeLayout dialogShow,
      @NonNull LinearLayout llAdBanner, @NonNull LinearLayout llDialogBegin) {
    this.rootView = rootView;
    this.dialogBeginText = dialogBeginText;
    this.dialogShow = dialogShow;
    this.llAdBanner = llAdBanner;
    this.llDialogBegin = llDialogBegin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attachment is decided just below. When
    // attachToParent is true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it still holds the ID that failed.
    // For example, if dialog_show is absent, the message names dialog_show even though
    // dialog_begin_text was found.
    missingId: {
      id = R.id.dialog_begin_text;
      TextView dialogBeginText = rootView.findViewById(id);
      if (dialogBeginText == null) {
        break missingId;
      }

      id = R.id.dialog_show;
      RelativeLayout dialogShow = rootView.findViewById(id);
      if (dialogShow == null) {
        break missingId;
      }

      id = R.id.ll_ad_banner;
      LinearLayout llAdBanner = rootView.findViewById(id);
      if (llAdBanner == null) {
        break missingId;
      }

      id = R.id.ll_dialog_begin;
      LinearLayout llDialogBegin = rootView.findViewById(id);
      if (llDialogBegin == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type raises
      // ClassCastException here, after all four children were found.
      return new DialogDownloadBinding((ConstraintLayout) rootView, dialogBeginText, dialogShow,
          llAdBanner, llDialogBegin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
