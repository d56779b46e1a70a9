/*
 * Holds typed references to the views of the item_class_right_finger layout, whose root is a
 * LinearLayout holding a RoundedImageView and a TextView. Both inflate overloads build the view
 * tree and hand its root to bind, which finds each child by id. bind constructs the binding only
 * when both children exist; otherwise it throws with the missing id's resource name.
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
import com.lanvalio.library.view.image.RoundedImageView;

public final class ItemClassRightFingerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView finger;

  @NonNull
  public final TextView fingerName;

  private ItemClassRightFingerBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView finger, @NonNull TextView fingerName) {
    this.rootView = rootView;
    this.finger = finger;
    this.fingerName = fingerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassRightFingerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassRightFingerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout parameters without adding the
    // view. The view is added just below only when requested, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_class_right_finger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassRightFingerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.finger;
      RoundedImageView finger = rootView.findViewById(id);
      if (finger == null) {
        break missingId;
      }

      id = R.id.finger_name;
      TextView fingerName = rootView.findViewById(id);
      if (fingerName == null) {
        break missingId;
      }

      return new ItemClassRightFingerBinding((LinearLayout) rootView, finger, fingerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
