/*
 * Binds the activity_special_more layout: a LinearLayout root holding one TextView, one ImageView
 * and one RecyclerView. Both inflate overloads lead to bind, which finds the three views by ID. It
 * throws a NullPointerException naming the first missing one, or otherwise returns a binding whose
 * fields are all non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bratevo.app.yuanqi.R;

public final class ActivitySpecialMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final ImageView returnTop;

  /**
   * This class sets no adapter or layout manager on the RecyclerView; it only holds the reference.
   */
  @NonNull
  public final RecyclerView specialMore;

  private ActivitySpecialMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView moreText,
      @NonNull ImageView returnTop, @NonNull RecyclerView specialMore) {
    this.rootView = rootView;
    this.moreText = moreText;
    this.returnTop = returnTop;
    this.specialMore = specialMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same contract as the other bindings: a parent only supplies LayoutParams, and attachToParent
    // with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_special_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks more_text, then return_top, then special_more. If return_top and special_more are
    // both missing, id holds return_top when the break fires, so that is the name reported.
    missingId: {
      id = R.id.more_text;
      TextView moreText = rootView.findViewById(id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.return_top;
      ImageView returnTop = rootView.findViewById(id);
      if (returnTop == null) {
        break missingId;
      }

      id = R.id.special_more;
      RecyclerView specialMore = rootView.findViewById(id);
      if (specialMore == null) {
        break missingId;
      }

      // The cast requires the passed view to be a LinearLayout. A view of another type throws
      // ClassCastException here, after all three lookups have succeeded.
      return new ActivitySpecialMoreBinding((LinearLayout) rootView, moreText, returnTop,
          specialMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
