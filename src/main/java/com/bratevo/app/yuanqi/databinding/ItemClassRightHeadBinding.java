/*
 * Wraps the item_class_right_head layout, a ConstraintLayout root with one RoundedImageView child.
 * The inflate overloads create the views and delegate to bind. bind looks up class_head and either
 * builds the binding or throws naming that id.
 */
package com.bratevo.app.yuanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bratevo.app.yuanqi.R;
import com.lanvalio.library.view.image.RoundedImageView;

public final class ItemClassRightHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView classHead;

  private ItemClassRightHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView classHead) {
    this.rootView = rootView;
    this.classHead = classHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassRightHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassRightHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_class_right_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassRightHeadBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was not found. getResourceName then turns it into the package:type/entry form used in the
    // exception message.
    missingId: {
      id = R.id.class_head;
      RoundedImageView classHead = rootView.findViewById(id);
      if (classHead == null) {
        break missingId;
      }

      // The cast requires the given view to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even when class_head was found.
      return new ItemClassRightHeadBinding((ConstraintLayout) rootView, classHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
