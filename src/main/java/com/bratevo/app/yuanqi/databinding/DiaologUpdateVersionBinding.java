/*
 * Gives typed, non-null references to the views of the diaolog_update_version layout, so callers
 * look each one up only once. The inflate overloads turn the layout into a view tree and pass its
 * root to bind. bind checks every required child by id in a fixed order, builds the instance only
 * when all are found, and otherwise throws with the first absent id. The root ConstraintLayout is
 * kept twice, as rootView for getRoot and as clBg.
 */
package com.bratevo.app.yuanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bratevo.app.common.widget.progress.ProductProgressBar;
import com.bratevo.app.yuanqi.R;

public final class DiaologUpdateVersionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind fills both from the one cast root.
   */
  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ImageView icBg;

  @NonNull
  public final LinearLayout llPercent;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * The view found under pb_progressbar must be a ProductProgressBar, or assigning the lookup
   * result in bind throws ClassCastException.
   */
  @NonNull
  public final ProductProgressBar pbProgressbar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvNowUpdate;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionTitle;

  @NonNull
  public final View viewBg;

  private DiaologUpdateVersionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBg, @NonNull ImageView icBg, @NonNull LinearLayout llPercent,
      @NonNull LinearLayout llTitle, @NonNull ProductProgressBar pbProgressbar,
      @NonNull TextView tvCancel, @NonNull TextView tvContent, @NonNull TextView tvContentTitle,
      @NonNull TextView tvLine, @NonNull TextView tvNowUpdate, @NonNull TextView tvVersion,
      @NonNull TextView tvVersionTitle, @NonNull View viewBg) {
    this.rootView = rootView;
    this.clBg = clBg;
    this.icBg = icBg;
    this.llPercent = llPercent;
    this.llTitle = llTitle;
    this.pbProgressbar = pbProgressbar;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvContentTitle = tvContentTitle;
    this.tvLine = tvLine;
    this.tvNowUpdate = tvNowUpdate;
    this.tvVersion = tvVersion;
    this.tvVersionTitle = tvVersionTitle;
    this.viewBg = viewBg;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaologUpdateVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaologUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attachToRoot false so the inflater can derive the root's layout params
    // from it; attaching is done separately so bind always receives the root itself, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.diaolog_update_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaologUpdateVersionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so a break out of this labeled block
    // leaves the failing id for the message built after it.
    missingId: {
      // The cast comes before any child lookup, so a root of another type fails with
      // ClassCastException before any id is checked.
      ConstraintLayout clBg = (ConstraintLayout) rootView;

      id = R.id.ic_bg;
      // findViewById searches the root and all its descendants. The checks run in source order, so
      // if llTitle and tvVersion are both absent the error names llTitle.
      ImageView icBg = rootView.findViewById(id);
      if (icBg == null) {
        break missingId;
      }

      id = R.id.llPercent;
      LinearLayout llPercent = rootView.findViewById(id);
      if (llPercent == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.pb_progressbar;
      ProductProgressBar pbProgressbar = rootView.findViewById(id);
      if (pbProgressbar == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      TextView tvContentTitle = rootView.findViewById(id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = rootView.findViewById(id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tvNowUpdate;
      TextView tvNowUpdate = rootView.findViewById(id);
      if (tvNowUpdate == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tvVersionTitle;
      TextView tvVersionTitle = rootView.findViewById(id);
      if (tvVersionTitle == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null, which makes every public field
      // non-null.
      return new DiaologUpdateVersionBinding((ConstraintLayout) rootView, clBg, icBg, llPercent,
          llTitle, pbProgressbar, tvCancel, tvContent, tvContentTitle, tvLine, tvNowUpdate,
          tvVersion, tvVersionTitle, viewBg);
    }
    // Turns the numeric id into its full resource name, of the form package:type/entry, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals an absent required view with NullPointerException carrying that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
