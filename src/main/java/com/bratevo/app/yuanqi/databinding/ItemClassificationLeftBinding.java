/*
 * Binds the item_classification_left layout, a LinearLayout root with one TextView. inflate builds
 * the views and delegates to bind. bind locates classname and returns the binding, or throws if
 * that view is absent.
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

public final class ItemClassificationLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView classname;

  private ItemClassificationLeftBinding(@NonNull LinearLayout rootView,
      @NonNull TextView classname) {
    this.rootView = rootView;
    this.classname = classname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassificationLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassificationLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_classification_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassificationLeftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.classname;
      TextView classname = rootView.findViewById(id);
      if (classname == null) {
        break missingId;
      }

      return new ItemClassificationLeftBinding((LinearLayout) rootView, classname);
    }
    // Reached only after a break. Since classname is the sole required child, the message always
    // names that id in package:id/classname form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
